package welratec.flion.ui.activity

import android.os.Bundle
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import welratec.flion.adapter.DrawerAdapter
import welratec.flion.databinding.ActivityMainBinding
import welratec.flion.extra.VTSApplication
import welratec.flion.models.ReportDrawerItem
import welratec.flion.ui.fragments.AnnouncementOverViewFragment
import welratec.flion.ui.fragments.MaintenanceOverview
import welratec.flion.widget.BaseActivity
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
        super.onCreate(savedInstanceState)
        initToolbar()
        VTSApplication.instance.initPopUpWindow(this)
        VTSApplication.instance.registerActivity(this)
        drawerToggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.toolbar, R.string.drawer_open, R.string.drawer_close
        )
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
            "001100" -> {
                helper.logout()
                openNewActivity(LoginActivity::class.java, true)
                finish()
            }
            "2910" -> showScreen(screenId, AnnouncementOverViewFragment(), tag)
            "001110" -> showScreen(screenId, MaintenanceOverview(), tag)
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
