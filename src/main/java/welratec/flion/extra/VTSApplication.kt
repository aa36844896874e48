/*
 * Application subclass that holds app-wide state for the process: the current language, a shared
 * vehicle filter list, a drawer lookup map, one popup window and a list of registered activities.
 * onCreate publishes the instance through the companion object, starts the Maps SDK, loads the
 * saved language, creates the activity list and fills the drawer map. The language is applied at
 * start-up and again on each configuration change. The activity list and drawer map are lateinit,
 * so they can only be used after onCreate has run.
 */
package welratec.flion.extra

import android.app.Application
import android.content.res.Configuration
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Hashtable
import welratec.flion.models.filter.FilterItems
import welratec.flion.ui.fragments.tracking.PopUpWindow
import welratec.flion.widget.BaseActivity

class VTSApplication : Application() {
    private var language: String = "en"
    lateinit var reportsDrawerData: LinkedHashMap<String, String>
        private set
    private var filterData: ArrayList<FilterItems> = arrayListOf()
    /**
     * Marks every stored filter item and each of its vehicles as selected before returning the
     * list, so callers always get an all-selected list.
     */
    fun getPreparedFilterData(): ArrayList<FilterItems> {
        selectAllFilterItems()
        return filterData
    }

    /**
     * Keeps a reference to the caller's list, so the marking in getPreparedFilterData changes that
     * same list's items.
     */
    fun setFilterData(alFilterData: ArrayList<FilterItems>) {
        filterData = alFilterData
    }

    private fun selectAllFilterItems() {
        filterData.forEach {
            it.isCheck = true
            it.vehicleData.forEach { item ->
                item.isVehicle = true
            }
        }
    }

    /**
     * LinkedHashMap keeps insertion order, so anything iterating the map sees entries in the order
     * added here; each key maps to a tag or label string.
     */
    private fun initReportsDrawerData() {
        reportsDrawerData = LinkedHashMap()
        reportsDrawerData["004400"] = "DashboardTag"
        reportsDrawerData["1243"] = "VehicleStatusTag"
        reportsDrawerData["005500"] = "LiveTrackingTag"
        reportsDrawerData["1212"] = "NotificationTag"
        reportsDrawerData["1228"] = "TravelSummaryTag"
        reportsDrawerData["1374"] = "TripSummaryTag"
        reportsDrawerData["1217"] = "Stoppage Summary"
        reportsDrawerData["1251"] = "ResellerTag"
        reportsDrawerData["1106"] = "CompanyTag"
        reportsDrawerData["1110"] = "BranchTag"
        reportsDrawerData["1824"] = "UserTag"
        reportsDrawerData["002200"] = "SettingTag"
        reportsDrawerData["008800"] = "ParkingTag"
        reportsDrawerData["006600"] = "Contact Us"
        reportsDrawerData["001100"] = "LogoutTag"
        reportsDrawerData["2065"] = "GpsDeviceTag"
        reportsDrawerData["2910"] = "AnnouncementTag"
        reportsDrawerData["001110"] = "MaintenanceTag"
        reportsDrawerData["2525"] = "VehicleExpireTag"
        reportsDrawerData["1213"] = "AddAlertTag"
        reportsDrawerData["1936"] = "DistanceSummaryTag"
    }

    var popUpWindow: PopUpWindow? = null
        private set
    fun initPopUpWindow(context: BaseActivity<*>) {
        // Creates the popup only once; later calls with a different activity keep the first window
        // and its context.
        if (popUpWindow == null) popUpWindow = PopUpWindow(context)
    }

    /**
     * Must be assigned in onCreate before registerActivity runs, or the lateinit access throws.
     */
    lateinit var activitys: ArrayList<FragmentActivity>
        private set
    fun registerActivity(activity: FragmentActivity) {
        activitys.add(activity)
    }

    fun applyLanguage() {
        try {
            // The locale is set only when Utility.isLocaleAvailable accepts the code; any
            // exception is printed and the current locale is kept.
            if (Utility.isLocaleAvailable(language)) LocalHelper().setLocale(this, language)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-reads the saved language so it is applied again after every configuration change.
        language = SessionHelper.getInstance(applicationContext).appLanguage
        applyLanguage()
    }

    override fun onCreate() {

        super.onCreate()
        // Set first, so code reached from the later steps can already use VTSApplication.instance.
        instance = this

        MapsInitializer.initialize(
            applicationContext,
            MapsInitializer.Renderer.LATEST,
            object : OnMapsSdkInitializedCallback {
                override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
                    renderer.name
                }
            })


        language = SessionHelper.getInstance(applicationContext).appLanguage
        activitys = arrayListOf()

        applyLanguage()
        initReportsDrawerData()

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

    }

    /**
     * Hashtable of arbitrary keys and values shared through the application instance; Hashtable
     * rejects null keys and values.
     */
    val lookupTable = Hashtable<Any, Any>()
    var mapProvider = MapProvider.MAP_PROVIDER_GOOGLE

    companion object {
        /**
         * Only changed through setReady and read through isReady; nothing in this class sets it.
         */
        private var ready = false
        lateinit var instance: VTSApplication
            @Synchronized get

        fun isReady(): Boolean {
            return ready
        }

        fun setReady(ready: Boolean) {
            VTSApplication.ready = ready
        }

    }
}
