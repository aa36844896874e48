/*
 * Holds a geofence's id and name, which Gson fills from the JSON keys geofence_data_id and name.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AlertGeofenceBean {
    @SerializedName("geofence_data_id")
    @Expose
    var geofenceDataId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null
}
