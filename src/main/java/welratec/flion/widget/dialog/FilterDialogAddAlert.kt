/*
 * Shows a filter dialog for alert types, companies and branches that share one list, with the
 * adapter swapped by the radio group. Alert types live in two places: alertTypes, the list given
 * to the adapter, and selectedAlertTypes, a separate copy of the last applied or last supplied
 * state. Apply validates type, company and branch in that order and checks connectivity. It then
 * stores the company and branch defaults, sends the IDs, and copies alertTypes into
 * selectedAlertTypes. Cancel rebuilds the alert list from that copy through setAlertTypes. The
 * type list starts empty and is filled only by setAlertTypes. Each show clears the search and
 * refreshes the count labels.
 */
package welratec.flion.widget.dialog

import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.flion.adapter.FilterAlertTypeAdapter
import welratec.flion.base.BaseFilterDialog
import welratec.flion.databinding.FilterFragmentAddAlertBinding
import welratec.flion.extra.InternetCheck
import welratec.flion.extra.Utility
import welratec.flion.models.AlertTypeBean
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.startupvts.R

class FilterDialogAddAlert(
    mContext: FragmentActivity,
    private val filterClickIntegration: FilterClickIntegration?
) :
    BaseFilterDialog<FilterFragmentAddAlertBinding>(
        mContext,
        FilterFragmentAddAlertBinding::inflate
    ), RadioGroup.OnCheckedChangeListener, FilterAlertTypeAdapter.OnChildCheckTypeChange {

    /**
     * Assigned in init before any use, so it can be a non-null var without a default.
     */
    private var alertAdapter: FilterAlertTypeAdapter

    // Copy of the last applied alert type selection, restored when the dialog is cancelled
    private var selectedAlertTypes = ArrayList<AlertTypeBean>()
    /**
     * The list currently shown by the adapter. Its isCheck values are what submitSelection
     * snapshots.
     */
    private var alertTypes = ArrayList<AlertTypeBean>()

    init {
        with(binding) {
            padSearchText(searchViewAlert)
            toolbar.toolbar.setTitle(mContext.getString(R.string.filter))
            toolbar.toolbar.inflateMenu(R.menu.menu_filter_apply)
            toolbar.toolbar.setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.menu_apply) {
                    submitSelection()
                }
                false
            }
            toolbar.toolbar.setNavigationOnClickListener { restoreSelection() }
            rgGrpFilterAlert.setOnCheckedChangeListener(this@FilterDialogAddAlert)
            alertTypes = ArrayList()
            selectedAlertTypes = ArrayList()
            alertAdapter = FilterAlertTypeAdapter(mContext)
            recyclerFilterAlert.layoutManager = LinearLayoutManager(mContext)
            recyclerFilterAlert.adapter = alertAdapter

            // An empty list is submitted so the adapter has data to filter before setAlertTypes
            // supplies the real types.
            alertAdapter.submitFilterItems(alertTypes)
            alertAdapter.addFilterConsumer(object : BaseRecyclerAdapter.FilterConsumer<AlertTypeBean> {
                // Search text is matched against typeName. A null name becomes the text "null"
                // through toString.
                override fun apply(item: AlertTypeBean): String {
                    return item.typeName.toString()
                }
            })
            alertAdapter.setChildCheckListener(this@FilterDialogAddAlert)
            searchViewAlert.setOnQueryTextListener(MySearchChangeListener())
            loadItems()
            // Starts on the type tab, which shows the alert adapter through onCheckedChanged.
            rbType.isChecked = true
            onDataLoaded = { refreshLabels() }
        }
    }

    private fun submitSelection() {
        with(binding) {
            val selectedAlertTypeId = alertAdapter.getSelectedIds()
            val selectedCompanyId = companyAdapter.getSelectedIds()
            val selectedBranchId = branchAdapter.getSelectedIds()
            when {
                // The order is type, company, branch, so a missing type is reported before the
                // other groups. There is no vehicle group in this dialog.
                selectedAlertTypeId == "" -> {
                    Utility.showShortToast(context,
                        context.getString(R.string.please_select_alert_type)
                    )
                    return
                }
                selectedCompanyId == "" -> {
                    Utility.showShortToast(context, context.getString(R.string.please_select_company))
                    return
                }
                selectedBranchId == "" -> {
                    Utility.showShortToast(context, context.getString(R.string.please_select_branch))
                    return
                }

                else -> {
                    if (InternetCheck.isInternetAvailable(context)) {
                        // When filterClickIntegration is null, nothing is stored, the dialog stays
                        // open and the snapshot is not updated.
                        filterClickIntegration?.let {
                            defaultCompanyIds = selectedCompanyId
                            defaultBranchIds = selectedBranchId

                            companyIds = selectedCompanyId
                            branchIds = selectedBranchId

                            it.onAlertFiltersApplied(
                                selectedAlertTypeId,
                                selectedCompanyId,
                                branchAdapter.getSelectedIds()
                            )
                            Utility.hideKeyboard(context, searchViewAlert)
                            if (isShowing) {
                                dismiss()
                            }
                            // Each entry is copied into a new AlertTypeBean so later toggles on
                            // alertTypes do not change the saved state. A null typeName throws a
                            // NullPointerException here.
                            selectedAlertTypes.clear()
                            for (b in alertTypes) {
                                selectedAlertTypes.add(
                                    AlertTypeBean(
                                        b.alertId,
                                        b.typeName!!,
                                        b.isCheck
                                    )
                                )
                            }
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
    }

    /**
     * Restores company and branch IDs from the defaults and the alert types from the snapshot.
     * Fresh copies are built in b first because setAlertTypes clears selectedAlertTypes before
     * reading its argument. Passing selectedAlertTypes directly would empty it and restore
     * nothing.
     */
    private fun restoreSelection() {
        companyIds = defaultCompanyIds
        branchIds = defaultBranchIds
        val b: ArrayList<AlertTypeBean> = ArrayList()
        for (a in selectedAlertTypes) {
            b.add(AlertTypeBean(a.alertId, a.typeName!!, a.isCheck))
        }
        setAlertTypes(b)
        Utility.hideKeyboard(context, binding.searchViewAlert)
        if (isShowing) {
            dismiss()
        }
    }

    private fun refreshLabels() = with(binding) {
        // Produces labels such as "Type ( 2 )" from each adapter's selected count.
        rbType.text = "${context.getString(R.string.type)} ( ${alertAdapter.getSelectedCount()} )"
        rbCompanyAlert.text = "${context.getString(R.string.company)} ( ${companyAdapter.getSelectedCount()} )"
        rbBranchAlert.text = "${context.getString(R.string.branch)} ( ${branchAdapter.getSelectedCount()} )"
    }

    /**
     * Adopts the given list as alertTypes without copying it, so the caller's list becomes the one
     * the adapter edits. The snapshot receives separate copies, which a later cancel returns to.
     * The filter is reset before the new items are submitted so the full list is shown.
     */
    fun setAlertTypes(alAlertType: ArrayList<AlertTypeBean>) {
        with(binding) {
            selectedAlertTypes.clear()
            alertAdapter.resetFilter()
            alertTypes = alAlertType
            alertAdapter.submitFilterItems(alAlertType)
            for (b in alAlertType) {
                selectedAlertTypes.add(AlertTypeBean(b.alertId, b.typeName!!, b.isCheck))
            }
            alertAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Counts all alert types held, not just the checked ones.
     */
    fun getAlertTypeCount(): Int {
        return alertTypes.size
    }

    /**
     * Only the type label changes here, because this callback comes from the alert type adapter.
     */
    override fun onCheckChanged() {
        binding.rbType.text = "${activity.getString(R.string.type)} ( ${alertAdapter.getSelectedCount()} )"
    }

    override fun dismiss() {
        super.dismiss()
        with(binding) {
            searchViewAlert.setQuery("", false)
            searchViewAlert.clearFocus()
            Utility.hideKeyboard(context, searchViewAlert)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        restoreSelection()
    }

    /**
     * A null radioGroup falls through to the else branch and shows the alert type list.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        with(binding) {
            searchViewAlert.setQuery("", false)
            searchViewAlert.clearFocus()
            Utility.hideKeyboard(context, searchViewAlert)
            noDataView.tvNoData.visibility = View.INVISIBLE
            when {
                radioGroup?.checkedRadioButtonId == R.id.rbCompanyAlert -> {
                    companyAdapter.clearFilter()
                    recyclerFilterAlert.adapter = companyAdapter
                    if (companyAdapter.getSelectedCount() == 1) {
                        recyclerFilterAlert.smoothScrollToPosition(companyAdapter.getFirstCheckedPosition())
                    }
                }

                radioGroup?.checkedRadioButtonId == R.id.rbBranchAlert -> {
                    branchAdapter.resetFilter()
                    recyclerFilterAlert.adapter = branchAdapter
                }

                else -> {
                    // The type tab resubmits alertTypes and notifies the adapter instead of
                    // calling resetFilter, which redraws the full list with its current checks.
                    recyclerFilterAlert.adapter = alertAdapter
                    alertAdapter.submitFilterItems(alertTypes)
                    alertAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchViewAlert)
            return true
        }

        override fun onQueryTextChange(name: String): Boolean {
            // With none of the three buttons checked, typed text filters nothing.
            when (binding.rgGrpFilterAlert.checkedRadioButtonId) {
                R.id.rbCompanyAlert -> companyAdapter.filter.filter(name, TextChangeListener())
                R.id.rbBranchAlert -> branchAdapter.filter.filter(name, TextChangeListener())
                R.id.rbType -> alertAdapter.filter.filter(name, TextChangeListener())
            }
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.noDataView.tvNoData.visibility =
                if (count == 0) View.VISIBLE else View.GONE
        }
    }

    override fun show() {
        super.show()
        // Clearing the query undoes any filter left from the last session, and the labels are
        // refreshed on every show.
        binding.searchViewAlert.setQuery("", true)
        refreshLabels()
    }

    /**
     * Receives the alert type, company and branch ID strings, each non-empty because
     * submitSelection rejects empty ones first.
     */
    interface FilterClickIntegration {
        fun onAlertFiltersApplied(
            typeIds: String,
            companyIds: String,
            branchIds: String
        )
    }
}
