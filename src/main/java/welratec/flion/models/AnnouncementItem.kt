/*
 * Serializable announcement read from JSON by Gson, holding its id, message, time in millis and
 * read state.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AnnouncementItem : Serializable {
    @Expose
    @SerializedName("announcement_id")
    var announcementId: Int = 0

    @Expose
    @SerializedName("message")
    var message: String = ""

    @Expose
    @SerializedName("millis")
    var millis: Long = 0

    @Expose
    @SerializedName("is_read")
    var isRead: Boolean = false

    /**
     * Has no JSON key and starts false.
     */
    var isExpand: Boolean = false
}
