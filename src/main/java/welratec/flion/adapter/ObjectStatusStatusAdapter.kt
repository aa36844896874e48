package welratec.flion.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.core.content.ContextCompat
import welratec.flion.common.setOnClick
import welratec.flion.databinding.ItemFilterRadioTrackingStatusBinding
import welratec.flion.models.LiveTrackingItems
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.startupvts.R

class ObjectStatusStatusAdapter(private val mContext: Context) : BaseRecyclerAdapter<String, ItemFilterRadioTrackingStatusBinding>(
    ItemFilterRadioTrackingStatusBinding::inflate) {

    private var integration: CheckIntegration? = null
    private var selectedStatus = ""
    private var liveTrackingItems: LiveTrackingItems? = null

    /**
     * Rows come from R.array.vehicle_status, and the first entry starts selected, so the array
     * must not be empty.
     */
    init {
        val list = java.util.ArrayList<String>()
        val resources = mContext.resources.getStringArray(R.array.vehicle_status)
        list.addAll(resources)
        setItems(list)
        // Set initial selected status
        selectedStatus = list[0]
    }

    override fun bindItem(
        binding: ItemFilterRadioTrackingStatusBinding,
        item: String,
        position: Int
    ) {
        binding.name.text = item

        // Clear previous listener to prevent unwanted triggers
        binding.radioButton.setOnCheckedChangeListener(null)

        // Set checked state based on whether this item is the selected status
        binding.radioButton.isChecked = selectedStatus.equals(item, true)

        // Set up status color for the indicator
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.bg_circle)
        // MULTIPLY tints the shared circle drawable with the status color; unmatched statuses such
        // as "All" fall back to white.
        drawable?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(mContext, getStatusColor(item)),
            PorterDuff.Mode.MULTIPLY
        )
        binding.status.background = drawable

        // Handle radio button changes
        binding.radioButton.setOnCheckedChangeListener { _, _ ->
            // Any change makes this item the selected status
            selectedStatus = item
            // Every row is rebound so the previously selected radio button unchecks; its listener
            // was cleared in bind, so that uncheck does not fire again.
            notifyDataSetChanged() // Refresh all items to show correct checked state

            // Notify the integration
            integration?.onItemChecked(position)
        }

        // Handle item click to toggle the radio button
        binding.root.setOnClick {
            binding.radioButton.isChecked = !binding.radioButton.isChecked
        }

        // Special handling for "ALL" item
        if (item.equals(mContext.getString(R.string.all), true)) {
            binding.viewAll.visibility = if (item.equals(mContext.getString(R.string.all), true))
                View.VISIBLE else View.INVISIBLE
        }

        // Set vehicle count for this status
        liveTrackingItems?.let {
            // Counts are read by adapter position, so vehicleCountByStatus must follow the same
            // order as R.array.vehicle_status.
            binding.count.text = it.getVehicleCountByStatus()[position]
        }
    }

    fun setCheckIntegration(integration: CheckIntegration) {
        this.integration = integration
    }

    fun setSelectedStatus(sSelected: String) {
        this.selectedStatus = sSelected
        notifyDataSetChanged()
    }

    fun getStatusColor(status: String): Int {
        return when {
            status.equals(mContext.getString(R.string.running), true) -> R.color.running
            status.equals(mContext.getString(R.string.stop), true) -> R.color.stop
            status.equals(mContext.getString(R.string.idle), true) -> R.color.idle
            status.equals(mContext.getString(R.string.inactive), true) -> R.color.inActive
            status.equals(mContext.getString(R.string.no_data), true) -> R.color.noData
            else -> R.color.colorWhite
        }
    }

    fun setLiveTrackingItems(items: LiveTrackingItems) {
        this.liveTrackingItems = items
        notifyDataSetChanged()
    }

    /**
     * Returns the row's own string rather than selectedStatus, since matching ignores case.
     */
    fun getSelectedStatusItem(): String {
        for (i in getItems().indices) {
            if (selectedStatus.equals(getItems()[i], true))
                return getItems()[i]
        }
        // Falls back to the first item when selectedStatus matches no row, matching
        // getSelectedPosition returning 0.
        return getItems()[0] // Default to first item if nothing matches
    }

    fun getSelectedPosition(): Int {
        // Find the position of the selected status
        for (i in getItems().indices) {
            if (selectedStatus.equals(getItems()[i], true))
                return i
        }
        return 0 // Default to first item
    }

    interface CheckIntegration {
        fun onItemChecked(position: Int)
    }
}
