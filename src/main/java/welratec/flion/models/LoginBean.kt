/*
 * Holds a Gson-decoded login response with user identity, rights, screen choices, privacy and
 * support settings. Several getters put a default in place of a null, empty or zero stored value
 * on every read, without changing the backing field. Callers therefore get non-null values even
 * though the declared types stay nullable.
 */
package welratec.flion.models

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class LoginBean {
    @SerializedName("USERID")
    @Expose
    var userid = 0

    @SerializedName("USERNAME")
    @Expose
    var username: String? = null

    @SerializedName("USERTYPE")
    @Expose
    var usertype: String? = null
        get() = field ?: ""

    /**
     * An absent or null reseller id reads as "0", just as usertype above reads as "".
     */
    @SerializedName("RESELLERID")
    @Expose
    var resellerid: String? = null
        get() = field ?: "0"

    @SerializedName("USERGROUPID")
    @Expose
    var usergroupid = 0

    @SerializedName("USERRIGHTS")
    @Expose
    var userrights: JsonElement? = null

    @SerializedName("PORTINFO")
    @Expose
    var portinfo: String? = null

    /**
     * An empty string is treated like null here, so both "" and a missing key read as "0".
     */
    @SerializedName("STARTUPSCREEN")
    @Expose
    var startupscreen: String? = null
        get() = if (field.isNullOrEmpty()) "0" else field

    /**
     * When null, each read builds a new empty list, so items added to that returned list are not
     * kept in the bean.
     */
    @SerializedName("SCREENINFO")
    @Expose
    var screeninfo: ArrayList<String>? = null
        get() = field ?: ArrayList()

    @SerializedName("schedule_screen_list")
    @Expose
    var scheduleScreenList: ArrayList<String>? = null
        get() = field ?: ArrayList()

    @SerializedName("user_level")
    @Expose
    var userLevel: Int = 0

    @SerializedName("support_logo")
    @Expose
    var supportLogo: Int = 0

    /**
     * A zero or absent server time falls back to the device clock at the moment of reading, so two
     * reads can differ.
     */
    @SerializedName("SERVER_TIME")
    @Expose
    var serverTime: Long = 0
        get() = if (field == 0L) System.currentTimeMillis() else field

    @SerializedName("PRIVACYPOLICYURL")
    @Expose
    var privacypolicyurl: String? = null

    /**
     * A null value reads as a fixed default privacy page address.
     */
    @SerializedName("ISPRIVACYPOLICYURL")
    @Expose
    var isprivacypolicyurl: String? = null
        get() = field ?: "http://tracking-portal.example/privacy_policy.html"

    @SerializedName("isHelpVideo")
    @Expose
    var isHelpVideo = false

    @SerializedName("restrict_change_password")
    @Expose
    var isRestrictChangePassword = false

    @SerializedName("geofence_tooltip")
    @Expose
    var isGeofence = false

    @SerializedName("is_kyc_enable")
    @Expose
    var isKycEnable = false

    @SerializedName("is_smooth")
    @Expose
    var isSmooth = false

    @SerializedName("is_any_vehicle_expire")
    @Expose
    var isAnyVehicleExpire = false

    @SerializedName("maps")
    @Expose
    var maps: JsonArray? = null

    @SerializedName("projects")
    @Expose
    var projects: JsonArray? = null

    @SerializedName("screen_rights")
    @Expose
    var screenRights: JsonArray? = JsonArray()

    @SerializedName("support_name")
    @Expose
    val supportName: String = ""

    @SerializedName("support_email")
    @Expose
    val supportEmail: String = ""

    @SerializedName("support_call")
    @Expose
    val supportMobile: String = ""

    @SerializedName("support_whatsapp_number")
    @Expose
    val supportWhatsapp: String = ""

    /**
     * Support details count as shown when the response leaves out this flag.
     */
    @SerializedName("show_support_detail")
    @Expose
    val showSupportDetail: Boolean = true

    @SerializedName("header_data")
    @Expose
    var headerData:String=""
}
