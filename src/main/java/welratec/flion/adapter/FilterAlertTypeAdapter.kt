/*
 * Backs a checkbox list of alert types whose first row, id 0, is an "All" entry that
 * submitFilterItems inserts. Checking All copies its state to every row, while checking any other
 * row re-derives All from the count of checked rows. Both the filtered and the full item lists are
 * updated, and then the registered listener is told. getSelectedIds turns the checked rows, minus
 * All, into a comma-separated id string.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import welratec.flion.common.setOnClick
import welratec.flion.databinding.LayFilterBinding
import welratec.flion.models.AlertTypeBean
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.startupvts.R

class FilterAlertTypeAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<AlertTypeBean, LayFilterBinding>(LayFilterBinding::inflate) {

    /**
     * Told after every checkbox change, once both lists have been updated.
     */
    private var listener: OnChildCheckTypeChange? = null
    private var rootView: View? = null

    interface OnChildCheckTypeChange {
        fun onCheckChanged()
    }

    /**
     * Updates the visible filtered rows and redraws them, then applies the same rule to the full
     * list before notifying the listener.
     */
    private fun onItemCheckChanged(
        item: AlertTypeBean,
        adapter: FilterAlertTypeAdapter,
        button: CompoundButton,
        z: Boolean
    ) {
        item.isCheck = z
        adapter.applyCheckToGroup(z, item, adapter.getFilteredItems())
        adapter.notifyDataSetChanged()
        adapter.applyCheckToGroup(z, item, adapter.getItems())
        adapter.listener?.onCheckChanged()
    }


    private fun applyCheckToGroup(
        bCheck: Boolean,
        fItem: AlertTypeBean,
        myArrayList: ArrayList<AlertTypeBean>
    ) {
        if (fItem.alertId != 0) {
            val count = getSelectedCount()
            // All is checked only when every other row is: with All plus three types (size 4),
            // three checked rows give 3 == 4 - 1.
            myArrayList.firstOrNull { it.alertId == 0 }?.isCheck = count == this.getItems().size - 1
        } else {
            myArrayList.forEach {
                it.isCheck = bCheck
            }
        }
    }

    fun submitFilterItems(filterItems: ArrayList<AlertTypeBean>) {
        // Adds the All row only to a non-empty list that does not already start with id 0, and it
        // modifies the caller's list itself.
        if (filterItems.isNotEmpty() && filterItems[0].alertId != 0) {
            filterItems.add(0, AlertTypeBean(0, mContext.getString(R.string.all)))
        }
        setItems(filterItems)
        notifyDataSetChanged()
    }

    override fun bindItem(binding: LayFilterBinding, item: AlertTypeBean, position: Int) {
        rootView = binding.root
        // The listener is detached first so that setting isChecked on a recycled row does not fire
        // a change for the old item.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.name.text = item.typeName
        binding.checkBox.isChecked = item.isCheck
        binding.checkBox.setOnCheckedChangeListener { button, z ->
            onItemCheckChanged(item, this, button, z)
        }

        binding.root.setOnClick {
            // Toggling the checkbox fires its listener, so row clicks follow the same path as
            // checkbox clicks.
            binding.checkBox.isChecked = !item.isCheck
        }
    }

    fun getSelectedIds(): String {
        val builder = StringBuilder()
        getItems().forEachIndexed { index, item ->
            if (item.alertId == 0) {
                // ignore ALL item
                return@forEachIndexed
            }
            if (item.isCheck) {
                if (builder.isNotEmpty()) {
                    builder.append("," + item.alertId)
                } else {
                    builder.append(item.alertId.toString())
                }
            }
        }
        return builder.toString()
    }

    fun resetFilter() {
        filter.filter("")
    }

    fun setChildCheckListener(listener: OnChildCheckTypeChange) {
        this.listener = listener

    }

    fun getSelectedCount(): Int {
        val ids = getSelectedIds().split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
        // An empty id string yields 0, and "3,7" yields 2.
        return if (!getSelectedIds().equals("", ignoreCase = true)) ids.size else 0
    }
}
