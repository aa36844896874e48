package welratec.flion.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One vehicle's row of the travel summary (getTravelSummary); keys as in DistanceSummaryItem.
 * Serializable so it can be handed to the detail screen in an Intent.
 */
open class TravelSummaryItem(
    @SerializedName("VEHICLE_ID") val vehicleId: Int = 0,
    @SerializedName("VEHICLE_NUMBER") val vehicleNumber: String = "",
    @SerializedName("VEHICLE_TYPE") val vehicleType: String = "",
    @SerializedName("COMPANY") val company: String = "",
    @SerializedName("RUNNINGDISTANCE") val runningdistance: String = "",
    @SerializedName("RUNNINGTIME") val runningtime: String = "",
    @SerializedName("IDELTIME") val ideltime: String = "",
    @SerializedName("STOPTIME") val stoptime: String = "",
    @SerializedName("INACTIVETIME") val inactivetime: String = "",
    @SerializedName("AVGSPEED") val avgspeed: String = "",
    @SerializedName("MAXSPEED") val maxspeed: String = "",
    @SerializedName("ALERT") val alert: String = "",
    @SerializedName("START_LOCATION") val startLocation: String = "",
    @SerializedName("END_LOCATION") val endLocation: String = "",
    @SerializedName("START_ODOMETER") val startOdometer: Double = 0.0,
    @SerializedName("END_ODOMETER") val endOdometer: Double = 0.0
) : Serializable
