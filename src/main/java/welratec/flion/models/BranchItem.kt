/*
 * Serializable branch entry from JSON; isBranch has no JSON key and defaults to true.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BranchItem: Serializable {

    @Expose
    @SerializedName("branch_id")
    var branchId: String = ""

    @Expose
    @SerializedName("branch_name")
    var branchName: String = ""

    var isBranch: Boolean = true
}
