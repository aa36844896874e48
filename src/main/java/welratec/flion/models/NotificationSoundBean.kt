/*
 * Holds one notification sound entry from JSON, identified by soundId and named by soundName.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationSoundBean {
    @SerializedName("sound_id")
    @Expose
    var soundId: Int = 0
    @SerializedName("sound_name")
    @Expose
    var soundName: String = ""
}
