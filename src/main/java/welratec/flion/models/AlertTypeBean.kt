/*
 * Alert category mapped by Gson, with a local check flag; the secondary constructors build entries
 * in code.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

class AlertTypeBean {

    @SerializedName("alarm_category_id")
    var alertId: Int = 0

    @SerializedName("alarm")
    var typeName: String? = null

    var isCheck: Boolean = true

    constructor()

    constructor(alertId: Int, typeName: String, isCheck: Boolean) {
        this.alertId = alertId
        this.typeName = typeName
        this.isCheck = isCheck
    }

    /**
     * Leaves isCheck at its default of true.
     */
    constructor(alertId: Int, typeName: String) {
        this.alertId = alertId
        this.typeName = typeName
    }
}
