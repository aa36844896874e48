/*
 * Request body for saving an alert, serialized by Gson under the snake_case keys in each
 * @SerializedName. Every field carries @Expose, so all of them are kept when Gson is set to
 * serialize exposed fields only. The secondary constructor builds a copy from another bean:
 * callers can change the copy's mutable fields without touching the source. That copy skips three
 * fields, so they come back at their defaults.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddAlertSaveBean() {
    @Expose
    @SerializedName("alarm_category")
    var alarmCategory: String = ""

    /**
     * This is a val, and the copy constructor never assigns it, so a copied bean always holds ""
     * here.
     */
    @Expose
    @SerializedName("sub_category_id")
    val subCategoryId: String = ""

    /**
     * Defaults to "0", while the other valid_* fields start as "" and most remaining fields start
     * as null.
     */
    @Expose
    @SerializedName("valid_day")
    var validDay: String = "0"

    @Expose
    @SerializedName("valid_start_time")
    var validStartTime: String = ""

    @Expose
    @SerializedName("valid_end_time")
    var validEndTime: String = ""

    @Expose
    @SerializedName("limit_value")
    var limitValue: String? = null

    @Expose
    @SerializedName("alertpertrip")
    var alertPerTrip: String? = null

    @Expose
    @SerializedName("userid")
    var userId: String? = null

    @Expose
    @SerializedName("email")
    var email: String? = null

    @Expose
    @SerializedName("mobile_no")
    var mobileNo: String? = null

    @Expose
    @SerializedName("action")
    var action: String? = null

    @Expose
    @SerializedName("alarm_priority")
    var alarmPriority: String? = null

    /**
     * This property is named text but is sent under the key alarm_content.
     */
    @Expose
    @SerializedName("alarm_content")
    var text: String? = null

    /**
     * The setter is private, so code outside this class can't set it; only Gson's reflection can
     * fill it. The copy constructor doesn't copy it, so a copy holds null.
     */
    @Expose
    @SerializedName("sound_id")
    var soundId: String? = null
        private set

    /**
     * Same as soundId: private setter, not copied, null in a copy.
     */
    @Expose
    @SerializedName("sound_name")
    var soundName: String? = null
        private set

    @Expose
    @SerializedName("max_limit")
    var maxLimit: String? = null

    @Expose
    @SerializedName("min_limit")
    var minLimit: String? = null

    @Expose
    @SerializedName("limit_type")
    var limitType: String? = null

    @Expose
    @SerializedName("min_limit_2")
    var minLimit2: String? = null

    @Expose
    @SerializedName("limit_type_2")
    var limitType2: String? = null

    @Expose
    @SerializedName("digital_type")
    var digitalType: String? = null

    @Expose
    @SerializedName("country_id")
    var countryId: String? = null

    @Expose
    @SerializedName("address_book")
    var addressBook: String? = null

    /**
     * This property is named poiId but is sent under the key address_book_id.
     */
    @Expose
    @SerializedName("address_book_id")
    var poiId: String? = null

    @Expose
    @SerializedName("geofence_name")
    var geofenceName: String? = null

    @Expose
    @SerializedName("geofence_data_id")
    var geofenceId: String? = null

    @Expose
    @SerializedName("alarm_category_id")
    var alarmCategoryId: String? = null

    /**
     * This property is named alertName but is sent under the key specification_name.
     */
    @Expose
    @SerializedName("specification_name")
    var alertName: String? = null

    @Expose
    @SerializedName("vehicle_no")
    var vehicleNo: String? = null

    @Expose
    @SerializedName("vehicle_id")
    var vehicleId: String? = null

    @Expose
    @SerializedName("branch")
    var branch: String? = null

    @Expose
    @SerializedName("branch_id")
    var branchId: String? = null

    @Expose
    @SerializedName("company")
    var company: String? = null

    @Expose
    @SerializedName("company_id")
    var companyId: String? = null

    @Expose
    @SerializedName("deviation_based_on")
    var deviationBasedOn: String? = null

    /**
     * Copies every field except subCategoryId, soundId and soundName. The copy shares the source's
     * String references, and since strings are immutable, changing either bean later doesn't
     * affect the other.
     */
    constructor(bean: AddAlertSaveBean) : this() {
        this.limitValue = bean.limitValue
        this.alertPerTrip = bean.alertPerTrip
        this.userId = bean.userId
        this.email = bean.email
        this.mobileNo = bean.mobileNo
        this.action = bean.action
        this.alarmPriority = bean.alarmPriority
        this.text = bean.text
        this.maxLimit = bean.maxLimit
        this.minLimit = bean.minLimit
        this.limitType = bean.limitType
        this.minLimit2 = bean.minLimit2
        this.limitType2 = bean.limitType2
        this.digitalType = bean.digitalType
        this.countryId = bean.countryId
        this.addressBook = bean.addressBook
        this.poiId = bean.poiId
        this.geofenceName = bean.geofenceName
        this.geofenceId = bean.geofenceId
        this.alarmCategory = bean.alarmCategory
        this.alarmCategoryId = bean.alarmCategoryId
        this.alertName = bean.alertName
        this.vehicleNo = bean.vehicleNo
        this.vehicleId = bean.vehicleId
        this.branch = bean.branch
        this.branchId = bean.branchId
        this.company = bean.company
        this.companyId = bean.companyId
        this.validDay = bean.validDay
        this.validStartTime = bean.validStartTime
        this.validEndTime = bean.validEndTime
    }

}
