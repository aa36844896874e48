/*
 * Backs a list of branch checkboxes that works in one of two modes, chosen by singleSelect. In
 * single mode only selectedBranchId matters: a click stores that id and rebinds, so just the
 * matching row shows checked. In multi mode each row keeps its own isCheck, and an "All" row with
 * id 0, added first by submitFilterItems, mirrors whether every branch is checked. The listener
 * hears each multi-mode change once, after the full list is updated. Selections leave the adapter
 * as comma-separated id strings.
 */
package welratec.flion.adapter

import android.content.Context
import android.widget.CompoundButton
import welratec.flion.common.setOnClick
import welratec.flion.databinding.LayFilterBinding
import welratec.flion.models.filter.FilterItems
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.startupvts.R

class FilterBranchAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    private var listener: OnChildCheckBranchChange? = null
    private var singleSelect: Boolean = false
    private var selectedBranchId: Int = 0

    fun setSelectedBranch(branchId: Int) {
        selectedBranchId = branchId
        notifyDataSetChanged()
    }

    /**
     * Counts only the rows that pass the current filter.
     */
    override fun getItemCount(): Int = getFilteredItems().size

    interface OnChildCheckBranchChange {
        fun onChildCheckChanged(isChecked: Boolean)
    }

    private fun onItemCheckChanged(
        adapter: FilterBranchAdapter,
        item: FilterItems,
        button: CompoundButton,
        z: Boolean
    ) {
        // Single mode ignores the toggled state: the clicked row becomes the selection and all
        // rows rebind.
        if (adapter.singleSelect) {
            adapter.selectedBranchId = item.id
            adapter.notifyDataSetChanged()
        } else {
            item.isCheck = z
            adapter.applyCheckState(z, item, adapter.getFilteredItems(), false)
            adapter.notifyDataSetChanged()
            // Only this full-list pass sets isCall to true, so the listener fires once per toggle.
            adapter.applyCheckState(z, item, adapter.getItems(), true)
        }
    }

    private fun applyCheckState(
        bCheck: Boolean,
        fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>,
        isCall: Boolean
    ) {
        if (fItem.id != 0) {
            val count = getSelectedCount()
            // When the checked branches equal the item count minus the All row, every branch is
            // checked.
            myArrayList.firstOrNull { it.id == 0 }?.isCheck = count == this.getItems().size - 1
        } else {
            myArrayList.forEach {
                it.isCheck = bCheck
            }
        }
        if (isCall) {
            listener?.onChildCheckChanged(bCheck)
        }
    }


    fun submitFilterItems(filterItems: ArrayList<FilterItems>) {
        if (filterItems.size > 1) {
            //sort if more than 1 items
            filterItems.sortBy { branch -> branch.name }
        }
        setItems(filterItems)
        if (filterItems.isNotEmpty() && filterItems[0].id != 0) {
            // getSelectedCount runs before All is inserted, so with two branches both checked it
            // gives 2 == size 2 and All starts checked.
            addItem(
                0,
                FilterItems(
                    mContext.getString(R.string.all),
                    0,
                    isCheck = getSelectedCount() == this.getItems().size
                )
            )
        }
        notifyDataSetChanged()
    }

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.name.text = item.name
        // In single mode the stored id, not isCheck, decides which row shows checked.
        if (singleSelect) {
            binding.checkBox.isChecked = item.id == selectedBranchId
        } else {
            binding.checkBox.isChecked = item.isCheck
        }
        binding.checkBox.setOnCheckedChangeListener { button, checked ->
            onItemCheckChanged(this,item,button,checked)

        }

        binding.root.setOnClick {
            if (singleSelect) {
                selectedBranchId=item.id
                notifyDataSetChanged()
                // The checkbox is not toggled here, so the listener is called directly.
                listener?.onChildCheckChanged(binding.checkBox.isChecked)
            } else
                binding.checkBox.isChecked = !item.isCheck

        }

    }

    fun getSelectedIds(): String {
        if (singleSelect) return selectedBranchId.toString()
        val builder = StringBuilder()
        for (item in getItems()) {
            // With All first and checked the result is just "0"; otherwise it holds the checked
            // branch ids, such as "4,9".
            if (item.id == 0) {
                // a checked ALL item ends the list
                if (item.isCheck) {
                    builder.append(item.id.toString())
                    break
                }
                continue
            }
            if (item.isCheck) {
                if (builder.isNotEmpty()) {
                    builder.append("," + item.id)
                } else {
                    builder.append(item.id.toString())
                }
            }
        }
        return builder.toString()
    }

    /**
     * In multi mode it skips the All row even when checked, so getSelectedCount counts real
     * branches only.
     */
    fun getCheckedIds(): String {
        if (singleSelect) return selectedBranchId.toString()
        val builder = StringBuilder()
        getItems().forEachIndexed { index, item ->
            if (item.id == 0) {
                // ignore ALL item
                return@forEachIndexed
            }
            if (item.isCheck) {
                if (builder.isNotEmpty()) {
                    builder.append("," + item.id)
                } else {
                    builder.append(item.id.toString())
                }
            }
        }
        return builder.toString()
    }

    fun resetFilter() {
        filter.filter("")
    }

    fun setChildCheckListener(listener: OnChildCheckBranchChange) {
        this.listener = listener
    }

    fun isSingleSelect(): Boolean = singleSelect

    fun getSelectedCount(): Int {
        val ids = getCheckedIds().split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
        // An empty string counts as 0 rows, and in single mode the count is 1, since the stored id
        // is one number.
        return if (!getCheckedIds().equals("", ignoreCase = true)) ids.size else 0
    }
}
