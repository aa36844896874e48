/*
 * Holds one parked object's record, filled by Gson from snake_case keys, and exposes it to map
 * code through MarkerItem. The overrides read the parsed fields directly on each call with no
 * caching, so later changes to lat, lon or angle show up in the next call. Title, snippet, image
 * id and marker type return fixed values.
 */
package welratec.flion.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import welratec.flion.extra.Constants
import welratec.flion.widget.basemap.inter.MarkerItem

class ParkingObjectBean : MarkerItem {
    @Expose
    @SerializedName("lat")
    var lat: Double = 0.0

    @Expose
    @SerializedName("lon")
    var lon: Double = 0.0

    @Expose
    @SerializedName("imei_no")
    var imeiNo: String? = null

    @Expose
    @SerializedName("object_id")
    var objectId: Int = 0

    @Expose
    @SerializedName("object_number")
    var objectNumber: String = ""

    @Expose
    @SerializedName("location")
    var location: String = ""

    @Expose
    @SerializedName("object_status")
    var objectStatus: String = ""

    @Expose
    @SerializedName("object_type")
    var objectType: String = ""

    @Expose
    @SerializedName("is_parking")
    var isParkingOnOff: Boolean = false

    // Exposed to MarkerItem as an Int through getAngle()
    @Expose
    @SerializedName("angle")
    private var angle: Float = 0f

    /**
     * Set to Constants.modeNone at construction, and this class has no setter for it, so getType
     * returns that value unless something outside this class changes the field.
     */
    private val type: Int = Constants.modeNone

    fun setAngle(angle: Float) {
        this.angle = angle
    }

    /**
     * A new LatLng is built on each call. LatLng clamps latitude to -90..90 and wraps longitude
     * into -180..180.
     */
    override fun getPosition(): LatLng {
        return LatLng(lat, lon)
    }

    override fun getVehicleId(): Int {
        return objectId
    }

    override fun getVehicleNumber(): String {
        return objectNumber
    }

    override fun getVehicleStatus(): String {
        return objectStatus
    }

    override fun getVehicleType(): String {
        return objectType
    }

    /**
     * toInt truncates toward zero, so 45.9 becomes 45 and -0.5 becomes 0.
     */
    override fun getAngle(): Int {
        return angle.toInt()
    }

    /**
     * Always null, as is the snippet below.
     */
    override fun getTitle(): String? {
        return null
    }

    override fun getSnippet(): String? {
        return null
    }

    fun getZIndex(): Float? {
        return null
    }

    override fun getPoiImageId(): String {
        return ""
    }

    fun getMarkerType(): String {
        return "0"
    }

    override fun getType(): Int {
        return type
    }
}
