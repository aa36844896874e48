package welratec.flion.models

import com.google.gson.annotations.SerializedName

/**
 * The driver's two contact numbers (getDriverInfoFleetGraud); "--" marks a missing number.
 */
class DriverInfoItem(
    @SerializedName("DRIVER_NO") val contactNo1: String? = null,
    @SerializedName("DRIVER_NO2") val contactNo2: String? = null
)
