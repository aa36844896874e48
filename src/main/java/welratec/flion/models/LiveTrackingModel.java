/*
 * Adapts one vehicle's live position, parsed by Gson from keys such as VEHICLE_NUMBER, LAT and
 * LON, to the MarkerItem interface. Id, number, status, type and angle come straight from parsed
 * fields, getPosition builds a LatLng from lat and lon, and type, image id, z-index, marker type,
 * title and snippet are fixed values not taken from JSON. Every mapped field carries @Expose, so
 * the same keys are read whether or not Gson skips unexposed fields.
 */
package welratec.flion.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import welratec.flion.extra.Constants;
import welratec.flion.widget.basemap.inter.MarkerItem;

public class LiveTrackingModel implements MarkerItem, Serializable {

    @Expose
    @SerializedName("VEHICLE_NUMBER")
    private String vehicleNumber;

    @Expose
    @SerializedName("VEHICLE_ID")
    private int vehicleId;

    /**
     * Read as an int, so a fractional ANGLE such as 12.5 makes Gson throw instead of rounding;
     * LiveTrackingItem keeps this key as a float.
     */
    @Expose
    @SerializedName("ANGLE")
    private int angle;

    @Expose
    @SerializedName("VEHICLESTATUS")
    private String vehiclestatus;

    @Expose
    @SerializedName("VEHICLETYPE")
    private String vehicletype;

    @Expose
    @SerializedName("LON")
    private double lon;

    @Expose
    @SerializedName("LAT")
    private double lat;

    @Expose
    @SerializedName("ISCLUSTER")
    private String iscluster;

    /**
     * Lower-case key among upper-case ones; Gson matches it case-sensitively.
     */
    @Expose
    @SerializedName("inserted_time")
    private String insertedTime;

    @Override
    public int getAngle() {
        return angle;
    }

    public String getInsertedTime() {
        return insertedTime;
    }

    public String getIscluster() {
        return iscluster;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    @NotNull
    @Override
    public String getPoiImageId() {
        return "";
    }

    /**
     * A new LatLng per call, so later setLat or setLon changes reach the next call but not LatLngs
     * already handed out.
     */
    @Override
    public LatLng getPosition() {
        return new LatLng(lat, lon);
    }

    @Override
    public int getType() {
        return Constants.modeNone;
    }

    @Override
    public int getVehicleId() {
        return vehicleId;
    }

    @Override
    public String getVehicleNumber() {
        return vehicleNumber;
    }

    /**
     * Reads the same field as getVehiclestatus, so one setVehiclestatus call changes both.
     */
    @Nullable
    @Override
    public String getVehicleStatus() {
        return vehiclestatus;
    }

    @Nullable
    @Override
    public String getVehicleType() {
        return vehicletype;
    }

    public String getVehiclestatus() {
        return vehiclestatus;
    }

    public String getVehicletype() {
        return vehicletype;
    }

    @androidx.annotation.Nullable
    public Float getZIndex() {
        return 0f;
    }

    /**
     * Title and snippet are both null, so no marker text comes from this model.
     */
    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @NotNull
    public String getMarkerType() {
        return "";
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setInsertedTime(String insertedTime) {
        this.insertedTime = insertedTime;
    }

    public void setIscluster(String iscluster) {
        this.iscluster = iscluster;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVehiclestatus(String vehiclestatus) {
        this.vehiclestatus = vehiclestatus;
    }

    public void setVehicletype(String vehicletype) {
        this.vehicletype = vehicletype;
    }
}
