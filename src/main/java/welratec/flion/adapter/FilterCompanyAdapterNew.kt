/*
 * Shows a named, checkable list with a leading "All" row at id 0, sorted by name, and reports the
 * selection as comma-joined ids. A checkbox change updates the item, syncs the "All" row on the
 * filtered list, refreshes, syncs again on the full list, and then tells the child listener. A row
 * tap toggles the checkbox, so it reuses that path. Selection counts are always read from the full
 * list.
 */
package welratec.flion.adapter

import android.content.Context
import welratec.flion.common.setOnClick
import welratec.flion.databinding.LayFilterBinding
import welratec.flion.models.filter.FilterItems
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.startupvts.R

class FilterCompanyAdapterNew(private val mContext: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    private var singleSelect = false
    private var selectedItemId: Int = 0

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // The listener is cleared first so that setting the restored state on a recycled view does
        // not fire the previous item's handler.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.name.text = item.name

        if (singleSelect) {
            binding.checkBox.isChecked = item.id == selectedItemId
        } else {
            binding.checkBox.isChecked = item.isCheck
        }

        binding.checkBox.setOnCheckedChangeListener { _, b ->
            if (singleSelect) {
                selectedItemId = item.id
                notifyDataSetChanged()
            } else {
                item.isCheck = b
                propagateCheck(b, item, getFilteredItems())
                notifyDataSetChanged()
                propagateCheck(b, item, getItems())
            }
            // The listener runs after every checked change in either mode, including changes made
            // by "All" propagation through the UI.
            childCheckListener?.onCheckChanged(b)
        }

        binding.root.setOnClick {
            if (singleSelect) {
                selectedItemId = item.id
                notifyDataSetChanged()
                childCheckListener?.onCheckChanged(binding.checkBox.isChecked)
            } else {
                binding.checkBox.isChecked = !item.isCheck
            }
        }
    }

    private fun propagateCheck(
        bCheck: Boolean,
        fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>
    ) {
        // isAllChecked is computed from the full list whichever list is passed in. With "All" plus
        // 4 items, all 4 checked gives 4 == 5 - 1.
        if (fItem.id != 0) {
            val allId = 0
            val isAllChecked = getSelectedCount() == getItems().size - 1
            // Update "All" checkbox
            myArrayList.firstOrNull { it.id == allId }?.apply {
                isCheck = isAllChecked
            }
        } else {
            // If "All" checkbox is clicked, all items should match its state
            myArrayList.forEach {
                it.isCheck = bCheck
            }
        }
    }

    override fun setItems(filterItems: ArrayList<FilterItems>) {

        // Sorting happens before "All" is added, so "All" stays first and is not sorted among the
        // names.
        if (filterItems.size > 1) {
            filterItems.sortBy { it.name }
        }
        super.setItems(filterItems)
        if (filterItems.size > 0 && filterItems[0].id != 0) {
            val all = mContext.getString(R.string.all)
            // "All" is not yet in the list here, so no minus one is needed. With 3 items all
            // checked, 3 == 3 and "All" starts checked.
            val isAllChecked = getSelectedCount() == getItems().size
            addItem(
                0, FilterItems(
                    name = all,
                    id = 0,
                    isCheck = isAllChecked
                )
            )
        }
        notifyDataSetChanged()
    }

    /**
     * Checked ids from the full list are joined with commas, skipping id 0. For example, ids 2 and
     * 5 give "2,5".
     */
    fun getSelectedIds(): String {
        val selectedIds = StringBuilder()
        return if (singleSelect) {
            selectedItemId.toString()
        } else {
            for (item in getItems()) {
                if (item.id != 0) {
                    if (item.isCheck) {
                        if (selectedIds.isNotEmpty()) {
                            selectedIds.append("," + item.id)
                        } else {
                            selectedIds.append(item.id.toString())
                        }
                    }
                }
            }
            selectedIds.toString()
        }
    }

    /**
     * An empty id string counts as 0, and "2,5" counts as 2.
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

    interface OnChildCheckCompanyChange {
        fun onCheckChanged(isChecked: Boolean)
    }

    /**
     * The method returns the full-list index of the first checked non-"All" item, or 0 if none is
     * checked.
     */
    fun getFirstCheckedPosition(): Int {
        for (i in getItems().indices) {
            if (getItems()[i].id != 0) {
                if (getItems()[i].isCheck) {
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
     * The filtered list sets the number of rows shown.
     */
    override fun getItemCount(): Int {
        return getFilteredItems().size
    }

    private var childCheckListener: OnChildCheckCompanyChange? = null

    fun setOnChildCheckListener(onChildCheckChange: OnChildCheckCompanyChange) {
        childCheckListener = onChildCheckChange
    }
}
