/*
 * Gson model for an alert point of interest; the ID and name getters return an empty string
 * whenever the stored value is null.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AlertPOIBean  {
    @Expose
    @SerializedName("address_book_id")
    var addressBookId: String? = null
        get() = field ?: ""

    @Expose
    @SerializedName("reference_name")
    var referenceName: String? = null
        get() = field ?: ""

    @Expose
    @SerializedName("sub_category_id")
    var poiTypeId: String = ""
}
