/*
 * Access flags for one screen, parsed from JSON. Each flag defaults to false, so a key the server
 * omits reads as false. screenId defaults to 0.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ScreenRightsItem : Serializable {
    @Expose
    @SerializedName("is_add_delete")
    var isAddDelete = false

    @Expose
    @SerializedName("is_modify")
    var isModify = false

    @Expose
    @SerializedName("is_view")
    var isView = false

    @Expose
    @SerializedName("screen_id")
    var screenId = 0
}
