/*
 * Pairs a nearby-POI category name with its id. Missing keys keep the defaults.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

data class PoiFindNearByItem(
    @SerializedName("category_name")
    val poiName: String = "",
    @SerializedName("category_id")
    val poiCategoryId: Int = 0
)
