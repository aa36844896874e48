/*
 * Runs a checkable list of expiry filter types in which the entry with id -1 works as "select
 * all". A tap flips the tapped item. Tapping the select-all entry sets every item to match it.
 * Tapping any other item recomputes the select-all entry from the rest. getSelectedTypeNames reads
 * the final checked state into one comma-separated string.
 */
package welratec.flion.adapter

import android.view.View
import welratec.flion.databinding.LayFilterDialogListItemBinding
import welratec.flion.models.ExpiryFilterItem
import welratec.flion.widget.BaseRecyclerAdapter

class VehicleExpiryFilterAdapter  : BaseRecyclerAdapter<ExpiryFilterItem, LayFilterDialogListItemBinding>(LayFilterDialogListItemBinding::inflate) {
    /**
     * Rebuilt from scratch on each getSelectedTypeNames call, so the starting "-1" is never
     * returned.
     */
    private var selectedTypes:String = "-1"

    private fun onItemClick(
        item: ExpiryFilterItem,
        adapter: VehicleExpiryFilterAdapter,
        binding: LayFilterDialogListItemBinding,
        view: View
    ) {
        item.isChecked = !item.isChecked
        // The item with id -1 is the "select all" entry
        if (item.id == -1) {
            adapter.setAllChecked(item.isChecked)
        } else {
            binding.checkBox.isChecked = item.isChecked
            // Select-all ends up checked only when every other filtered item is checked, and index
            // 0 is taken to be the select-all entry. Example: with A and B checked and C unchecked
            // it is false; checking C makes it true. The full refresh redraws the select-all row
            // as well.
            adapter.getFilteredItems().all { item -> item.id == -1 || item.isChecked }
                .also { isAllChecked ->
                    adapter.getFilteredItems()[0].isChecked = isAllChecked
                    adapter.notifyDataSetChanged()
                }
        }
    }

    private fun setAllChecked(isChecked: Boolean) {
        for (it in getItems()) {
            it.isChecked = isChecked
        }
        notifyDataSetChanged()
    }

    /**
     * Joins checked names in list order, with no leading or trailing comma, and includes the
     * select-all entry's name if it is checked. Example: checked A and B give "A,B". Nothing
     * checked gives an empty string.
     */
    fun getSelectedTypeNames(): String {
        selectedTypes = ""
        val selectedList: MutableList<ExpiryFilterItem> = ArrayList()
        for (item in getItems()) {
            if (item.isChecked) {
                selectedList.add(item)
                if (selectedTypes.isNotEmpty()){
                    selectedTypes += ","+item.typeName.toString()
                }else{
                    selectedTypes = item.typeName.toString()
                }
            }
        }
        return selectedTypes
    }
    override fun bindItem(binding: LayFilterDialogListItemBinding, item: ExpiryFilterItem, position: Int) {
        binding.valueTextView.setText(item.typeName)
        binding.checkBox.setChecked(item.isChecked)

        binding.button.setOnClickListener { view: View ->
            onItemClick(
                item,
                this@VehicleExpiryFilterAdapter,
                binding,
                view
            )
        }
    }
}
