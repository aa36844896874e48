/*
 * Full-screen, non-cancelable dialog base for a three-level filter: companies, then branches, then
 * vehicles, each in its own adapter with name-based search. Selections are held as comma-separated
 * id strings, where "0" means everything. loadItems fills companies from the application's lookup
 * table and calls applyFilterSelection. That method narrows branches to the selected companies and
 * vehicles to the checked branches or companies, and sets check flags from the stored ids.
 * Checkbox callbacks from the company and branch adapters reset the lower levels to "0" when their
 * own selection changes, then rebuild.
 */
package welratec.flion.base

import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import welratec.flion.adapter.FilterBranchAdapter
import welratec.flion.adapter.FilterCompanyAdapterNew
import welratec.flion.adapter.FilterVehicleAdapter
import welratec.flion.extra.Constants
import welratec.flion.extra.VTSApplication
import welratec.flion.models.filter.FilterItems
import welratec.flion.viewmodel.DialogViewModel
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.startupvts.R

abstract class BaseFilterDialog<VB : ViewBinding>(
    mContext: FragmentActivity,
    private val inflate: (LayoutInflater) -> VB
) : AppCompatDialog(mContext, R.style.FullScreenDialogFilter),
    FilterCompanyAdapterNew.OnChildCheckCompanyChange, FilterBranchAdapter.OnChildCheckBranchChange {

    val activity = mContext
    val binding: VB = inflate(LayoutInflater.from(mContext))
    /**
     * Scoped to the activity, so the dialog gets the same DialogViewModel instance as anything
     * else using that activity as owner.
     */
    val viewModel = ViewModelProvider(mContext).get(DialogViewModel::class.java)
    val companyAdapter = FilterCompanyAdapterNew(mContext)
    val vehicleAdapter = FilterVehicleAdapter(mContext)
    val branchAdapter = FilterBranchAdapter(mContext)

    /**
     * Id strings are comma-separated, such as "3,5"; "0" stands for all selected.
     */
    var defaultCompanyIds = "0"
    var defaultBranchIds = "0"
    var defaultVehicleIds = "0"

    var companyIds = "0"
    var vehicleIds = "0"
    var branchIds = "0"
    var onDataLoaded: (() -> Unit)? = null
    var onBranchDataLoaded: (() -> Unit)? = null
    var selectAll = true

    init {
        setContentView(binding.root)
        setCancelable(false)
        companyAdapter.setOnChildCheckListener(this)
        branchAdapter.setChildCheckListener(this)
        // Each adapter's search matches on item name.
        companyAdapter.addFilterConsumer(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems) = item.name
        })
        vehicleAdapter.addFilterConsumer(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems) = item.name
        })
        branchAdapter.addFilterConsumer(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems) = item.name
        })
    }

    fun padSearchText(searchView: SearchView) {
        val searchEditText = searchView.findViewById<EditText>(R.id.search_src_text)
        // Left padding is Constants.defaultTextSize converted from dp to pixels for this screen's
        // density.
        searchEditText.setPadding(TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, Constants.defaultTextSize, activity.resources.displayMetrics
        ).toInt(), 0, 0, 0)
    }

    override fun onCheckChanged(isChecked: Boolean) {
        // The comparison ignores case. Only a real change in companies resets branches and
        // vehicles to "0", so earlier child choices are not carried over to different parents.
        if (!companyIds.equals(companyAdapter.getSelectedIds(), true)) {
            branchIds = "0"
            vehicleIds = "0"
            companyIds = companyAdapter.getSelectedIds()
        }
        // Passing true also rebuilds the branch list, not just the vehicles.
        applyFilterSelection(true)

    }

    override fun onChildCheckChanged(isChecked: Boolean) {
        // A changed branch selection resets vehicles to all; companies stay as they are.
        if (!branchIds.equals(branchAdapter.getCheckedIds(), true)) {
            vehicleIds = "0"
            branchIds = branchAdapter.getCheckedIds()
        }
        applyFilterSelection()
    }


    fun loadItems() {
        companyAdapter.clearItems()
        branchAdapter.clearItems()
        vehicleAdapter.clearItems()
        (VTSApplication.instance.lookupTable[Constants.spinnerPositionOne] as ArrayList<FilterItems>?)?.let {
            "addData size: ${it.size}"
            ArrayList<FilterItems>(it).also { data ->
                "addData size ->: ${data.size}"
                // The ArrayList copy is shallow, so isCheck is set on the same item objects that
                // companyAdapter receives below.
                if (companyIds.equals("0", true)) {
                    data.forEach { company ->
                        company.isCheck = true
                    }
                } else {
                    // Example: companyIds "3,5" checks ids 3 and 5 and clears the rest; matching
                    // is on the id's string form.
                    val ids = companyIds.split(",")
                    data.forEach { company ->
                        company.isCheck = ids.contains(company.id.toString())
                    }
                }
            }
            companyAdapter.setItems(it)
            applyFilterSelection(true)
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }

    fun applyFilterSelection(isBranch: Boolean = false) {
        if (isBranch) {
            var selected: ArrayList<FilterItems> = ArrayList()
            (VTSApplication.instance.lookupTable[Constants.spinnerPositionTwo] as ArrayList<FilterItems>?)?.let {
                // Branches are kept when their companyId is among the selected company ids.
                val ids = companyAdapter.getSelectedIds().split(",")
                it.forEach { data ->
                    if (ids.contains(data.companyId.toString())) {
                        selected.add(data)
                    }
                }

                // When the company selection is "0", the whole branch list replaces the filtered
                // result.
                if (companyAdapter.getSelectedIds() == "0") {
                    selected = ArrayList<FilterItems>(it)
                }
                if (branchIds.equals("0", true)) {
                    selected.forEach { branch ->
                        branch.isCheck = true
                    }
                } else {
                    val ids = branchIds.split(",")
                    selected.forEach { branch ->
                        branch.isCheck = ids.contains(branch.id.toString())
                    }
                }
                branchAdapter.submitFilterItems(selected)
            }
        }
        var vehicles: ArrayList<FilterItems> = ArrayList()
        (VTSApplication.instance.lookupTable[Constants.spinnerPositionThree] as ArrayList<FilterItems>?)?.let {
            val checkedBranchIds = branchAdapter.getCheckedIds().split(",")
            val checkedCompanyIds = companyAdapter.getSelectedIds().split(",")
            // Example: checked branches "7" keep vehicles with branchId 7. If branches are "0" and
            // companies "3,5", the else-if below keeps the vehicles of companies 3 and 5 instead.
            // If both are "0", all vehicles are kept.
            it.forEach { vehicle ->
                if (checkedBranchIds.contains(vehicle.branchId.toString())) {
                    vehicles.add(vehicle)
                }
            }
            // "0" means everything is selected: fall back to all vehicles or those of the checked companies
            if (branchAdapter.getCheckedIds() == "0" && companyAdapter.getSelectedIds() == "0") {
                vehicles = ArrayList<FilterItems>(it)
            } else if (branchAdapter.getCheckedIds() == "0") {
                vehicles = ArrayList()
                it.forEach { vehicle ->
                    if (checkedCompanyIds.contains(vehicle.companyId.toString())) {
                        vehicles.add(vehicle)
                    }
                }
            }

            // Same rule as for companies and branches: "0" checks every listed vehicle, otherwise
            // only the ids listed in vehicleIds are checked.
            if (vehicleIds.equals("0", true)) {
                vehicles.forEach { it ->
                    it.isCheck = true
                }
            } else {
                val ids = vehicleIds.split(",")
                vehicles.forEach { it ->
                    it.isCheck = ids.contains(it.id.toString())
                }
            }
            vehicleAdapter.setItems(vehicles)
            // Runs only when the vehicle table exists; onDataLoaded below runs either way.
            onBranchDataLoaded?.invoke()

        }
        onDataLoaded?.invoke()

        if (branchAdapter.isSingleSelect()) {
            // In single-select mode, branchIds must hold one id such as "7" for toInt to parse.
            branchAdapter.setSelectedBranch(branchIds.toInt())
        }
    }

    override fun show() {
        super.show()
        // Lets the subclass refresh its views each time the dialog appears, even when nothing was
        // rebuilt.
        onDataLoaded?.invoke()
    }

    companion object
}
