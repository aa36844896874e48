/*
 * Shows a vehicle's sensor readings and refreshes them each time the activity-scoped
 * TooltipViewModel emits a new tooltip value. Each emission writes plain string readings into
 * TooltipRow views through the setRowValue extension. Battery status and internal voltage go
 * through setSensorData instead, which drives one battery layout and its two groups. A value of
 * "na" in any case hides its view. A null value leaves a row untouched, but in the battery section
 * it hides the group.
 */
package welratec.flion.ui.fragments.tracking

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import welratec.flion.databinding.FragmentTooltipSensorBinding
import welratec.flion.models.SensorDataModel
import welratec.flion.viewmodel.TooltipViewModel
import welratec.flion.widget.BaseFragment
import welratec.flion.widget.TooltipRow

class TooltipSensorFragment : BaseFragment<FragmentTooltipSensorBinding>(FragmentTooltipSensorBinding::inflate) {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mTooltipViewModel: TooltipViewModel

    /**
     * Left empty because all wiring happens in onViewCreated, after super.onViewCreated has run.
     */
    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so every fragment of that activity that asks for
        // TooltipViewModel gets this same instance and the same tooltip data.
        mTooltipViewModel = ViewModelProvider(requireActivity()).get(TooltipViewModel::class.java)

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // the callback never touches a binding that is gone.
        mTooltipViewModel.tooltip.observe(viewLifecycleOwner) { response ->
            binding.apply {
                oilPressureRow.setRowValue(response.oilPressure)
                rpmRow.setRowValue(response.rpm)
                setSensorData(response.sensorData)
                // When sensorData is null, each safe call yields null, so every row below keeps
                // whatever value and visibility it showed before.
                satelliteRow.setRowValue(response.sensorData?.satellite)
                movementRow.setRowValue(response.sensorData?.movement)
                sleepModeRow.setRowValue(response.sensorData?.sleepMode)
                externalPowerRow.setRowValue(response.sensorData?.externalPower)
                gsmRow.setRowValue(response.sensorData?.gsm)
                cellIdRow.setRowValue(response.sensorData?.cellId)
                areaCodeRow.setRowValue(response.sensorData?.areaCode)
                hDopRow.setRowValue(response.sensorData?.hdop)
                pDopRow.setRowValue(response.sensorData?.pdop)
                networkModeRow.setRowValue(response.sensorData?.networkMode)
                door1Row.setRowValue(response.sensorData?.door1)
                door2Row.setRowValue(response.sensorData?.door2)
                door3Row.setRowValue(response.sensorData?.door3)
                door4Row.setRowValue(response.sensorData?.door4)
                seatBeltRow.setRowValue(response.sensorData?.seatBelt)
                angleRow.setRowValue(response.sensorData?.angle)
                altitudeRow.setRowValue(response.sensorData?.altitude)
                cellProviderRow.setRowValue(response.sensorData?.cellProvider)
                cellProviderPortRow.setRowValue(response.sensorData?.cellProviderPort)
                humidityRow.setRowValue(response.sensorData?.humidity)
            }
        }
    }

    // A value of "na" hides the row; a null value leaves the row as it is.
    private fun TooltipRow.setRowValue(value: String?) {
        if (value != null) {
            // The comparison ignores case, so "NA" and "Na" also hide the row.
            if (value.equals("na", ignoreCase = true)) {
                this.visibility = View.GONE
            } else {
                this.visibility = View.VISIBLE
                setValueText(value)
            }
        }
    }

    private fun setSensorData(data: SensorDataModel?) {
        val batteryStatus = data?.batteryStatus
        val internalBatteryVoltage = data?.internalBatteryVoltage

        // Both values null, including when data itself is null, hides the whole battery section.
        // For example, status "NA" with voltage null keeps the layout visible but hides both
        // groups inside it.
        if (batteryStatus == null && internalBatteryVoltage == null) {
            binding.batteryLayout.visibility = View.GONE
        } else {
            binding.batteryLayout.visibility = View.VISIBLE

            if (batteryStatus != null) {
                if (batteryStatus.equals("na", ignoreCase = true)) {
                    binding.groupBatteryPercentage.visibility = View.GONE
                } else {
                    binding.groupBatteryPercentage.visibility = View.VISIBLE
                    binding.tvBatteryPercentage.text = batteryStatus
                }
            } else {
                // Unlike setRowValue, a null here hides the group rather than keeping its old
                // text.
                binding.groupBatteryPercentage.visibility = View.GONE
            }

            if (internalBatteryVoltage != null) {
                if (internalBatteryVoltage.equals("na", ignoreCase = true)) {
                    binding.groupBatteryVoltage.visibility = View.GONE
                } else {
                    binding.groupBatteryVoltage.visibility = View.VISIBLE
                    binding.tvInternalBatteryVoltage.text = internalBatteryVoltage
                }
            } else {
                binding.groupBatteryVoltage.visibility = View.GONE
            }
        }
    }

    companion object
}
