/*
 * Shows vehicle maintenance records in a sortable, searchable table and opens a detail screen for
 * adding, editing or recovery. setupViews builds the adapter and issues the first fetch with
 * vehicleIds "0". Later fetches reuse the stored vehicleIds: the filter dialog callback updates
 * it, and an OK result from the detail screen triggers a refetch with the current value. Before
 * each refilter or navigation, the current search text is saved in searchQuery so it can be
 * applied again once fresh rows arrive. searchView is only assigned in onCreateOptionsMenu, so
 * every handler that reads it assumes the menu already exists.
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
import com.welratec.report.overview.model.TitleItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.flion.adapter.MaintenanceDetailAdapter
import welratec.flion.base.BaseObserver
import welratec.flion.base.BaseParameter
import welratec.flion.databinding.FragmentMasterReportMainBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.Utility
import welratec.flion.models.MaintenanceDetailItem
import welratec.flion.remote.ApiResponse
import welratec.flion.ui.activity.MaintenanceDetailActivity
import welratec.flion.widget.BaseFragment
import welratec.flion.widget.MySearchViewTable
import welratec.flion.widget.dialog.FilterDialog
import welratec.startupvts.R

class MaintenanceOverview : BaseFragment<FragmentMasterReportMainBinding>(FragmentMasterReportMainBinding::inflate),
    FilterDialog.FilterClickIntegration {

    private lateinit var searchView: MySearchViewTable
    private lateinit var adapter: MaintenanceDetailAdapter
    /**
     * Sent as vehicle_id on every fetch; it holds "0" until the filter dialog supplies a
     * selection.
     */
    private var vehicleIds: String = "0"
    private var filterDialog: FilterDialog? = null
    /**
     * Search text saved before a fetch clears the table; onSuccess filters the new rows with it
     * when it is not empty.
     */
    private var searchQuery = ""

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.maintanance))
        setHasOptionsMenu(true)
        binding.dateFilterTitle.setVisibility(View.GONE)
        binding.dateFilterButton.setVisibility(View.GONE)
        filterDialog = FilterDialog(requireActivity(), this)

        val fixTableLayout = binding.fixTableLayout
        val titles = MaintenanceDetailItem.getTitleItems(requireActivity())
        // The adapter starts with no rows; they arrive through addData once the fetch succeeds.
        val dummyList: ArrayList<TitleItem> = arrayListOf()
        adapter = MaintenanceDetailAdapter(
            fixTableLayout, titles, dummyList, getString(R.string.vehicle)
        )

        adapter.addFilterConsumers(object : BaseTableAdapter.FilterConsumer<MaintenanceDetailItem> {})

        // A row-header tap opens the detail screen for that record, passing the record's
        // isVehicleInMaintenance value as the addMaintenanceScreen flag that the menu items set
        // explicitly.
        adapter.setLeftClickListener { rowNo, obj ->
            searchQuery = searchView.query.toString()
            val intent = Intent(requireActivity(), MaintenanceDetailActivity::class.java)
            intent.putExtra(Constants.addMaintenanceScreen, obj.isVehicleInMaintenance)
            intent.putExtra(Constants.maintenanceDetailScreen, obj)
            activityLauncher.launch(intent)
            Utility.hideKeyboard(activity, binding.root)
            searchView.clearFocus()
        }

        // A cell tap sorts the whole table by that cell's column; the comparator picks the field
        // from cellPosition, and any position above 9 compares as 0.
        adapter.setCellClickListener { cellPosition, rowData, obj ->
            adapter.sortColumn(cellPosition, Comparator { oneClass, twoClass ->
                // Sorts rows by the clicked column
                when (cellPosition) {
                    // Text columns compare ignoring case, so "bus 2" and "BUS 2" sort as equal.
                    0 -> oneClass.vehicle.compareTo(twoClass.vehicle, true)

                    1 -> oneClass.company.compareTo(twoClass.company, true)

                    2 -> oneClass.branch.compareTo(twoClass.branch, true)

                    3 -> oneClass.isVehicleInMaintenance.compareTo(twoClass.isVehicleInMaintenance)

                    4 -> oneClass.maintenanceType.compareTo(twoClass.maintenanceType)

                    5 -> oneClass.maintenanceDateMillies.compareTo(twoClass.maintenanceDateMillies)

                    6 -> oneClass.estimateRecoveryMillies.compareTo(twoClass.estimateRecoveryMillies)

                    7 -> oneClass.recoveryDateMillies.compareTo(twoClass.recoveryDateMillies)

                    8 -> oneClass.timeTaken.compareTo(twoClass.timeTaken, true)

                    9 -> oneClass.remark.compareTo(twoClass.remark, true)

                    else -> 0
                }
            })
        }

        fetchMaintenanceDetails(vehicleIds)
    }

    /**
     * Only vehicleIds is used here; companyIds and branchIds are not sent with the request.
     */
    override fun onFiltersApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String
    ) {
        this.vehicleIds = vehicleIds
        searchQuery = searchView.query.toString()
        fetchMaintenanceDetails(vehicleIds)
    }

    private fun fetchMaintenanceDetails(vehicleIds: String) {
        // With no connection nothing is cleared, so the table keeps its previous rows.
        if (isInternetAvailable()) {
            showProgress()
            // Rows are cleared before the request, so a failed request leaves the table empty.
            adapter.clearData()
            // The request runs on the IO scheduler and its result is delivered on the main thread,
            // where the adapter is updated.
            vtsService.getMaintenanceData(
                BaseParameter.buildJsonObject(
                    "user_id" to helper.userId,
                    "language_code" to helper.appLanguage,
                    "vehicle_id" to vehicleIds,
                    "project_id" to helper.projectId,
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<MaintenanceDetailItem>>>(this) {
                    override fun onSuccess(it: ApiResponse<ArrayList<MaintenanceDetailItem>>) {
                        // When data is null, no rows are added and the table stays empty.
                        it.data?.let {
                            adapter.addData(it)
                            if (!searchQuery.equals("", true))
                                adapter.filter.filter(searchQuery)
                        }
                    }
                })
        } else {
            showNoInternet()
        }
    }

    /**
     * This is registered as a property initializer, so registration happens at construction. The
     * Activity Result API requires registration before the fragment starts.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            handleActivityResult(it)
        }

    private fun handleActivityResult(result: ActivityResult) {
        // Cancelled or other result codes keep the current rows without a refetch.
        if (result.resultCode == Activity.RESULT_OK) {
            fetchMaintenanceDetails(vehicleIds)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_filter_and_maintenance, menu)
        // The cast is to a non-null type, so a missing search item or a different action view type
        // throws here.
        searchView = menu.findItem(R.id.menu_search)?.actionView as MySearchViewTable
        searchView.setAdapter(adapter)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_filter -> {
                Utility.hideKeyboard(activity, binding.root)
                filterDialog?.show()
            }

            // The add item launches the detail screen with no record and addMaintenanceScreen set
            // to false. The recovery item below does the same with the flag set to true.
            R.id.menu_maintenance_add -> {
                searchQuery = searchView.query.toString()
                val intent = Intent(requireActivity(), MaintenanceDetailActivity::class.java)
                intent.putExtra(Constants.addMaintenanceScreen, false)
                activityLauncher.launch(intent)
            }

            R.id.menu_recovery -> {
                searchQuery = searchView.query.toString()
                val intent = Intent(requireActivity(), MaintenanceDetailActivity::class.java)
                intent.putExtra(Constants.addMaintenanceScreen, true)
                activityLauncher.launch(intent)
            }
        }
        // Every item falls through to the superclass, so its return value is used even for items
        // handled here.
        return super.onOptionsItemSelected(item)
    }

}
