/*
 * Shows live vehicle details in a tooltip panel. It observes a TooltipViewModel shared at activity
 * scope, and on each update it stores the driver's name and two phone numbers, fills the odometer,
 * work-hour, fuel, alert and nearby rows, and points the Street View row at the reported
 * coordinates. Tapping the driver row runs showPhoneNumberChoice, which tests the stored numbers
 * against an empty string and the "NONUMBER" marker before handing one number to
 * showCallSmsDialog. Odometer and work-hour values are cut to their integer part, zero-padded and
 * laid out digit by digit with non-breaking spaces.
 */
package welratec.flion.ui.fragments.tracking

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ScaleXSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.Disposable
import welratec.flion.databinding.FragmentTooltipLiveBinding
import welratec.flion.extra.Utility
import welratec.flion.util.DialogUtil
import welratec.flion.viewmodel.TooltipViewModel
import welratec.flion.widget.BaseFragment
import welratec.startupvts.R

class TooltipLiveFragment :
    BaseFragment<FragmentTooltipLiveBinding>(FragmentTooltipLiveBinding::inflate) {

    /**
     * Taken from the activity's ViewModelProvider, so other holders of the same activity share
     * this instance and its tooltip data.
     */
    private lateinit var viewModel: TooltipViewModel
    /**
     * Written only by the tooltip observer, so before the first update these stay null.
     */
    private var driverName: String? = null
    /**
     * Here an empty string or "NONUMBER" means the number is unusable.
     */
    private var driverNo: String? = null
    private var driverNo2: String? = null
    /**
     * Released by disposeSubscription from onDestroyView.
     */
    private var disposable: Disposable? = null


    /**
     * Checks whether the lite Maps app is installed by asking the PackageManager for its
     * application info, which throws NameNotFoundException when the package is absent.
     */
    private fun isMapsLiteInstalled(): Boolean {
        return try {
            requireActivity().packageManager.getApplicationInfo("com.google.android.apps.mapslite", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun showPhoneNumberChoice() {
        driverNo.let {
            if ((driverNo == "" && driverNo2 == "") || (driverNo == "NONUMBER" && driverNo2 == "NONUMBER")) {
                Utility.showLongToast(requireActivity(), getString(R.string.mobile_number_not_available))
                return
            }
            // The second number is usable, so whether the first one is also usable decides between
            // a choice dialog and using the second number directly.
            if (driverNo2 != "" && driverNo2 != "NONUMBER") {
                if (driverNo != "" && driverNo != "NONUMBER") {
                    // Both numbers are available: let the user pick one
                    driverNo?.let { first ->
                        driverNo2?.let { second ->
                            val items = arrayOf(first, second)
                            // The selected position indexes items, so 0 maps to driverNo and 1
                            // maps to driverNo2.
                            DialogUtil.instance.showSingleSelectionDialog(
                                requireActivity(), getString(R.string.select_phone_number), getString(R.string.ok),
                                getString(R.string.cancel), items, false,
                                object : DialogUtil.singleSelectionDialogInterface {
                                    override fun onItemSelected(position: Int) {

                                        showCallSmsDialog(items[position])
                                    }

                                    override fun onCancel() {
                                    }
                                })
                        }
                    }
                } else {
                    if (driverNo2 == "" && driverNo2 == "NONUMBER") {
                        showToast(getString(R.string.mobile_number_not_available))
                        return
                    } else {
                        driverNo2?.let { showCallSmsDialog(it) }
                    }
                }
            } else {
                // The second number is unusable, so only the first number can be offered.
                if (driverNo == "" || driverNo == "NONUMBER") {
                    showToast(getString(R.string.mobile_number_not_available))
                    return
                } else {
                    driverNo?.let { showCallSmsDialog(it) }
                }
            }
        }
    }

    /**
     * Formats the odometer value. For example, "12345.67" splits into ["12345","67"], keeps
     * "12345", pads it to "0012345" and displays the seven digits separated by non-breaking
     * spaces.
     */
    private fun showOdometer(odometerValue: String) {
        var odometerValueString = odometerValue
        // Keep only the integer part
        if (odometerValueString.contains(".")) {
            val str = odometerValueString
            val delimiter = "\\."
            // The dot is escaped because a bare "." in a regex matches any character.
            val split = Regex(delimiter).split(str, 0)
            val list: MutableList<String> = ArrayList()
            if (split.isNotEmpty()) {
                // Scans from the end for the last non-empty piece and keeps everything up to it,
                // so trailing empty pieces are dropped before the first piece is read.
                val listIterator = split.listIterator(split.size)
                while (listIterator.hasPrevious()) {
                    if (listIterator.previous().length != 0) {
                        list.addAll(split.subList(0, listIterator.nextIndex() + 1))
                        break
                    }
                }
            }
            val array = list.toTypedArray()
            odometerValueString = array[0]
        }
        // Pad with leading zeros to seven digits
        if (7 > odometerValueString.length) {
            val requiredZeros = 7 - odometerValueString.length
            for (i in 0 until requiredZeros) {
                odometerValueString = "0$odometerValueString"
            }
        }

        // Non-breaking spaces keep the digits evenly spaced and stop the row from wrapping between
        // them.
        val sb = StringBuilder()
        for (i in odometerValueString.indices) {
            sb.append(odometerValueString[i])
            if (i + 1 < odometerValueString.length) {
                sb.append("\u00a0")
            }
        }
        val speedWithSpace: Spannable = SpannableString(sb.toString())
        // Digits sit at even indices and separators at odd ones, so stepping by two from index 1
        // puts a ScaleXSpan of factor 1 on each separator.
        if (sb.toString().length > 1) {
            var i = 1
            while (i < sb.toString().length) {
                speedWithSpace.setSpan(ScaleXSpan(1f), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                i += 2
            }
        }
        // BufferType.SPANNABLE makes the TextView keep the spans that were set above.
        binding.tvOdometer.setText(speedWithSpace, TextView.BufferType.SPANNABLE)

    }


    /**
     * Formats the work hours like the odometer, but it pads to the length of the original string
     * rather than to seven. For example, "8.5" becomes "8" and is padded back to three characters
     * as "008". A value without a dot gets no padding.
     */
    private fun showWorkHour(workHour: String) {
        var odometerValueString: String
        if (workHour.contains(".")) {
            val str = workHour
            val delimiter = "\\."
            val split = Regex(delimiter).split(str, 0)
            val list: MutableList<String> = ArrayList()
            if (split.isNotEmpty()) {
                val listIterator = split.listIterator(split.size)
                while (listIterator.hasPrevious()) {
                    if (listIterator.previous().length != 0) {
                        list.addAll(split.subList(0, listIterator.nextIndex() + 1))
                        break
                    }
                }
            }
            odometerValueString = list.toTypedArray()[0]
        } else {
            odometerValueString = workHour
        }
        if (workHour.length > odometerValueString.length) {
            val requiredZeros = workHour.length - odometerValueString.length
            for (i in 0 until requiredZeros) {
                odometerValueString = "0$odometerValueString"
            }
        }
        val sb = StringBuilder()
        for (i in odometerValueString.indices) {
            sb.append(odometerValueString[i])
            if (i + 1 < odometerValueString.length) {
                sb.append("\u00a0")
            }
        }
        val speedWithSpace: Spannable = SpannableString(sb.toString())
        if (sb.toString().length > 1) {
            var i = 1
            while (i < sb.toString().length) {
                speedWithSpace.setSpan(ScaleXSpan(1f), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                i += 2
            }
        }

        binding.tvWorkHour.setText(speedWithSpace, TextView.BufferType.SPANNABLE)

    }

    private fun disposeSubscription() {
        if (disposable != null) {
            disposable!!.dispose()
        }
    }

    /**
     * Registers the tooltip observer with this fragment as lifecycle owner, so updates arrive only
     * while the fragment is active.
     */
    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(requireActivity())[TooltipViewModel::class.java]
        viewModel.tooltip.observe(this) { tooltipInfo ->

            if (tooltipInfo.driverInfo!!.isNotEmpty()) {
                // Each pass overwrites the same three fields, so the values of the last driver
                // entry remain.
                for (i in 0 until tooltipInfo.driverInfo!!.size) {
                    driverName = tooltipInfo.driverInfo!![i].driverName
                    driverNo = tooltipInfo.driverInfo!![i].driverNo
                    driverNo2 = tooltipInfo.driverInfo!![i].driverNo2
                }
            } else {
                // Without driver info the phone numbers are cleared, so the call dialog reports
                // that no number is available.
                driverName = getString(R.string.no_data)
                driverNo = ""
                driverNo2 = ""
            }
            driverName?.let {
                binding.driverRow.setLabelText(it)
            }
            // The odometer, alert and nearestPoi values are asserted non-null, so a null in any of
            // them throws inside the observer.
            showOdometer(tooltipInfo.odometer!!)
            // The work-hour row is shown and filled only when the flag is set, and it is hidden
            // otherwise.
            if (tooltipInfo.isWorkHour) {
                binding.workHourRow.visibility = View.VISIBLE
                showWorkHour(tooltipInfo.workHour!!)
            } else {
                binding.workHourRow.visibility = View.GONE
            }

            binding.fuelRow.setValueText("${tooltipInfo.fuel} ${tooltipInfo.fuelunit}")
            binding.alertRow.setValueText(tooltipInfo.alert!!)
            // The listener is reinstalled on every update, so it always uses the latest
            // coordinates.
            binding.streetViewRow.setOnClickListener {
                if (tooltipInfo != null) {
                    try {
                        // A google.streetview URI whose cbll parameter carries latitude and
                        // longitude opens Street View at that point.
                        val gmmIntentUri = Uri.parse("google.streetview:cbll=${tooltipInfo.lat},${tooltipInfo.lon}")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

                        // Targets the lite Maps app when it is present and the full Maps app
                        // otherwise. If the targeted app cannot handle the intent, startActivity
                        // throws, and the catch shows the not-found toast.
                        when (isMapsLiteInstalled()) {
                            true -> mapIntent.setPackage("com.google.android.apps.mapslite")
                            false -> mapIntent.setPackage("com.google.android.apps.maps")
                        }
                        startActivity(mapIntent)
                    } catch (e: Exception) {
                        showToast(getString(R.string.google_map_not_found))
                        e.printStackTrace()
                    }
                }
            }
            binding.nearByRow.setValueText(tooltipInfo.nearestPoi!!)
        }
        // Set once outside the observer, and it reads the driver fields at tap time, so it sees
        // whatever the latest update stored.
        binding.driverRow.setOnClickListener {
            showPhoneNumberChoice()
        }
    }

    /**
     * Releases the subscription after the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposeSubscription()
    }

    /**
     * Uses the number as the dialog title and offers Call at position 0 and SMS at position 1.
     * Here the "NONUMBER" marker is compared without regard to case, unlike the exact comparisons
     * in showPhoneNumberChoice.
     */
    fun showCallSmsDialog(mobileNumber: String) {
        val items = arrayOf(getString(R.string.call), getString(R.string.sms))
        DialogUtil.instance.showSingleSelectionDialog(
            requireActivity(),
            mobileNumber,
            getString(R.string.ok),
            getString(R.string.cancel),
            items,
            false,
            object : DialogUtil.singleSelectionDialogInterface {
                override fun onCancel() {
                }

                override fun onItemSelected(position: Int) {
                    when (position) {
                        0 -> {
                            if (mobileNumber.equals("NONUMBER", ignoreCase = true)) {
                                Utility.showLongToast(
                                    requireActivity(),
                                    getString(R.string.mobile_number_not_available)
                                )
                            } else {
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // no call starts without the user's action and no call permission
                                // is needed.
                                val intent = Intent(Intent.ACTION_DIAL)
                                intent.data = Uri.parse("tel:$mobileNumber")
                                startActivity(intent)
                            }
                        }
                        1 -> {
                            if (mobileNumber.equals("NONUMBER", ignoreCase = true)) {
                                Utility.showLongToast(
                                    requireActivity(),
                                    getString(R.string.mobile_number_not_available)
                                )
                            } else {
                                // An ACTION_VIEW intent with an sms: URI opens a messaging app
                                // addressed to the number.
                                val i = Intent(Intent.ACTION_VIEW, Uri.parse("sms:$mobileNumber"))
                                startActivity(i)
                            }
                        }
                    }
                }
            })
    }

    companion object
}
