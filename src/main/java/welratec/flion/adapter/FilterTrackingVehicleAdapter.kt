/*
 * Shows a checkable vehicle list whose first row is a synthetic "all" entry with vehicleId 0,
 * keeping each row's checked state in VehicleData.isVehicle. addItems loads the list, and
 * applyFilter sets the status, the tracking map and the search text before running the status
 * filter. That filter's results then go to the inherited text filter, which matches vehicleNo
 * against searchString. Ticking the "all" row sets every row in items, and ticking a vehicle
 * re-derives the "all" row from the checked count over allItems.
 */
package welratec.flion.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Spannable
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Hashtable
import java.util.Locale
import welratec.flion.databinding.ItemFilterTrackingBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.models.FilterLiveTrackingCheck
import welratec.flion.models.VehicleData
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.startupvts.R

class FilterTrackingVehicleAdapter(
    mContext: Context
) : BaseRecyclerAdapter<VehicleData, ItemFilterTrackingBinding>(ItemFilterTrackingBinding::inflate), Filterable {

    private val context = mContext
    /**
     * addItems points all three fields at the same list, so the "all" row it inserts is also part
     * of allItems.
     */
    private var items = arrayListOf<VehicleData>()
    private var allItems = arrayListOf<VehicleData>()
    private var filteredItems = arrayListOf<VehicleData>()
    private var childCheckListener: OnChildCheckVehicleChange? = null
    private var searchString = ""
    /**
     * Tracking entries keyed by vehicleId. A vehicle with no entry counts as status "nodata" and
     * gets the noData dot.
     */
    private var trackingChecks = Hashtable<Int, FilterLiveTrackingCheck>()
    private var selectedStatus = "all"
    private var statusFilter: MyFilterStatus? = null
    private val imageHelper = ImageHelper(mContext)

    interface OnChildCheckVehicleChange {
        fun onCheckChanged()
    }

    /**
     * Makes vehicleNo the text that the base adapter's search filter matches.
     */
    init {
        addFilterConsumer(object: BaseRecyclerAdapter.FilterConsumer<VehicleData> {
            override fun apply(item: VehicleData): String = item.vehicleNo
        })
    }

    /**
     * Sorts by vehicleNo, then puts the "all" row at index 0 unless it is already there. For
     * example, three vehicles become a four-row list.
     */
    fun addItems(vehicles: ArrayList<VehicleData>) {
        if (vehicles.size > 1) vehicles.sortBy { it.vehicleNo }
        items = vehicles
        allItems = vehicles
        filteredItems = vehicles
        notifyDataSetChanged()

        // The "all" entry (vehicleId 0) heads the list
        if (vehicles.size > 0 && vehicles[0].vehicleId != 0) {
            val mCompany = VehicleData(0,context.getString(R.string.all),true)
            vehicles.add(0, mCompany)
        }

        setItems(vehicles)
        notifyDataSetChanged()
    }

    private fun onItemClicked(binding: ItemFilterTrackingBinding, item: VehicleData, view: View) {
        binding.checkBox.isChecked = !item.isVehicle
    }

    /**
     * For a vehicle row, the "all" row is checked only when the checked count equals allItems.size
     * minus one. For example, three of three vehicles give 3 == 4 - 1. For the "all" row, every
     * entry in finders takes the new state.
     */
    private fun updateVehicleChecks(isChecked: Boolean, finder: VehicleData, finders: ArrayList<VehicleData>) {
        if (finder.vehicleId != 0) {
            // The "all" entry is checked only when every vehicle is checked
            val currentCount = getCheckedVehicleCount()
            val isAllCheck = currentCount == allItems.size - 1
            val finderAll = finders.find { it.vehicleId == 0 }
            finderAll?.isVehicle = isAllCheck

        } else {
            finders.forEach {
                it.isVehicle = isChecked
            }
        }
    }

    /**
     * Joins the ids of checked vehicles with commas and leaves out the "all" row. For example,
     * checked ids 5 and 9 give "5,9", and nothing checked gives "".
     */
    fun getCheckedVehicleIds(): String {
        val str = StringBuilder()
        allItems.forEach {
            if (it.vehicleId != 0 && it.isVehicle) {
                if (str.isNotEmpty()) {
                    str.append("," + it.vehicleId)
                } else {
                    str.append(it.vehicleId.toString())
                }
            }
        }
        return str.toString()
    }

    /**
     * Counts the ids in the joined string, so "5,9" gives 2 and an empty string gives 0.
     */
    fun getCheckedVehicleCount(): Int {
        val array: Array<String> = getCheckedVehicleIds().split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (!getCheckedVehicleIds().equals("", true)) array.size else 0
    }

    /**
     * True when every visible row, the "all" row included, is checked. An empty list also gives
     * true.
     */
    private fun allVehiclesChecked(): Boolean {
        filteredItems.forEach {
            if (!it.isVehicle) return false
        }
        return true
    }

    override fun getFilterViews(itemView: ItemFilterTrackingBinding): ArrayList<TextView> {
        return arrayListOf<TextView>(itemView.name)
    }

    override fun bindItem(binding: ItemFilterTrackingBinding, item: VehicleData, position: Int) {

        // Removes the old listener first, so setting isChecked on a recycled view doesn't run the
        // previous item's listener.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.name.text = item.vehicleNo
        binding.checkBox.isChecked = item.isVehicle
        // Stores the new state, keeps the "all" row in step, redraws all rows so the "all"
        // checkbox updates, then tells the listener.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            item.isVehicle = isChecked
            updateVehicleChecks(isChecked, item, items)
            notifyDataSetChanged()
            if (childCheckListener != null) {
                childCheckListener?.onCheckChanged()
            }
        }

        // Dot colour: the tracked status colour if the vehicle has an entry, white for the "all"
        // row, the noData colour otherwise.
        val circle = ContextCompat.getDrawable(context,R.drawable.bg_circle)
        if (trackingChecks.containsKey(item.vehicleId)) {
            val finder =   trackingChecks[item.vehicleId]
            circle?.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(context,imageHelper.getStatusColor(finder!!.vehicleStatus)),
                    PorterDuff.Mode.MULTIPLY
                )
            )
        }else{
            if (item.vehicleId == 0) {
                circle?.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(context,R.color.colorWhite),
                        PorterDuff.Mode.MULTIPLY
                    )
                )
            } else{
                circle?.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(context,R.color.noData),
                        PorterDuff.Mode.MULTIPLY
                    )
                )
            }
        }
        binding.status.background = circle

        // A row tap sets the checkbox to the opposite of the item's state, which then runs the
        // checked listener above.
        binding.root.setOnClickListener { view ->
            onItemClicked(binding, item, view)
        }

        val str = item.vehicleNo.lowercase(Locale.ENGLISH)
        val search = searchString
        if (search != null && str.contains(search)) {
            val startIndex: Int = str.indexOf(search)
            val endIndex: Int = startIndex + search.length
            val spannable = Spannable.Factory.getInstance().newSpannable(binding.name.text)
        }
    }

    /**
     * Creates a single status filter the first time it is needed and reuses it afterwards.
     */
    private fun getStatusFilter(): Filter {
        if (statusFilter == null) statusFilter = MyFilterStatus()
        return statusFilter!!
    }

    private inner class MyFilterStatus : Filter() {
        /**
         * Android's Filter runs this off the UI thread and hands the result to publishResults on
         * the UI thread.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            // Status "all", in any case, returns the whole list, including the "all" row.
            if (constraint.toString().lowercase(Locale.ENGLISH) == "all") {
                results.count = allItems.size
                results.values = allItems
            } else {
                val filtered = arrayListOf<VehicleData>()
                allItems.forEach { finder ->
                    if (trackingChecks.containsKey(finder.vehicleId)) {
                        val mTrackingFinder = trackingChecks[finder.vehicleId]
                        // Compares statuses ignoring case. Vehicles with a tracking entry are kept
                        // only on an exact status match.
                        if (mTrackingFinder?.vehicleStatus?.lowercase(Locale.ENGLISH).equals(selectedStatus.lowercase(Locale.ENGLISH),true)) {
                            filtered.add(finder)
                        }
                    }else{
                        if (selectedStatus.lowercase(Locale.ENGLISH).equals("nodata", true)) {
                            filtered.add(finder)
                        }
                    }
                }
                // Puts allItems[0], the "all" row, back in front of a non-empty result, except for
                // "nodata". For example, two "running" vehicles give three rows.
                if (filtered.size != 0 && !selectedStatus.lowercase(Locale.ENGLISH).equals("nodata", true)) filtered.add(0, allItems[0])
                results.count = filtered.size
                results.values = filtered
            }

            return results
        }

        override fun publishResults(charSequence: CharSequence, results: FilterResults) {
            if (results.values == null) results.values = arrayListOf<VehicleData>()
            items = results.values as ArrayList<VehicleData>
            filteredItems = results.values as ArrayList<VehicleData>
            // Sets the first row's check to whether every visible row is already checked.
            if (filteredItems.size > 0) filteredItems[0].isVehicle = allVehiclesChecked()
            setItems(filteredItems)

            // Passes the current search text to the text filter, so the status and search filters
            // both apply to the list.
            if (searchString != null) {
                filter.filter(searchString)
            } else {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Empties the search and reruns the text filter with "".
     */
    fun clearSearch() {
        searchString = ""
        filter.filter("")
    }

    fun setChildCheckListener(onChildCheckChange: OnChildCheckVehicleChange) {
        childCheckListener = onChildCheckChange
    }

    /**
     * Stores the status, the tracking map and the search before the status filter runs, since both
     * filters read these fields.
     */
    fun applyFilter(htSaveData: Hashtable<Int, FilterLiveTrackingCheck>, searchString: String, status: String) {
        selectedStatus = status
        this.trackingChecks = htSaveData
        this.searchString = searchString
        getStatusFilter().filter(selectedStatus)
    }
}
