/*
 * Runs a single form that registers a tracking device and can create a new company, branch and
 * user with it in the same request. onCreate binds one spinner adapter per dropdown and sets up a
 * hidden bottom sheet for port specifications. When online, it loads the lists the form starts
 * with: resellers, companies, device models, time zones, vehicle types and projects. Later lists
 * load in cascade from onItemSelected: reseller leads to companies, device models and themes;
 * company leads to locations, users and user groups; vehicle type leads to vehicle models; device
 * model leads to port specifications. The selected ids live in fields that onItemSelected writes
 * and the Save click reads, validates and posts in one call. The shared project id in helper is
 * set to "26" at start, after every save outcome and in onDestroy, and a project choice overrides
 * it between those points.
 */
package welratec.flion.ui.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import androidx.activity.viewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject

import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

import org.json.JSONArray

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import welratec.flion.adapter.AddDeviceSpinnerAdapter
import welratec.flion.adapter.PortAllocationAdapter
import welratec.flion.base.BaseParameter
import welratec.flion.base.Result
import welratec.flion.databinding.AddDeviceActivityBinding
import welratec.flion.extension.handleError
import welratec.flion.extra.InternetCheck
import welratec.flion.extra.Utility
import welratec.flion.models.AddDeviceSpinnerItem
import welratec.flion.models.ConfigurationItem
import welratec.flion.models.PortAllocationItem
import welratec.flion.models.ProjectFilterItem
import welratec.flion.models.TimeZoneBean
import welratec.flion.models.UserGroupDataBean
import welratec.flion.models.VehicleTypeItem
import welratec.flion.remote.ApiResponse
import welratec.flion.remote.ApiResult
import welratec.flion.remote.MyRetrofit
import welratec.flion.viewmodel.DeviceViewModel
import welratec.flion.widget.BaseActivity
import welratec.startupvts.R

/**
 * The activity is its own click listener and spinner listener, so onClick and onItemSelected tell
 * views apart by view id rather than through separate listener objects.
 */
class AddDeviceActivity :
    BaseActivity<AddDeviceActivityBinding>(AddDeviceActivityBinding::inflate),
    View.OnClickListener, AdapterView.OnItemSelectedListener {


    /**
     * Each dropdown has its own adapter instance, and getSpinnerSelectedName maps a spinner id
     * back to one of these to read the displayed name of a position.
     */
    private lateinit var resellerAdapter: AddDeviceSpinnerAdapter
    private lateinit var branchAdapter: AddDeviceSpinnerAdapter
    private lateinit var companyAdapter: AddDeviceSpinnerAdapter
    private lateinit var themeAdapter: AddDeviceSpinnerAdapter
    private lateinit var userAdapter: AddDeviceSpinnerAdapter
    private lateinit var userGroupAdapter: AddDeviceSpinnerAdapter
    private lateinit var vehicleTypeAdapter: AddDeviceSpinnerAdapter
    private lateinit var vehicleModelAdapter: AddDeviceSpinnerAdapter
    private lateinit var locationAdapter: AddDeviceSpinnerAdapter
    private lateinit var timeZoneAdapter: AddDeviceSpinnerAdapter
    private lateinit var projectAdapter: AddDeviceSpinnerAdapter
    private lateinit var deviceModelAdapter: AddDeviceSpinnerAdapter
    /**
     * Assigned to the activity in onCreate and used wherever a Context is needed for toasts and
     * connectivity checks.
     */
    private lateinit var context: Context
    /**
     * Seeded from helper.resellerId, then replaced by the server's reseller for reseller and
     * company-admin users or by the reseller spinner. Several loaders and the save call
     * dereference it with !!, so it must be non-null before they run.
     */
    private var resellerId: String? = null
    /**
     * These ids are written by onItemSelected and sent as they are on save. Both the "Select" and
     * "Add new" placeholder entries carry id 0, so 0 alone does not say which of the two was
     * chosen; the validation in onClick checks names for that.
     */
    private var companyId: Int = 0
    private var branchId: Int = 0
    private var userId: Int = 0
    private var userGroupId: Int = 0
    private var deviceModelId: Int = 0
    private var vehicleModelId: Int = 0
    /**
     * Drives the port-specification sheet; its callback toggles the Save and Cancel buttons and
     * the dimming overlay as the state changes.
     */
    private lateinit var bsPort: BottomSheetBehavior<*>
    private lateinit var portAllocationAdapter: PortAllocationAdapter
    private var themeId: Int = 0
    /**
     * Holds the expiry date being edited. It starts at the current time, is updated by
     * onDatePicked, and is reset to now when the licence box is unchecked, so the picker reopens
     * on today.
     */
    private var calendar: Calendar? = null
    private var displayDateFormat: SimpleDateFormat? = null
    private var apiDateFormat: SimpleDateFormat? = null
    /**
     * The expiry date in API format, or "" when no licence date applies; it is sent as is with the
     * save request.
     */
    private var expireDate = ""
    /**
     * Name shown on the company spinner at its last selection. Branch "Add new" uses it to prefill
     * the branch name.
     */
    private var companyName = ""
    private val deviceViewModel by viewModels<DeviceViewModel>()
    /**
     * Full vehicle types with their nested models. They are appended here from the view model
     * result and searched by id when a vehicle type is picked, to fill the model spinner.
     */
    private var vehicleTypeList = arrayListOf<VehicleTypeItem>()
    private var vehicleTypeId: Int = 0
    private var language = "en"
    private var deviceModelName = ""
    /**
     * One entry per port specification of the currently selected device model. An empty list stops
     * the port button from opening the sheet.
     */
    private lateinit var portAllocationList: ArrayList<PortAllocationItem>
    /**
     * Setup order matters: the adapters must be created and attached before any loader starts,
     * because the network callbacks write straight into them. Without a connection the activity
     * shows a message and calls finish(). finish() does not return, so the project setup below
     * still runs once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        initToolbar()
        val toolBarTitle = getString(R.string.add_device)
        setToolbarTitle(toolBarTitle)
        calendar = Calendar.getInstance()
        calendar = Calendar.getInstance()
        // The time part is literal text in this pattern, so any picked day is sent with a midnight
        // time of 00:00:00, while the display format comes from the user's setting in helper.
        apiDateFormat = Utility.getDateFormat(
            this,
            "yyyy-MM-dd 00:00:00"
        )
        displayDateFormat = Utility.getDateFormat(this, helper.dateFormat)
        // The sheet starts hidden with zero peek height, cannot be dragged, and skips the
        // collapsed state. Only code opens or closes it: the port button, a successful port load,
        // the overlay tap, the select-port icon and Back.
        bsPort = BottomSheetBehavior.from(binding.bottomSheetAddDevice.root)
        bsPort.peekHeight = 0
        bsPort.skipCollapsed = true
        bsPort.state = BottomSheetBehavior.STATE_HIDDEN
        bsPort.isDraggable = false
        bsPort.addBottomSheetCallback(MyBottomSheetCallBack())
        binding.bottomSheetAddDevice.tbPortAllocation.setTitle(getString(R.string.port_specification))

        resellerAdapter = AddDeviceSpinnerAdapter(this)
        branchAdapter = AddDeviceSpinnerAdapter(this)
        companyAdapter = AddDeviceSpinnerAdapter(this)
        userAdapter = AddDeviceSpinnerAdapter(this)
        userGroupAdapter = AddDeviceSpinnerAdapter(this)
        vehicleTypeAdapter = AddDeviceSpinnerAdapter(this)
        vehicleModelAdapter = AddDeviceSpinnerAdapter(this)
        locationAdapter = AddDeviceSpinnerAdapter(this)
        timeZoneAdapter = AddDeviceSpinnerAdapter(this)
        projectAdapter = AddDeviceSpinnerAdapter(this)
        deviceModelAdapter = AddDeviceSpinnerAdapter(this)
        themeAdapter = AddDeviceSpinnerAdapter(this)

        portAllocationAdapter = PortAllocationAdapter(this, false)
        portAllocationList = ArrayList()

        // The two time-zone dropdowns are crossed by name. spTimeZone shows the getTimeZoneData
        // list, and its id is sent as locationId. spUserTimeZone shows the getTimeZone
        // configuration list, and its id is sent as timeZoneId only for a new user.
        binding.spReseller.adapter = resellerAdapter
        binding.spCompany.adapter = companyAdapter
        binding.spBranch.adapter = branchAdapter
        binding.spUser.adapter = userAdapter
        binding.spTheme.adapter = themeAdapter
        binding.spUserTimeZone.adapter = timeZoneAdapter
        binding.spTimeZone.adapter = locationAdapter
        binding.spUserGroup.adapter = userGroupAdapter
        binding.spVehicleType.adapter = vehicleTypeAdapter
        binding.spVehicleModel.adapter = vehicleModelAdapter
        binding.spDeviceModel.adapter = deviceModelAdapter
        binding.spProjectClasification.adapter = projectAdapter
        binding.bottomSheetAddDevice.rvPortAllocation.adapter = portAllocationAdapter


        // region - Listeners
        binding.btnCancel.setOnClickListener(this)
        // The two time-zone spinners and the project spinner get no selection listener here; their
        // positions are read directly when saving.
        binding.btnSave.setOnClickListener(this)
        binding.edExpireDate.setOnClickListener(this)
        binding.btnPortAllocation.setOnClickListener(this)
        binding.imgBlur.setOnClickListener(this)
        binding.bottomSheetAddDevice.imgSelectPort.setOnClickListener(this)
        binding.spReseller.onItemSelectedListener = this
        binding.spCompany.onItemSelectedListener = this
        binding.spBranch.onItemSelectedListener = this
        binding.spUser.onItemSelectedListener = this
        binding.spTheme.onItemSelectedListener = this
        binding.spUserGroup.onItemSelectedListener = this
        binding.spVehicleType.onItemSelectedListener = this
        binding.spVehicleModel.onItemSelectedListener = this
        binding.spDeviceModel.onItemSelectedListener = this
        // endregion

        resellerId = helper.resellerId
        // Shows the port button label with a count of 0 until a device model's ports are loaded
        // and chosen.
        setPortCount(0)

        // The vehicle-type request only starts the fetch; the result arrives through the
        // getVehicleTypes observer registered further down.
        if (isInternetAvailable) {
            loadResellerAndCompanyData()
            loadTimeZones()
            loadConfigTimeZones()
            deviceViewModel.getVehicleType(helper)

        } else {
            showMessage(getString(R.string.no_internet))
            finish()
        }
        // Resets the shared project id before loadProjects, which replaces it when the server
        // returns exactly one project.
        helper.setProjectId("26")
        loadProjects()
        // Checking the box only reveals the date field. Unchecking it clears both the stored and
        // the shown date, so a later save sends an empty expiry.
        binding.chVehicleLicence.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.panelExpireDate.visibility = View.VISIBLE
            } else {
                expireDate = ""
                binding.edExpireDate.setText(null)
                binding.panelExpireDate.visibility = View.GONE
                calendar = Calendar.getInstance()
            }
        }
        // On success a "Select" entry with id 0 goes first, then each type. For example, types
        // with ids 4 and 7 give three entries at positions 0, 1 and 2. An empty list leaves the
        // adapter untouched, and an error is passed to handleError.
        deviceViewModel.getVehicleTypes.observe(this) {
            when (it) {
                is Result.Success -> {
                    val vehicleType = it.data as ArrayList<VehicleTypeItem>
                    if (vehicleType.isNotEmpty()) {
                        vehicleTypeList.addAll(vehicleType)
                        val list = arrayListOf<AddDeviceSpinnerItem>()
                        list.add(AddDeviceSpinnerItem(0, resources.getString(R.string.select)))
                        vehicleType.forEach { v ->
                            list.add(AddDeviceSpinnerItem(v.id, v.name))
                        }
                        vehicleTypeAdapter.setItems(list)
                    }
                }

                is Result.Error -> {
                    it.handleError(this)
                }
            }
        }
    }

    /**
     * Puts the shared project id back to "26" so a project picked on this screen does not carry
     * over after it closes.
     */
    override fun onDestroy() {
        helper.setProjectId("26")
        super.onDestroy()
    }

    /**
     * One request returns the device-model, reseller, vehicle-model and company lists inside the
     * first data object. The user type decides which of them become fixed and which are shown as
     * choices. Resellers and company admins get the first reseller fixed, with themes loaded.
     * Company admins also get the first company fixed, with locations and users loaded, and the
     * company panel stays as the layout set it. Any other user sees the reseller dropdown. Every
     * user who is not a company admin sees the company dropdown.
     */
    private fun loadResellerAndCompanyData() {
        showProgressDialog()
        vtsService.logScreenEntity(
            "getGpsDeviceResellerDeviceModelVehicleModel",
            helper.userId,
            helper.resellerId,
            "26",
            "Open",
            "2065",
            "Detail",
            0,
            ""
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
            object : Observer<ApiResult> {
                override fun onComplete() {
                    hideProgress()
                }

                override fun onSubscribe(d: Disposable) {

                }

                // The progress dialog is hidden here as well as in onComplete, so it closes even
                // if the stream only emits one item.
                override fun onNext(apiResult: ApiResult) {
                    hideProgress()
                    try {
                        val result = apiResult.result
                        if (result == "SUCCESS") {
                            val data = apiResult.data
                            // An empty data list shows nothing and no message; the form stays with
                            // empty device-model, reseller and company lists.
                            if (data.size > 0) {
                                val obj = data.get(0)
                                // Each list is turned into JSON text with toString and handed to a
                                // parser that reads it as a JSON array.
                                val deviceModel = obj.get("DEVICEMODELDATA").toString()
                                val reseller = obj.get("RESELLERDATA").toString()
                                val vehicleModel = obj.get("VEHICLEMODELDATA").toString()
                                val company = obj.get("COMPANYDATA").toString()
                                setDeviceModelData(deviceModel)

                                if (helper.userType == "reseller" || helper.userType == "company admin") {
                                    // Taking element 0 means an empty reseller array throws here;
                                    // the catch below reports it as "error", and the company
                                    // branch after it is skipped.
                                    val jsonObject = JSONArray(reseller)
                                        .getJSONObject(0)
                                    resellerId = jsonObject.getString("RESELLERID")
                                    loadVtsThemeData()

                                } else {
                                    binding.panelReseller.visibility = View.VISIBLE
                                    binding.panelCompany.visibility = View.VISIBLE
                                    setResellerData(reseller)
                                }
                                // Fixing companyId first is required because loadLocations and
                                // loadUsersData both send it.
                                if (helper.userType == "company admin") {
                                    val jsonObject = JSONArray(company)
                                        .getJSONObject(0)
                                    companyId = jsonObject.getInt("COMPANYID")
                                    loadLocations()
                                    loadUsersData()
                                } else {
                                    binding.panelCompany.visibility = View.VISIBLE
                                    setCompanyData(company)
                                }
                            }
                        } else {
                            showMessage(getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val error = "onNext: ${e.message}"
                        showMessage("error")
                    }
                }

                // A transport or stream failure gives the same server message as a non-SUCCESS
                // result.
                override fun onError(e: Throwable) {
                    hideProgress()
                    showMessage(getString(R.string.oops_something_wrong_server))
                }
            }
        )
    }


    /**
     * Project count decides the UI. With none, the panel is hidden. With exactly one, its id
     * becomes the shared project id silently and the panel is hidden. With two or more, the panel
     * shows every project with no placeholder, so the first one is preselected. Any non-SUCCESS
     * result hides the panel.
     */
    private fun loadProjects() {
        if (isInternetAvailable) {
            showProgressDialog()
            vtsService.getProjectFilters(
                "getVTSProjectData",
                helper.userId,
                helper.userId
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : Observer<ApiResponse<ArrayList<ProjectFilterItem>>> {
                    override fun onSubscribe(d: Disposable) = Unit
                    override fun onComplete() = Unit
                    override fun onNext(response: ApiResponse<ArrayList<ProjectFilterItem>>) {
                        hideProgress()
                        if (response.result == "SUCCESS") {
                            if (response.data!!.size == 0) {
                                binding.panelProject.visibility = View.GONE
                            } else if (response.data!!.size == 1) {
                                helper.setProjectId(response.data!![0].projectId)
                                binding.panelProject.visibility = View.GONE
                            } else {
                                val list = ArrayList<AddDeviceSpinnerItem>()
                                // Project ids arrive as strings and are converted with toInt, so
                                // each must be numeric for the spinner item to be built.
                                for (information in response.data!!) {
                                    list.add(
                                        AddDeviceSpinnerItem(
                                            information.projectId.toInt(), information.projectName
                                        )
                                    )
                                }
                                projectAdapter.setItems(list)
                                binding.panelProject.visibility = View.VISIBLE
                            }
                        } else {
                            binding.panelProject.visibility = View.GONE
                        }
                    }

                    override fun onError(e: Throwable) {
                        hideProgress()
                        showServerError()
                    }
                }
            )
        } else {
            // Offline, this only calls checkInternet and leaves the project panel as it was.
            checkInternet()
        }
    }

    /**
     * Called after a real reseller is chosen. It sends resellerId.toString(), so a null id would
     * go out as the text "null". The company list is rebuilt through setCompanyData, with the two
     * placeholders first.
     */
    private fun loadCompanies() {
        showProgressDialog()
        vtsService.getUserByReseller(
            "getCompany",
            helper.userId,
            resellerId.toString()
        ).enqueue(
            object : Callback<ApiResult> {
                override fun onResponse(
                    call: Call<ApiResult>,
                    response: Response<ApiResult>
                ) {
                    try {
                        hideProgress()
                        val result = response.body()
                        if (result != null) {
                            if (result.result == "SUCCESS") {
                                // The data is turned into text and parsed again as a JSON array by
                                // setCompanyData.
                                val data = result.data.toString()
                                setCompanyData(data)
                            } else {
                                showMessage(getString(R.string.oops_something_wrong_server))
                            }
                        } else {
                            showMessage(getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(
                    call: Call<ApiResult>,
                    t: Throwable
                ) {
                    hideProgress()
                    showMessage(getString(R.string.oops_something_wrong_server))
                }
            }
        )
    }

    /**
     * Replaces the device-model dropdown with the models of the chosen reseller. The !! means this
     * must only run after resellerId is set, which the reseller selection guarantees.
     */
    private fun loadDeviceModels() {
        showProgressDialog()
        vtsService.getResellerAccess(
            "getGPSDeviceModel", resellerId!!
        ).enqueue(
            object : Callback<ApiResult> {
                override fun onResponse(
                    call: Call<ApiResult>,
                    response: Response<ApiResult>
                ) {
                    hideProgress()
                    try {
                        val result = response.body()
                        if (result != null) {
                            if (result.result == "SUCCESS") {
                                val data = result.data.toString()
                                setDeviceModelData(data)
                            } else {
                                showMessage(getString(R.string.oops_something_wrong_server))
                            }
                        } else {
                            showMessage(getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: Exception) {
                        showMessage("error")
                        e.printStackTrace()
                    }
                }

                override fun onFailure(
                    call: Call<ApiResult>,
                    t: Throwable
                ) {
                    hideProgress()
                    showMessage(getString(R.string.oops_something_wrong_server))
                }
            }
        )
    }

    /**
     * Sends the companyId and branchId fields as they stand when called. Picking a branch does not
     * call this again, so the user list reflects the branch chosen before the company change, or 0
     * at first.
     */
    private fun loadUsersData() {
        try {
            vtsService.getCompanyBranches(
                "getUsers", resellerId!!, companyId, branchId
            ).enqueue(
                object : Callback<ApiResult> {
                    override fun onResponse(
                        call: Call<ApiResult>,
                        response: Response<ApiResult>
                    ) {
                        try {
                            val result = response.body()
                            if (result != null) {
                                if (result.result == "SUCCESS") {
                                    // Index 0 is "Select" and index 1 is "Add new", both with id
                                    // 0; real users start at index 2. For example, two users give
                                    // four entries.
                                    val setTo = arrayListOf<AddDeviceSpinnerItem>();
                                    setTo.add(AddDeviceSpinnerItem(0, getString(R.string.select)))
                                    setTo.add(AddDeviceSpinnerItem(0, getString(R.string.add_new)))
                                    for (i in 0 until result.data.size) {
                                        val obj =
                                            result.data.get(i)
                                        setTo.add(
                                            AddDeviceSpinnerItem(
                                                obj.get("USERID").asInt,
                                                obj.get("USERNAME").asString
                                            )
                                        )
                                    }
                                    userAdapter.setItems(setTo)
                                } else {
                                    showMessage(getString(R.string.oops_something_wrong_server))
                                }
                            } else {
                                showMessage(getString(R.string.oops_something_wrong_server))
                            }
                        } catch (e: Exception) {
                            showMessage("error")
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(
                        call: Call<ApiResult>,
                        t: Throwable
                    ) {
                        showMessage(getString(R.string.oops_something_wrong_server))
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds "Select" and "Add new", then one entry per company. A null input makes the length
     * check throw inside the try, so the error is printed and the adapter keeps its previous
     * items.
     */
    private fun setCompanyData(data: String?) {
        val list = ArrayList<AddDeviceSpinnerItem>()
        list.add(AddDeviceSpinnerItem(0, resources.getString(R.string.select)))
        list.add(AddDeviceSpinnerItem(0, resources.getString(R.string.add_new)))
        try {
            val array = data?.let { JSONArray(it) }
            for (i in 0 until array?.length()!!) {
                val company = array.getJSONObject(i)
                list.add(
                    AddDeviceSpinnerItem(
                        company.getInt("COMPANYID"), company.getString("COMPANYNAME")
                    )
                )
            }
            companyAdapter.setItems(list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides Save and Cancel while the port sheet is open and brings them back when it closes; the
     * sheet callback and the port loader are the only callers.
     */
    private fun hideBottomLayout(isHide: Boolean) {
        if (isHide) {
            binding.btnCancel.visibility = View.GONE
            binding.btnSave.visibility = View.GONE
        } else {
            binding.btnCancel.visibility = View.VISIBLE
            binding.btnSave.visibility = View.VISIBLE
        }
    }

    /**
     * The label is the port-specification text followed by the active count in brackets; for
     * example, 3 active ports give the label with "(3)" appended.
     */
    private fun setPortCount(selectedPortCount: Int) {
        binding.btnPortAllocation.text = getString(R.string.port_specification) + "(" + selectedPortCount + ")"
    }

    /**
     * A null input is ignored and leaves the old list. Otherwise clearItems runs before parsing,
     * so if parsing throws, setItems is never reached and the adapter stays as clearItems left it.
     */
    private fun setDeviceModelData(data: String?) {
        if (null != data) {
            deviceModelAdapter.clearItems()
            val list = ArrayList<AddDeviceSpinnerItem>()
            list.add(AddDeviceSpinnerItem(0, resources.getString(R.string.select)))
            try {
                val array = JSONArray(data)
                for (i in 0 until array.length()) {
                    val deviceModel = array.getJSONObject(i)
                    list.add(
                        AddDeviceSpinnerItem(
                            deviceModel.getInt("DEVICEMODELID"),
                            deviceModel.getString("DEVICEMODEL")
                        )
                    )
                }
                deviceModelAdapter.setItems(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Locations of the selected company fill the branch spinner
    private fun loadLocations() {
        // Needs companyId to be set before the call. Index 0 is "Select" and index 1 is "Add new",
        // both with id 0, so a company with no locations still offers "Add new".
        vtsService.getCompanyInfo(
            "getLocation", companyId
        ).enqueue(
            object : Callback<ApiResult> {
                override fun onResponse(
                    call: Call<ApiResult>,
                    response: Response<ApiResult>
                ) {
                    try {
                        val result = response.body()
                        if (result != null) {
                            if (result.result == "SUCCESS") {
                                val setTo = arrayListOf<AddDeviceSpinnerItem>();
                                setTo.add(
                                    AddDeviceSpinnerItem(
                                        0, resources.getString(R.string.select)
                                    )
                                )
                                setTo.add(
                                    AddDeviceSpinnerItem(
                                        0, resources.getString(R.string.add_new)
                                    )
                                )
                                if (result.data.size > 0) {
                                    for (i in 0 until result.data.size) {
                                        val obj =
                                            result.data.get(i)
                                        setTo.add(
                                            AddDeviceSpinnerItem(
                                                obj.get("LOCATIONID").asInt,
                                                obj.get("LOCATIONNAME").asString
                                            )
                                        )
                                    }
                                }
                                // Replacing the branch list here is what lets the branch check on
                                // save find a real location or "Add new".
                                branchAdapter.setItems(setTo)
                            } else {
                                showMessage(getString(R.string.oops_something_wrong_server))
                            }
                        } else {
                            showMessage(getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: Exception) {
                        showMessage("error")
                        e.printStackTrace()
                    }
                }

                override fun onFailure(
                    call: Call<ApiResult>,
                    t: Throwable
                ) {
                    showMessage(getString(R.string.oops_something_wrong_server))
                }
            }
        )
    }

    /**
     * Posts the user, the fixed project "26", and the reseller and company ids as strings. For a
     * new company the company id is still 0 at that point.
     */
    private fun loadUserGroups() {
        if (isInternetAvailable) {
            vtsService.getUserGroupData(BaseParameter.buildJsonObject(
                    "user_id" to helper.userId.toInt(),
                    "project_id" to "26",
                    "reseller_ids" to resellerId!!,
                    "company_ids" to companyId.toString()
                )
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : Observer<ApiResponse<ArrayList<UserGroupDataBean>>> {
                    override fun onSubscribe(d: Disposable) = Unit

                    override fun onComplete() = Unit

                    override fun onNext(response: ApiResponse<ArrayList<UserGroupDataBean>>) {
                        if (response.isSuccess) {
                            val list = arrayListOf<AddDeviceSpinnerItem>()
                            list.add(
                                AddDeviceSpinnerItem(0, getString(R.string.select))
                            )
                            // The adapter is updated only when at least one group comes back, so
                            // an empty reply leaves whatever the reseller change left behind.
                            if (response.data!!.size > 0) {
                                for (groupDataBean in response.data!!) {
                                    list.add(
                                        AddDeviceSpinnerItem(
                                            groupDataBean.userGroupId
                                                .toInt(), groupDataBean.groupName
                                        )
                                    )
                                }
                                userGroupAdapter.setItems(list)
                                // selectDefaultItem stops at the first id of 0, which here is the
                                // "Select" entry at position 0.
                                selectDefaultItem(binding.spUserGroup)
                            }
                        } else {
                            showServerError()
                        }
                    }

                    override fun onError(e: Throwable) {
                        showServerError()
                    }
                }
            )
        } else {
            showMessage(getString(R.string.no_internet))
        }
    }

    /**
     * Fills the dropdown bound to spTimeZone with no placeholder, then moves the selection to the
     * first entry whose value is 0. For example, values -5, 0 and 3 give position 1. If no value
     * is 0, the spinner keeps its current position.
     */
    private fun loadTimeZones() {
        if (isInternetAvailable) {
            vtsService.getTimeZones(
                "getTimeZoneData"
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : SingleObserver<ApiResponse<ArrayList<TimeZoneBean>>> {
                    override fun onSubscribe(d: Disposable) = Unit

                    override fun onSuccess(response: ApiResponse<ArrayList<TimeZoneBean>>) {
                        if (response.isSuccess) {
                            val list = arrayListOf<AddDeviceSpinnerItem>()
                            if (response.data!!.size > 0) {
                                for (bean in response.data!!) {
                                    list.add(
                                        AddDeviceSpinnerItem(
                                            bean.getTimezoneValue(), bean.getTimezoneName()
                                        )
                                    )
                                }
                                locationAdapter.setItems(list)
                                selectDefaultItem(binding.spTimeZone)
                            }
                        } else {
                            showServerError()
                        }
                    }

                    override fun onError(e: Throwable) {
                        showServerError()
                    }
                }
            )
        } else {
            showMessage(getString(R.string.no_internet))
        }
    }

    /**
     * Each label is the zone name followed by its offset in brackets. The default is the first
     * entry whose timezoneId is 0, and this list feeds the new-user time-zone dropdown.
     */
    private fun loadConfigTimeZones() {
        if (isInternetAvailable) {
            vtsService.getConfigurationList(
                "getTimeZone"
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : Observer<ApiResponse<ArrayList<ConfigurationItem>>> {
                    override fun onSubscribe(d: Disposable) = Unit

                    override fun onComplete() = Unit

                    override fun onNext(response: ApiResponse<ArrayList<ConfigurationItem>>) {
                        if (response.isSuccess) {
                            val list = arrayListOf<AddDeviceSpinnerItem>()
                            if (response.data!!.size > 0) {
                                for (information in response.data!!) {
                                    list.add(
                                        AddDeviceSpinnerItem(
                                            information.timezoneId,
                                            information.timezone + " (" + information.zoneOffset + ")"
                                        )
                                    )
                                }
                                timeZoneAdapter.setItems(list)
                                selectDefaultItem(binding.spUserTimeZone)
                            }
                        } else {
                            showServerError()
                        }
                    }

                    override fun onError(e: Throwable) {
                        showServerError()
                    }
                }
            )
        } else {
            showMessage(getString(R.string.no_internet))
        }
    }

    /**
     * Only "Select" is prepended; resellers have no "Add new" entry. A parse failure is printed
     * and leaves the adapter unchanged.
     */
    private fun setResellerData(data: String) {
        val list = arrayListOf<AddDeviceSpinnerItem>()
        list.add(AddDeviceSpinnerItem(0, resources.getString(R.string.select)))
        try {
            val array = JSONArray(data)
            for (i in 0 until array.length()) {
                val reseller = array.getJSONObject(i)
                list.add(
                    AddDeviceSpinnerItem(
                        reseller.getInt("RESELLERID"),
                        reseller.getString("RESELLERNAME")
                    )
                )
            }
            resellerAdapter.setItems(list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * COLLAPSED and HIDDEN are handled the same way: the buttons come back, the overlay goes away
     * and the port count is refreshed from the adapter. EXPANDED hides the buttons and shows the
     * overlay, and the overlay's click closes the sheet.
     */
    private inner class MyBottomSheetCallBack : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // the sheet is not dragged down, it snaps back to expanded
                BottomSheetBehavior.STATE_DRAGGING -> {
                    bsPort.state = BottomSheetBehavior.STATE_EXPANDED
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    hideBottomLayout(false)
                    binding.imgBlur.animate().alpha(.4f).setDuration(250).start()
                    binding.imgBlur.visibility = View.GONE
                    setPortCount(portAllocationAdapter.getActiveCount())
                }

                BottomSheetBehavior.STATE_HIDDEN -> {
                    hideBottomLayout(false)
                    binding.imgBlur.animate().alpha(.4f).setDuration(250).start()
                    binding.imgBlur.visibility = View.GONE
                    setPortCount(portAllocationAdapter.getActiveCount())
                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    hideBottomLayout(true)
                    binding.imgBlur.animate().alpha(.4f).setDuration(250).start()
                    binding.imgBlur.visibility = View.VISIBLE
                }

            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * Loads the port specifications of a device model. Each specification gets its own dropdown
     * made of "Select" plus its allocation choices. For example, two specifications with three and
     * one allocations give two list entries whose dropdowns hold four and two items. The sheet
     * opens by itself only when at least one specification comes back.
     */
    private fun loadPortSpecifications(id: String) {
        showProgressDialog()
        vtsService.getDeviceModel(
            "getPortSpecification", id
        ).enqueue(
            object : Callback<ApiResult> {
                override fun onResponse(
                    call: Call<ApiResult>,
                    response: Response<ApiResult>
                ) {
                    hideProgress()
                    try {
                        val result = response.body()
                        if (null != result) {
                            if (result.result == "SUCCESS") {
                                // The previous model's ports and pending choices are cleared
                                // first, so an empty reply leaves nothing to show or send.
                                portAllocationList.clear()
                                portAllocationAdapter.updatePortData(portAllocationList)
                                setPortCount(0)
                                if (result.data.size > 0) {
                                    for (i in 0 until result.data.size) {
                                        val obj =
                                            result.data.get(i)
                                        // This id is the specification id from the reply and
                                        // shadows the method's device-model parameter inside the
                                        // loop.
                                        val id = obj.get("MODELPORTSPECIFICATIONID").asInt
                                        val name = obj.get("PROPERTYNAME").asString
                                        val categories = obj.get("PROPERTYCATEGORY").asString
                                        val list = arrayListOf<AddDeviceSpinnerItem>()
                                        list.add(
                                            AddDeviceSpinnerItem(
                                                0, getString(R.string.select)
                                            )
                                        )
                                        val allocationData = obj.get("PORTALLOCATIONDATA").asJsonArray
                                        for (j in 0 until allocationData.size()) {
                                            val portAllocationObject =
                                                allocationData.get(j).asJsonObject
                                            val portAllocationId =
                                                portAllocationObject.get("PORTALLOCATIONID").asInt
                                            val portAllocationName =
                                                portAllocationObject.get("PORTNAME").asString
                                            list.add(
                                                AddDeviceSpinnerItem(
                                                    portAllocationId, portAllocationName
                                                )
                                            )
                                        }
                                        portAllocationList.add(
                                            PortAllocationItem(
                                                id,
                                                name,
                                                categories,
                                                list
                                            )
                                        )
                                    }
                                    // Hiding the buttons before expanding keeps them hidden from
                                    // the moment the sheet starts opening.
                                    hideBottomLayout(true)
                                    portAllocationAdapter.updatePortData(portAllocationList)
                                    bsPort.state = BottomSheetBehavior.STATE_EXPANDED
                                }
                            } else {
                                showMessage(getString(R.string.oops_something_wrong_server))
                            }
                        } else {
                            showMessage(getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: Exception) {
                        showMessage("error")
                        e.printStackTrace()
                    }
                }

                override fun onFailure(
                    call: Call<ApiResult>,
                    t: Throwable
                ) {
                    hideProgress()
                    showMessage(getString(R.string.oops_something_wrong_server))
                }
            }
        )
    }

    /**
     * Fills the theme dropdown with no placeholder, so the first theme is preselected and its id
     * reaches themeId through onItemSelected. An empty reply leaves the adapter as it was.
     */
    private fun loadVtsThemeData() {
        vtsService.getResellerAccess(
            "getVTSTheme", resellerId!!
        ).enqueue(
            object : Callback<ApiResult> {
                override fun onResponse(
                    call: Call<ApiResult>,
                    response: Response<ApiResult>
                ) {
                    try {
                        val result = response.body()
                        if (result != null) {
                            if (result.result == "SUCCESS") {
                                val setTo = arrayListOf<AddDeviceSpinnerItem>()
                                if (result.data.size > 0) {
                                    for (i in 0 until result.data.size) {
                                        val obj =
                                            result.data.get(i)
                                        setTo.add(
                                            AddDeviceSpinnerItem(
                                                obj.get("THEMEID").asInt,
                                                obj.get("THEMENAME").asString
                                            )
                                        )
                                    }
                                    themeAdapter.setItems(setTo)
                                }
                            } else {
                                showMessage(getString(R.string.oops_something_wrong_server))
                            }
                        } else {
                            showMessage(getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: Exception) {
                        showMessage("error")
                        e.printStackTrace()
                    }
                }

                override fun onFailure(
                    call: Call<ApiResult>,
                    t: Throwable
                ) {
                    showMessage(getString(R.string.oops_something_wrong_server))
                }
            }
        )
    }

    /**
     * Back first closes an open port sheet and stays on the form; only a second Back while the
     * sheet is not expanded leaves the activity.
     */
    override fun onBackPressed() {
        Utility.hideKeyboard(this, binding.edSimNumber)
        if (bsPort.state == BottomSheetBehavior.STATE_EXPANDED) {
            bsPort.state = BottomSheetBehavior.STATE_HIDDEN
            return
        }
        super.onBackPressed()
    }

    /**
     * All click handling runs inside one try, so an exception in any branch is printed and the
     * click has no further effect.
     */
    override fun onClick(view: View) {
        try {
            when (view.id) {
                R.id.btn_cancel -> {
                    finish()
                }

                // Save validates in a fixed order: reseller, company, branch, new user, vehicle,
                // SIM and IMEI, device model, then expiry. It stops at the first failure with a
                // message. Nothing is sent until every visible check passes. The checks compare
                // displayed names with the localized "Select" and "Add new" strings rather than
                // ids.
                R.id.btn_save -> {
                    // The reseller panel is shown only for users who are neither resellers nor
                    // company admins, so other users skip this check.
                    if (binding.panelReseller.visibility == View.VISIBLE) {
                        if (getSpinnerSelectedName(
                                binding.spReseller, binding.spReseller.selectedItemPosition
                            ) == resources.getString(R.string.select)
                        ) {
                            Utility.showSnackbar(view, getString(R.string.select_reseller))
                            return
                        }
                    }
                    if (binding.panelCompany.visibility == View.VISIBLE) {
                        val selectedItem = getSpinnerSelectedName(
                            binding.spCompany, binding.spCompany.selectedItemPosition
                        )
                        when (selectedItem) {
                            resources.getString(R.string.select) -> {
                                Utility.showSnackbar(view, getString(R.string.select_company))
                                return
                            }

                            // A new company needs a name, a contact person, a help-desk number
                            // that passes isValidMobileNumber, and a token. The token was set to
                            // "1" when the company was picked.
                            resources.getString(R.string.add_new) -> {
                                if (!Utility.checkNotEmpty(binding.edCompany, getString(R.string.enter_company_name), view)) {
                                    return
                                }
                                if (!Utility.checkNotEmpty(binding.edContactPerson, getString(R.string.enter_contact_person_name), view)) {
                                    return
                                }
                                if (!Utility.checkNotEmpty(binding.edHelpDeskTelephoneNo, getString(R.string.enter_help_desk_telephone_number), view)) {
                                    return
                                } else if (!Utility.isValidMobileNumber(binding.edHelpDeskTelephoneNo.text.toString())) {
                                    Utility.showSnackbar(view, getString(R.string.mobile_number_must_be_between_10_to_15))
                                    return
                                }
                                if (!Utility.checkNotEmpty(binding.edToken, getString(R.string.enter_token), view)) {
                                    return
                                }
                            }
                        }
                    }
                    // The branch is checked for every user, whether or not a panel is shown, so
                    // the branch list must have been loaded and a location or "Add new" chosen.
                    val selectedBranch = getSpinnerSelectedName(
                        binding.spBranch, binding.spBranch.selectedItemPosition
                    )

                    if (selectedBranch == resources.getString(R.string.select)) {
                        Utility.showSnackbar(view, getString(R.string.select_branch))
                        return
                    }
                    if (selectedBranch == resources.getString(R.string.add_new)) {
                        if (!Utility.checkNotEmpty(binding.edBranch, getString(R.string.enter_branch_name), view)) {
                            return
                        }
                    }
                    // panelAddUser is visible only while the user spinner is on "Add new", so
                    // these checks run only when a new user is being created.
                    if (binding.panelAddUser.visibility == View.VISIBLE) {
                        val selectedItem = getSpinnerSelectedName(
                            binding.spUser, binding.spUser.selectedItemPosition
                        )
                        when (selectedItem) {
                            resources.getString(R.string.select) -> {
                                Utility.showSnackbar(view, getString(R.string.select_company))
                                return
                            }
                            resources.getString(R.string.add_new) -> {
                                if (!Utility.checkNotEmpty(binding.edLoginId, getString(R.string.enter_login_id), view)) {
                                    return
                                }
                                if (!Utility.checkNotEmpty(binding.edPassword, getString(R.string.enter_password), view)) {
                                    return
                                }
                                if (!Utility.checkNotEmpty(binding.edRetypePassword, getString(R.string.enter_retype_password), view)) {
                                    return
                                }
                                if (binding.edPassword.text.toString() != binding.edRetypePassword.text.toString()) {
                                    Utility.showSnackbar(view, getString(R.string.enter_retype_password_does_not_match))
                                    return
                                }
                                if (!Utility.checkNotEmpty(binding.edEmail, getString(R.string.enter_email), view)) {
                                    return
                                } else if (!Utility.isValidEmail(binding.edEmail.text.toString())) {
                                    Utility.showSnackbar(view, getString(R.string.enter_valid_email))
                                    return
                                }
                                // the mobile number is optional, it is only checked when entered
                                val mobileText = binding.edMobileNumber.text
                                if (mobileText != null && mobileText.length != 0) {
                                    if (!Utility.isValidMobileNumber(binding.edMobileNumber.text.toString())) {
                                        Utility.showSnackbar(view, getString(R.string.mobile_number_must_be_between_10_to_15))
                                        return
                                    }
                                }
                                if (getSpinnerSelectedName(
                                        binding.spUserGroup, binding.spUserGroup.selectedItemPosition
                                    ) == resources.getString(R.string.select)
                                ) {
                                    Utility.showSnackbar(view, getString(R.string.select_user_group))
                                    return
                                }
                            }
                        }
                    }
                    // The vehicle number, vehicle name, SIM and IMEI are checked only for being
                    // non-empty; their format is not checked.
                    if (!Utility.checkNotEmpty(binding.edVehicleNumber, getString(R.string.enter_vehicle_number), view)) {
                        return
                    }
                    if (!Utility.checkNotEmpty(binding.edVehicleName, getString(R.string.enter_vehicle_name), view)) {
                        return
                    }
                    if (getSpinnerSelectedName(
                            binding.spVehicleType, binding.spVehicleType.selectedItemPosition
                        ) == resources.getString(R.string.select)
                    ) {
                        Utility.showSnackbar(view, getString(R.string.please_select_vehicle_type))
                        return
                    }
                    if (getSpinnerSelectedName(
                            binding.spVehicleModel, binding.spVehicleModel.selectedItemPosition
                        ) == resources.getString(R.string.select)
                    ) {
                        Utility.showSnackbar(view, getString(R.string.select_vehicle_model))
                        return
                    }
                    if (!Utility.checkNotEmpty(binding.edSimNumber, getString(R.string.enter_valid_sim_number), view)) {
                        return
                    }
                    if (!Utility.checkNotEmpty(binding.edImeiNumber, getString(R.string.enter_imei_number), view)) {
                        return
                    }
                    if (getSpinnerSelectedName(
                            binding.spDeviceModel, binding.spDeviceModel.selectedItemPosition
                        ) == resources.getString(R.string.select)
                    ) {
                        Utility.showSnackbar(view, getString(R.string.select_device_model))
                        return
                    }
                    // Only when the licence box is checked must a date be present; the shown field
                    // is checked, not expireDate.
                    if (binding.chVehicleLicence.isChecked) {
                        if ("" == binding.edExpireDate.text.toString().trim { it <= ' ' }) {
                            showMessage(getString(R.string.select_expire_date))
                            return
                        }
                    }
                    // trim with it <= ' ' strips spaces and control characters from both ends
                    // before sending.
                    val branchName = binding.edBranch.text.toString().trim { it <= ' ' }
                    // This local shadows the companyName field, so the request carries the typed
                    // new-company name, not the spinner's selection.
                    val companyName = binding.edCompany.text.toString().trim { it <= ' ' }
                    val contactPerson = binding.edContactPerson.text.toString().trim { it <= ' ' }
                    val helpTelephone = binding.edHelpDeskTelephoneNo.text.toString().trim { it <= ' ' }
                    val token = binding.edToken.text.toString().trim { it <= ' ' }
                    val userName = binding.edLoginId.text.toString().trim { it <= ' ' }
                    val password = binding.edPassword.text.toString().trim { it <= ' ' }
                    val repeatPassword = binding.edRetypePassword.text.toString().trim { it <= ' ' }
                    val email = binding.edEmail.text.toString().trim { it <= ' ' }
                    val mobileNumber = binding.edMobileNumber.text.toString().trim { it <= ' ' }
                    val vehicleNumber = binding.edVehicleNumber.text.toString().trim { it <= ' ' }
                    val vehicleName = binding.edVehicleName.text.toString().trim { it <= ' ' }
                    val simNumber = binding.edSimNumber.text.toString().trim { it <= ' ' }
                    val imeiNumber = binding.edImeiNumber.text.toString().trim { it <= ' ' }
                    // The location id comes from the spTimeZone dropdown, and the user time zone
                    // is sent only for a new user, else as "".
                    val locationId = locationAdapter.getItem(binding.spTimeZone.selectedItemPosition).id.toString()
                    var timeZoneId = ""
                    if (binding.panelAddUser.visibility == View.VISIBLE) {
                        timeZoneId = timeZoneAdapter.getItem(binding.spUserTimeZone.selectedItemPosition).id.toString()
                    }
                    // A visible project dropdown makes its current entry the shared project id
                    // just before the request.
                    if (binding.panelProject.visibility == View.VISIBLE) {
                        helper.setProjectId("" + projectAdapter.getItem(binding.spProjectClasification.selectedItemPosition).id)
                    }
                    // Sets MyRetrofit.baseUrl from helper and clears MyRetrofit.retrofit before
                    // the call. The response branches and onFailure clear it again afterwards.
                    MyRetrofit.baseUrl = helper.baseUrl
                    MyRetrofit.retrofit = null
                    if (isInternetAvailable) {
                        showProgressDialog()
                        // Ids come from the fields that onItemSelected wrote, 0 where a
                        // placeholder or "Add new" was chosen, next to the typed names for
                        // anything new. Port choices go as the JSON the port adapter builds.
                        vtsService.saveCompanyBranchUser(
                            "setAddDeviceData",
                            resellerId!!,
                            companyId,
                            companyName,
                            contactPerson,
                            helpTelephone,
                            token,
                            branchId,
                            branchName,
                            userId,
                            userName,
                            password,
                            repeatPassword,
                            email,
                            mobileNumber,
                            themeId,
                            userGroupId,
                            timeZoneId,
                            vehicleNumber,
                            vehicleName,
                            vehicleTypeId,
                            vehicleModelId,
                            simNumber,
                            imeiNumber,
                            deviceModelId,
                            helper.userName,
                            expireDate,
                            portAllocationAdapter.buildPortDataJson(),
                            locationId,
                            "26",
                            helper.userId,
                            "Insert",
                            "2065",
                            "Detail",
                            0,
                            ""
                        ).enqueue(
                            object : Callback<ApiResponse<JsonObject>> {
                                override fun onResponse(
                                    call: Call<ApiResponse<JsonObject>>,
                                    response: Response<ApiResponse<JsonObject>>
                                ) {
                                    try {
                                        hideProgress()
                                        val result = response.body()
                                        if (result != null) {
                                            // Only SUCCESS returns RESULT_OK and closes the form.
                                            // Any other result shows the server's message and
                                            // keeps the form open for correction.
                                            if (result.result == "SUCCESS") {
                                                helper.setProjectId("26")
                                                MyRetrofit.retrofit = null
                                                showMessage(getString(R.string.success))
                                                setResult(Activity.RESULT_OK)
                                                finish()
                                            } else {
                                                helper.setProjectId("26")
                                                MyRetrofit.retrofit = null
                                                showMessage(result.message)
                                            }
                                        } else {
                                            helper.setProjectId("26")
                                            MyRetrofit.retrofit = null
                                            showMessage(getString(R.string.oops_something_wrong_server))
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }


                                override fun onFailure(
                                    call: Call<ApiResponse<JsonObject>>,
                                    t: Throwable
                                ) {
                                    hideProgress()
                                    showMessage(getString(R.string.oops_something_wrong_server))
                                    helper.setProjectId("26")
                                    MyRetrofit.retrofit = null
                                }
                            }
                        )
                    } else {
                        checkInternet()
                    }
                }

                // The picker opens on the calendar's current date, which is today or the last
                // picked day. Both the picker and Calendar count months from zero, so the month
                // passes through unchanged.
                R.id.ed_expire_date -> {
                    val year = calendar!![Calendar.YEAR]
                    val month = calendar!![Calendar.MONTH]
                    val dayOfMonth = calendar!![Calendar.DAY_OF_MONTH]
                    val dpd = DatePickerDialog(
                        this,
                        { _, selectedYear, monthOfYear, selectedDay ->
                            onDatePicked(
                                selectedYear,
                                monthOfYear,
                                selectedDay
                            )
                        }, year, month, dayOfMonth
                    )
                    // The dialog itself is passed as the positive listener because
                    // DatePickerDialog implements OnClickListener and reports the date on that
                    // button. The negative button gets no listener and only dismisses.
                    dpd.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), dpd)
                    dpd.setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        getString(R.string.cancel),
                        null as DialogInterface.OnClickListener?
                    )
                    dpd.show()
                }

                // The sheet opens only after a device model is chosen and its port specifications
                // have loaded; otherwise a toast explains which step is missing.
                R.id.btn_port_allocation -> {
                    if (getSpinnerSelectedName(
                            binding.spDeviceModel, binding.spDeviceModel.selectedItemPosition
                        ) == resources.getString(R.string.select)
                    ) {
                        Utility.showShortToast(context, getString(R.string.select_device_model))
                        return
                    }
                    if (portAllocationList.size == 0) {
                        Utility.showShortToast(context, getString(R.string.device_model_data_not_available))
                        return
                    }
                    bsPort.state = BottomSheetBehavior.STATE_EXPANDED
                }

                // Both the overlay and the select-port icon close the sheet. The count is
                // refreshed here and again by the sheet callback on HIDDEN.
                R.id.img_blur, R.id.img_select_port -> {
                    bsPort.state = BottomSheetBehavior.STATE_HIDDEN
                    setPortCount(portAllocationAdapter.getActiveCount())
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.localizedMessage
        }

    }

    /**
     * One calendar feeds both formats: the API string, with its literal midnight time, goes to
     * expireDate, and the user's format goes to the visible field.
     */
    private fun onDatePicked(year: Int, month: Int, dayOfMonth: Int) {
        calendar!!.set(Calendar.YEAR, year)
        calendar!!.set(Calendar.MONTH, month)
        calendar!!.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        expireDate = apiDateFormat!!.format(calendar!!.time)
        binding.edExpireDate.setText(displayDateFormat!!.format(calendar!!.time))
    }

    // Selects the first item whose id is 0
    private fun selectDefaultItem(
        spinner: Spinner?
    ) {
        // The spinner must be non-null and backed by an AddDeviceSpinnerAdapter, or the !! or the
        // cast throws. If no item has id 0, the selection is left unchanged.
        val msgSpinnerAdapter = spinner!!.adapter as AddDeviceSpinnerAdapter
        val list = msgSpinnerAdapter.getItems()
        val count = list.size
        for (i in 0 until count) {
            if (list[i].id == 0) {
                spinner.setSelection(i)
                break
            }
        }
    }

    /**
     * Any spinner not listed here falls back to the vehicle-model adapter.
     */
    private fun getSpinnerSelectedName(sp: Spinner?, position: Int): String {
        // Returns the displayed name only. An entry whose real name equals the localized "Select"
        // text would be treated as the placeholder by every check that uses this.
        val adapter = when (sp?.id) {
            R.id.sp_reseller -> resellerAdapter
            R.id.sp_company -> companyAdapter
            R.id.sp_branch -> branchAdapter
            R.id.sp_user -> userAdapter
            R.id.spVehicleType -> vehicleTypeAdapter
            R.id.sp_vehicle_model -> vehicleModelAdapter
            R.id.sp_project_clasification -> projectAdapter
            R.id.sp_device_model -> deviceModelAdapter
            R.id.sp_user_group -> userGroupAdapter
            else -> vehicleModelAdapter
        }
        return adapter.getItem(position).name
    }


    companion object {}

    override fun onNothingSelected(
        parent: AdapterView<*>?
    ) {
    }

    /**
     * Android Spinners report a selection when first filled and after setSelection, so these
     * branches also run without a user tap and must tolerate placeholder positions.
     */
    override fun onItemSelected(
        parent: AdapterView<*>, view: View?, position: Int, id: Long
    ) {
        when (parent.id) {
            // Any reseller change clears the company, branch, user and user-group choices below
            // it. resellerId becomes the text of the chosen id, "0" for "Select". Companies,
            // device models and themes load only for a real reseller. If the device is offline,
            // the spinner is reset to "Select", which runs this branch again and clears once more.
            R.id.sp_reseller -> {
                resellerId = "" + resellerAdapter.getItem(position).id
                val selectedName = resellerAdapter.getItem(position).name
                branchAdapter.clearItems()
                userAdapter.resetWithAddNew()
                companyAdapter.clearItems()
                binding.spBranch.setSelection(0)
                binding.spUser.setSelection(0)
                binding.spCompany.setSelection(0)
                userGroupAdapter.clearItems()
                if (selectedName != resources.getString(R.string.select)) {
                    if (InternetCheck.isInternetAvailable(context)) {
                        loadCompanies()
                        loadDeviceModels()
                        loadVtsThemeData()
                    } else {
                        Utility.showShortToast(context, getString(R.string.internet_connection_not_available))
                        binding.spReseller.setSelection(0)
                    }
                }
            }

            // Every company change clears the new-company fields and presets the token to "1".
            // "Select" hides the company form. "Add new" shows it, offers only "Add new" for
            // branches and loads user groups. A real company loads its locations, users and user
            // groups. Names are compared ignoring case.
            R.id.sp_company -> {
                companyName = companyAdapter.getItem(position).name
                val selectedName = companyAdapter.getItem(position).name
                companyId = companyAdapter.getItem(position).id
                branchAdapter.clearItems()
                userAdapter.resetWithAddNew()
                binding.spBranch.setSelection(0)
                binding.spUser.setSelection(0)
                binding.edCompany.setText("")
                binding.edContactPerson.setText("")
                binding.edHelpDeskTelephoneNo.setText("")
                binding.edToken.setText("1")
                if (selectedName.equals(resources.getString(R.string.select), ignoreCase = true)) {
                    binding.panelCompanyName.visibility = View.GONE
                } else {
                    if (selectedName.equals(resources.getString(R.string.add_new), ignoreCase = true)) {
                        binding.panelCompanyName.visibility = View.VISIBLE
                        branchAdapter.resetWithAddNew()
                        loadUserGroups()
                    } else {
                        binding.panelCompanyName.visibility = View.GONE
                        if (InternetCheck.isInternetAvailable(context)) {
                            loadLocations()
                            loadUsersData()
                            loadUserGroups()
                        } else {
                            Utility.showShortToast(context, getString(R.string.internet_connection_not_available))
                            binding.spCompany.setSelection(0)
                        }
                    }
                }
            }

            // "Select" and "Add new" both set branchId to 0. "Add new" prefills the branch name
            // with the selected company's name, or with whatever is typed in the new-company name
            // when no real company is picked.
            R.id.sp_branch -> {
                val selectedName = branchAdapter.getItem(position).name
                branchId = branchAdapter.getItem(position).id
                if (selectedName.equals(resources.getString(R.string.select), ignoreCase = true)) {
                    binding.spBranch.setSelection(0)
                    binding.panelBranchName.visibility = View.GONE
                } else {
                    if (selectedName.equals(
                            resources.getString(R.string.add_new), ignoreCase = true
                        )
                    ) {
                        binding.panelBranchName.visibility = View.VISIBLE
                        if (companyName.isEmpty() || companyName.equals(
                                resources.getString(R.string.select), ignoreCase = true
                            ) || companyName.equals(
                                resources.getString(R.string.add_new), ignoreCase = true
                            )
                        ) {
                            binding.edBranch.setText(binding.edCompany.text)
                        } else {
                            binding.edBranch.setText(companyName)
                        }
                    } else {
                        binding.panelBranchName.visibility = View.GONE
                    }
                }
            }

            // Any user change clears the new-user fields. The new-user panel appears only for "Add
            // new"; a real user keeps it hidden, and userId carries the choice.
            R.id.sp_user -> {
                val selectedName = userAdapter.getItem(position).name
                userId = userAdapter.getItem(position).id
                binding.edLoginId.setText("")
                binding.edPassword.setText("")
                binding.edRetypePassword.setText("")
                binding.edEmail.setText("")
                binding.edMobileNumber.setText("")
                if (selectedName.equals(resources.getString(R.string.select), ignoreCase = true)) {
                    binding.spUser.setSelection(0)
                    binding.panelAddUser.visibility = View.GONE
                } else {
                    if (selectedName.equals(
                            resources.getString(R.string.add_new), ignoreCase = true
                        )
                    ) {
                        binding.panelAddUser.visibility = View.VISIBLE
                    } else {
                        binding.panelAddUser.visibility = View.GONE
                    }
                }
            }

            R.id.sp_theme -> {
                themeId = themeAdapter.getItem(position).id
            }

            R.id.sp_user_group -> {
                val selectedName = userGroupAdapter.getItem(position).name
                userGroupId = userGroupAdapter.getItem(position).id
                if (selectedName.equals(resources.getString(R.string.select), ignoreCase = true)) {
                    binding.spUserGroup.setSelection(0)
                }
            }

            // Choosing "Select" (id 0) disables the model dropdown. The models come from the
            // matching entry in vehicleTypeList, and an id with no match leaves only "Select".
            R.id.spVehicleType -> {
                vehicleModelAdapter.clearItems()
                vehicleTypeId = vehicleTypeAdapter.getItem(position).id
                binding.spVehicleModel.isEnabled = vehicleTypeId > 0 // if selected 0 then disable next dropDown
                val vehicleModel = vehicleTypeList.firstOrNull { it.id == vehicleTypeId }?.models
                val list = arrayListOf<AddDeviceSpinnerItem>()
                list.add(AddDeviceSpinnerItem(0, resources.getString(R.string.select)))
                vehicleModel?.forEach { v ->
                    list.add(AddDeviceSpinnerItem(v.id, v.name))
                }
                vehicleModelAdapter.setItems(list)
            }

            R.id.sp_vehicle_model -> {
                vehicleModelId = vehicleModelAdapter.getItem(position).id
            }

            // "Select" clears the port data and count but leaves deviceModelId as it was; Save
            // refuses "Select" before that id is read. A real model stores its id and name and
            // loads its port specifications.
            R.id.sp_device_model -> {
                if (deviceModelAdapter.getItem(position).id == 0) {
                    portAllocationAdapter.updatePortData(ArrayList())
                    portAllocationList.clear()
                    setPortCount(0)
                } else {
                    deviceModelId = deviceModelAdapter.getItem(position).id
                    deviceModelName = deviceModelAdapter.getItem(position).name
                    loadPortSpecifications(deviceModelId.toString())
                }
            }
            // Stores the picked project's id as the shared project id; Save reads this spinner
            // again before the request.
            R.id.sp_project_clasification -> {
                helper.setProjectId(projectAdapter.getItem(position).id.toString() + "")
            }
        }
    }
}
