package welratec.flion.ui.fragments.tracking

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import welratec.flion.databinding.FragmentTooltipSummaryBinding
import welratec.flion.viewmodel.TooltipViewModel
import welratec.flion.widget.BaseFragment

/**
 * Shows parking and running totals for the tooltip shared through the activity-scoped
 * TooltipViewModel.
 */
class TooltipSummaryFragment : BaseFragment<FragmentTooltipSummaryBinding>(FragmentTooltipSummaryBinding::inflate) {

    private lateinit var mTooltipViewModel: TooltipViewModel

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        mTooltipViewModel = ViewModelProvider(requireActivity()).get(TooltipViewModel::class.java)

        // Observation starts in initViews, so it relies on BaseFragment calling initViews once the
        // view lifecycle exists.
        mTooltipViewModel.tooltip.observe(viewLifecycleOwner) { response ->
            binding.apply {
                // INVISIBLE keeps the label's space, so the layout does not shift when selection
                // changes; ids are matched as strings.
                parkedText.visibility = if (sharedViewModel().selectedVehicleIds().contains(response.vehicleId.toString())) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                // Values are shown exactly as received, with no "na" hiding.
                totalParkingDurationText.text = response.stopDuration
                lastParkingDurationText.text = response.lastParkDuration
                totalRunningDurationText.text = response.travelDuration
                lastRunningDurationText.text = response.lastRunningDuration
                totalRunningDistanceText.text = response.travelDistance
                lastRunningDistanceText.text = response.lastRunningDistance
            }
        }
    }
}
