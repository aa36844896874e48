/*
 * Describes a geofence parsed by Gson: its id, type code, region, name, colour strings and
 * boundary points. Every field carries @Expose, so it is still read when Gson skips unexposed
 * fields.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class GeofenceDataBean {
    @Expose
    @SerializedName("geofence_id")
    var geofenceId: Int = 0

    @Expose
    @SerializedName("GEOTYPE")
    var geotype: Int = 0

    @Expose
    @SerializedName("REGION")
    var region: Double = 0.0

    @Expose
    @SerializedName("GEONAME")
    var geoname: String = ""

    @Expose
    @SerializedName("fill_color")
    var fillColor: String = ""

    @Expose
    @SerializedName("stroke_color")
    var strokeColor: String = ""

    @Expose
    @SerializedName("GEOPOINT")
    var geopoint: ArrayList<GEOPOINT> = ArrayList()

    /**
     * The class is nested rather than inner, so Gson can create points without an outer instance.
     */
    class GEOPOINT {
        @Expose
        @SerializedName("LAT")
        var lat: Double = 0.0

        @Expose
        @SerializedName("LON")
        var lon: Double = 0.0
    }
}
