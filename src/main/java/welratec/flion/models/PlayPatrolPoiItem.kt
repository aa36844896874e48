/*
 * Read-only patrol point record that Gson fills by reflection from snake_case keys. Callers read
 * it only through the getters, because the private vals have no other setter. Keys missing from
 * the JSON keep the empty or zero defaults. It is Serializable, so it can be passed whole where
 * Java serialization is used.
 */
package welratec.flion.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PlayPatrolPoiItem : Serializable {
    @SerializedName("place_name")
    private val placeName: String = ""

    @SerializedName("lat")
    private val lat: Double = 0.0

    @SerializedName("lng")
    private val lng: Double = 0.0

    @SerializedName("category_name")
    private val categoryName: String = ""

    @SerializedName("category_id")
    private val categoryId: Int = 0

    @SerializedName("sub_id")
    private val subId: Int = 0

    @SerializedName("address_book_id")
    private val addressBookId: Int = 0

    @SerializedName("tolerance")
    private val tolerance: Int = 0

    @SerializedName("point_no")
    private val pointNo: Int = 0

    fun getPlaceName(): String {
        return placeName
    }

    fun getLat(): Double {
        return lat
    }

    fun getLng(): Double {
        return lng
    }

    fun getCategoryName(): String {
        return categoryName
    }

    fun getCategoryId(): Int {
        return categoryId
    }

    fun getSubId(): Int {
        return subId
    }

    fun getAddressBookId(): Int {
        return addressBookId
    }

    fun getTolerance(): Int {
        return tolerance
    }

    fun getPointNo(): Int {
        return pointNo
    }

    /**
     * Built fresh from lat and lng. Note that the JSON key here is lng, not lon as in
     * ParkingObjectBean.
     */
    fun getPosition(): LatLng {
        return LatLng(lat, lng)
    }
}
