/*
 * Shows selectable company rows, with an "All" row at id 0, for a filter screen, and keeps each
 * company's check state and its vehicles' check states in step. A tap on a row or its checkbox
 * goes through the checked-change listener in bindItem, then through propagateCompanyCheck on the
 * filtered list and then on the full list. That method syncs the "All" row, pushes checks down to
 * vehicles and calls the registered listeners. getSelectedIds and getSelectedCount read the full
 * list, so selections stay counted while a filter hides rows.
 */
package welratec.flion.adapter

import android.content.Context
import welratec.flion.common.setOnClick
import welratec.flion.databinding.ItemFilterBinding
import welratec.flion.models.VehicleData
import welratec.flion.models.filter.FilterItems
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.startupvts.R

class FilterCompanyAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<FilterItems, ItemFilterBinding>(ItemFilterBinding::inflate) {

    private var singleSelect = false
    private var selectedCompanyId: Int = 0

    override fun bindItem(binding: ItemFilterBinding, item: FilterItems, position: Int) {
        // The old listener is removed before isChecked is set, so the state restored on a recycled
        // view does not fire the previous item's handler.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.name.text = item.companyName

        if (singleSelect) {
            binding.checkBox.isChecked = item.companyId == selectedCompanyId
        } else {
            binding.checkBox.isChecked = item.isCompany
        }

        binding.checkBox.setOnCheckedChangeListener { _, b ->
            if (singleSelect) {
                selectedCompanyId = item.companyId
                notifyDataSetChanged()
            } else {
                item.isCompany = b
                // The filtered pass is run with isCall false, so the child listener fires only
                // once, from the full-list pass below.
                propagateCompanyCheck(b, item, getFilteredItems(), isCall = false) // Update filtered list
                notifyDataSetChanged()
                propagateCompanyCheck(
                    b,
                    item,
                    getItems(),
                    isCall = true
                ) // Update full list
            }
        }

        binding.root.setOnClick {
            if (singleSelect) {
                selectedCompanyId = item.companyId
                notifyDataSetChanged()
                childCheckListener?.onCheckChanged(binding.checkBox.isChecked)
            } else {
                // Toggling the checkbox fires its listener, so a row tap takes the same path as a
                // checkbox tap.
                binding.checkBox.isChecked = !item.isCompany
            }
        }
    }

    /**
     * For a company row, the method sets the matching company in the full list and recomputes
     * "All". When the company is checked it also checks all of its vehicles, but unchecking leaves
     * them as they are. For the "All" row, every row in myArrayList and all of their vehicles take
     * bCheck.
     */
    private fun propagateCompanyCheck(
        bCheck: Boolean,
        fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>,
        isCall: Boolean
    ) {
        if (fItem.companyId != 0) {
            // Update parent company
            getItems().find { it.companyId == fItem.companyId }?.apply {
                isCompany = bCheck
                vehicleData.forEach { it.isVehicle = it.isVehicle } // Keep respective checks
            }

            // Update "All" checkbox
            val isAllChecked = getSelectedCount() == getItems().size - 1
            myArrayList.firstOrNull { it.companyId == 0 }?.apply { isCompany = isAllChecked }

            // Update vehicle states properly
            if (bCheck) {
                // If company item is checked, ensure its respective vehicles are checked
                fItem.vehicleData.forEach { vehicle ->
                    vehicle.isVehicle = true // Explicitly check its respective vehicles
                }
            }
        } else {
            // If "All" checkbox is clicked, all items should match its state
            myArrayList.forEach { item ->
                item.isCompany = bCheck
                item.vehicleData.forEach { vehicle -> vehicle.isVehicle = bCheck } // Apply to all vehicles
            }
        }

        vehicleDataListener?.onVehicleDataChanged(fItem.vehicleData)
        if (isCall) {
            childCheckListener?.onCheckChanged(bCheck)
        }
    }

    override fun setItems(filterItems: ArrayList<FilterItems>) {
        // An "All" row is prepended, checked, only when the list is non-empty and does not already
        // start with id 0. It goes into the caller's list, and an empty list gets no "All" row.
        if (filterItems.size > 0 && filterItems[0].companyId != 0) {
            val all = mContext.getString(R.string.all)
            filterItems.add(
                0,
                FilterItems(
                    companyId = 0,
                    isCompany = true,
                    companyName = all,
                    vehicleData = ArrayList()
                )
            )
        }
        super.setItems(filterItems)
        notifyDataSetChanged()
    }

    /**
     * The result is a comma-joined list of the checked company ids from the full list, skipping
     * the "All" row. For example, companies 3 and 7 checked give "3,7", and none checked gives "".
     */
    fun getSelectedIds(): String {
        val selectedIds = StringBuilder()
        return if (singleSelect) {
            selectedCompanyId.toString()
        } else {
            for (item in getItems()) {
                if (item.companyId != 0) {
                    if (item.isCompany) {
                        if (selectedIds.isNotEmpty()) {
                            selectedIds.append("," + item.companyId)
                        } else {
                            selectedIds.append(item.companyId.toString())
                        }
                    }
                }
            }
            selectedIds.toString()
        }
    }

    /**
     * The count is the number of ids in getSelectedIds. "3,7" gives 2, and an empty string gives 0
     * rather than the 1 that splitting "" would give.
     */
    fun getSelectedCount(): Int {
        var selectedCount = 0
        val selectedIds = getSelectedIds().split(",".toRegex())
        if (selectedIds.dropLastWhile { it.isEmpty() }
                .toTypedArray().isNotEmpty() && !getSelectedIds().equals("", ignoreCase = true)) {
            selectedCount = getSelectedIds().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray().size
        }
        return selectedCount
    }

    interface onChildCheckCompanyChange {
        fun onCheckChanged(isChecked: Boolean)
    }

    interface GetVehicleData {
        fun onVehicleDataChanged(vehicleData: MutableList<VehicleData>)
    }

    /**
     * The method returns the full-list index of the first checked company. It returns 0, the "All"
     * row's slot, when none is checked.
     */
    fun getFirstCheckedPosition(): Int {
        for (i in getItems().indices) {
            if (getItems()[i].companyId != 0) {
                if (getItems()[i].isCompany) {
                    return i
                }
            }
        }

        return 0
    }

    fun clearFilter() {
        filter.filter("")
    }

    /**
     * The count comes from the filtered list, so only rows matching the current filter are shown.
     */
    override fun getItemCount(): Int {
        return getFilteredItems().size
    }

    private var childCheckListener: onChildCheckCompanyChange? = null
    private var vehicleDataListener: GetVehicleData? = null

    fun setOnChildCheckListener(onChildCheckChange: onChildCheckCompanyChange) {
        childCheckListener = onChildCheckChange
    }
}
