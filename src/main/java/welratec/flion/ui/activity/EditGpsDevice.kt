/*
 * Edits one GPS device on the add-device form. The form is filled from the GpsDeviceItem extra,
 * and every picker from the add flow is hidden. The device model's port specifications are loaded
 * into the bottom sheet's adapter, which marks the ports already saved for this device. Saving
 * checks the four text fields, then sends updateVehicleDevice with the edited texts, the item's
 * unchanged fields and the adapter's port JSON. Only a "SUCCESS" result closes the screen with
 * RESULT_OK. The sheet is opened by the port button and closed by its select icon.
 */
package welratec.flion.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import welratec.flion.adapter.PortAllocationAdapter
import welratec.flion.databinding.AddDeviceActivityBinding
import welratec.flion.extra.Utility
import welratec.flion.models.AddDeviceSpinnerItem
import welratec.flion.models.GpsDeviceItem
import welratec.flion.models.PortAllocationItem
import welratec.flion.remote.ApiResult
import welratec.flion.widget.BaseActivity
import welratec.startupvts.R

/**
 * Edits the device handed over by GpsDeviceOverview (extra "GpsDeviceItem") on the add-device
 * form: vehicle number and name, SIM, IMEI and the ports saved for its device model.
 */
class EditGpsDevice : BaseActivity<AddDeviceActivityBinding>(AddDeviceActivityBinding::inflate),
    View.OnClickListener {

    /**
     * Set from the intent in onCreate. The cast throws when the "GpsDeviceItem" extra is missing.
     */
    private lateinit var item: GpsDeviceItem
    private lateinit var bsPort: BottomSheetBehavior<*>
    private val portAllocationAdapter by lazy { PortAllocationAdapter(this, true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        setToolbarTitle(getString(R.string.edit))
        // getSerializableExtra returns null when the extra is absent, and the cast then fails.
        item = intent.getSerializableExtra("GpsDeviceItem") as GpsDeviceItem
        binding.edVehicleNumber.setText(item.vehicleNumber)
        binding.edVehicleName.setText(item.vehicleName)
        binding.edSimNumber.setText(item.simNumber)
        binding.edImeiNumber.setText(item.imeiNumber)
        // The add form's pickers (sent unchanged from the item) and their labels are not shown.
        for (id in intArrayOf(R.id.tv_theme_label, R.id.sp_theme, R.id.tv_branch_label, R.id.sp_branch,
                R.id.tv_user_label, R.id.sp_user, R.id.tv_vehicle_type_label, R.id.spVehicleType,
                R.id.tv_vehicle_model_label, R.id.sp_vehicle_model, R.id.tv_device_model_label, R.id.sp_device_model,
                R.id.ch_vehicle_licence, R.id.tv_time_zone_label, R.id.sp_time_zone))
            findViewById<View>(id).visibility = View.GONE
        bsPort = BottomSheetBehavior.from(binding.bottomSheetAddDevice.root)
        // The sheet starts hidden; only btn_port_allocation expands it.
        bsPort.state = BottomSheetBehavior.STATE_HIDDEN
        binding.bottomSheetAddDevice.rvPortAllocation.adapter = portAllocationAdapter
        binding.btnCancel.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        binding.btnPortAllocation.setOnClickListener(this)
        binding.bottomSheetAddDevice.imgSelectPort.setOnClickListener(this)
        // The ports load asynchronously; the count on the port button is filled in when they
        // arrive.
        loadPortSpecifications()
    }

    /** The model's ports, each marked with the port saved for this device (PORTSPECIFICATION). */
    private fun loadPortSpecifications() {
        vtsService.getDeviceModel("getPortSpecification", item.deviceModelId).enqueue(object : Callback<ApiResult> {
            override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                val result = response.body()
                // A null body or any result other than "SUCCESS" shows a server error and leaves
                // the port list unfilled.
                if (result == null || result.result != "SUCCESS") return showServerError()
                // item.portSpecification must be JSON array text; anything else makes JSONArray
                // throw.
                val saved = JSONArray(item.portSpecification)
                val list = ArrayList<PortAllocationItem>()
                for (obj in result.data) {
                    val id = obj.get("MODELPORTSPECIFICATIONID").asInt
                    // Index 0 of each port list is the placeholder entry, with id 0.
                    val ports = arrayListOf(AddDeviceSpinnerItem(0, getString(R.string.select)))
                    for (p in obj.get("PORTALLOCATIONDATA").asJsonArray)
                        ports.add(AddDeviceSpinnerItem(p.asJsonObject.get("PORTALLOCATIONID").asInt, p.asJsonObject.get("PORTNAME").asString))
                    // The saved entry is matched by MODELPORTSPECIFICATIONID; the first match
                    // wins.
                    val s = (0 until saved.length()).map { saved.getJSONObject(it) }.firstOrNull { it.getInt("MODELPORTSPECIFICATIONID") == id }
                    // A port is checked only when a saved entry exists. That entry supplies
                    // DEVICEPORTSPECIFICATIONID and PORTNAME, which are null otherwise.
                    list.add(PortAllocationItem(s != null, s?.getString("DEVICEPORTSPECIFICATIONID"), id,
                        obj.get("PROPERTYNAME").asString, obj.get("PROPERTYCATEGORY").asString, ports, s?.getString("PORTNAME")))
                }
                portAllocationAdapter.updatePortData(list)
                // The label counts the checked ports; three saved ports show "(3)".
                binding.btnPortAllocation.text = getString(R.string.port_specification) + "(" + list.count { it.isChecked } + ")"
            }

            // The expression body returns showServerError's Unit.
            override fun onFailure(call: Call<ApiResult>, t: Throwable) = showServerError()
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_cancel -> finish()
            R.id.btn_port_allocation -> bsPort.state = BottomSheetBehavior.STATE_EXPANDED
            R.id.img_select_port -> bsPort.state = BottomSheetBehavior.STATE_HIDDEN
            R.id.btn_save -> {
                // The fields are checked in order, and the first empty one stops the save.
                if (!Utility.checkNotEmpty(binding.edVehicleNumber, getString(R.string.enter_vehicle_number), view)) return
                if (!Utility.checkNotEmpty(binding.edVehicleName, getString(R.string.enter_vehicle_name), view)) return
                if (!Utility.checkNotEmpty(binding.edSimNumber, getString(R.string.enter_valid_sim_number), view)) return
                if (!Utility.checkNotEmpty(binding.edImeiNumber, getString(R.string.enter_imei_number), view)) return
                // When offline, no request is sent.
                if (!isInternetAvailable) return checkInternet()
                showProgressDialog()
                // The arguments are positional and must match the updateVehicleDevice signature.
                // Fields this screen does not edit are sent from the item, and the mode is
                // "Update".
                vtsService.updateVehicleDevice(
                    "updateVehicleDevice",
                    binding.edVehicleNumber.text.toString().trim(),
                    binding.edVehicleName.text.toString().trim(),
                    helper.resellerId,
                    helper.userId,
                    item.gpsDeviceId,
                    item.companyId,
                    item.locationId,
                    item.deviceName,
                    binding.edSimNumber.text.toString().trim(),
                    binding.edImeiNumber.text.toString().trim(),
                    item.deviceModelId,
                    item.vehicleId,
                    helper.userName,
                    portAllocationAdapter.buildPortDataJson(),
                    item.timeZone,
                    helper.projectId,
                    "Update",
                    "2065",
                    "Detail",
                    item.gpsDeviceId,
                    ""
                ).enqueue(object : Callback<ApiResult> {
                    override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                        hideProgress()
                        // A null body shows a server error and keeps the screen open.
                        val result = response.body() ?: return showServerError()
                        if (result.result == "SUCCESS") {
                            showMessage(getString(R.string.success))
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else showMessage(result.message)
                    }

                    override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                        hideProgress()
                        showServerError()
                    }
                })
            }
        }
    }
}
