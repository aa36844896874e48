/*
 * A vehicle entry; only id and number map from JSON, while isVehicle defaults to true and status
 * starts as "NODATA".
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

class VehicleData(
    @SerializedName("vehicle_id")
    @JvmField
    var vehicleId: Int = 0,
    @SerializedName("vehicle_no")
    @JvmField
    var vehicleNo: String = "",
    var isVehicle: Boolean = true,
    var status: String = "NODATA"
)
