package welratec.flion.models

import com.google.gson.annotations.SerializedName

/**
 * One vehicle's row of the stoppage summary (getStopPageSummary).
 */
class StopReportItem(
    @SerializedName("VEHICLE_ID") val vehicleId: Int = 0,
    @SerializedName("VEHICLE") val vehicle: String = "",
    @SerializedName("VEHICLE_TYPE") val vehicleType: String = "",
    @SerializedName("COMPANY") val company: String = "",
    @SerializedName("DISTANCE") val distance: String = "",
    @SerializedName("RUNNING") val running: String = "",
    @SerializedName("IDLE") val idle: String = "",
    @SerializedName("STOP") val stop: String = "",
    @SerializedName("AVG") val avg: String = "",
    @SerializedName("MAX") val max: String = "",
    @SerializedName("ALERTS") val alerts: String = "",
    @SerializedName("TOTALSTOP") val totalstop: String = ""
)
