/*
 * Holds one filter entry that can stand for a company together with its vehicle list. Both check
 * flags and isCompany start true.
 */
package welratec.flion.models.filter

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import welratec.flion.models.VehicleData

class FilterItems(
    @SerializedName("name")var name: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("company_id")
    var companyId: Int = 0,
    @SerializedName("branch_id")
    var branchId: Int = 0,
    var isCheck: Boolean = true, var isCompany: Boolean = true,
    @SerializedName("company_name")
    var companyName : String = "",
    @SerializedName("vehicle_data")
    var vehicleData: ArrayList<VehicleData> = ArrayList(),
    var isChecked: Boolean = true,
) {
    /**
     * Builds a company entry; name stays empty and id and branchId stay 0.
     */
    constructor(
        comapanyname: String,
        companyId: Int,
        company: Boolean,
        newList: ArrayList<VehicleData>
    ) : this() {
        companyName = comapanyname;
        this.companyId = companyId;
        isCompany = company;
        // Keeps the passed list itself rather than a copy.
        vehicleData = newList;
    }
}
