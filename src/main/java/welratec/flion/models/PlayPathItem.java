/*
 * One point of a path: Gson fills the public fields from the keys shown, keeping every value
 * except lat and lon as a string.
 */
package welratec.flion.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class PlayPathItem {
    @SerializedName("sts")
    public String sts;

    @SerializedName("spd")
    public String spd;

    @SerializedName("spdUnit")
    public String spdUnit;

    @SerializedName("km")
    public String km;

    /**
     * JSON key lon lands in field lng, which getPosition passes as the LatLng longitude.
     */
    @SerializedName("lon")
    public double lng;

    @SerializedName("lat")
    public double lat;

    @SerializedName("tm")
    public String tm;

    @SerializedName("loc")
    public String loc;

    @SerializedName("agl")
    public String agl;

    @SerializedName("millis")
    public String millis;

    /**
     * Sets only position and loc; every other field stays null until assigned.
     */
    public PlayPathItem(double lat, double lng, String loc) {
        this.lat = lat;
        this.lng = lng;
        this.loc = loc;
    }

    public LatLng getPosition() {
        return new LatLng(lat, lng);
    }
}
