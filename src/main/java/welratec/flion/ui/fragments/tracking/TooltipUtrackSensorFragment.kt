/*
 * Shows a tooltip's sensor readings as a list. It observes the activity-scoped TooltipViewModel's
 * tooltip, rebuilds eight label/icon/value rows on each change, and passes a copy to
 * SensorAdapter. Missing readings fall back to default text, and the battery and GSM icons are
 * picked by value band.
 */
package welratec.flion.ui.fragments.tracking

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import welratec.flion.adapter.SensorAdapter
import welratec.flion.databinding.FragmentUtrackTooltipSensorBinding
import welratec.flion.models.SensorData
import welratec.flion.viewmodel.TooltipViewModel
import welratec.flion.widget.BaseFragment
import welratec.startupvts.R

class TooltipUtrackSensorFragment :
    BaseFragment<FragmentUtrackTooltipSensorBinding>(FragmentUtrackTooltipSensorBinding::inflate) {

 private lateinit var mTooltipViewModel: TooltipViewModel
    private lateinit var mAdapter : SensorAdapter
    /**
     * Reused buffer that is cleared and refilled on every tooltip emission, so rows never pile up
     * across updates.
     */
    private val sensorItems = ArrayList<SensorData>()

    // Views are set up in onViewCreated
    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
    }
    /**
     * Truncates toward zero before matching, so 25.9 becomes 25 and gets the first icon, and 75.5
     * becomes 75 and gets the third. Values above 75 use the full icon, as do negatives, since
     * they match no band.
     */
    private fun getBatteryDrawable(value : Double):Int{
        val percentage = value.toInt()
        val drawable = when {
            percentage in 0..25 -> R.drawable.ic_utrack_batterty_1
            percentage in 26..50 -> R.drawable.ic_utrack_battery_2
            percentage in 51..75 -> R.drawable.ic_utrack_battery_3
            else -> R.drawable.ic_utrack_battery
        }
        return drawable
    }
    /**
     * Uses the same banding as getBatteryDrawable, with GSM icons.
     */
    private fun getGsmDrawable(value : Double):Int{
        val percentage = value.toInt()
        val drawable = when {
            percentage in 0..25 -> R.drawable.ic_utrack_gsm_1
            percentage in 26..50 -> R.drawable.ic_utrack_gsm_2
            percentage in 51..75 -> R.drawable.ic_utrack_gsm_3
            else -> R.drawable.ic_utrack_gsm
        }
        return drawable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to requireActivity() makes this fragment share the ViewModel instance, and so
        // the same tooltip, with others in the activity.
        mTooltipViewModel =
            ViewModelProvider(requireActivity())[TooltipViewModel::class.java]
       mAdapter = SensorAdapter()
        binding.rvSensor.adapter = mAdapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched afterwards.
        mTooltipViewModel.tooltip.observe(viewLifecycleOwner) { tooltip->

            sensorItems.clear()
            // The battery row's text gets "%" appended, so a missing status shows "0%" and a
            // status of 40 shows "40%".
            sensorItems.add(SensorData(getString(R.string.battery),ContextCompat.getDrawable(requireContext(),getBatteryDrawable(
                if (tooltip != null && tooltip.sensorData != null && tooltip.sensorData?.batteryStatus != null) tooltip.sensorData?.batteryStatus!!.toDouble() else 0.0)),
                (if(tooltip != null && tooltip.sensorData != null && tooltip.sensorData?.batteryStatus != null) tooltip.sensorData?.batteryStatus!! else "0")+"%"))
            sensorItems.add(SensorData(getString(R.string.gsm),ContextCompat.getDrawable(requireContext(),getGsmDrawable(
                if (tooltip != null && tooltip.sensorData != null && tooltip.sensorData?.gsm != null) tooltip.sensorData?.gsm!!.toDouble() else 0.0)),
                (tooltip?.sensorData?.gsm ?: "0")))
            sensorItems.add(SensorData(getString(R.string.satellite),ContextCompat.getDrawable(requireContext(),R.drawable.ic_utrack_satellite), (tooltip?.sensorData?.satellite ?: "0")))
            sensorItems.add(SensorData(getString(R.string.angle),ContextCompat.getDrawable(requireContext(),R.drawable.ic_utrack_angle), (tooltip?.sensorData?.angle ?: "0")))
            // Each row has its own fallback: "off" for movement and "0.0 V" for external power,
            // where most others use "0".
            sensorItems.add(SensorData(getString(R.string.movement),ContextCompat.getDrawable(requireContext(),R.drawable.ic_utrack_movement), (tooltip?.sensorData?.movement ?: "off")))
            sensorItems.add(SensorData(getString(R.string.cell_id),ContextCompat.getDrawable(requireContext(),R.drawable.ic_utrack_cell_id), (tooltip?.sensorData?.cellId ?: "0")))
            sensorItems.add(SensorData(getString(R.string.external_power),ContextCompat.getDrawable(requireContext(),R.drawable.ic_utrack_pwr), (tooltip?.sensorData?.externalPower ?: "0.0 V")))
            sensorItems.add(SensorData(getString(R.string.mnc),ContextCompat.getDrawable(requireContext(),R.drawable.ic_utrack_sim), (tooltip?.sensorData?.cellProvider ?: "0")))

            // The adapter gets a new list, so clearing sensorItems on the next emission does not
            // change what it holds.
            mAdapter.setItems(ArrayList(sensorItems))
        }

    }

    companion object
}
