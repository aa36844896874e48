/*
 * Holds an alert type's connected entity and category id. alarmCategoryId stays 0 when the key is
 * absent.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

class AddAlertTypeBean {

    @SerializedName("connected_entity")
    var connectedEntity: String? = null

    @SerializedName("alarm_category_id")
    var alarmCategoryId: Int = 0

}
