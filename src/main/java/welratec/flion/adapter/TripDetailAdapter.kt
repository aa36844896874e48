/*
 * Fills one trip row from a TripListItem.TripData with its times, locations, average speed, alerts
 * and distance, and does no animation or filtering. When Utility.isFeatureDisabled() is true, the
 * start and reach times are replaced by values formatted from the millisecond fields. In that case
 * the row also gets max speed, driver name and a trip label numbered from its list position.
 */
package welratec.flion.adapter

import android.content.Context
import welratec.flion.databinding.LayTripDetailReportBinding
import welratec.flion.extra.DateUtility
import welratec.flion.extra.Utility
import welratec.flion.models.TripListItem
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.startupvts.R

class TripDetailAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<TripListItem.TripData, LayTripDetailReportBinding>(LayTripDetailReportBinding::inflate) {

    override fun bindItem(binding: LayTripDetailReportBinding, item: TripListItem.TripData, position: Int) {
        binding.tvStartTime.text = item.startTime
        binding.tvStartLocation.text = item.startLocation
        binding.tvReachTime.text = item.endTime
        binding.tvReachLocation.text = item.endLocation
        binding.tvAvgSpeedValue.text = item.avrageSpeed
        binding.tvAlertValue.text = item.alerts
        binding.tvDistanceValue.text = item.travelDistance.toString()
        if (Utility.isFeatureDisabled()) {
            binding.tvStartTime.text
            binding.tvMax.text = item.maxSpeed
            // Overwrites the startTime text set above with a value formatted from startMillis.
            // tvReachTime is replaced from endMillis in the same way.
            binding.tvStartTime.text = DateUtility
                .formatMillis("dd-MM-yyyy HH:mm a", item.startMillis)
            binding.tvReachTime.text = DateUtility
                .formatMillis("dd-MM-yyyy HH:mm a", item.endMillis)
            binding.tvDriver.text = item.driverName
            // Numbering starts at 1, so position 0 shows the trip string followed by " 1".
            binding.tvTrip.text =
                mContext.resources.getString(R.string.trip) + " " + (position + 1)
        }
    }

}
