package welratec.flion.models

import com.google.gson.annotations.SerializedName

/**
 * One stop of a vehicle's stoppage detail; keys in the style of PlayStopItem.
 */
class StopReportDetailItem(
    @SerializedName("STOPNO") val stopno: String = "",
    @SerializedName("ARRIVALDATE") val arrivaldate: String = "",
    @SerializedName("ARRIVALTIME") val arrivaltime: String = "",
    @SerializedName("DEPARTUREDATE") val departuredate: String = "",
    @SerializedName("DEPARTURETIME") val departuretime: String = "",
    @SerializedName("PARKING") val parking: String = "",
    @SerializedName("DURATION") val duration: String = "",
    @SerializedName("DISTANCE") val distance: String = "",
    @SerializedName("NOOFALERT") val noofalert: String = "",
    @SerializedName("LOCATION") val location: String = ""
)
