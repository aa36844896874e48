/*
 * Shows a filter dialog where the user picks companies, branches and vehicles from one list whose
 * adapter is swapped whenever the radio group changes. The search box filters whichever adapter is
 * active, and each filter pass shows or hides a no-data message through TextChangeListener. Apply
 * checks that each required group has a selection and that the internet is reachable, then saves
 * the chosen IDs as both the current and the default values, hands them to FilterClickIntegration
 * and dismisses. Navigation and back copy the defaults back over the current IDs, so changes that
 * were never applied are dropped.
 */
package welratec.flion.widget.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.flion.adapter.FilterVehicleAdapter
import welratec.flion.base.BaseFilterDialog
import welratec.flion.databinding.FilterFragmentBinding
import welratec.flion.extra.InternetCheck
import welratec.flion.extra.Utility
import welratec.startupvts.R

/**
 * When filterClickIntegration is null, Apply still validates and dismisses, but no IDs are stored
 * or sent.
 */
class FilterDialog(
    context: FragmentActivity,
    private val filterClickIntegration: FilterClickIntegration?
) : BaseFilterDialog<FilterFragmentBinding>(context, FilterFragmentBinding::inflate),
    RadioGroup.OnCheckedChangeListener,
    TextWatcher, FilterVehicleAdapter.OnChildCheckVehicleChange {

    init {
        with(binding) {
            padSearchText(searchView)
            rgGrpFilter.setOnCheckedChangeListener(this@FilterDialog)
            val mLayoutManager = LinearLayoutManager(activity)
            recyclerFilter.layoutManager = mLayoutManager
            searchView.setOnQueryTextListener(MySearchChangeListener())
            vehicleAdapter.setOnChildCheckListener(this@FilterDialog)
            toolbar.toolbar.setTitle(activity.getString(R.string.filter))
            toolbar.toolbar.inflateMenu(R.menu.menu_filter_apply)
            // Returning false reports the menu click as not consumed.
            toolbar.toolbar.setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.menu_apply) {
                    submitSelection()
                }
                false
            }
            toolbar.toolbar.setNavigationOnClickListener { restoreSelection() }
            loadItems()
            // Checking the company button runs onCheckedChanged, which puts the company adapter in
            // the list as the first tab shown.
            rbCompany.isChecked = true
            // The count labels are set when loading finishes, not here, because the adapters'
            // selected counts are only meaningful after data arrives.
            onDataLoaded = { refreshLabels() }
        }
    }

    private fun submitSelection() {
        val selectedCompanyId = companyAdapter.getSelectedIds()
        val selectedVehicleId = vehicleAdapter.selectedIds
        val selectedBranchId = branchAdapter.getSelectedIds()
        // Checks run in order company, branch, vehicle, and an empty ID string means nothing is
        // selected. If company and branch are both empty, only the company toast is shown.
        when {
            selectedCompanyId == "" -> {
                Utility.showShortToast(context, context.getString(R.string.please_select_company))
                return
            }
            selectedBranchId == "" -> {
                Utility.showShortToast(context, context.getString(R.string.please_select_branch))
                return
            }
            // The vehicle check applies only while the vehicle tab is visible. With the tab
            // hidden, Apply goes ahead with an empty vehicle string.
            binding.rbVehicle.visibility == View.VISIBLE && selectedVehicleId == "" -> {
                Utility.showShortToast(context, context.getString(R.string.please_select_vehicle))
                return
            }

            else -> {
                if (InternetCheck.isInternetAvailable(context)) {
                    filterClickIntegration?.let {
                        // Once cleared here, select-all stays false, because restoreSelection can
                        // only keep it or turn it off.
                        selectAll = false
                        // The default IDs are the snapshot that restoreSelection rolls back to.
                        // Setting the current IDs to the same values makes both agree after an
                        // apply.
                        defaultCompanyIds = selectedCompanyId
                        defaultBranchIds = selectedBranchId
                        defaultVehicleIds = selectedVehicleId
                        companyIds = selectedCompanyId
                        branchIds = selectedBranchId
                        vehicleIds = selectedVehicleId
                        it.onFiltersApplied(
                            selectedCompanyId,
                            selectedBranchId,
                            selectedVehicleId
                        )
                    }
                    Utility.hideKeyboard(context, binding.searchView)
                    if (isShowing) {
                        dismiss()
                    }
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.no_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Discards every pick made since the last apply by copying the default IDs back over the
     * current ones, then closes the dialog.
     */
    private fun restoreSelection() {
        // Select-all is re-enabled only if it was on before and there is more than one company.
        selectAll = selectAll && !Utility.isSingleCompany()
        Utility.hideKeyboard(context, binding.searchView)
        companyIds = defaultCompanyIds
        vehicleIds = defaultVehicleIds
        branchIds = defaultBranchIds
        if (isShowing) {
            dismiss()
        }
    }

    private fun refreshLabels() = with(binding) {
        // Produces labels such as "Company ( 3 )" from each adapter's selected count.
        rbCompany.text = "${activity.getString(R.string.company)} ( ${companyAdapter.getSelectedCount()} )"
        rbVehicle.text = "${activity.getString(R.string.`object`)} ( ${vehicleAdapter.selectedCount} )"
        rbBranch.text = "${activity.getString(R.string.branch)} ( ${branchAdapter.getSelectedCount()} )"
    }

    /**
     * Only the vehicle label is updated, since this callback comes from the vehicle adapter's
     * check changes.
     */
    override fun onCheckChanged() {
        binding.rbVehicle.text = "${activity.getString(R.string.`object`)} ( ${vehicleAdapter.selectedCount} )"
    }

    override fun dismiss() {
        super.dismiss()
        with(binding) {
            // An empty query fires onQueryTextChange, which runs the active adapter's filter with
            // empty text, so the list is unfiltered when the dialog opens again.
            searchView.setQuery("", false)
            searchView.clearFocus()
            Utility.hideKeyboard(context, searchView)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back is handled the same way as the navigation button: unapplied changes are rolled
        // back.
        restoreSelection()
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        with(binding) {
            // The search is cleared first so the new tab's list is not shown under the previous
            // tab's query.
            searchView.setQuery("", false)
            searchView.clearFocus()
            Utility.hideKeyboard(context, searchView)
            noDataView.tvNoData.visibility = View.INVISIBLE
            // The else branch covers the vehicle button and any other checked id.
            when (radioGroup.checkedRadioButtonId) {
                R.id.rbCompany -> {
                    companyAdapter.clearFilter()
                    recyclerFilter.adapter = companyAdapter
                    // The list scrolls only when exactly one item is checked, bringing that single
                    // selection into view.
                    if (companyAdapter.getSelectedCount() == 1) {
                        recyclerFilter.smoothScrollToPosition(companyAdapter.getFirstCheckedPosition())
                    }
                }

                R.id.rbBranch -> {
                    branchAdapter.resetFilter()
                    recyclerFilter.adapter = branchAdapter
                }

                else -> {
                    vehicleAdapter.resetFilter()
                    recyclerFilter.adapter = vehicleAdapter
                    if (vehicleAdapter.selectedCount == 1) {
                        recyclerFilter.smoothScrollToPosition(vehicleAdapter.getFirstCheckedIndex())
                    }
                }
            }
        }
    }

    /**
     * Sends typed text to the filter of the adapter for the checked tab, the same routing
     * onQueryTextChange uses.
     */
    override fun onTextChanged(name: CharSequence, start: Int, before: Int, count: Int) {
        when (binding.rgGrpFilter.checkedRadioButtonId) {
            R.id.rbCompany -> companyAdapter.filter.filter(name, TextChangeListener())
            R.id.rbBranch -> branchAdapter.filter.filter(name, TextChangeListener())
            else -> vehicleAdapter.filter.filter(name, TextChangeListener())
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable) {}

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        /**
         * Returning true marks the submit as handled by this listener.
         */
        override fun onQueryTextSubmit(name: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }

        override fun onQueryTextChange(name: String): Boolean {
            when (binding.rgGrpFilter.checkedRadioButtonId) {
                R.id.rbCompany -> companyAdapter.filter.filter(name, TextChangeListener())
                R.id.rbBranch -> branchAdapter.filter.filter(name, TextChangeListener())
                else -> vehicleAdapter.filter.filter(name, TextChangeListener())
            }

            return true
        }
    }

    /**
     * A new instance is passed to each filter call. The count is the number of items left after
     * filtering: 0 shows the no-data text, and any other value hides it with GONE.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.noDataView.tvNoData.visibility =
                if (count == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Receives the ID strings exactly as the adapters' selection getters return them. An empty
     * vehicle string is possible when the vehicle tab is hidden.
     */
    interface FilterClickIntegration {
        fun onFiltersApplied(
            companyIds: String,
            branchIds: String,
            vehicleIds: String
        )
    }

}
