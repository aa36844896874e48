/*
 * Backs an auto-complete dropdown of live-tracking vehicles with a plain BaseAdapter. setItems
 * loads the list, getView shows each vehicle number in a reused row binding, and the inner Filter
 * narrows the list with a case-insensitive substring match. Filtering always starts from allitems.
 * getCount, getItem and getView read arrayList, which publishResults replaces with the filter's
 * output.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import welratec.flion.databinding.ItemSearchLivetrackingBinding
import welratec.flion.models.LiveTrackingModel
import java.util.Locale

class AutoCompleteLiveTrackingAdapter(private val context: Context) : BaseAdapter(), Filterable {

    private var arrayList = ArrayList<LiveTrackingModel>()
    private var allitems = ArrayList<LiveTrackingModel>()


    /**
     * Both fields point at the same list object passed in; filtering later assigns arrayList a new
     * list without touching allitems.
     */
    fun setItems(models: ArrayList<LiveTrackingModel> ){
        this.arrayList = models
        this.allitems = models
    }
    fun getItemAt(position: Int): Any {
        return arrayList[position]
    }

    override fun getCount(): Int {
        return arrayList.size
    }

    override fun getItem(i: Int): Any {
        return arrayList[i]
    }

    /**
     * The id is the position in the current filtered list, so the same vehicle can get a different
     * id after filtering.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item: LiveTrackingModel = arrayList[position]
        val view: View
        val binding: ItemSearchLivetrackingBinding

        // The binding is kept in the view's tag so recycled rows skip inflation and reuse it.
        if (convertView == null) {
            binding = ItemSearchLivetrackingBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            view = binding.root
            view.tag = binding
        } else {
            binding = convertView.tag as ItemSearchLivetrackingBinding
            view = convertView
        }

        binding.objectName.text = item.getVehicleNumber()
        return view
    }

    override fun getFilter(): Filter {
        return FilterUser()
    }

    inner class FilterUser : Filter() {

        override fun performFiltering(charSequence: CharSequence?): FilterResults? {
            val results = FilterResults()

            // We implement here the filter logic
            if (charSequence == null || charSequence.isEmpty()) {
                // No filter implemented we return all the list
                results.values = allitems
                results.count = allitems.size

            } else {
                // We perform filtering operation
                val nPlanetList = ArrayList<LiveTrackingModel>()
                for (p in allitems) {
                    // Both sides are lowercased with the default locale, so typing "ab" matches a
                    // vehicle number "XAB12". Every vehicle number must be non-null here, because
                    // !! throws otherwise.
                    if (p.getVehicleNumber()!!.lowercase(Locale.getDefault()).contains(charSequence.toString().lowercase(Locale.getDefault()), false))
                        nPlanetList.add(p)
                }
                results.values = nPlanetList
                results.count = nPlanetList.size
            }
            return results
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // An empty query hands back allitems itself, so arrayList again shares the full list
            // object.
            arrayList = filterResults.values as ArrayList<LiveTrackingModel>
            notifyDataSetChanged()
        }
    }

    class ItemHolder
}
