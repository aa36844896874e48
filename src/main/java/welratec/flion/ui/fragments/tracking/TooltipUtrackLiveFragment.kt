/*
 * Shows a live tracking tooltip for one vehicle. The fragment watches the activity-scoped
 * TooltipViewModel, and on each TooltipItem it fills in the driver name, odometer digits, address,
 * speed, alert value and port icons, then rebinds the click listeners to that item. The observer
 * stores the driver phone numbers in fields, and the call button reads them later through
 * showPhoneChooser and then callDialog to open the dialer or a messaging app. Tapping the address
 * opens Street View at the item's coordinates and prefers the lite maps app when it is installed.
 * setupViews creates the view model and wires the observers, so it must run before any click.
 */
package welratec.flion.ui.fragments.tracking

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import kotlin.math.roundToLong
import welratec.flion.databinding.FragmentTooltipUtrackLiveBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.SessionHelper
import welratec.flion.extra.Utility
import welratec.flion.models.TooltipItem
import welratec.flion.ui.activity.AlertActivity
import welratec.flion.util.DialogUtil
import welratec.flion.viewmodel.TooltipViewModel
import welratec.flion.widget.BaseFragment
import welratec.startupvts.R

class TooltipUtrackLiveFragment :
    BaseFragment<FragmentTooltipUtrackLiveBinding>(FragmentTooltipUtrackLiveBinding::inflate) {
    private lateinit var mTooltipViewModel: TooltipViewModel
    /**
     * These stay null until the first tooltip arrives. The observer in setupViews sets them and
     * showPhoneChooser reads them. Both "" and "NONUMBER" mean no number is available.
     */
    private var driverName: String? = null
    private var driverNo: String? = null
    private var driverNo2: String? = null
    /**
     * Holds port names from the session's port info, minus SEATBELT and Fuel in any letter case.
     * It is filled in setupViews.
     */
    private val splitParts = mutableListOf<String>()
    companion object {
    }
    private fun isMapsLiteInstalled(): Boolean {
        val packageManager = requireActivity().packageManager
        return try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, so the
            // catch is how a missing app is detected.
            packageManager.getApplicationInfo("com.google.android.apps.mapslite", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun showPhoneChooser() {
        // If both numbers are empty, or both are NONUMBER, a toast is shown. If only one number is
        // usable, the Call/SMS dialog opens for it straight away. If both are usable, the user
        // first picks one. A mix of "" and "NONUMBER" is caught by the inner checks and reported
        // through showMessage instead. Null numbers, as before the first tooltip, match no check
        // and reach the last branch, where the let calls do nothing.
        if ((driverNo == "" && driverNo2 == "") || (driverNo == "NONUMBER" && driverNo2 == "NONUMBER")) {
            Utility.showLongToast(
                requireActivity(), getString(R.string.mobile_number_not_available)
            )
            return
        } else if (driverNo2 == "" || driverNo2 == "NONUMBER") {
            if (driverNo == "" || driverNo == "NONUMBER") {
                showMessage(getString(R.string.mobile_number_not_available))
                return
            } else {
                driverNo?.let { callDialog(it) }
            }
        } else if (driverNo == "" || driverNo == "NONUMBER") {
            if (driverNo2 == "" || driverNo2 == "NONUMBER") {
                showMessage(getString(R.string.mobile_number_not_available))
                return
            } else {
                driverNo2?.let { callDialog(it) }
            }
        } else {
            driverNo?.let { firstNumber ->
                driverNo2?.let { secondNumber ->
                    val numbers = arrayOf(firstNumber, secondNumber)
                    DialogUtil.instance.showSingleSelectionDialog(
                        requireActivity(), getString(R.string.select_phone_number),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        numbers,
                        false,
                        object : DialogUtil.singleSelectionDialogInterface {
                            override fun onCancel() {
                            }

                            override fun onItemSelected(position: Int) {
                                // position indexes numbers, so 0 is driverNo and 1 is driverNo2.
                                callDialog(numbers[position])
                            }
                        })
                }
            }

        }
    }

    // Writes the odometer's digits, least significant first, into the digit views
    private fun showOdometerDigits(odometer: Long) {
        // Digits are taken least significant first, so index 0 is the ones digit and goes to
        // tvStartValueSeven. For 1234: "4", "3", "2", "1" fill Seven, Six, Five, Four. Views
        // above the highest digit, or every view for zero or a negative value, show "0".
        var num = odometer
        val lastThree = mutableListOf<String>()
        while (num > 0) { lastThree.add((num % 10).toString())
            num /= 10}
        while (lastThree.size < 7) lastThree.add("0")
        // A value with more than seven digits adds indices past 6, which no branch handles, so
        // only the lowest seven digits show. For example, 12345678 shows 2345678.
        for ((index, value) in lastThree.withIndex()) {
            when (index) {
                0 -> { binding.tvStartValueSeven.text = value }
                1 -> { binding.tvStartValueSix.text = value }
                2 -> { binding.tvStartValueFive.text = value }
                3 -> {binding.tvStartValueFour.text = value }
                4 -> { binding.tvStartValueThree.text = value }
                5 -> { binding.tvStartValueTwo.text = value }
                6 -> { binding.tvStartValueOne.text = value }
            }
        }
    }

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        // The view model is scoped to the activity, so this fragment shares the instance the host
        // activity holds rather than getting its own.
        mTooltipViewModel = ViewModelProvider(requireActivity())[TooltipViewModel::class.java]

        val port = SessionHelper.getInstance(requireActivity()).portInfo
        // Trailing empty entries are dropped before filtering. For example, "AC,SEATBELT,Fuel,,"
        // splits into AC, SEATBELT, Fuel, so splitParts gains only AC.
        val portParts = port.split(",").dropLastWhile { it.isEmpty() }

        for (part in portParts) {
            if (!part.equals("SEATBELT", true) && !part.equals(
                    "Fuel",
                    true
                )
            ) {
                splitParts.add(part)
            }
        }

        // Runs on each new TooltipItem. Every emission rewrites the views and replaces the click
        // listeners, so they capture the latest item. driverInfo must be non-null, or the !!
        // throws.
        mTooltipViewModel.tooltip.observe(this@TooltipUtrackLiveFragment) { res: TooltipItem ->
            if (res.driverInfo!!.isNotEmpty()) {
                // Only the last driver entry is kept, because each pass overwrites the fields. An
                // empty list clears the driver numbers.
                for (i in res.driverInfo!!.indices) {
                    driverName = res.driverInfo!![i].driverName
                    driverNo = res.driverInfo!![i].driverNo
                    driverNo2 = res.driverInfo!![i].driverNo2
                }
            } else {
                driverName = getString(R.string.no_data)
                driverNo = ""
                driverNo2 = ""
            }

            driverName?.let { binding.tvDriverName.text = it }

            res.odometer?.let { odometer ->
                val rounded = odometer.toDouble().roundToLong()
                showOdometerDigits(rounded)
            } ?: run {
                showOdometerDigits(0)
            }

            binding.tvAddress.text = res.location

            binding.tvSpeed.text = res.speed
            // The unit label changes only for RUNNING. For any other status it keeps whatever text
            // it had before.
            if (res.vehicleStatus.equals("RUNNING", ignoreCase = true)) {
                binding.tvSpeedLabel.text = res.speedUnit
            }

            // alert must be non-null here, or the !! throws.
            var btnLDSelected = res.alert!!
            binding.tvAlert.text = btnLDSelected
            binding.layerAlert.setOnClickListener {
                // This parses as (res.alert ?: "0") != "0". Any alert other than "0" opens
                // AlertActivity for this vehicle's id, and "0" shows the no-record message.
                if (res.alert ?: "0" != "0") {
                    val intent = Intent(activity, AlertActivity::class.java)
                    intent.putExtra("vehicleId", res.vehicleId)
                    startActivity(intent)
                } else {
                    showMessage(getString(R.string.no_record_found))
                }
            }
            binding.btnShare.setOnClickListener {
                startActivity(ShareLocationActivity.intentFor(requireActivity(), res))
            }

            binding.tvAddress.setOnClickListener {
                try {
                    // Builds a Street View URI from the item's lat and lon. The lite maps package
                    // is tried first. If the chosen app cannot take the intent, startActivity
                    // throws and the catch prints the stack trace.
                    val gmmIntentUri =
                        Uri.parse("google.streetview:cbll=${res.lat},${res.lon}")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    if (isMapsLiteInstalled()) {
                        mapIntent.setPackage("com.google.android.apps.mapslite")
                    } else {
                        mapIntent.setPackage("com.google.android.apps.maps")
                    }
                    startActivity(mapIntent)
                } catch (ex: Exception) {
                    getString(R.string.google_map_not_found)
                    ex.printStackTrace()
                }
            }

            // Each icon is chosen from a port key plus that port's value, which
            // Utility.getPortValue reads out of the item.
            binding.ivAc.setImageResource(
                ImageHelper.getPortIcon(
                    "ac", Utility.getPortValue(
                        "ac", res
                    )
                )
            )
            binding.ivIgn.setImageResource(
                ImageHelper.getPortIcon(
                    "ignition", Utility.getPortValue(
                        "ignition", res
                    )
                )
            )
            binding.ivPwr.setImageResource(
                ImageHelper.getPortIcon(
                    "power", Utility.getPortValue(
                        "power", res
                    )
                )
            )
            binding.ivGps.setImageResource(
                ImageHelper.getPortIcon(
                    "gps", Utility.getPortValue(
                        "gps", res
                    )
                )
            )

            binding.ivDoor.setImageResource(
                ImageHelper.getPortIcon(
                    "door", Utility.getPortValue(
                        "door", res
                    )
                )
            )
        }

        // This writes to the same tvSpeed as the tooltip observer, so the field shows whichever of
        // the two emitted last. Null values are skipped.
        mTooltipViewModel.tooltipVisible.observe(this) {
            it?.let { binding.tvSpeed.text = it }
        }

        binding.btnCall.setOnClickListener {
            // The click reads the driver numbers stored by the latest tooltip at that moment.
            showPhoneChooser()
        }
    }

    /**
     * Offers Call or SMS for one number. Positions follow the choices array, with 0 for call and 1
     * for SMS.
     */
    fun callDialog(mobileNumber: String) {
        val choices = arrayOf(getString(R.string.call), getString(R.string.sms))

        DialogUtil.instance.showSingleSelectionDialog(requireActivity(),
            mobileNumber,
            getString(R.string.ok),
            getString(R.string.cancel),
            choices,
            false,
            object : DialogUtil.singleSelectionDialogInterface {
                override fun onCancel() {
                }

                override fun onItemSelected(position: Int) {
                    when (position) {
                        0 -> {
                            // NONUMBER is matched here ignoring case.
                            if (mobileNumber.equals("NONUMBER", ignoreCase = true)) {
                                Utility.showLongToast(
                                    requireActivity(),
                                    getString(R.string.mobile_number_not_available)
                                )
                            } else {
                                // ACTION_DIAL only fills the dialer with the number and leaves
                                // placing the call to the user, so it needs no call permission.
                                val callIntent = android.content.Intent(android.content.Intent.ACTION_DIAL)
                                callIntent.data = android.net.Uri.parse("tel:$mobileNumber")
                                startActivity(callIntent)
                            }
                        }

                        1 -> {
                            if (mobileNumber.equals("NONUMBER", ignoreCase = true)) {
                                Utility.showLongToast(
                                    requireActivity(),
                                    getString(R.string.mobile_number_not_available)
                                )
                            } else {
                                // An sms: URI with ACTION_VIEW opens a messaging app addressed to
                                // the number.
                                val smsIntent = android.content.Intent(android.content.Intent.ACTION_VIEW)
                                smsIntent.data = android.net.Uri.parse("sms:$mobileNumber")
                                startActivity(smsIntent)
                            }
                        }
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
