/*
 * Adapts a nearby point of interest so that MarkerItem-based map code can draw it. The vehicle
 * getters return place data: name as the number, poiId as both id and type, and 0 for angle and
 * type.
 */
package welratec.flion.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

import welratec.flion.widget.basemap.inter.MarkerItem

data class FindNearByAddress(
    @SerializedName("name")
    val name: String = "",

    @SerializedName("lon")
    val lon: Double = 0.0,

    @SerializedName("address_book_id")
    val poiId: Int = 0,

    @SerializedName("image_id")
    val imageId: Int = 0,
    @SerializedName("lat")
    val lat: Double = 0.0
) : MarkerItem {
    override fun getSnippet(): String? = null

    override fun getTitle(): String? = null

    override fun getPosition(): LatLng = LatLng(lat, lon)

    override fun getAngle() = 0
    override fun getPoiImageId(): String = imageId.toString()

    override fun getVehicleId() = poiId

    override fun getVehicleNumber() = name

    override fun getVehicleStatus() = ""

    override fun getVehicleType() = poiId.toString()

    override fun getType(): Int = 0

    fun getZIndex(): Float? = null

    /**
     * This fixed tag separates address markers from vehicle markers, and it is not an interface
     * override.
     */
    fun getMarkerType(): String = "typePOI"

}
