package welratec.flion.ui.activity

import android.os.Bundle
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.FragmentFactory
import welratec.flion.adapter.DrawerAdapter
import welratec.flion.databinding.ActivityMainBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.VTSApplication
import welratec.flion.models.ReportDrawerItem
import welratec.flion.ui.activity.report.distancesummary.DistanceSummaryReport
import welratec.flion.ui.activity.report.stoppage.StoppageSummaryReport
import welratec.flion.ui.activity.report.travel.TravelSummary
import welratec.flion.viewmodel.FilterDialogViewModel
import welratec.flion.ui.fragments.SettingsFragment
import welratec.flion.ui.fragments.AddAlertOverViewFragment
import welratec.flion.ui.fragments.VehicleExpiryFragment
import welratec.flion.ui.parkingmode.ParkingMapActivity
import welratec.flion.ui.fragments.configuration.ConfigurationFragment
import welratec.flion.ui.fragments.VehicleList
import welratec.flion.ui.fragments.dashboard.Dashboard
import welratec.flion.ui.fragments.AnnouncementOverViewFragment
import welratec.flion.ui.fragments.MaintenanceOverview
import welratec.flion.ui.fragments.GpsDeviceOverview
import welratec.flion.widget.BaseActivity
import welratec.flion.ui.fragments.tracking.LiveTracking
import welratec.startupvts.R

/**
 * The host after login: a toolbar, the drawer of the screens the user's rights allow, and the
 * container the chosen screen is shown in.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    DrawerAdapter.RecyclerViewClickIntegration {

    private lateinit var drawerToggle: ActionBarDrawerToggle
    private var screenId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // ConfigurationFragment takes its screen id in the constructor: rebuild it from the saved one
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == ConfigurationFragment::class.java.name) ConfigurationFragment(savedInstanceState!!.getString("screenId", ""))
                else super.instantiate(classLoader, className)
        }
        super.onCreate(savedInstanceState)
        initToolbar()
        VTSApplication.instance.initPopUpWindow(this)
        VTSApplication.instance.registerActivity(this)
        drawerToggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.toolbar, R.string.drawer_open, R.string.drawer_close
        )
        ViewModelProvider(this)[FilterDialogViewModel::class.java].run {
            getCompanyData()
            getBranchData("")
            getVehicleData("", "")
        }
        binding.drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()
        binding.toolbar.setNavigationOnClickListener {
            if (drawerToggle.isDrawerIndicatorEnabled) binding.drawerLayout.openDrawer(GravityCompat.START) else onBackPressed()
        }

        val rights = helper.screenRights
        val drawerItems = ArrayList<ReportDrawerItem>()
        VTSApplication.instance.reportsDrawerData.forEach { (id, tag) ->
            if (rights.contains(id)) drawerItems.add(ReportDrawerItem(id, tag))
        }
        val drawerAdapter = DrawerAdapter(this, this)
        binding.rvDrawer.adapter = drawerAdapter
        drawerAdapter.setItems(drawerItems)

        if (savedInstanceState == null) {
            onScreenIdClicked(
                if (intent.getBooleanExtra("isOpenExpiryLogReport", false)) "2525"
                else when (val startUp = helper.startUpPosition) {
                    "005500", "1243" -> startUp
                    else -> "004400"
                }
            )
        } else {
            screenId = savedInstanceState.getString("screenId", "")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("screenId", screenId)
    }

    override fun onScreenIdClicked(screenId: String) {
        binding.drawerLayout.closeDrawers()
        val tag = VTSApplication.instance.reportsDrawerData[screenId] ?: return
        when (screenId) {
            "004400" -> showScreen(screenId, Dashboard(), tag)
            "1243" -> showScreen(screenId, VehicleList(), tag)
            "1212" -> openNewActivity(AlertActivity::class.java)
            "008800" -> {
                Constants.isActive = true
                openNewActivity(ParkingMapActivity::class.java)
            }
            "005500" -> showScreen(screenId, LiveTracking(), tag)
            "1228" -> showScreen(screenId, TravelSummary(), tag)
            "1217" -> showScreen(screenId, StoppageSummaryReport(), tag)
            "001100" -> {
                helper.logout()
                openNewActivity(LoginActivity::class.java, true)
                finish()
            }
            "1251", "1106", "1110", "1824" -> showScreen(screenId, ConfigurationFragment(screenId), tag)
            "002200" -> showScreen(screenId, SettingsFragment(), tag)
            "006600" -> openNewActivity(ContactUsActivity::class.java)
            "2910" -> showScreen(screenId, AnnouncementOverViewFragment(), tag)
            "001110" -> showScreen(screenId, MaintenanceOverview(), tag)
            "2525" -> showScreen(screenId, VehicleExpiryFragment(), tag)
            "2065" -> showScreen(screenId, GpsDeviceOverview(), tag)
            "1213" -> showScreen(screenId, AddAlertOverViewFragment(), tag)
            "1936" -> showScreen(screenId, DistanceSummaryReport(), tag)
        }
    }

    private fun showScreen(screenId: String, fragment: Fragment, tag: String) {
        this.screenId = screenId
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment, tag).commit()
    }

    /**
     * While a list is pushed over the dashboard, the toolbar shows an up arrow that goes back to it
     * instead of the drawer toggle.
     */
    fun setBackMode(isBackMode: Boolean) {
        drawerToggle.isDrawerIndicatorEnabled = !isBackMode
        supportActionBar?.setDisplayHomeAsUpEnabled(isBackMode)
        if (!isBackMode) drawerToggle.syncState()
    }
}
