/*
 * Describes one vehicle's GPS device record with its expiry date, filled by Gson from snake_case
 * JSON keys. As a Serializable data class, instances can go through Java serialization and compare
 * by value.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ExpiryVehicleItem(
    @SerializedName("gps_device")
    val gpsDevice: String = "",
    @SerializedName("vehicle_no")
    val vehicleNo: String = "",
    @SerializedName("expiry_date")
    val expireDate: String = "",
    @SerializedName("imei")
    val imei: String = "",
    @SerializedName("company")
    val company: String = "",
    @SerializedName("location")
    val location: String = "",
    @SerializedName("sim_no")
    val simNo: String = "",
    @SerializedName("status")
    val status: String = ""
) : Serializable
