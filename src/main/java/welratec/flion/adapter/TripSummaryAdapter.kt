/*
 * Fills one trip-summary row from a TripSummaryItem: a "running" vehicle icon, driver, vehicle
 * number, distance from getDistance(), alerts, and average and max speeds. The list can be
 * filtered by vehicle number, and tvVehicle is the one view returned for that filter.
 * Utility.isFeatureDisabled() chooses which views receive running time, over-speed and total
 * trips. When it is true, they go to label widgets through setValueText with their value labels
 * hidden. When it is false, they go to plain text views.
 */
package welratec.flion.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import welratec.flion.databinding.LayTripReportBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.Utility
import welratec.flion.models.TripSummaryItem
import welratec.flion.widget.BaseRecyclerAdapter

class TripSummaryAdapter(private val context: Context) :
    BaseRecyclerAdapter<TripSummaryItem, LayTripReportBinding>(LayTripReportBinding::inflate) {
    private var imageHelper: ImageHelper = ImageHelper(context)

    init {
        imageHelper = ImageHelper(context)
        // Items can be filtered by vehicle number
        addFilterConsumer(object : BaseRecyclerAdapter.FilterConsumer<TripSummaryItem> {
            override fun apply(item: TripSummaryItem): String {
                return item.vehicleNo
            }
        })
    }

    /**
     * One view is returned, matching the single vehicle-number filter consumer.
     */
    override fun getFilterViews(itemView: LayTripReportBinding) = arrayListOf(
        itemView.tvVehicle,
    )

    override fun bindItem(binding: LayTripReportBinding, item: TripSummaryItem, position: Int) {
        binding.imgVehicle.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                imageHelper.getVehicleIconResource(item.vehicleType, "running")
            )
        )
        binding.tvDriver.text = item.driverName
        binding.tvVehicle.text = item.vehicleNo
        binding.tvDistanceValue.text = item.getDistance()
        // Concatenating with "" turns the alerts, avg, max and overSpeed values into display text
        // through their string form.
        binding.tvAlertsValue.text = "" + item.alerts
        binding.tvAvgValue.text = "" + item.avg
        binding.tvMaxValue.text = "" + item.max
        // Only one of the two view sets is written on each bind. The set that is not chosen keeps
        // whatever text the layout or an earlier bind left in it.
        if (Utility.isFeatureDisabled()) {
            binding.tvRunning.setValueText(item.runningTime)
            binding.tvOverSpeed.setValueText(item.overSpeed.toString())
            binding.tvOverSpeed.setValueLabelVisible(false)
            binding.tvTotalTrips.setValueText(item.totalTrips)
            binding.tvTotalTrips.setValueLabelVisible(false)
        } else {
            binding.tvRunningValue.text = item.runningTime
            binding.tvOverSpeedValue.text = "" + item.overSpeed
            // Total trips goes to the view named tvTotalStop in this variant.
            binding.tvTotalStop.text = item.totalTrips
        }
    }

    override fun onViewDetachedFromWindow(holder: MyViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.itemView.clearAnimation()
    }
}
