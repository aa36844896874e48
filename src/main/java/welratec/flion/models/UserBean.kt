/*
 * A selectable user; isChecked lacks Expose, so a Gson set to honour Expose skips it.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserBean {
    @Expose
    @SerializedName("userid")
    var userid = ""

    @Expose
    @SerializedName("username")
    var username = ""

    var isChecked = false

}
