/*
 * Describes a point-of-interest type from JSON with a selection flag. The constructors let code
 * build entries directly, and any entry not given a flag starts checked.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class POITypeBean {

    constructor()

    constructor(alertId: Int, typeName: String, isCheck: Boolean) {
        this.poiTypeId = alertId
        this.poiType = typeName
        this.isCheck = isCheck
    }

    /**
     * This two-argument form always starts checked.
     */
    constructor(alertId: Int, typeName: String) {
        this.poiType = typeName
        this.isCheck = true
        this.poiTypeId = alertId
    }

    @SerializedName("poi_type_id")
    @Expose
    var poiTypeId: Int = 0
    @SerializedName("poi_type")
    @Expose
    var poiType: String = ""
    var isCheck = true

    /**
     * These read and write the same isCheck field that the property uses.
     */
    fun getIsCheck(): Boolean {
        return isCheck
    }

    fun setIsCheck(isCheck: Boolean) {
        this.isCheck = isCheck
    }
}
