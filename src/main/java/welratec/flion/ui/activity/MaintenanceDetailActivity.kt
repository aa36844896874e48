/*
 * Lets the user add a maintenance record, record a vehicle's recovery, or view, edit and delete an
 * existing record, and sends the result to the server through addEditMaintenance. onCreate picks
 * one of three entry paths from the intent: an existing MaintenanceDetailItem, a single vehicle id
 * and number, or neither. The chosen path sets mode, the ids and which fields are visible.
 * Company, branch and vehicle lookups run as a chain of server calls, where each successful reply
 * selects its first entry and starts the next lookup, ending with a fetch of the vehicles'
 * maintenance date. The three date fields share one picker whose result pickerTarget routes, and
 * validateInput must pass before saveMaintenance builds the request from the shared ids, Calendars
 * and mode.
 */
package welratec.flion.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import welratec.flion.base.BaseObserver
import welratec.flion.base.BaseParameter
import welratec.flion.databinding.LayMaintenanceDetailBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.DateUtility
import welratec.flion.interfaces.DialogSelectionIntegration
import welratec.flion.models.BranchItem
import welratec.flion.models.CompanyDataItem
import welratec.flion.models.MaintenanceDetailItem
import welratec.flion.models.MaintenanceModeItem
import welratec.flion.models.SpinnerItem
import welratec.flion.models.VehicleItems
import welratec.flion.remote.ApiResponse
import welratec.flion.util.DialogUtil
import welratec.flion.widget.BaseActivity
import welratec.flion.widget.DateTimePickDialog
import welratec.flion.widget.MultiSelectionDialog
import welratec.flion.widget.SingleSelectionDialog
import welratec.startupvts.R

class MaintenanceDetailActivity :
    BaseActivity<LayMaintenanceDetailBinding>(LayMaintenanceDetailBinding::inflate), DateTimePickDialog.DateTimePickerClickIntegration {

    private var pickerTarget = 0 // 0=maintenance, 1=estimate, 2=recovery

    /**
     * Set to true at the start of every validateInput call and cleared by the first failing check,
     * so it only reflects the latest validation.
     */
    private var isValid = false
    /**
     * True when the screen records a recovery rather than a new maintenance. It comes from the
     * intent, loadVehicleStatus can replace it, and loadVehicles sends it as
     * is_vehicle_in_maintenance.
     */
    private var isRecoveryMode = false
    /**
     * Set in the single-vehicle path, where the company, branch and vehicle fields are hidden.
     */
    private var openedFromVehicle = false
    private var dateTimePickDialog: DateTimePickDialog? = null
    private lateinit var companyList: ArrayList<SpinnerItem>
    private lateinit var branchList: ArrayList<SpinnerItem>
    private lateinit var maintenanceModeList: ArrayList<SpinnerItem>
    /**
     * Zero means nothing chosen. validateInput rejects a zero companyId or branchId only while the
     * matching field is visible.
     */
    private var companyId = 0
    private var branchId = 0
    private var maintenanceTypeId = 0
    /**
     * Stays zero unless populateFromItem loads an existing record, and is sent with every save.
     */
    private var maintenanceId = 0
    private var companyDialog: SingleSelectionDialog? = null
    private var branchDialog: SingleSelectionDialog? = null
    private var maintenanceTypeDialog: SingleSelectionDialog? = null
    private var maintenanceItem: MaintenanceDetailItem? = null
    private var deleteMenuItem: MenuItem? = null
    private lateinit var vehicleDialog: MultiSelectionDialog
    /**
     * Comma-separated vehicle ids sent to the server. "0" stands for no selection: both vehicle
     * dialogs map an empty selection to it, and validateInput rejects it.
     */
    private var vehicleIds = "0"
    /**
     * All Calendars start at the current time. maintenanceMinDate is the lower value passed to the
     * recovery picker and checked in validateInput. todayCalendar is fixed when the activity is
     * created and serves as the upper limit for maintenance and recovery dates.
     */
    private val maintenanceDate: Calendar = Calendar.getInstance()
    private val estimatedRecoveryDate: Calendar = Calendar.getInstance()
    private val recoveryDate: Calendar = Calendar.getInstance()
    private val maintenanceMinDate: Calendar = Calendar.getInstance()
    private val todayCalendar: Calendar = Calendar.getInstance()
    /**
     * Request mode sent with each save: spinnerPositionZero for a new maintenance, tabPositionOne
     * for a recovery, tabPositionTwo for an existing record, and tabPositionThree only while a
     * delete request is built. It also decides which dates saveMaintenance zeroes and whether the
     * delete menu item shows.
     */
    private var mode = Constants.spinnerPositionZero

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableHomeButton()
        setHomeAsUpIcon(R.drawable.ic_close_new)
        companyList = ArrayList()
        branchList = ArrayList()
        maintenanceModeList = ArrayList()
        // initDialogs must run before any load call, because the load callbacks hand their lists
        // to the dialogs it creates.
        initDialogs()
        if (intent != null) {
            isRecoveryMode =
                intent.getBooleanExtra(Constants.addMaintenanceScreen, false)
            // Existing-record path: populateFromItem supplies the title, the ids and the dates,
            // and no company, branch or vehicle lookup is started.
            if (intent.getSerializableExtra(Constants.maintenanceDetailScreen) != null) {
                maintenanceItem =
                    intent.getSerializableExtra(Constants.maintenanceDetailScreen) as MaintenanceDetailItem
                title = maintenanceItem!!.vehicle
                populateFromItem(maintenanceItem!!)
            } else if (intent.getStringExtra("vehicleId") != null && intent.getStringExtra("vehicleNumber") != null) {
                binding?.rdTvCompany?.setVisibility(View.GONE)
                binding?.rdTvBranch?.setVisibility(View.GONE)
                binding?.rdTvVehicle?.setVisibility(View.GONE)
                vehicleIds = intent.getStringExtra("vehicleId")
                    .orEmpty()
                openedFromVehicle = true
                loadVehicleStatus()
                setActionBarTitle(intent.getStringExtra("vehicleNumber").orEmpty())
            } else {
                // Fresh add: the layout follows isRecoveryMode, the three lookup fields become
                // visible and editable, and loadCompanies starts the company, branch and vehicle
                // chain.
                applyModeLayout()
                binding?.rdTvCompany?.setVisibility(View.VISIBLE)
                binding?.rdTvBranch?.setVisibility(View.VISIBLE)
                binding?.rdTvVehicle?.setVisibility(View.VISIBLE)
                binding?.rdTvCompany?.updateReadOnlyMode(false, false)
                binding?.rdTvBranch?.updateReadOnlyMode(false, false)
                binding?.rdTvVehicle?.updateReadOnlyMode(false, false)
                loadCompanies()
            }
            // Runs after the branch above, so a maintenanceTypeId taken from an existing record is
            // already set and its mode is preselected. initDateFields comes last so the fields
            // show the dates set by populateFromItem, applyModeLayout, or the initial current
            // time.
            loadMaintenanceModes()
            initDateFields()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_maintenance_save, menu)
        deleteMenuItem = menu?.findItem(R.id.menu_delete)
        // The delete item shows only when mode is tabPositionTwo at the moment the menu is
        // created; populateFromItem sets that mode for an existing record.
        deleteMenuItem?.isVisible = (mode == Constants.tabPositionTwo)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            // Saving proceeds only when validateInput passes. On failure, validateInput has
            // already shown the first problem it found.
            if (validateInput()) saveMaintenance()
        } else if (item.itemId == R.id.menu_delete) {
            confirmDelete()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Asks for confirmation with Yes and No buttons. On Yes it sends the delete through
     * saveMaintenance with mode switched; when offline it calls checkInternet instead.
     */
    private fun confirmDelete() {
        try {
            val title = getString(R.string.delete_maintenance)
            val msg = getString(R.string.are_you_sure)
            DialogUtil.showMultipleButtonDialog(
                this,
                title,
                msg,
                getString(R.string.yes),
                getString(R.string.no),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onPositive() {
                        if (isInternetAvailable) {
                            // saveMaintenance reads mode while it builds its request parameters,
                            // before the server call runs. The request therefore carries
                            // tabPositionThree, and restoring mode right afterwards does not
                            // change what was sent.
                            val previousMode = mode
                            mode = Constants.tabPositionThree
                            saveMaintenance()
                            mode = previousMode
                        } else checkInternet()
                    }
                    override fun onNegative() {}
                }
            )
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Fetches the companies the user has rights to and selects the first one, which starts
     * loadBranches. An empty reply shows "no record found" in the company and branch fields and
     * ends the chain. The list is cleared before the internet check, so a failed or offline
     * attempt leaves it empty and companyId unchanged.
     */
    private fun loadCompanies() {
        companyList.clear()
        if (isInternetAvailable) {
            showProgressDialog()
            vtsService.getCompanyRights(helper.userId.toInt())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<CompanyDataItem>>>(this) {
                    override fun onSuccess(value: ApiResponse<ArrayList<CompanyDataItem>>) {
                        if (value.isSuccess) {
                            val list = value.data
                            if (list != null) {
                                for (item in list) companyList.add(
                                    SpinnerItem(
                                        item.companyId,
                                        item.companyName
                                    )
                                )
                                if (companyList.size > 0) {
                                    // The first company becomes the selection, and the dialog
                                    // receives its id so the same entry is marked when the dialog
                                    // opens.
                                    companyId = companyList[0].spinnerId.toInt()
                                    binding?.rdTvCompany?.setValueText((companyList[0].spinnerText))
                                    loadBranches()
                                    companyDialog?.setItems(companyList, companyId.toString())
                                } else {
                                    branchList.clear()
                                    binding?.rdTvCompany?.setValueText((getString(R.string.no_record_found)))
                                    binding?.rdTvBranch?.setValueText((getString(R.string.no_record_found)))
                                }
                            }
                        }
                    }
                })
        } else checkInternet()
    }

    /**
     * Fetches the branches for companyId and selects the first one, which triggers loadVehicles.
     * It runs on start and after each company choice, so branchId changes with the company. An
     * empty reply shows "no record found" for branch and vehicle and leaves branchId at its
     * previous value.
     */
    private fun loadBranches() {
        if (isInternetAvailable) {
            branchList.clear()
            showProgressDialog()
            vtsService.getBranchList(helper.userId.toInt(), companyId.toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<BranchItem>>>(this) {
                    override fun onSuccess(value: ApiResponse<ArrayList<BranchItem>>) {
                        if (value.isSuccess) {
                            val list = value.data
                            if (list != null) {
                                for (i in list.indices) branchList.add(
                                    SpinnerItem(
                                        list[i].branchId,
                                        list[i].branchName
                                    )
                                )
                                if (branchList.size > 0) {
                                    branchId = branchList[0].spinnerId.toInt()
                                    binding?.rdTvBranch?.setValueText((branchList[0].spinnerText))
                                    branchDialog?.setItems(branchList, branchId.toString())
                                    loadVehicles()
                                } else {
                                    binding?.rdTvBranch?.setValueText((getString(R.string.no_record_found)))
                                    binding?.rdTvVehicle?.setValueText((getString(R.string.no_record_found)))
                                }
                            }
                        }
                    }
                })
        } else checkInternet()
    }

    /**
     * Fetches the maintenance modes and either marks the one matching maintenanceTypeId or, when
     * none is chosen yet, picks the first. The items go only to maintenanceTypeDialog;
     * maintenanceModeList is cleared, not filled.
     */
    private fun loadMaintenanceModes() {
        if (isInternetAvailable) {
            showProgressDialog()
            maintenanceModeList.clear()
            vtsService.getMaintenanceMode(
                BaseParameter.buildJsonObject(
                    "user_id" to helper.userId,
                    "language_code" to helper.appLanguage
                )
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<MaintenanceModeItem>>>(this) {
                    override fun onSuccess(value: ApiResponse<ArrayList<MaintenanceModeItem>>) {
                        try {
                            if (value.isSuccess) {
                                val list = value.data
                                if (list != null) {
                                    val tempList = ArrayList<SpinnerItem>()
                                    for (modeItem in list) {
                                        val item = SpinnerItem("" + modeItem.modeId, modeItem.modeName)
                                        // With no type chosen, every item is checked; otherwise
                                        // only the item whose modeId equals maintenanceTypeId is.
                                        // Example: modes 3, 5 and 7 with maintenanceTypeId 5 leave
                                        // only 5 checked, and its name becomes the field text.
                                        if (maintenanceTypeId == 0) item.isChecked =
                                            true
                                        else item.isChecked =
                                            (modeItem.modeId == maintenanceTypeId)
                                        tempList.add(item)
                                    }
                                    if (tempList.size > 0 && maintenanceTypeId != 0) {
                                        for (item in tempList) {
                                            if (item.isChecked) binding?.rdTvMaintenanceType?.setValueText((item.spinnerText))
                                        }
                                        maintenanceTypeDialog?.setItems(
                                            tempList,
                                            maintenanceTypeId.toString()
                                        )
                                    } else if (tempList.size > 0 && maintenanceTypeId == 0) {
                                        maintenanceTypeId = tempList[0].spinnerId.toInt()
                                        binding?.rdTvMaintenanceType?.setValueText((tempList[0].spinnerText))
                                        maintenanceTypeDialog?.setItems(
                                            tempList,
                                            maintenanceTypeId.toString()
                                        )
                                    } else {
                                        // An empty reply shows "no record found", and the dialog
                                        // keeps whatever items it had.
                                        maintenanceModeList.clear()
                                        binding?.rdTvMaintenanceType?.setValueText((getString(R.string.no_record_found)))
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else checkInternet()
    }

    /**
     * Fetches the vehicles for the chosen company and branch, filtered by isRecoveryMode. It fills
     * vehicleDialog with an "All" entry followed by each vehicle, then reads the selected ids back
     * from the dialog. A non-empty selection goes on to loadVehicleDates.
     */
    private fun loadVehicles() {
        if (isInternetAvailable) {
            showProgressDialog()
            vtsService.getVehiclesByMaintenance(
                BaseParameter.buildJsonObject(
                    "user_id" to helper.userId,
                    "language_code" to helper.appLanguage,
                    "project_id" to 26,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "is_vehicle_in_maintenance" to isRecoveryMode
                )
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<VehicleItems>>>(this) {
                    override fun onSuccess(value: ApiResponse<ArrayList<VehicleItems>>) {
                        try {
                            // vehicleIds is reset to "0" before isAllSelected is computed.
                            // isAllSelected is therefore true here, and the "All" entry and every
                            // vehicle start checked.
                            vehicleIds = "0"
                            var isAllSelected =
                                vehicleIds.equals("0", ignoreCase = true)
                            val items = ArrayList<SpinnerItem>()
                            // The "All" entry uses id "0", the same value validateInput treats as
                            // no vehicle chosen.
                            val allItem = SpinnerItem("0", "All")
                            allItem.isChecked = isAllSelected
                            items.add(allItem)
                            val checkArray =
                                vehicleIds.split(",".toRegex())
                                    .dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            val vehicles = value.data
                            if (vehicles != null) {
                                for (vehicle in vehicles) {
                                    val item = SpinnerItem(vehicle.vehicleId, vehicle.vehicleNo)
                                    if (isAllSelected) item.isChecked = true
                                    else item.isChecked = checkArray.contains(item.spinnerId)
                                    items.add(item)
                                    // Each vehicle id is appended. For vehicles 11 and 12, the
                                    // string handed to applyCheckedItems is "0,11,12".
                                    vehicleIds += "," + vehicle.vehicleId
                                }
                            }
                            vehicleDialog.applyCheckedItems(items, vehicleIds)
                            // The stored ids come back from the dialog's selection. An empty
                            // selection maps to "0"; any other value triggers loadVehicleDates.
                            vehicleIds =
                                if ((vehicleDialog.getSelectedIdsString() == "")) "0" else vehicleDialog.getSelectedIdsString()
                            if (vehicleIds != "0") loadVehicleDates()
                            // items always holds the "All" entry, so a size above one means at
                            // least one vehicle came back. In that case the field shows "All" and
                            // stays editable; otherwise it shows "no record found" and becomes
                            // read-only.
                            if (items.size > 1) {
                                binding?.rdTvVehicle?.setValueText((items[0].spinnerText))
                                binding?.rdTvVehicle?.updateReadOnlyMode(false, false)
                            } else {
                                binding?.rdTvVehicle?.setValueText((getString(R.string.no_record_found)))
                                binding?.rdTvVehicle?.updateReadOnlyMode(true, true)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else checkInternet()
    }

    /**
     * Asks the server for the maintenance date of the selected vehicles. It copies
     * maintenance_date_millis into both maintenanceMinDate and recoveryDate, so the recovery date
     * starts at the maintenance date. Unlike the other loaders, it shows no progress dialog and
     * does nothing when offline.
     */
    private fun loadVehicleDates() {
        if (isInternetAvailable) {
            vtsService.getVehicleMaintenanceDate(
                BaseParameter.buildJsonObject(
                    "user_id" to helper.userId,
                    "language_code" to helper.appLanguage,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleIds
                )
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(value: ApiResponse<JsonObject>) {
                        try {
                            if (value.isSuccess) {
                                val jsonObject = value.data
                                if (jsonObject != null) {
                                    maintenanceMinDate.setTimeInMillis(
                                        jsonObject["maintenance_date_millis"].asLong
                                    )
                                    recoveryDate.setTimeInMillis(
                                        jsonObject["maintenance_date_millis"].asLong
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Refreshing the field in onComplete shows recoveryDate after the reply is
                    // handled. If the reply was unsuccessful or had no data, the field shows the
                    // value recoveryDate already held.
                    override fun onComplete() {
                        super.onComplete()
                        binding?.rdRecoveryDate?.setValueText((DateUtility.formatDate(
                            helper.dateFormat,
                            recoveryDate.time
                        )))
                    }
                })
        }
    }

    /**
     * Shows each Calendar in the user's date format and wires each field to the shared picker.
     * Maintenance date is passed with no minCal and todayCalendar as maxCal. Estimated recovery
     * gets maintenanceDate as minCal and no maxCal. Recovery gets maintenanceMinDate and
     * todayCalendar.
     */
    private fun initDateFields() {
        binding?.rdMaintenanceDate?.setValueText(
            DateUtility.formatDate(helper.dateFormat, maintenanceDate.time)
        )
        binding?.rdMaintenanceDate?.setOnValueTextViewClick {
            showDateTimePicker(maintenanceDate, null, todayCalendar)
            // pickerTarget is set after the picker opens but before the user can pick a date, so
            // onDatesPicked sees the right target.
            pickerTarget = 0
        }
        binding?.rdEstimateRecoveryDate?.setValueText(
            DateUtility.formatDate(helper.dateFormat, estimatedRecoveryDate.time)
        )
        binding?.rdEstimateRecoveryDate?.setOnValueTextViewClick {
            showDateTimePicker(estimatedRecoveryDate, maintenanceDate, null)
            pickerTarget = 1
        }
        binding?.rdRecoveryDate?.setValueText(
            DateUtility.formatDate(helper.dateFormat, recoveryDate.time)
        )
        binding?.rdRecoveryDate?.setOnValueTextViewClick {
            showDateTimePicker(recoveryDate, maintenanceMinDate, todayCalendar)
            pickerTarget = 2
        }
    }

    /**
     * Builds the selection dialogs and wires each field to open its dialog only when the dialog
     * already has items. The callbacks continue the lookup chain: a company choice reloads
     * branches and from there vehicles, and a branch choice reloads vehicles. A type choice only
     * stores its id, and a vehicle choice stores the selected ids and fetches their maintenance
     * date.
     */
    private fun initDialogs() {
        binding!!.rdTvCompany.setOnValueTextViewClick {
            if (companyDialog?.adapter?.getItems()?.size!! > 0)
                companyDialog?.show()
        }
        companyDialog = SingleSelectionDialog(
            this,
            R.style.FullScreenDialogFilter
        )
        companyDialog!!.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding?.rdTvCompany?.setValueText(checkName)
                companyId = checkId.toInt()
                loadBranches()
            }
        })
        companyDialog!!.setTitle(getString(R.string.company))
        binding!!.rdTvBranch.setOnValueTextViewClick {
            if (branchDialog?.adapter?.getItems()?.size!! > 0)
                branchDialog?.show()
        }
        branchDialog = SingleSelectionDialog(
            this,
            R.style.FullScreenDialogFilter
        )
        branchDialog!!.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding?.rdTvBranch?.setValueText(checkName)
                branchId = checkId.toInt()
                loadVehicles()
            }
        })
        branchDialog!!.setTitle(getString(R.string.branch))
        maintenanceTypeDialog = SingleSelectionDialog(
            this,
            R.style.FullScreenDialogFilter
        )
        maintenanceTypeDialog!!.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding?.rdTvMaintenanceType?.setValueText(checkName)
                maintenanceTypeId = checkId.toInt()
            }
        })
        maintenanceTypeDialog!!.setTitle(getString(R.string.maintanance_type))
        binding!!.rdTvMaintenanceType.setOnValueTextViewClick {
            if (maintenanceTypeDialog?.adapter?.getItems()?.size!! > 0)
                maintenanceTypeDialog?.show()
        }
        vehicleDialog =
            MultiSelectionDialog(
                this,
                R.style.FullScreenDialogFilter,
                true
            )
        vehicleDialog.setSelectionListener(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding?.rdTvVehicle?.setValueText((checkName))
                // An empty selection becomes "0", which validateInput rejects. loadVehicleDates
                // runs only for a real selection.
                vehicleIds =
                    if ((vehicleDialog.getSelectedIdsString() == "")) "0" else vehicleDialog.getSelectedIdsString()
                if ((vehicleIds != "0")) loadVehicleDates()
            }
        })
        vehicleDialog.setDialogTitle(getString(R.string.`object`))
        binding!!.rdTvVehicle.setOnValueTextViewClick {
            if (vehicleDialog.getAdapter()?.getItems()?.size!! > 0)
                vehicleDialog.show()
        }
    }

    /**
     * Single-vehicle path: asks the server whether the vehicle is in maintenance and switches the
     * layout and mode to match. When the reply carries in_maintenance, it replaces the
     * isRecoveryMode taken from the intent. The maintenance date is copied only when it is
     * positive, so a zero or missing value leaves recoveryDate and maintenanceMinDate as they
     * were.
     */
    private fun loadVehicleStatus() {
        if (isInternetAvailable) {
            showProgressDialog()
            vtsService.isVehicleInMaintenance(
                BaseParameter.buildJsonObject(
                    "user_id" to helper.userId,
                    "language_code" to helper.appLanguage,
                    "project_id" to 26,
                    "vehicle_id" to vehicleIds
                )
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(value: ApiResponse<JsonObject>) {
                        try {
                            if (value.isSuccess) {
                                val obj = value.data
                                if (obj != null) {
                                    if (obj.has("in_maintenance")) {
                                        isRecoveryMode =
                                            obj["in_maintenance"].asBoolean
                                    }
                                    if (obj.has("maintenance_date_millis") && obj["maintenance_date_millis"].asLong > 0L) {
                                        maintenanceMinDate.setTimeInMillis(
                                            obj["maintenance_date_millis"].asLong
                                        )
                                        recoveryDate.setTimeInMillis(
                                            obj["maintenance_date_millis"].asLong
                                        )
                                    }
                                    // A vehicle in maintenance means this visit records its
                                    // recovery: the maintenance section and remark are hidden, the
                                    // recovery date is shown, and mode becomes tabPositionOne.
                                    // Otherwise it is a new maintenance with mode
                                    // spinnerPositionZero.
                                    if (isRecoveryMode) {
                                        binding?.layInMaintenance?.setVisibility(View.GONE)
                                        binding?.rdRecoveryDate?.setVisibility(View.VISIBLE)
                                        binding?.rdEtRemark?.setVisibility(View.GONE)
                                        mode = Constants.tabPositionOne
                                    } else {
                                        binding?.layInMaintenance?.setVisibility(View.VISIBLE)
                                        binding?.rdRecoveryDate?.setVisibility(View.GONE)
                                        binding?.rdEtRemark?.setVisibility(View.VISIBLE)
                                        mode = Constants.spinnerPositionZero
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        binding?.rdRecoveryDate?.setValueText((DateUtility.formatDate(
                            helper.dateFormat,
                            recoveryDate.time
                        )))
                    }
                })
        } else checkInternet()
    }

    /**
     * Fresh-add path: shows either the maintenance section with the remark or the recovery date,
     * and sets the title and mode. It zeroes the Calendars the chosen mode does not use, so they
     * are sent as 0.
     */
    private fun applyModeLayout() {
        if (isRecoveryMode) {
            binding?.layInMaintenance?.setVisibility(View.GONE)
            binding?.rdEtRemark?.setVisibility(View.GONE)
            binding?.rdRecoveryDate?.setVisibility(View.VISIBLE)
            setToolbarTitle(resources.getString(R.string.recovery))
            mode = Constants.tabPositionOne
            maintenanceDate.timeInMillis= 0
            estimatedRecoveryDate.timeInMillis=0
        } else {
            binding?.layInMaintenance?.setVisibility(View.VISIBLE)
            binding?.rdEtRemark?.setVisibility(View.VISIBLE)
            binding?.rdRecoveryDate?.setVisibility(View.GONE)
            setToolbarTitle(resources.getString(R.string.maintenance))
            mode = Constants.spinnerPositionZero
            recoveryDate.timeInMillis= 0
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing one message for it.
     * It also changes field texts: with the maintenance section visible it clears the recovery
     * date text, and with it hidden it clears the maintenance and estimate texts.
     */
    private fun validateInput(): Boolean {
        isValid = true
        // Lookup fields are checked only while visible, so the single-vehicle path skips them.
        // There, a vehicleIds of "0" gets the separate add-object message instead.
        if (companyId == 0 && binding?.rdTvCompany?.getVisibility() == View.VISIBLE) {
            showMessage(getString(R.string.please_select_company))
            isValid = false
        } else if ((branchId == 0) && binding?.rdTvBranch?.getVisibility() == View.VISIBLE) {
            showMessage(getString(R.string.please_select_branch))
            isValid = false
        } else if (vehicleIds == "0" && binding?.rdTvVehicle?.getVisibility() == View.VISIBLE) {
            showMessage(getString(R.string.select_object_name_validation))
            isValid = false
        } else if (vehicleIds == "0" && binding?.rdTvVehicle?.getVisibility() != View.VISIBLE) {
            showMessage(getString(R.string.add_object_name_validation))
            isValid = false
        } else if (binding!!.layInMaintenance.getVisibility() == View.VISIBLE) {
            binding?.rdRecoveryDate?.setValueText("")
            if (binding?.rdMaintenanceDate?.getValueText().isNullOrEmpty()) {
                showMessage(getString(R.string.select_maintenance_date))
                isValid = false
            } else if (binding?.rdEstimateRecoveryDate?.getValueText().isNullOrEmpty()) {
                showMessage(getString(R.string.select_estimate_recovery_date))
                isValid = false
            } else if (maintenanceDate.timeInMillis > todayCalendar.timeInMillis) {
                showMessage(getString(R.string.maintenace_date_not_greter_then_today))
                isValid = false
            } else if (maintenanceDate.timeInMillis > estimatedRecoveryDate.timeInMillis) {
                showMessage(getString(R.string.maintenace_date_not_less_then_estimate_recovery_date))
                isValid = false
            }
        } else if (binding!!.layInMaintenance.getVisibility() == View.GONE) {
            if (binding?.rdRecoveryDate?.getValueText().isNullOrEmpty()) {
                showMessage(getString(R.string.select_recovery_date))
                isValid = false
            } else if (recoveryDate.timeInMillis < maintenanceMinDate.timeInMillis) {
                showMessage(getString(R.string.recovery_date_not_less_then_maintenace_date))
                isValid = false
            } else if (recoveryDate.timeInMillis > todayCalendar.timeInMillis) {
                showMessage(getString(R.string.recovery_date_not_greter_then_today_date))
                isValid = false
            }
            // These two clears run whether or not a recovery check failed.
            binding?.rdMaintenanceDate?.setValueText("")
            binding?.rdEstimateRecoveryDate?.setValueText("")
        }
        return isValid
    }

    /**
     * Creates a new dialog on every call and keeps it in dateTimePickDialog, where onDatesPicked
     * and onBackPressed reach it. cal is passed as both ends of setDateRange, and minCal and
     * maxCal are passed on only when not null. This activity is registered as the click listener,
     * so the picked date arrives in onDatesPicked.
     */
    private fun showDateTimePicker(cal: Calendar, minCal: Calendar?, maxCal: Calendar?) {
        dateTimePickDialog =
            DateTimePickDialog(
                this
            )
        dateTimePickDialog!!.q(true)
        dateTimePickDialog!!.o(false)
        dateTimePickDialog!!.p(false)
        dateTimePickDialog!!.s(getString(R.string.date))
        dateTimePickDialog!!.setClickIntegration(this, 31)
        dateTimePickDialog!!.l(null)
        dateTimePickDialog!!.k(null)
        if (minCal != null) dateTimePickDialog!!.l(minCal.time)
        if (maxCal != null) dateTimePickDialog!!.k(maxCal.time)
        dateTimePickDialog!!.setDateRange(cal, cal)
        dateTimePickDialog!!.f()
    }

    /**
     * Zeroes the dates the mode does not use: the recovery date for a new maintenance, and the
     * maintenance and estimated dates for a recovery. In tabPositionTwo and tabPositionThree no
     * date is zeroed. It then sends one request with the ids, the dates in milliseconds, the
     * remark and mode. The zeroing changes the fields even if the request later fails.
     */
    private fun saveMaintenance() {
        if (isInternetAvailable) {
            showProgressDialog()
            if (mode == Constants.spinnerPositionZero) {
                recoveryDate.timeInMillis=0
            }else if (mode == Constants.tabPositionOne) {
                maintenanceDate.timeInMillis=0
                estimatedRecoveryDate.timeInMillis=0
            }
            vtsService.addEditMaintenance(
                BaseParameter.buildJsonObject(
                    "user_id" to helper.userId,
                    "project_id" to 26,
                    "language_code" to helper.appLanguage,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleIds,
                    "maintenance_for" to maintenanceTypeId,
                    "maintenance_date" to maintenanceDate.timeInMillis,
                    "estimated_recovery_date" to estimatedRecoveryDate.timeInMillis,
                    "recovery_date" to recoveryDate.timeInMillis,
                    "remark" to binding?.rdEtRemark?.getValueText().toString(),
                    "maintenance_id" to maintenanceId,
                    "mode" to mode
                )
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(value: ApiResponse<JsonObject>) {
                        if (value.isSuccess) {
                            showMessage(value.message)
                            // The result is set before finish, so it reaches an activity that
                            // started this one for a result. An unsuccessful reply only shows the
                            // server message and keeps the screen open.
                            setResult(RESULT_OK)
                            finish()
                        } else showMessage(value.message)
                    }
                })
        } else checkInternet()
    }

    /**
     * Loads an existing record into the fields and state, sets mode to tabPositionTwo, and makes
     * company, branch and vehicle read-only. A vehicle still in maintenance shows only the
     * maintenance section, and its recoveryDate is zeroed. A record with a recovery date above
     * zero shows both sections. Any other record keeps the layout's default visibility.
     */
    private fun populateFromItem(item: MaintenanceDetailItem) {
        setToolbarTitle(resources.getString(R.string.maintenance_detail))
        mode = Constants.tabPositionTwo
        companyId = item.companyId
        branchId = item.branchId
        vehicleIds = item.vehicleId.toString()
        maintenanceId = item.maintenanceId
        maintenanceTypeId = item.maintenanceTypeId
        binding?.rdTvCompany?.setValueText((item.company))
        binding?.rdTvBranch?.setValueText((item.branch))
        binding?.rdTvVehicle?.setValueText((item.vehicle))
        binding?.rdTvMaintenanceType?.setValueText((item.maintenanceType))
        maintenanceDate.timeInMillis = item.maintenanceDateMillies
        // maintenanceMinDate follows the stored maintenance date, so the recovery picker and
        // validateInput start from it.
        maintenanceMinDate.timeInMillis = item.maintenanceDateMillies
        recoveryDate.timeInMillis = item.recoveryDateMillies
        estimatedRecoveryDate.timeInMillis = item.estimateRecoveryMillies
        binding?.rdEtRemark?.setValueText((item.remark))
        binding?.rdTvCompany?.updateReadOnlyMode(true, true)
        binding?.rdTvBranch?.updateReadOnlyMode(true, true)
        binding?.rdTvVehicle?.updateReadOnlyMode(true, true)
        if (item.isVehicleInMaintenance) {
            binding?.layInMaintenance?.setVisibility(View.VISIBLE)
            binding?.rdEtRemark?.setVisibility(View.VISIBLE)
            binding?.rdRecoveryDate?.setVisibility(View.GONE)
            recoveryDate.timeInMillis= 0
        } else if (!item.isVehicleInMaintenance && item.recoveryDateMillies > 0) {
            binding?.layInMaintenance?.setVisibility(View.VISIBLE)
            binding?.rdEtRemark?.setVisibility(View.VISIBLE)
            binding?.rdRecoveryDate?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Only calFrom is used. Picking a maintenance date moves maintenanceMinDate with it and raises
     * the estimate if the estimate is now earlier. If the recovery date is then earlier than the
     * estimate, recovery moves to the maintenance date. Example: choosing the 10th with an
     * estimate on the 8th and recovery on the 5th makes both the 10th.
     */
    override fun onDatesPicked(calFrom: Calendar, calTo: Calendar) {
        when (pickerTarget) {
            0 -> {
                maintenanceDate.time = calFrom.time
                binding?.rdMaintenanceDate?.setValueText(
                    DateUtility.formatDate(helper.dateFormat, maintenanceDate.time)
                )
                maintenanceMinDate.time = maintenanceDate.time
                if (estimatedRecoveryDate.timeInMillis < maintenanceDate.timeInMillis) {
                    estimatedRecoveryDate.time = maintenanceDate.time
                    binding?.rdEstimateRecoveryDate?.setValueText(
                        DateUtility.formatDate(helper.dateFormat, maintenanceDate.time)
                    )
                }
                if (recoveryDate.timeInMillis < estimatedRecoveryDate.timeInMillis) {
                    recoveryDate.time = maintenanceDate.time
                    binding?.rdRecoveryDate?.setValueText(
                        DateUtility.formatDate(helper.dateFormat, maintenanceDate.time)
                    )
                }
            }
            // A new estimate raises the recovery date when recovery is earlier. Example: an
            // estimate on the 15th with recovery on the 10th moves recovery to the 15th.
            1 -> {
                estimatedRecoveryDate.time = calFrom.time
                binding?.rdEstimateRecoveryDate?.setValueText(
                    DateUtility.formatDate(helper.dateFormat, estimatedRecoveryDate.time)
                )
                if (recoveryDate.timeInMillis < estimatedRecoveryDate.timeInMillis) {
                    recoveryDate.time = estimatedRecoveryDate.time
                    binding?.rdRecoveryDate?.setValueText(
                        DateUtility.formatDate(helper.dateFormat, estimatedRecoveryDate.time)
                    )
                }
            }
            // The recovery date is stored as picked. Its bounds are checked in validateInput.
            2 -> {
                recoveryDate.time = calFrom.time
                binding?.rdRecoveryDate?.setValueText(
                    DateUtility.formatDate(helper.dateFormat, recoveryDate.time)
                )
            }
        }
        dateTimePickDialog?.c()
    }
    override fun onDialogClosed() { }

    override fun onCancelled() { }

    /**
     * While a picker exists and reports it is showing, back goes to its e() and the activity stays
     * open. Otherwise back behaves normally.
     */
    override fun onBackPressed() {
        if (dateTimePickDialog != null) {
            if (dateTimePickDialog!!.isDialogShowing()) dateTimePickDialog
                ?.e()
            else super.onBackPressed()
        } else super.onBackPressed()
    }
}
