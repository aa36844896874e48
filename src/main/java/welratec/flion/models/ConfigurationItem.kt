/*
 * Holds one configuration record that Gson builds from JSON, covering project, user, company,
 * branch, location, time zone, address and VTS account fields along with a list of vehicles. Each
 * property is bound to its JSON key by SerializedName, and the class implements Serializable so a
 * whole record can pass through Java serialization.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so Gson leaves a property at its default (empty string, 0, or "0" for the string ids) when its
 * key is absent. The id and name properties accept either key, so a "location_id" value can fill
 * id in place of "id". The mode property has no annotation, so Gson uses the key "mode". Java
 * serialization of a record also needs each VehiclesItem to be serializable.
 */
data class ConfigurationItem(
    @SerializedName("project_id")
    var projectId: Int = 0,
    @SerializedName("user_id")
    var userId: Int = 0,
    @SerializedName("contact_person")
    var contactPerson: String = "",
    @SerializedName("helpdesk_email")
    var helpDeskEmail: String = "",
    @SerializedName("helpdesk_telephone_no")
    var helpDeskNumber: String = "",
    @SerializedName("max_vehicle")
    var maxVehicle: String = "",
    @SerializedName("id", alternate = ["location_id"])
    val id: Int = 0,
    @SerializedName("name", alternate = ["location_name"])
    var name: String = "",
    @SerializedName("password")
    val password: String = "",
    @SerializedName("email")
    var email: String = "",
    @SerializedName("reseller_name")
    var resellerName: String = "",
    @SerializedName("reseller_id")
    var resellerId: String = "0",
    @SerializedName("company_name")
    var companyName: String = "",
    @SerializedName("branch_id")
    var branchId: String = "0",
    @SerializedName("branch_name")
    var branchName: String = "",
    @SerializedName("vehicle_id")
    var vehicleId: String = "0",
    @SerializedName("language_id")
    var languageId: String = "",
    @SerializedName("timezone_id")
    var timezoneId: Int = 0,
    @SerializedName("timezone")
    var timezone: String = "",
    @SerializedName("zone_offset")
    var zoneOffset: String = "",
    @SerializedName("lng_code")
    val lngCode: String = "",
    @SerializedName("time_format")
    val timeFormat: String = "",
    @SerializedName("mobile_number")
    var mobileNumber: String = "",
    @SerializedName("city")
    var city: String = "",
    @SerializedName("street_1")
    var street1: String = "",
    @SerializedName("street_2")
    var street2: String = "",
    @SerializedName("country_id")
    var countryId: Int = 0,
    @SerializedName("state_id")
    var stateId: Int = 0,
    @SerializedName("company_id")
    var companyId: Int = 0,
    @SerializedName("vts_user_password")
    var vtsUserPassword : String = "",
    @SerializedName("vts_old_user_password")
    var vtsOldUserPassword : String? = null,
    @SerializedName("admin_id")
    val adminId: String = "",

    @SerializedName("usergroup_name")
    var usergroupName: String = "",
    @SerializedName("usergroup_id")
    var usergroupId: Int = 0,
    @SerializedName("vehicles")
    val vehicles: ArrayList<VehiclesItem> = ArrayList(),

    @SerializedName("vts_user_id")
    var vtsUserId: Int = 0,
    @SerializedName("vts_user_name")
    var vtsUserName: String = "",
    var mode: Int = 0
) : Serializable
