/*
 * Holds one vehicle record read from JSON by Gson, each field taken from its snake_case key. Every
 * primary parameter has a default, so Kotlin also makes a no-argument constructor, which the
 * secondary constructor calls.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

class VehicleItem(
    @SerializedName("imei_no")
    val imeiNo: String = "",

    @SerializedName("vehicle_no")
    var vehicleNo: String = "",

    @SerializedName("latitude")
    val latitude: Double = 0.0,

    @SerializedName("vehicle_type")
    val vehicleType: String = "",

    @SerializedName("angle")
    val angle: Float = 0F,

    @SerializedName("vehicle_status")
    val vehicleStatus: String = "",

    @SerializedName("vehicle_id")
    val vehicleId: Int = 0,

    @SerializedName("longitude")
    val longitude: Double = 0.0,

    @SerializedName("branch_id")
    var branchId: Int = 0,

    @SerializedName("company_id")
    var companyId: Int = 0
) {
    /**
     * Has no JSON key of its own, so it stays false unless the secondary constructor sets it.
     */
    var isVehicle: Boolean = false

    /**
     * Builds an entry with only a number and the flag; coordinates, ids and angle keep their zero
     * or empty defaults.
     */
    constructor(vehicleNo:String,isVehicle:Boolean):this(){
        this.vehicleNo = vehicleNo
        this.isVehicle = isVehicle
    }
}
