/*
 * One announcement recipient with an id, a name and contact/email flags. Both flags default to
 * true. It implements Serializable so Java serialization can pass it along, for example in Intent
 * extras.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AddAnnouncementItem : Serializable {

    @Expose
    @SerializedName("id")
    var id: String = ""

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("is_contact")
    var isContact: Boolean = true

    @Expose
    @SerializedName("is_email")
    var isEmail: Boolean = true
}
