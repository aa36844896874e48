/*
 * Shows the parking and running summary of the vehicle held in the activity-scoped
 * TooltipViewModel's tooltip data, refreshing on each emission. It also marks the vehicle as
 * parked when its id appears in helper.parkingObjectIds. Duration and distance strings are copied
 * straight into their text views, with no "na" filtering.
 */
package welratec.flion.ui.fragments.tracking

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import welratec.flion.databinding.FragmentTooltipSummaryBinding
import welratec.flion.viewmodel.TooltipViewModel
import welratec.flion.widget.BaseFragment

class TooltipSummaryFragment : BaseFragment<FragmentTooltipSummaryBinding>(FragmentTooltipSummaryBinding::inflate) {

    private lateinit var mTooltipViewModel: TooltipViewModel

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        mTooltipViewModel = ViewModelProvider(requireActivity()).get(TooltipViewModel::class.java)

        // Observation starts in setupViews, which BaseFragment calls once the
        // view lifecycle exists.
        mTooltipViewModel.tooltip.observe(viewLifecycleOwner) { response ->
            binding.apply {
                // The vehicleId is compared as a string against parkingObjectIds. INVISIBLE rather
                // than GONE keeps the label's space, so the layout does not shift when parking
                // state changes.
                tvParked.visibility = if (helper.parkingObjectIds.contains(response.vehicleId.toString())) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                tvTotalParkingDuration.text = response.stopDuration
                tvLastParkingDuration.text = response.lastParkDuration
                tvTotalRunningDuration.text = response.travelDuration
                tvLastRunningDuration.text = response.lastRunningDuration
                tvTotalRunningDistance.text = response.travelDistance
                tvLastRunningDistance.text = response.lastRunningDistance
            }
        }
    }
}
