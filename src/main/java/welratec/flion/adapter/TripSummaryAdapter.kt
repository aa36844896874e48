package welratec.flion.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import welratec.flion.databinding.LayTripReportBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.Utility
import welratec.flion.models.TripSummaryItem
import welratec.flion.widget.BaseRecyclerAdapter

/**
 * Binds trip-summary rows, filterable by vehicle number only.
 */
class TripSummaryAdapter(private val context: Context) :
    BaseRecyclerAdapter<TripSummaryItem, LayTripReportBinding>(LayTripReportBinding::inflate) {
    private var imageHelper: ImageHelper = ImageHelper(context)

    init {
        imageHelper = ImageHelper(context)
        // Items can be filtered by vehicle number
        addFilterConsumer(object : BaseRecyclerAdapter.FilterConsumer<TripSummaryItem> {
            override fun apply(item: TripSummaryItem): String {
                return item.VehicleNo
            }
        })
    }

    /**
     * A single view, paired with the single filter added in init.
     */
    override fun getFilterViews(itemView: LayTripReportBinding) = arrayListOf(
        itemView.tvVehicle,
    )

    override fun bindItem(binding: LayTripReportBinding, item: TripSummaryItem, position: Int) {
        binding.vehicleImage.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                imageHelper.getVehicleIconResource(item.VehicleType, "running")
            )
        )
        binding.driverName.text = item.DriverName
        binding.tvVehicle.text = item.VehicleNo
        binding.distanceValue.text = item.distance
        // Concatenating with "" turns the value into a string for the text view, so a null value
        // shows as "null".
        binding.alertsValue.text = "" + item.alerts
        binding.avgValue.text = "" + item.avg
        binding.maxValue.text = "" + item.max
        // With the feature disabled, the values go into report widgets with their value labels
        // hidden for the count fields. Otherwise they go to plain text views.
        if (Utility.isFeatureDisabled()) {
            binding.running.setValueText(item.RunningTime)
            // OverSpeed is converted to text here, where the other branch concatenates it with "".
            binding.overSpeed.setValueText(item.OverSpeed.toString())
            binding.overSpeed.setValueLabelVisible(false)
            binding.totalTrips.setValueText(item.TotalTrips)
            binding.totalTrips.setValueLabelVisible(false)
        } else {
            binding.runningValue.text = item.RunningTime
            binding.overSpeedValue.text = "" + item.OverSpeed
            binding.totalStop.text = item.TotalTrips
        }
    }

    /**
     * This adapter starts no animation itself; clearAnimation only stops any animation left on a
     * recycled view.
     */
    override fun onViewDetachedFromWindow(holder: MyViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.itemView.clearAnimation()
    }
}
