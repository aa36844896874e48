/*
 * Holds a vehicle number and id as strings, read from either of two key spellings, with a
 * selection flag.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VehicleItems {

    /**
     * Gson reads "vehicle_no" or "VEHICLENO" but writes only "vehicle_no"; the same holds for the
     * id below.
     */
    @Expose
    @SerializedName(value = "vehicle_no", alternate = ["VEHICLENO"])
    var vehicleNo: String = ""

    @Expose
    @SerializedName(value = "vehicle_id", alternate = ["VEHICLEID"])
    var vehicleId: String = ""

    /**
     * Starts false.
     */
    var isChecked: Boolean = false
}
