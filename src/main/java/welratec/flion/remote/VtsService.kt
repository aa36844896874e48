/*
 * Declares the Retrofit contract for a set of calls to one server resource, "mobileservice",
 * resolved against the base URL of the Retrofit instance that creates it. Each call picks a server
 * operation by a "method" value, either fixed in the URL query string or passed by the caller as a
 * form field. Requests go out as form-url-encoded fields, a Gson JsonObject body, multipart parts,
 * or a single GET query. Results come back in four styles: RxJava Observable or Single, which send
 * nothing until subscribed, a Retrofit Call, which needs execute or enqueue, or suspend functions,
 * which return the body and throw HttpException on a non-2xx status. No state is held here, so
 * calls have no required order.
 */
package welratec.flion.remote

import android.os.Build

import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import welratec.flion.models.AddAlertOverViewItem
import welratec.flion.models.AddAlertSaveBean
import welratec.flion.models.AddAlertTypeBean
import welratec.flion.models.AddAnnouncementItem
import welratec.flion.models.AddAnnouncementItemNew
import welratec.flion.models.AlertGeofenceBean
import welratec.flion.models.AlertItem
import welratec.flion.models.AlertPOIBean
import welratec.flion.models.AlertTypeBean
import welratec.flion.models.AnnouncementForItem
import welratec.flion.models.AnnouncementItem
import welratec.flion.models.AnnouncementOverViewItem
import welratec.flion.models.BranchItem
import welratec.flion.models.CompanyDataItem
import welratec.flion.models.ConfigurationItem
import welratec.flion.models.DashboardItem
import welratec.flion.models.DriverInfoItem
import welratec.flion.models.ExpiryVehicleItem
import welratec.flion.models.GeofenceDataBean
import welratec.flion.models.HistoryBean
import welratec.flion.models.LanguageItem
import welratec.flion.models.LiveTrackingItem
import welratec.flion.models.LiveTrackingItems
import welratec.flion.models.LoginBean
import welratec.flion.models.MaintenanceDetailItem
import welratec.flion.models.MaintenanceModeItem
import welratec.flion.models.NotificationSoundBean
import welratec.flion.models.POITypeBean
import welratec.flion.models.ParkingObjectBean
import welratec.flion.models.ProjectFilterItem
import welratec.flion.models.StatusCommandBean
import welratec.flion.models.StopReportDetailItem
import welratec.flion.models.StopReportItem
import welratec.flion.models.TimeZoneBean
import welratec.flion.models.TooltipItem
import welratec.flion.models.TravelDetailItem
import welratec.flion.models.TravelSummaryItem
import welratec.flion.models.TripListItem
import welratec.flion.models.TripSummaryItem
import welratec.flion.models.UserBean
import welratec.flion.models.UserGroupBean
import welratec.flion.models.UserGroupDataBean
import welratec.flion.models.VehicleItem
import welratec.flion.models.VehicleItems
import welratec.flion.models.VehicleListItem
import welratec.flion.models.VehicleTypeItem
import welratec.flion.models.filter.FilterItems

/**
 * Retrofit builds the implementation at runtime from these annotations, so none of the methods has
 * a body. Paths have no leading slash and are appended under the base URL, which Retrofit requires
 * to end in "/". Every field name is sent exactly as written, and case differs between calls
 * ("UserId", "userId", "user_id", "userid"). When adding a call, copy the name the server
 * operation expects rather than the style of a neighbouring method.
 */
interface VtsService {

    /**
     * Only userName, password, fcmKey and mobileIMEI lack defaults, so a call usually names just
     * those four and Kotlin fills in the rest. For example, doLogin(userName = "a", password =
     * "b", fcmKey = "k", mobileIMEI = "i") sends all 17 fields. The project id "26" goes out
     * twice, under "project_id" and "ProjectId", and Booleans are encoded as "true" or "false".
     * Build.MODEL and Build.BRAND are read each time the defaults are evaluated. Each new
     * subscription to the Observable sends a fresh login request.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun doLogin(
        @Field("method") method: String = "doLogin",
        @Field("version") version: String = "2.28.0",
        @Field("package") sPackage: String = "welratec.startupvts",
        @Field("devicetype") deviceType: String = "android",
        @Field("insert_fcm") insertFcm: Boolean = true,
        @Field("project_id") projectId: String = "26",
        @Field("ProjectId") projectIdAlt: String = "26",
        @Field("islicence") isLicence: Boolean = false,
        @Field("UserName") userName: String,
        @Field("Password") password: String,
        @Field("is_access_token_required") isAccessTokenRequired: Boolean = true,
        @Field("FCMKEY") fcmKey: String,
        @Field("MobileIMEI") mobileIMEI: String,
        @Field("device_model") deviceModel: String = Build.MODEL,
        @Field("device") device: String = Build.BRAND,
        @Field("application_name") appName: String = "Startup",
        @Field("is_user_need_to_register") userNeedToRegister: Boolean = true,

        ): Observable<ApiResponseLogin<ArrayList<LoginBean>>>

    /**
     * The caller supplies the "method" name. vehicleId is a non-null Int, so it is always in the
     * body, even when the value is 0.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getLiveVehicles(
        @Field("method") method: String,
        @Field("userid") userId: String,
        @Field("vehicleId") vehicleId: Int,
        @Field("AppName") appName: String
    ): Observable<ApiResponse<ArrayList<LiveTrackingItem>>>

    /**
     * The user id is taken twice, as user_Id and userId, and sent under "user_id" and "UserId".
     * Nothing here ties the two values together, so the caller must pass both.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getProjectFilters(
        @Field("method") method: String,
        @Field("user_id") user_Id: String,
        @Field("UserId") userId: String
    ): Observable<ApiResponse<ArrayList<ProjectFilterItem>>>

    /**
     * Single delivers exactly one result or an error. Its payload is one StatusCommandBean, not a
     * list.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getStatusCommand(
        @Field("method") method: String,
        @Field("UserId") userId: String,
        @Field("VehicleId") vehicleId: Int
    ): Single<ApiResponse<StatusCommandBean>>


    /**
     * The operation is fixed in the URL, so only three form fields are sent. Retrofit leaves a
     * null CompanyId out of the body entirely. The parameter called type is sent as "ProjectId".
     */
    @POST("mobileservice?method=getAlertTypeData")
    @FormUrlEncoded
    fun getAlertTypes(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("ProjectId") type: Int
    ): Observable<ApiResponse<ArrayList<AddAlertTypeBean>>>


    /**
     * company_id and branch_id are required. The alert id and the five screen fields (Action,
     * ScreenId, ScreenType, SubAction, EntityId) are nullable and are dropped from the body when
     * null, so the same call serves callers with or without screen context.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertDataOverview")
    fun getAddAlertOverview(
        @Field("UserId") userId: Int,
        @Field("company_id") companyId: String,
        @Field("branch_id") branchId: String,
        @Field("AlertId") alertId: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?
    ): Observable<ApiResponse<ArrayList<AddAlertOverViewItem>>>

    /**
     * resellerId and projectId are non-null Ints and are always sent. The trailing comma after the
     * last parameter is legal Kotlin and has no effect on the request.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getUserGroups(
        @Field("method") method: String,
        @Field("userId") userId: String,
        @Field("resellerId") resellerId: Int,
        @Field("projectId") projectId: Int,

        ): Observable<ApiResponse<ArrayList<UserGroupBean>>>


    /**
     * The parameter named type is sent as "BranchId". If both CompanyId and BranchId are null, the
     * body carries only UserId.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleData")
    fun getVehicleList(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("BranchId") type: String?
    ): Observable<ApiResponse<ArrayList<VehicleItems>>>

    /**
     * The "data" part carries whatever RequestBody the caller built, including its content type.
     * attachmentFile has no part name in the annotation, so the MultipartBody.Part must carry its
     * own Content-Disposition name. When attachmentFile is null, Retrofit omits that part, which
     * lets the same call post with or without a file. postAnnouncementData below targets the same
     * server operation.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun uploadAnnouncement(
        @Part("data") data: RequestBody,
        @Part attachmentFile: MultipartBody.Part?
    ): ApiResponse<Any>

    /**
     * The JsonObject is serialized as the request body by the configured converter. Its keys are
     * chosen entirely by the caller, and nothing here checks them.
     */
    @POST("mobileservice?method=getAnnouncementDropdownData")
    suspend fun getAnnouncementDropdown(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<AddAnnouncementItemNew>>

    /**
     * A Call can be executed or enqueued only once. Use clone() to repeat the same request.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getUsersByCompany(
        @Field("method") method: String,
        @Field("UserId") userId: String,
        @Field("CompanyId") companyId: String
    ): Call<ApiResult>

    /**
     * Unlike the form calls, this one sends a JSON body. The Content-Type comes from the
     * converter, not from a form annotation.
     */
    @POST("mobileservice?method=getAnnouncementSubLevelData")
    fun getAnnouncementSubLevel(
        @Body subLevelUser: JsonObject
    ): Observable<ApiResponse<ArrayList<AddAnnouncementItem>>>

    /**
     * Same server operation as uploadAnnouncement, but it sends only the "data" part and types the
     * result as a list of AnnouncementOverViewItem instead of Any.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun postAnnouncementData(
        @Part("data") data: RequestBody
    ): ApiResponse<ArrayList<AnnouncementOverViewItem>>


    /**
     * The payload is typed as a plain String inside the response wrapper.
     */
    @POST("mobileservice?method=getMobileNotificationPrivacyPolicyURL")
    suspend fun getPrivacyPolicyUrl(
        @Body jsonObject: JsonObject
    ): ApiResponse<String>


    /**
     * This is a suspend call: it must run inside a coroutine, and an HTTP error status surfaces as
     * an exception rather than as a value.
     */
    @POST("mobileservice?method=getAnnouncementFor")
    suspend fun getAnnouncementFor(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<AnnouncementForItem>>


    /**
     * Apart from UserId and Mode, every field is nullable and is omitted when null. The result is
     * typed Any, so callers have to inspect or cast whatever the converter produced.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDuplicateVehicleAlertType")
    fun getDuplicateAlertType(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("VehicleId") vehilceId: String?,
        @Field("AlarmCategoryId") alarmCategoryId: String?,
        @Field("Mode") mode: String,
        @Field("AlarmSpecificationId") alertId: String?
    ): Single<ApiResponse<Any>>

    /**
     * Posts to the same getAddAlertData operation as saveAlert. This call sends only Mode, the
     * alert id, the user and the screen fields, while saveAlert adds the full alert definition.
     * Note that the user id is sent as "UserLoginId" here, not "UserId".
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertData")
    fun getAddAlertForm(
        @Field("Mode") mode: String,
        @Field("AlarmSpecificationId") alertId: String?,
        @Field("UserLoginId") userId: Int,
        @Field("Action") actionName: String,
        @Field("EntityId") entityId: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,

        ): Single<ApiResponse<Any>>

    /**
     * Returns one AddAlertSaveBean rather than a list. Passing a null AlarmSpecificationId drops
     * that field, leaving only UserId.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEditAlertData")
    fun getEditAlert(
        @Field("UserId") userId: Int,
        @Field("AlarmSpecificationId") alertId: String?
    ): Observable<ApiResponse<AddAlertSaveBean>>

    /**
     * Only UserId and an optional CompanyId are sent. A null CompanyId is omitted.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertPOIData")
    fun getAlertPOIs(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?
    ): Observable<ApiResponse<ArrayList<AlertPOIBean>>>

    /**
     * The five screen fields default to null and Retrofit drops null fields. So
     * getParkingMapObjectData(m, "5", null) sends only "method" and "UserId": fcm_key is also null
     * and is left out.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getParkingMapObjectData(
        @Field("method") method: String,
        @Field("UserId") userId: String?,
        @Field("fcm_key") fcmKey: String?,
        @Field("Action") action: String? = null,
        @Field("ScreenId") screenId: String? = null,
        @Field("ScreenType") screenType: String? = null,
        @Field("SubAction") subAction: String? = null,
        @Field("EntityId") entityId: String? = null,
    ): Observable<ApiResponse<ArrayList<ParkingObjectBean>>>

    /**
     * isLastLocation defaults to false, so "is_last_location=false" is always sent unless a caller
     * passes true. A null vehicleId is omitted. All other fields are required.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getToolTip(
        @Field("method") method: String,
        @Field("userid") userId: Int,
        @Field("vehicleId") vehicleId: String?,
        @Field("ProjectId") projectId: String,
        @Field("AppName") appName: String,
        @Field("api_call_from") apiCallFrom: String,
        @Field("is_last_location") isLastLocation: Boolean = false,

        ): Observable<ApiResponse<ArrayList<TooltipItem>>>


    /**
     * Sends the single field "userId" in camel case, unlike the "UserId" used by most calls with a
     * fixed method.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertFilterData")
    fun getAlertFilters(
        @Field("userId") userId: Int
    ): Observable<ApiResponse<ArrayList<AlertTypeBean>>>

    /**
     * Dates travel as plain strings, and their format is whatever the caller passes, since nothing
     * here parses them. A null vehicleId is dropped, so the request carries no vehicle filter.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getAlertHistory(
        @Field("method") method: String,
        @Field("userId") userId: String,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleId: String?
    ): Observable<ApiResponse<ArrayList<AlertItem>>>

    /**
     * Sends 34 positional fields, many of them adjacent Strings, so the compiler cannot catch
     * swapped arguments and named arguments are the only guard. Only AlarmSpecificationId and
     * notification_sound_id are nullable and omitted when null. Empty strings are still sent, as
     * "Key=". The parameter action maps to "AlertAction", while actionName maps to "Action".
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertData")
    fun saveAlert(
        @Field("Mode") mode: String,
        @Field("AlarmSpecificationId") alertId: String?,
        @Field("UserLoginId") userId: Int,
        @Field("CompanyId") companyId: String,
        @Field("BranchId") branchId: String,
        @Field("VehicleId") vehicleId: String,
        @Field("AlarmCategoryId") alertTypeId: String,
        @Field("GeofenceDataId") geofenceId: String,
        @Field("AddressBookId") poiId: String,
        @Field("DigitalType") digitalType: String,
        @Field("LimitType") limitType: String,
        @Field("MinLimit") minLimit: String,
        @Field("LimitType2") limitType2: String,
        @Field("MinLimit2") minLimit2: String,
        @Field("DeviationBasedOn") deviationBasedOn: String,
        @Field("MaxLimit") maxLimit: String,
        @Field("AlertAction") action: String,
        @Field("MobileNo") mobileNo: String,
        @Field("Email") email: String,
        @Field("Alertpertrip") alertPerTrip: String,
        @Field("LimitValue") limitValue: String,
        @Field("SpecificationName") alertName: String,
        @Field("notification_userId") selectedUserId: String,
        @Field("AlarmContent") alarmContent: String,
        @Field("SubCategoryId") subCategoryId: String,
        @Field("valid_day") validDay: String,
        @Field("valid_start_time") validStartTime: String,
        @Field("valid_end_time") validEndTime: String,
        @Field("Action") actionName: String,
        @Field("EntityId") entityId: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("notification_sound_id") soundId: String?
    ): Single<ApiResponse<Any>>

    /**
     * The user id goes out as "user_id", in snake case.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertSound")
    fun getAlertSounds(
        @Field("user_id") userId: Int
    ): Observable<ApiResponse<ArrayList<NotificationSoundBean>>>

    /**
     * Despite the plural name, vehicleIds is sent as one "vehicle_id" field. Any joining of
     * several ids must be done by the caller.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getTripList(
        @Field("method") method: String,
        @Field("UserId") userId: String,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicle_id") vehicleIds: String,
        @Field("ProjectId") projectId: String
    ): Observable<ApiResponse<ArrayList<TripListItem>>>

    /**
     * Sends the same fields as fetchTravelDetail, but returns an Observable instead of suspending.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getTravelDetail(
        @Field("method") method: String,
        @Field("userId") userId: String,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String
    ): Observable<ApiResponse<ArrayList<TravelDetailItem>>>

    /**
     * The parameter is named imeiNo, yet its value is sent under "UserId".
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getDriverInfo(
        @Field("method") method: String,
        @Field("UserId") imeiNo: String,
        @Field("vehicleId") vehicleId: Int
    ): Observable<ApiResponse<ArrayList<DriverInfoItem>>>

    /**
     * The payload is a single LiveTrackingItems object, not a list. The company, group and vehicle
     * filters are nullable and are omitted when null.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getLiveTrackingData(
        @Field("method") method: String,
        @Field("UserId") userId: String?,
        @Field("company") companyIds: String?,
        @Field("group") groupIds: String?,
        @Field("vehicle") vehicleIds: String?,
        @Field("ProjectName") projectName: String,
    ): Observable<ApiResponse<LiveTrackingItems>>

    /**
     * Sends 14 fields. callFrom is the only nullable one, and entityId is an Int here, whereas
     * updateVehicleDevice sends the same field as a String.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getStopReport(
        @Field("method") method: String,
        @Field("userId") userId: String,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIds: String,
        @Field("companyId") companyId: String,
        @Field("groupId") groupId: String,
        @Field("callFrom") callFrom: String?,
        @Field("branchId") branchId: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screnType: String,
        @Field("EntityId") entityId: Int,
        @Field("SubAction") subAction: String
    ): Observable<ApiResponse<ArrayList<StopReportItem>>>

    /**
     * The JSON body is built by the caller. The reply is a raw JsonObject with no typed model.
     */
    @POST("mobileservice?method=setParking")
    fun setParking(
        @Body parkingJson: JsonObject
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Posts to the same getCompanyRights operation as getCompanyRightsForScreen, but without the
     * screen fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompanyRights")
    fun getCompanyRights(
        @Field("UserId") userId: Int
    ): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    /**
     * This is a suspend call: it returns the body directly and throws on an HTTP error status.
     */
    @POST("mobileservice?method=getUserCompany")
    suspend fun getUserCompanies(
        @Body loginRequestJson: JsonObject
    ): ApiResponse<ArrayList<FilterItems>>

    /**
     * Same server operation as getCompanyRights, with the five screen fields added. All of them
     * are non-null, and EntityId is an Int.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompanyRights")
    fun getCompanyRightsForScreen(
        @Field("UserId") userId: Int,
        @Field("ScreenId") screenId: String,
        @Field("Action") action: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    /**
     * Uses the "getBranchData" operation. getBranchList uses "getBranch", with identical
     * parameters and result type.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranchData")
    fun getBranchDetails(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?
    ): Observable<ApiResponse<ArrayList<BranchItem>>>

    /**
     * Differs from getBranchDetails only in the operation name in the URL.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranch")
    fun getBranchList(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?
    ): Observable<ApiResponse<ArrayList<BranchItem>>>


    /**
     * CompanyId, VehicleId and BranchId are nullable. Each null filter is omitted from the body.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getUserData")
    fun getUserData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("VehicleId") vehicleId: String?,
        @Field("BranchId") branchId: String?
    ): Observable<ApiResponse<ArrayList<UserBean>>>


    /**
     * The status filter is a required String sent as "status".
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getVehiclesByStatus(
        @Field("method") method: String,
        @Field("UserId") userId: String,
        @Field("status") vehicleStatus: String
    ): Observable<ApiResponse<ArrayList<VehicleListItem>>>

    /**
     * Here status may be null and is then omitted. temperature is a Boolean and is always sent, as
     * "true" or "false".
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getVehicleStatusReport(
        @Field("method") method: String,
        @Field("UserId") userId: String,
        @Field("status") vehicleStatus: String?,
        @Field("temperature") isTempReport: Boolean,
        @Field("ProjectId") projectId: Int
    ): Observable<ApiResult>

    /**
     * Takes two project ids, sent under "project_id" and "ProjectId". They are separate
     * parameters, so a caller can send different values.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getVehicleTravelReport(
        @Field("method") method: String,
        @Field("UserId") userId: String,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("project_id") projectId: String,
        @Field("ProjectId") projectId1: String
    ): Call<ApiResult>

    /**
     * This is the Rx counterpart of fetchTravelSummary, with the same fields.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getTravelSummary(
        @Field("method") method: String,
        @Field("userId") userId: String,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String
    ): Observable<ApiResponse<ArrayList<TravelSummaryItem>>>


    /**
     * Same request as getTravelSummary, but it suspends and returns the body, or throws on an
     * error status.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    suspend fun fetchTravelSummary(
        @Field("method") method: String,
        @Field("userId") userId: String,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String
    ): ApiResponse<ArrayList<TravelSummaryItem>>

    /**
     * This is the coroutine form of getTravelDetail and sends the same five fields.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    suspend fun fetchTravelDetail(
        @Field("method") method: String,
        @Field("userId") userId: String,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String
    ): ApiResponse<ArrayList<TravelDetailItem>>

    /**
     * Sends only the method name and "UserId".
     */
    @FormUrlEncoded
    @POST("mobileservice")
    suspend fun getDashboardData(
        @Field("method") method: String,
        @Field("UserId") userId: String
    ): ApiResponse<ArrayList<DashboardItem>>

    /**
     * Every field is snake case and non-null. The plural company and group ids are each sent as a
     * single string value.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    suspend fun getVehiclesByFilter(
        @Field("method") method: String,
        @Field("user_id") userId: String,
        @Field("company_id") companyIds: String,
        @Field("branch_id") branchId: String,
        @Field("group_id") groupIds: String
    ): ApiResponse<ArrayList<VehicleItems>>

    /**
     * JSON body in, list of AnnouncementItem out. The keys are left entirely to the caller.
     */
    @POST("mobileservice?method=getAnnouncementData")
    fun getAnnouncementData(
        @Body announcementDataJson: JsonObject
    ): Observable<ApiResponse<ArrayList<AnnouncementItem>>>

    /**
     * The request shape is decided entirely by the caller-built JsonObject.
     */
    @POST("mobileservice?method=vehicleExpiry")
    fun getVehicleExpiry(
        @Body jsonObject: JsonObject
    ): Observable<ApiResponse<ArrayList<ExpiryVehicleItem>>>

    /**
     * getCountryList and the next three calls differ only in operation name. All of them decode
     * into the same ConfigurationItem list type.
     */
    @POST("mobileservice?method=getCountryList")
    fun getCountryList(
        @Body jsonObject: JsonObject
    ): Observable<ApiResponse<ArrayList<ConfigurationItem>>>

    /**
     * Shares the body and result shape of getCountryList.
     */
    @POST("mobileservice?method=getStartUpStateList")
    fun getStartUpStates(
        @Body jsonObject: JsonObject
    ): Observable<ApiResponse<ArrayList<ConfigurationItem>>>

    /**
     * Shares the body and result shape of getCountryList.
     */
    @POST("mobileservice?method=getStartUpUsers")
    fun getStartUpUsers(
        @Body jsonObject: JsonObject
    ): Observable<ApiResponse<ArrayList<ConfigurationItem>>>

    /**
     * Shares the body and result shape of getCountryList.
     */
    @POST("mobileservice?method=getStartUpOverview")
    fun getStartUpOverview(
        @Body jsonObject: JsonObject
    ): Observable<ApiResponse<ArrayList<ConfigurationItem>>>

    /**
     * Sends only the caller-supplied method name. The Single emits one list or one error.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getTimeZones(
        @Field("method") method: String
    ): Single<ApiResponse<ArrayList<TimeZoneBean>>>

    /**
     * The JSON body carries all user data. The reply is an untyped JsonObject.
     */
    @POST("mobileservice?method=addEditUser")
    fun addEditUser(
        @Body jsonObject: JsonObject
    ): Observable<ApiResponse<JsonObject>>

    /**
     * startUpCompany, startUpBranch and startUpReseller share one shape: a JSON body in and a
     * JsonObject reply out.
     */
    @POST("mobileservice?method=startUpCompany")
    fun startUpCompany(@Body jsonObject: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Same shape as startUpCompany, but with a different operation name.
     */
    @POST("mobileservice?method=startUpBranch")
    fun startUpBranch(@Body jsonObject: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Same shape as startUpCompany, but with a different operation name.
     */
    @POST("mobileservice?method=startUpReseller")
    fun startUpReseller(@Body jsonObject: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Only UserId is sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPOISummaryFilterData")
    fun getPOISummaryFilter(
        @Field("UserId") userId: Int
    ): Observable<ApiResponse<ArrayList<POITypeBean>>>

    /**
     * alert_type_id is a non-null Int and is always sent. A null CompanyId is dropped.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertGeofenceData")
    fun getAlertGeofences(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("alert_type_id") alertTypeId: Int
    ): Observable<ApiResponse<ArrayList<AlertGeofenceBean>>>

    /**
     * UserId is an Int here, and the operation name is supplied by the caller.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getGeofenceData(
        @Field("method") method: String,
        @Field("UserId") userId: Int
    ): Observable<ApiResponse<ArrayList<GeofenceDataBean>>>

    /**
     * This is the per-vehicle counterpart of getStopReport. It sends the same screen fields, with
     * EntityId as an Int, and returns a Single.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getStopReportDetail(
        @Field("method") method: String,
        @Field("userId") userId: String,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screnType: String,
        @Field("EntityId") entityId: Int,
        @Field("SubAction") subAction: String
    ): Single<ApiResponse<ArrayList<StopReportDetailItem>>>

    /**
     * All nine fields are non-null Strings. vehicleIds is sent as one "vehicleId" value.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getTripSummary(
        @Field("method") method: String,
        @Field("UserId") userId: String,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIds: String,
        @Field("companyId") companyId: String,
        @Field("groupId") groupId: String,
        @Field("branchId") branchId: String,
        @Field("ProjectId") projectId: String
    ): Observable<ApiResponse<ArrayList<TripSummaryItem>>>

    /**
     * The Single delivers the whole list of FilterItems once.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getUserFilters(
        @Field("method") method: String,
        @Field("UserId") userId: String
    ): Single<ApiResponse<ArrayList<FilterItems>>>

    /**
     * Same result type as getUserCompanies, but for the "getUserBranch" operation.
     */
    @POST("mobileservice?method=getUserBranch")
    suspend fun getUserBranchFilter(
        @Body loginRequestJson: JsonObject
    ): ApiResponse<ArrayList<FilterItems>>

    /**
     * The maintenance calls below all send a caller-built JsonObject.
     */
    @POST("mobileservice?method=getMaintenanceData")
    fun getMaintenanceData(
        @Body maintenanceDataJson: JsonObject
    ): Observable<ApiResponse<ArrayList<MaintenanceDetailItem>>>

    /**
     * The answer arrives as a raw JsonObject. The caller must read the fields it needs from it.
     */
    @POST("mobileservice?method=isVehicleInMaintenance")
    fun isVehicleInMaintenance(
        @Body isMaintenanceJson: JsonObject
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Returns the same VehicleItems list type as getVehicleList.
     */
    @POST("mobileservice?method=getVehicleByMaintenance")
    fun getVehiclesByMaintenance(
        @Body vehicleBymaintenanceDataJson: JsonObject
    ): Observable<ApiResponse<ArrayList<VehicleItems>>>

    /**
     * The JSON body selects what the server returns. The result is a list of MaintenanceModeItem.
     */
    @POST("mobileservice?method=getMaintenanceMode")
    fun getMaintenanceMode(
        @Body maintenanceTypeJson: JsonObject
    ): Observable<ApiResponse<ArrayList<MaintenanceModeItem>>>

    /**
     * Used both to add and to edit. Which of the two happens depends on the body the caller
     * builds.
     */
    @POST("mobileservice?method=addEditMaintenance")
    fun addEditMaintenance(
        @Body addMaintenance: JsonObject
    ): Observable<ApiResponse<JsonObject>>

    /**
     * The reply is an untyped JsonObject.
     */
    @POST("mobileservice?method=getVehicleMaintenanceDate")
    fun getVehicleMaintenanceDate(
        @Body maintenanceDate: JsonObject
    ): Observable<ApiResponse<JsonObject>>

    /**
     * The command and its target are described entirely in the caller's JsonObject.
     */
    @POST("mobileservice?method=sendCommand")
    fun sendCommand(
        @Body applyCommandObject: JsonObject
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Suspends and returns a list of VehicleItem, which differs from the VehicleItems type used
     * elsewhere.
     */
    @POST("mobileservice?method=getUserVehicle")
    suspend fun getUserVehicles(
        @Body loginRequestJson: JsonObject
    ): ApiResponse<ArrayList<VehicleItem>>

    /**
     * This is a suspend call with a JSON body. An error status is thrown, not returned.
     */
    @POST("mobileservice?method=getVehicleTypeNew")
    suspend fun getVehicleTypes(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<VehicleTypeItem>>

    /**
     * The three ids are non-null Ints and are always sent. language_code is a String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getHelpVideo")
    fun getHelpVideo(
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int,
        @Field("screen_id") screenId: Int,
        @Field("language_code") languageCode: String
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Declares no parameters, so the POST carries an empty body.
     */
    @POST("mobileservice?method=getLanguageList")
    fun getLanguageList(): Observable<ApiResponse<ArrayList<LanguageItem>>>

    /**
     * Sends the old and new passwords as form fields. As a Call, it runs only when executed or
     * enqueued.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun changePassword(
        @Field("method") method: String,
        @Field("user_id") userId: String,
        @Field("user_name") userName: String,
        @Field("old_password") oldPassword: String,
        @Field("new_password") newPassword: String,
        @Field("device_id") deviceId: String
    ): Call<ApiResult>


    /**
     * The profile comes back as a raw JsonObject inside a Single.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getUserProfile(
        @Field("method") method: String,
        @Field("UserId") userId: String
    ): Single<ApiResponse<JsonObject>>

    /**
     * JSON body in, list of UserGroupDataBean out.
     */
    @POST("mobileservice?method=getUserGroupData")
    fun getUserGroupData(
        @Body userGroupDataJson: JsonObject
    ): Observable<ApiResponse<ArrayList<UserGroupDataBean>>>

    /**
     * company_id is a non-null Int and is always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getCompanyInfo(
        @Field("method") method: String,
        @Field("company_id") companyId: Int
    ): Call<ApiResult>

    /**
     * The parameter forWhich is sent as the field "For".
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getVehicleHistory(
        @Field("method") method: String,
        @Field("UserId") userId: String,
        @Field("VehicleId") vehicleId: Int,
        @Field("For") forWhich: String
    ): Single<ApiResponse<ArrayList<HistoryBean>>>

    /**
     * The location and validity are opaque strings passed through as given. All ten fields are
     * non-null and are always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun shareVehicleLocation(
        @Field("method") method: String,
        @Field("userId") userId: String,
        @Field("imei") imei: String,//Vehicle IMEI
        @Field("location") location: String,
        @Field("validity") validity: String,
        @Field("vehicleId") vehicleId: String,//Vehicle Id
        @Field("mobile") mobile: String,//Contact Number
        @Field("email") email: String,//Email Id
        @Field("email_body") emailBody: String,
        @Field("type") vehicleType: String
    ): Observable<ApiResponse<JsonObject>>


    /**
     * The model id is a String here, while saveCompanyBranchUser sends DeviceModelId as an Int.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getDeviceModel(
        @Field("method") method: String,
        @Field("device_model_id") deviceModelId: String
    ): Call<ApiResult>


    /**
     * This is the only GET in the interface. The method name is appended to the URL as a "method"
     * query parameter, and no body is sent.
     */
    @GET("mobileservice")
    fun getConfigurationList(
        @Query("method") method: String
    ): Observable<ApiResponse<ArrayList<ConfigurationItem>>>


    /**
     * reseller_id is sent as a String.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getUserByReseller(
        @Field("method") method: String,
        @Field("userId") userId: String,
        @Field("reseller_id") resellerId: String
    ): Call<ApiResult>

    /**
     * Sends 22 non-null String fields, EntityId among them, positionally. Adjacent Strings can be
     * swapped without a compiler error, so named arguments help when calling.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun updateVehicleDevice(
        @Field("method") method: String,
        @Field("vehicle_number") vehicleNumber: String,
        @Field("vehicle_name") vehicleName: String,
        @Field("resellerId") resellerId: String,
        @Field("userId") userId: String,
        @Field("gpsDeviceId") gpsDeviceId: String,
        @Field("companyId") companyId: String,
        @Field("locationId") locationId: String,
        @Field("deviceName") deviceName: String,
        @Field("simNumber") simNumber: String,
        @Field("imeiNo") imeiNo: String,
        @Field("deviceModelId") deviceModelId: String,
        @Field("vehicleId") vehicleId: String,
        @Field("userName") userName: String,
        @Field("port_data") portData: String,
        @Field("TimeZone") timeZone: String,
        @Field("ProjectId") projectId: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screnType: String,
        @Field("EntityId") entityId: String,
        @Field("SubAction") subAction: String
    ): Call<ApiResult>

    /**
     * Sends the device IMEI, app name and FCM key as form fields.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun registerFcmDevice(
        @Field("method") method: String,
        @Field("MobileIMEI") mobileImei: String,
        @Field("AppName") appName: String,
        @Field("FCMKEY") fcmKey: String
    ): Call<ApiResult>

    /**
     * Like updateScreenAction, but it also sends "reseller_id" and returns an Observable instead
     * of a Call.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun logScreenEntity(
        @Field("method") method: String,
        @Field("user_id") userId: String,
        @Field("reseller_id") resellerId: String,
        @Field("ProjectId") projectId: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screnType: String,
        @Field("EntityId") entityId: Int,
        @Field("SubAction") subAction: String
    ): Observable<ApiResult>

    /**
     * Shares the screen fields of logScreenEntity, without reseller_id. It runs only when the Call
     * is executed or enqueued.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun updateScreenAction(
        @Field("method") method: String,
        @Field("user_id") userId: String,
        @Field("ProjectId") projectId: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screnType: String,
        @Field("EntityId") entityId: Int,
        @Field("SubAction") subAction: String
    ): Call<ApiResult>

    /**
     * company_id and branch_id are Ints and are always sent, even when the value is 0.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getCompanyBranches(
        @Field("method") method: String,
        @Field("reseller_id") resellerId: String,
        @Field("company_id") companyId: Int,
        @Field("branch_id") branchId: Int
    ): Call<ApiResult>

    /**
     * Sends 36 fields in one form, mixing Ints and Strings. Pwd and retype_password are both sent,
     * and nothing here compares them. Unlike the other Call methods, the result is typed
     * ApiResponse<JsonObject> rather than ApiResult.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun saveCompanyBranchUser(
        @Field("method") method: String,
        @Field("resellerId") resellerId: String,
        @Field("companyId") companyId: Int,
        @Field("companyName") companyName: String,
        @Field("contact_person") contactPersonName: String,
        @Field("help_desk_no") helpDeskNo: String,
        @Field("token") token: String,
        @Field("branchId") branchId: Int,
        @Field("branchName") branchName: String,
        @Field("SelectedUserId") SelectedUserId: Int,
        @Field("LoginId") LoginId: String,
        @Field("Pwd") Pwd: String,
        @Field("retype_password") retypePassword: String,
        @Field("email") email: String,
        @Field("MobileNumber") MobileNumber: String,
        @Field("ThemeId") ThemeId: Int,
        @Field("UserGroupId") UserGroupId: Int,
        @Field("UserTimeZone") UserTimeZone: String,
        @Field("VehicleNumber") VehicleNumber: String,
        @Field("vehicle_name") vehicle_name: String,
        @Field("VehicleTypeId") VehicleTypeId: Int,
        @Field("VehicleModelId") VehicleModelId: Int,
        @Field("SimNumber") SimNumber: String,
        @Field("ImeiNo") ImeiNo: String,
        @Field("DeviceModelId") DeviceModelId: Int,
        @Field("UserName") UserName: String,
        @Field("ExpiryDate") expireDate: String,
        @Field("portdata") portdata: String,
        @Field("TimeZone") timeZone: String,
        @Field("ProjectId") projectId: String,
        @Field("UserId") userId: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screnType: String,
        @Field("EntityId") entityId: Int,
        @Field("SubAction") subAction: String
    ): Call<ApiResponse<JsonObject>>


    /**
     * Sends only the method name and the activation key.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun activateLicense(
        @Field("method") method: String,
        @Field("activationkey") activationKey: String
    ): Observable<ApiResult>

    /**
     * getResellerAccess and getResellerDetails send identical fields. They differ only in the
     * method value the caller passes.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getResellerAccess(
        @Field("method") method: String,
        @Field("reseller_id") resellerId: String
    ): Call<ApiResult>

    /**
     * Same request shape as getResellerAccess.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getResellerDetails(
        @Field("method") method: String,
        @Field("reseller_id") resellerId: String
    ): Call<ApiResult>

    /**
     * Sends the user, company and branch ids, all three as Strings.
     */
    @FormUrlEncoded
    @POST("mobileservice")
    fun getBranchAccess(
        @Field("method") method: String,
        @Field("userId") userId: String,
        @Field("companyId") companyId: String,
        @Field("branchId") branchId: String
    ): Call<ApiResult>

    /**
     * The result is typed Any, so callers get whatever the converter produced for the payload.
     */
    @POST("mobileservice?method=updateReadStatusOfAnnouncement")
    fun updateAnnouncementReadStatus(
        @Body readAnnouncement: JsonObject
    ): Observable<ApiResponse<Any>>

}
