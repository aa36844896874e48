/*
 * Shows a sortable, searchable table of alert entries fetched from a remote service, and lets the
 * user filter it, open an entry for editing or add a new one. setupViews builds the table and
 * starts the first loadOverview. The filter dialog's callback and an OK result from the add/edit
 * screen both reload it. typeIds, companyIds, branchIds, actionMode and shouldReload carry filter
 * state into each request, and searchQuery keeps the search text so it can be reapplied after a
 * reload. Once an overview load completes, alert types for the filter dialog are fetched if the
 * dialog holds none yet.
 */
package welratec.flion.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.welratec.report.overview.adapter.BaseTableAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.flion.adapter.AddAlertOverViewAdapter
import welratec.flion.base.BaseObserver
import welratec.flion.databinding.FragmentMasterReportMainBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.Utility
import welratec.flion.models.AddAlertOverViewItem
import welratec.flion.models.AlertTypeBean
import welratec.flion.remote.ApiResponse
import welratec.flion.ui.activity.AddAlertActivity
import welratec.flion.widget.BaseActivity
import welratec.flion.widget.BaseFragment
import welratec.flion.widget.MySearchViewTable
import welratec.flion.widget.dialog.FilterDialogAddAlert
import welratec.startupvts.R

class AddAlertOverViewFragment :
    BaseFragment<FragmentMasterReportMainBinding>(
        FragmentMasterReportMainBinding::inflate
    ), FilterDialogAddAlert.FilterClickIntegration {

    private lateinit var adapter: AddAlertOverViewAdapter
    private lateinit var searchView: MySearchViewTable
    private lateinit var filterDialog: FilterDialogAddAlert

    /**
     * typeIds stays null and the company and branch values stay "0" until the filter dialog
     * replaces them; all three are sent unchanged in every overview request.
     */
    private var typeIds: String? = null
    private var companyIds = "0"
    private var branchIds = "0"
    private var searchQuery = ""
    /**
     * Sent to the server only while shouldReload is true: "Open" on the first load and "Filter"
     * after filters are applied.
     */
    private var actionMode = "Open"
    /**
     * True until a load succeeds, and set true again by applying filters; while false,
     * loadOverview sends null for the mode, screen code, "Overview" label and tab position.
     */
    private var shouldReload = true

    private val requestCode = 1252

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is started.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onAlertResult(it)
        }

    override fun onAlertFiltersApplied(
        typeIds: String,
        companyIds: String,
        branchIds: String
    ) {
        this.typeIds = typeIds
        this.companyIds = companyIds
        this.branchIds = branchIds

        // Clearing searchQuery here means the new filtered result is not narrowed by an old search
        // term when onSuccess runs.
        shouldReload = true
        searchQuery = ""
        // Re-running onCreateOptionsMenu inflates a fresh, empty search view and binds it to the
        // adapter again.
        requireActivity().invalidateOptionsMenu()
        actionMode = "Filter"

        if (isInternetAvailable()) loadOverview() else showNoInternet()
    }

    override fun setupViews(
        rootView: View,
        savedInstanceState: Bundle?
    ) {
        setToolbarTitle(getString(R.string.alert))
        setHasOptionsMenu(true)

        // The shared layout has a date filter panel that this screen does not use.
        binding.dateFilterPanel.visibility = View.GONE
        setupTable()
    }

    private fun setupTable() {
        adapter = AddAlertOverViewAdapter(
            binding.fixTableLayout,
            AddAlertOverViewItem.getTitleItems(requireContext()),
            arrayListOf(),
            requireContext().getString(R.string.master_name)
        )

        // The cast fails with an exception if the hosting activity is not a BaseActivity.
        filterDialog = FilterDialogAddAlert(requireActivity() as BaseActivity<*>, this)

        // Cell click -> sorting by column
        adapter.setCellClickListener { col, _, _ ->
            adapter.sortColumn(col, Comparator { a, b ->
                compareItems(col, a, b)
            })
        }

        // Left click -> edit alert
        adapter.setLeftClickListener { _, item ->
            if (isInternetAvailable()) {
                // Saved so that, after the edit screen returns OK and the table reloads, onSuccess
                // can reapply the same search to the new rows.
                searchQuery = searchView.query.toString()
                val intent = Intent(requireActivity(), AddAlertActivity::class.java)
                intent.putExtra(Constants.alertIdKey, item.alertId)
                intent.putExtra(Constants.isEditModeKey, true)
                activityLauncher.launch(intent)
                actionMode = "Reset"
                Utility.hideKeyboard(activity, binding.root)
                searchView.clearFocus()
            } else {
                showNoInternet()
            }
        }

        // The consumer overrides nothing, so only the interface's default behaviour applies.
        adapter.addFilterConsumers(object : BaseTableAdapter.FilterConsumer<AddAlertOverViewItem> {})
        loadOverview()
    }

    private fun compareItems(
        col: Int,
        a: AddAlertOverViewItem,
        b: AddAlertOverViewItem
    ): Int {
        return when (col) {
            // Each column compares case-insensitively, so "alarm" and "Alarm" compare equal. For
            // any column beyond 4, every pair compares as 0.
            0 -> a.alertName.compareTo(b.alertName, true)
            1 -> a.alertType.compareTo(b.alertType, true)
            2 -> a.sms.compareTo(b.sms, true)
            3 -> a.email.compareTo(b.email, true)
            4 -> a.notification.compareTo(b.notification, true)
            else -> 0
        }
    }

    private fun loadOverview() {
        // Cleared first so the response replaces the rows instead of being appended to them.
        adapter.clearData()

        // For example, the first load sends actionMode "Open", "1213", "Overview" and the tab
        // position. After it succeeds, shouldReload is false, so a reload from the edit screen
        // sends null in those four places.
        vtsService.getAddAlertOverview(
            sessionHelper.userId.toInt(),
            companyIds,
            branchIds,
            typeIds,
            if (shouldReload) actionMode else null,
            if (shouldReload) "1213" else null,
            if (shouldReload) "Overview" else null,
            "",
            if (shouldReload) Constants.tabPositionZero.toString() else null
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<AddAlertOverViewItem>>>(this@AddAlertOverViewFragment) {
                override fun onSuccess(response: ApiResponse<ArrayList<AddAlertOverViewItem>>) {
                    try {
                        // Set before the rows are added, so later reloads drop the mode parameters
                        // even if adding the data throws.
                        shouldReload = false
                        response.data?.let { adapter.addData(it) }

                        // This is true for any non-empty text, and it reapplies the saved search
                        // to the fresh rows.
                        if (!searchQuery.equals("", true)) {
                            adapter.filter.filter(searchQuery)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    // Types are fetched after the overview, and only while the dialog still has
                    // none, so a successful fetch stops later overview loads from requesting them
                    // again.
                    if (filterDialog.getAlertTypeCount() == 0) loadAlertTypes()
                }
            })
    }

    private fun loadAlertTypes() {
        showProgress()
        vtsService.getAlertFilters(sessionHelper.userId.toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<AlertTypeBean>>>(this) {
                override fun onSuccess(res: ApiResponse<ArrayList<AlertTypeBean>>) {
                    try {
                        res.data?.let { filterDialog.setAlertTypes(it) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_fliter_and_plus, menu)

        val searchItem = menu.findItem(R.id.menu_search)
        // The menu must give menu_search a MySearchViewTable action view; a missing item or
        // another view type makes this cast throw.
        searchView = searchItem?.actionView as MySearchViewTable
        searchView.setAdapter(adapter)

        val addItem = menu.findItem(R.id.menu_add)
        menu.findItem(R.id.menu_add).title =
            resources.getString(R.string.add_alert)

        if (sessionHelper.getScreenRights().contains("1210"))
            addItem.isVisible = true
        else
            addItem.isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add -> {
                if (isInternetAvailable()) {
                    // Keeps the current search so it is reapplied if the add screen returns OK and
                    // the table reloads.
                    searchQuery = searchView.query.toString()
                    activityLauncher.launch(Intent(requireActivity(), AddAlertActivity::class.java))
                } else showNoInternet()
            }

            R.id.menu_filter -> {
                // The keyboard is hidden before the dialog opens so it does not stay over the
                // dialog.
                Utility.hideKeyboard(requireContext(), binding.root)
                filterDialog.show()
            }
        }
        // Even handled items return the superclass result rather than true.
        return super.onOptionsItemSelected(item)
    }

    private fun onAlertResult(result: ActivityResult) {
        // A cancelled or failed add/edit leaves the table as it is; only RESULT_OK triggers a
        // reload.
        if (result.resultCode == Activity.RESULT_OK) {
            loadOverview()
        }
    }
}
