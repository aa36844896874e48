/*
 * Represents a nearby vehicle parsed by Gson and exposed as a MarkerItem for map drawing. The JSON
 * vehicle_type field is private and is read through typeName or getVehicleType. Distance arrives
 * as an integer, while distanceTarget stays a string. getPosition and latLng each build a new
 * LatLng from lat and lon.
 */
package welratec.flion.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

import welratec.flion.extra.Constants
import welratec.flion.widget.basemap.inter.MarkerItem

class FindNearByVehicle(
    @SerializedName("distance_target")
    val distanceTarget: String = "",
    @SerializedName("vehicle_number")
    val number: String = "",
    @SerializedName("vehicle_type")
    private val type: String = "",
    @SerializedName("angle")
    val vehicleAngle: Int = 0,
    @SerializedName("vehicle_status")
    val status: String = "",
    @SerializedName("lon")
    val lon: Double = 0.0,
    @SerializedName("vehicle_id")
    val id: Int = 0,
    @SerializedName("lat")
    val lat: Double = 0.0,
    @SerializedName("distance")
    val distnace: Int = 0) : MarkerItem {

    val typeName:String
        get() =type

    override fun getSnippet(): String? = null

    override fun getTitle(): String? = null

    override fun getPosition(): LatLng = LatLng(lat, lon)
    fun latLng(): LatLng = LatLng(lat, lon)

    override fun getAngle() = vehicleAngle
    /**
     * Vehicles carry no image id, so this is always the string zero, unlike address markers.
     */
    override fun getPoiImageId(): String = "0"

    override fun getVehicleId() = id

    override fun getVehicleNumber() = number

    override fun getVehicleStatus() = status

    override fun getVehicleType() = type

    override fun getType(): Int = Constants.modeNone

    fun getZIndex(): Float? = null

    /**
     * Returns an empty tag, where address markers return typePOI.
     */
    fun getMarkerType(): String = ""
}
