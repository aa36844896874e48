/*
 * Lists GPS devices as collapsible rows: the header shows vehicle number and name with a green dot
 * only when status is "true", and a details card shows the rest. Tapping a header expands that row
 * and collapses every other row in the filtered list, with the open row kept in expandedPosition.
 * Filtering is registered on vehicle number and location, matched to the two text views returned
 * by getFilterViews. The edit button is shown only when showHideEdit is true, and it hands the
 * item and its position to EditCLickIntegration.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import welratec.flion.databinding.LayGroupGpsDeviceBinding
import welratec.flion.models.GpsDeviceItem
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.startupvts.R

class GpsDeviceOverviewAdapter(
    mContext: Context,
    private val showHideEdit: Boolean,
    private val editCLickIntegration: EditCLickIntegration?
) :
    BaseRecyclerAdapter<GpsDeviceItem, LayGroupGpsDeviceBinding>(LayGroupGpsDeviceBinding::inflate) {

    private val context: Context = mContext
    private var visibleItems = arrayListOf<GpsDeviceItem>()
    private val allItems = arrayListOf<GpsDeviceItem>()
    /**
     * Index of the expanded row, or -1 when none is open.
     */
    private var expandedPosition = -1

    init {
        // Registers vehicleNumber and then location, the same order as the views from
        // getFilterViews.
        addFilterConsumer { it.vehicleNumber }
        addFilterConsumer { it.location }
    }

    /**
     * visibleItems becomes the same list object that is given to super, while allItems has each
     * call's items appended to it.
     */
    override fun setItems(gpsDeviceItems: ArrayList<GpsDeviceItem>) {
        this.visibleItems = gpsDeviceItems
        allItems.addAll(gpsDeviceItems)
        super.setItems(visibleItems)
        notifyDataSetChanged()
    }

    override fun getFilterViews(itemView: LayGroupGpsDeviceBinding) = arrayListOf(
        itemView.vehicleNumberText,
        itemView.locationText
    )

    override fun bindItem(
        binding: LayGroupGpsDeviceBinding,
        item: GpsDeviceItem,
        position: Int
    ) {
        binding.groupText.text = item.vehicleNumber + " - " + item.vehicleName
        // Any status other than "true", including "false" and null, shows the red dot.
        if (item.status == "true") {
            binding.statusImage.setImageResource(R.drawable.green_dot)
        } else if (item.status == "false") {
            binding.statusImage.setImageResource(R.drawable.red_dot)
        } else {
            binding.statusImage.setImageResource(R.drawable.red_dot)
        }
        binding.vehicleNumberText.text = ":  " + item.vehicleNumber
        binding.vehicleNameText.text = ":  " + item.vehicleName
        binding.simNumberText.text = ":  " + item.simNumber
        binding.createdDateText.text = ":  " + item.createdDate
        binding.activationDateText.text = ":  " + item.activationDate
        binding.totalPortText.text = ":  " + item.totalPort
        binding.companyText.text = ":  " + item.company
        binding.locationText.text = ":  " + item.location
        binding.deviceModelText.text = ":  " + item.deviceModel
        binding.imeiNumberText.text = ":  " + item.imeiNumber

        binding.editFab.setOnClickListener {
            onEditClicked(binding, item, position, it)
        }

        // Expand Control........
        if (!item.isExpand) {
            // Visibility and arrow are set in both branches because a recycled row would otherwise
            // keep the previous item's state.
            binding.cardView.visibility = View.GONE
            binding.indicatorImage.setImageResource(R.drawable.ic_down_arrow)
        } else {
            binding.cardView.visibility = View.VISIBLE
            binding.indicatorImage.setImageResource(R.drawable.ic_up_arrow)
        }
        // The tag stores the bind-time position, and the click handler reads it back from the
        // clicked view.
        binding.gpsOverviewLayout.tag = position

        binding.gpsOverviewLayout.setOnClickListener { view ->
            val clickedPosition = view.tag as Int
            expandedPosition = clickedPosition
            // Every other row of the filtered list is collapsed first, so only the clicked row can
            // be left expanded there after the toggle below.
            getFilteredItems().forEachIndexed { index, row ->
                if (clickedPosition != index) {
                    row.isExpand = false
                }
            }
            // With row 2 open, tapping row 4 collapses 2 and opens 4, leaving expandedPosition at
            // 4; tapping row 4 again closes it and resets expandedPosition to -1.
            if (!getItem(clickedPosition).isExpand) {
                getItem(clickedPosition).isExpand = true
            } else {
                expandedPosition = -1
                getItem(clickedPosition).isExpand = false
            }
            notifyDataSetChanged()
        }

        // close Expand control
        binding.editFab.isVisible = showHideEdit
    }

    private fun onEditClicked(
        binding: LayGroupGpsDeviceBinding,
        item: GpsDeviceItem,
        position: Int,
        it: View?
    ) {
        // The details card is hidden before the hand-off, and nothing more happens when no
        // callback was given.
        binding.cardView.visibility = View.GONE
        editCLickIntegration?.onEditClick(item, position)
    }


    interface EditCLickIntegration {
        fun onEditClick(gpsDeviceItem: GpsDeviceItem, groupPosition: Int)
    }
}
