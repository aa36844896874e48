package welratec.flion.models

import com.google.gson.annotations.SerializedName

/**
 * One alert of the alert history; category names the alert type, and so its icon.
 */
class AlertItem(
    @SerializedName("VEHICLENO") val vehicleno: String = "",
    @SerializedName("LOCATION") val location: String = "",
    @SerializedName("CATEGORY") val category: String = "",
    @SerializedName("ALERTDATE") val alertdate: String = "",
    @SerializedName("ALERT") val alert: String = ""
)
