/*
 * Bottom sheet that shows a vehicle number and sends taps on its close, route, dialer, live map
 * and lock views to one listener. onCreate reads the number from the fragment arguments, and
 * onCreateView writes it into the inflated sheet.
 */
package welratec.flion.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import welratec.flion.databinding.SheetVehicleListBinding
import welratec.flion.interfaces.BottomSheetClickIntegration

class VehicleInfoDialog : BottomSheetDialogFragment(), View.OnClickListener {
    private var vehicleNo: String? = null
    private var clickListener: BottomSheetClickIntegration? = null
    private var bsBinding: SheetVehicleListBinding? = null

    fun setClickListener(bottomSheetClickListener: BottomSheetClickIntegration?) {
        clickListener = bottomSheetClickListener
    }

    override fun onClick(view: View) {
        // The listener is not set again after recreation; a tap then closes the sheet.
        clickListener?.onItemClick(view) ?: dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the sheet is shown without a Bundle, so callers must pass
        // one. If the Bundle has no vehicleNo key, the number is simply null.
        val arguments = requireArguments()
        vehicleNo = arguments.getString("vehicleNo")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bsBinding = SheetVehicleListBinding.inflate(layoutInflater)
        val view = bsBinding?.root
        bsBinding?.tvVehicleNumber?.text = vehicleNo

        // All five views share this fragment as their listener, so the receiver tells them apart
        // by the View it is given.
        bsBinding?.imgClose?.setOnClickListener(this)
        bsBinding?.tvRoute?.setOnClickListener(this)
        bsBinding?.tvDialer?.setOnClickListener(this)
        bsBinding?.tvLiveMap?.setOnClickListener(this)
        bsBinding?.tvLock?.setOnClickListener(this)

        return view!!
    }

    companion object
}
