/*
 * Immutable company id and name; when reading, Gson also accepts the COMPANYID and COMPANYNAME
 * keys, while writing uses the lower-case names.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CompanyDataItem(
    @Expose
    @SerializedName(value = "company_id", alternate = ["COMPANYID"])
    val companyId: String,

    @Expose
    @SerializedName(value = "company_name", alternate = ["COMPANYNAME"])
    val companyName: String
): Serializable {
}
