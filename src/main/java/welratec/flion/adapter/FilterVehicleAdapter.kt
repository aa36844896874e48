/*
 * Shows a checkable list of filter entries with an "All" row of id 0 kept at the top. Checking a
 * row updates the item, then applyCheckState syncs either the All row or every row, first in the
 * filtered list and then in the full list, and notifies the registered OnChildCheckVehicleChange.
 * The selection is read back through selectedIds, selectedCount and getFirstCheckedIndex, each of
 * which skips the id 0 row.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.View
import welratec.flion.common.setOnClick
import welratec.flion.databinding.LayFilterBinding
import welratec.flion.models.filter.FilterItems
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.startupvts.R

class FilterVehicleAdapter(mContext: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    private var childCheckListener: OnChildCheckVehicleChange? = null

    private val context: Context = mContext
    private var view: View? = null

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        view = binding.root
        // The previous listener is removed before setting isChecked, so binding a recycled row
        // does not fire the old listener and change another item.
        binding.checkBox.setOnCheckedChangeListener(null)

        binding.name.text = item.name
        binding.checkBox.isChecked = item.isCheck

        binding.checkBox.setOnCheckedChangeListener { button, isChecked ->
            item.isCheck = isChecked
            applyCheckState(isChecked, item, getFilteredItems(), false)
            notifyDataSetChanged()
            applyCheckState(isChecked, item, getItems(), true)
            childCheckListener?.onCheckChanged()
        }

        binding.root.setOnClick {
            // Toggling the box here goes through the checked-change listener above, so a row tap
            // and a box tap take the same path.
            binding.checkBox.isChecked = !item.isCheck
        }
    }


    private fun applyCheckState(
        bCheck: Boolean,
        fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>,
        isCall: Boolean
    ) {
        // For a vehicle row, the All row is checked only when every other row is checked: with 5
        // rows including All and 4 vehicles checked, selectedCount 4 equals 5 - 1. Checking or
        // unchecking All instead sets every row in myArrayList to the same state.
        if (fItem.id != 0) {
            val selectedCount = selectedCount
            val totalCount = getItems().size
            for (filterItems in myArrayList) {
                if (filterItems!!.id == 0) {
                    filterItems.isCheck = selectedCount == totalCount - 1
                    break
                }
            }
        } else {
            for (filterItems in myArrayList) {
                filterItems!!.isCheck = bCheck
            }
        }
        if (isCall) {
            childCheckListener?.onCheckChanged()
        }
    }

    override fun setItems(items: ArrayList<FilterItems>) {
        // The caller's list is sorted before it is copied, and the All row is inserted at index 0
        // only if the first sorted entry is not already id 0.
        if (items.size > 1) items.sortBy { it!!.name }
        super.setItems(ArrayList(items))

        if (items.size > 0 && items[0]!!.id != 0) addItem(
            0, FilterItems(
                context.getString(R.string.all),
                0,
                isCheck = selectedCount == getItems().size
            )
        )

        notifyDataSetChanged()

    }

    /**
     * Joins the ids of checked rows with commas, leaving out All; rows 3 and 7 checked give "3,7",
     * and no checked rows give an empty string.
     */
    val selectedIds: String
        get() {
            val stringBuilder = StringBuilder()
            for (filterItems in getItems()) {
                if (filterItems!!.id != 0 && filterItems.isCheck) {
                    if (stringBuilder.isNotEmpty()) stringBuilder.append("," + filterItems.id)
                    else stringBuilder.append(filterItems.id.toString())
                }
            }
            return stringBuilder.toString()
        }

    val selectedCount: Int
        get() {
            val split: Array<String> =
                selectedIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            return if (!selectedIds.equals("0", ignoreCase = true)) split.size else 0
        }

    fun getFirstCheckedIndex(): Int {
        // Returns the index of the first checked row other than All, or 0 if none is checked.
        for (i in 0 until getItems().size) if (getItems()[i]?.id != 0 && getItems()[i]?.isCheck == true) return i
        return 0
    }

    fun resetFilter() {
        // Passes an empty query to filter.
        filter.filter("")
    }

    fun setOnChildCheckListener(onChildCheckChange: OnChildCheckVehicleChange) {
        childCheckListener = onChildCheckChange
    }

    interface OnChildCheckVehicleChange {
        fun onCheckChanged()
    }
}
