/*
 * Backs a filterable dropdown list of AddDeviceSpinnerItem entries. getView renders the current
 * displayedItems, and MyFilter narrows allItems with a case-insensitive substring match on name.
 * The filter returns a new list, which publishResults swaps into displayedItems before notifying
 * the view. Count, item lookups and rendering therefore all follow the latest filter result.
 */
package welratec.flion.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import java.util.Locale
import welratec.flion.databinding.LaySpinerItemBinding
import welratec.flion.models.AddDeviceSpinnerItem

open class DeviceModelACTAdapter :
    BaseAdapter(), Filterable {


    /**
     * Neither list is ever assigned from outside; both start empty.
     */
    private var allItems: ArrayList<AddDeviceSpinnerItem> = ArrayList()
    private var displayedItems: ArrayList<AddDeviceSpinnerItem> = ArrayList()

    override fun getFilter(): Filter {
        // Each call returns a new filter instance, and all of them read and write the same two
        // lists.
        return MyFilter()
    }

    override fun getCount(): Int {
        return displayedItems.size
    }

    override fun getItem(position: Int): AddDeviceSpinnerItem {
        return displayedItems[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A recycled row is reused by reading its binding back from the view tag, which this method
     * sets on every call, so any convertView passed in must have come from here.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var view: View
        val binding: LaySpinerItemBinding
        if (convertView == null) {
            binding = LaySpinerItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            view = binding.root
        } else {
            binding = convertView.tag as LaySpinerItemBinding
            view = convertView
        }
        binding.text.text = displayedItems[position].name
        view.tag = binding
        return view
    }

    private inner class MyFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filtered = FilterResults()
            // The keyword and the names are both lowercased with the default locale, so a
            // constraint of "Ab" keeps an item named "CAB".
            val userEnteredKeywords = constraint.toString().lowercase(Locale.getDefault())
            // An empty constraint returns allItems, so publishResults restores the full list.
            if (constraint.isNotEmpty()) {
                val tempList = ArrayList<AddDeviceSpinnerItem>()
                val allItemsCount = allItems.size
                for (i in 0 until allItemsCount) {
                    val userName = allItems[i].name.lowercase(Locale.getDefault())
                    if (userName.contains(userEnteredKeywords)) {
                        tempList.add(allItems[i])
                    }
                }
                filtered.count = tempList.size
                filtered.values = tempList
            } else {
                filtered.count = allItems.size
                // In this case displayedItems ends up pointing to the same list object as
                // allItems, not to a copy.
                filtered.values = allItems
            }
            return filtered
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null && results.values != null) {
                displayedItems = results.values as ArrayList<AddDeviceSpinnerItem>
                notifyDataSetChanged()
            }
        }
    }
}
