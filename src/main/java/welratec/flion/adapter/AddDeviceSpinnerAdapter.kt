/*
 * Backs a spinner of AddDeviceSpinnerItem entries. The list can be replaced, or reset to
 * placeholder rows built from string resources: a select entry, optionally followed by an add-new
 * entry, both with id 0. getView reuses a recycled view by keeping its view binding in the view
 * tag, and getDropDownView adds padding to the default drop-down row.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import welratec.flion.databinding.LaySpinnerBinding
import welratec.flion.models.AddDeviceSpinnerItem
import welratec.startupvts.R

@Suppress("TYPE_INFERENCE_ONLY_INPUT_TYPES_WARNING")
class AddDeviceSpinnerAdapter(mContext: Context ) : BaseAdapter() {
    private val context: Context
    private var items = ArrayList<AddDeviceSpinnerItem>()
    fun setItems(alSpinnerData: ArrayList<AddDeviceSpinnerItem>) {
        // The caller's list is kept, not copied, so later reset or clear calls also empty the
        // caller's list.
        items = alSpinnerData
        notifyDataSetChanged()
    }

    fun resetWithAddNew() {
        items.clear()
        items.add(AddDeviceSpinnerItem(0, context.resources.getString(R.string.select)))
        items.add(AddDeviceSpinnerItem(0, context.resources.getString(R.string.add_new)))
        notifyDataSetChanged()
    }

    /**
     * Builds the same two rows as resetWithAddNew.
     */
    fun resetWithAddNewOption() {
        items.clear()
        items.add(AddDeviceSpinnerItem(0, context.resources.getString(R.string.select)))
        items.add(AddDeviceSpinnerItem(0, context.resources.getString(R.string.add_new)))
        notifyDataSetChanged()
    }

    fun resetWithSelectOnly() {
        items.clear()
        items.add(AddDeviceSpinnerItem(0, context.resources.getString(R.string.select)))
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getItems(): ArrayList<AddDeviceSpinnerItem> {
        return items
    }

    override fun getItem(position: Int): AddDeviceSpinnerItem {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // The row position serves as the id, so ids shift whenever the list changes.
        return position.toLong()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = super.getDropDownView(position, convertView, parent)
        (view as TextView).setPadding(20, 20, 2, 20)
        return view
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val view: View
        val binding: LaySpinnerBinding
        if (convertView == null) {
            binding = LaySpinnerBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            view = binding.root
        } else {
            view = convertView
            // A recycled view is expected to carry the binding that is stored in its tag below.
            binding = convertView.tag as LaySpinnerBinding
        }
        binding.text.text = items[position].name
        view.tag = binding
        return view
    }

    init {
        context = mContext
    }
}
