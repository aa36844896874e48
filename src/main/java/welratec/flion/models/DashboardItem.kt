/*
 * Dashboard values read from upper-case JSON keys and kept as strings; every parameter has a
 * default, so any key absent from the JSON leaves its value empty.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

data class DashboardItem(

    @SerializedName("RUNNING")
    var runningVehicle: String = "",

    @SerializedName("STOP")
    var stop: String = "",

    @SerializedName("INACTIVE")
    var inactive: String = "",

    @SerializedName("IDLE")
    var idle: String = "",

    @SerializedName("NODATA")
    var noData: String = "",

    @SerializedName("TOTAL")
    var total: String = "",

    @SerializedName("ALERTS")
    var alerts: String = ""
)
