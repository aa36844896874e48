/*
 * Describes one maintenance mode from JSON by its id and name, plus a local isChecked selection
 * flag.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MaintenanceModeItem : Serializable {

    @SerializedName("mode_id")
    @Expose
    var modeId: Int = 0
    @SerializedName("mode_name")
    @Expose
    var modeName: String = ""

    var isChecked: Boolean = false

}
