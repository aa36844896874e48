/*
 * Edits or creates a user record. A ConfigurationItem passed as the configData extra selects edit
 * mode and prefills the form; without one, a blank item is used. item holds the working company,
 * branch and group ids, which onItemSelected updates from the three spinners. A company choice
 * loads its branches, and a branch choice loads the vehicles for that company and branch, so these
 * loads run as a chain started by loadCompanies, with loadGroups running alongside. saveUser
 * validates, builds a new ConfigurationItem from the fields and item's ids, posts it to
 * addEditUser and returns RESULT_OK on success.
 */
package welratec.flion.ui.fragments.configuration

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import welratec.flion.adapter.AddDeviceSpinnerAdapter
import welratec.flion.base.BaseObserver
import welratec.flion.databinding.ActivityUserBinding
import welratec.flion.extra.Constants
import welratec.flion.models.AddDeviceSpinnerItem
import welratec.flion.models.BranchItem
import welratec.flion.models.ConfigurationItem
import welratec.flion.models.UserGroupBean
import welratec.flion.models.VehicleItems
import welratec.flion.models.VehiclesItem
import welratec.flion.remote.ApiResponse
import welratec.flion.remote.ApiResult
import welratec.flion.widget.BaseActivity
import welratec.startupvts.R

/**
 * Adds a user (no configData extra) or edits the one passed from the user list (screen 1824):
 * company, branch, user group and vehicles, saved through addEditUser.
 */
class UserActivity : BaseActivity<ActivityUserBinding>(ActivityUserBinding::inflate),
    AdapterView.OnItemSelectedListener {

    /**
     * Created on first use; onCreate attaches all three, and onItemSelected maps spinner positions
     * back to ids through them.
     */
    private val companyAdapter by lazy { AddDeviceSpinnerAdapter(this) }
    private val branchAdapter by lazy { AddDeviceSpinnerAdapter(this) }
    private val groupAdapter by lazy { AddDeviceSpinnerAdapter(this) }
    private lateinit var item: ConfigurationItem
    /**
     * True when no configData extra arrived. It decides the prefilling, the old-password field,
     * whether a password is required, the old password sent and the request mode.
     */
    private var isAddMode = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableHomeButton()
        // The screen id extra defaults to "0", and a non-numeric value throws
        // NumberFormatException. The save panel shows when either right is granted.
        val rights = getCRUDRights((intent.getStringExtra(Constants.screenIdKey) ?: "0").toInt())
        binding.panelSave.visibility = if (rights.isAddDelete || rights.isModify) View.VISIBLE else View.GONE
        binding.spCompany.adapter = companyAdapter
        binding.spBranch.adapter = branchAdapter
        binding.spGroup.adapter = groupAdapter
        binding.spCompany.onItemSelectedListener = this
        binding.spBranch.onItemSelectedListener = this
        binding.spGroup.onItemSelectedListener = this
        // Reseller, language and time zone follow the logged-in user on this screen.
        binding.panelReseller.visibility = View.GONE
        binding.panelLanguage.visibility = View.GONE
        binding.panelTimeZone.visibility = View.GONE

        val data = intent.getSerializableExtra(Constants.configDataKey)
        isAddMode = data == null
        // The extra must be a ConfigurationItem, or the cast throws ClassCastException.
        item = (data ?: ConfigurationItem()) as ConfigurationItem
        setActionBarTitle(getString(if (isAddMode) R.string.add else R.string.edit) + " " + getString(R.string.user))
        // The old password is asked only when an existing user's password is changed.
        binding.tvOldPassword.visibility = if (isAddMode) View.GONE else View.VISIBLE
        binding.edOldPassword.visibility = binding.tvOldPassword.visibility
        if (!isAddMode) {
            binding.edUserName.setText(item.vtsUserName)
            binding.edEmail.setText(item.email)
            binding.edUserMobileNumber.setText(item.mobileNumber)
        }
        // Companies and groups load in parallel. Both must run after item is set, since each
        // preselects the entry matching item's stored id. Branches and vehicles are loaded only
        // from the selection callbacks.
        loadCompanies()
        loadGroups()
        binding.btnSave.setOnClickListener { saveUser() }
        binding.btnCancel.setOnClickListener { onBackPressed() }
    }

    private fun validate(): Boolean {
        val password = binding.edPassword.text.toString()
        // Checks run in order and only the first failure is shown; for example, no company and a
        // blank name report just the company. A password is required only when adding. When
        // editing, a blank password passes if the retype is blank too.
        when {
            item.companyId <= 0 -> showMessage("Please select company.")
            binding.edUserName.text.toString().isBlank() -> showMessage("Please enter user name.")
            isAddMode && password.isBlank() -> showMessage("Please enter password.")
            password != binding.edRetypePassword.text.toString() -> showMessage("Password and retype password do not match.")
            item.usergroupId <= 0 -> showMessage("Please select user group.")
            else -> return true
        }
        return false
    }

    private fun saveUser() {
        // Connectivity is checked before validation, so an offline save shows no validation
        // messages.
        if (!isInternetAvailable) {
            checkInternet()
            return
        }
        if (!validate()) return
        showProgressDialog()
        // A new item is built instead of sending item itself. mode is 0 for add and 1 for edit,
        // the old password is null when adding, and the edited user's vtsUserId is carried over.
        // helper.userId must be numeric, or toInt throws.
        val request = ConfigurationItem(
            userId = helper.userId.toInt(), projectId = 26, vtsUserId = item.vtsUserId,
            vtsUserName = binding.edUserName.text.toString(), email = binding.edEmail.text.toString(),
            mobileNumber = binding.edUserMobileNumber.text.toString(),
            vtsUserPassword = binding.edPassword.text.toString(),
            vtsOldUserPassword = if (isAddMode) null else binding.edOldPassword.text.toString(),
            companyId = item.companyId, branchId = item.branchId, usergroupId = item.usergroupId,
            mode = if (isAddMode) 0 else 1
        )
        // Entry id 0 is the All row added by loadVehicles, so only real vehicles are sent.
        binding.spVehicle.selectedItems.filter { it.id != 0 }.forEach { request.vehicles.add(VehiclesItem(it.id, it.name)) }
        vtsService.addEditUser(Gson().toJsonTree(request) as JsonObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                override fun onSuccess(response: ApiResponse<JsonObject>) {
                    showMessage(response.message)
                    // RESULT_OK tells the calling screen that a save happened.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
    }

    private fun loadCompanies() {
        vtsService.logScreenEntity(
            "getGpsDeviceResellerDeviceModelVehicleModel",
            helper.userId, helper.resellerId, "26", "Open", "2065", "Detail", 0, ""
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResult> {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
                override fun onError(e: Throwable) {
                    showMessage(getString(R.string.oops_something_wrong_server))
                }

                override fun onNext(apiResult: ApiResult) {
                    // A non-success or empty reply returns without a message and leaves the
                    // company spinner empty; only a transport error reaches onError.
                    if (apiResult.result != "SUCCESS" || apiResult.data.isEmpty()) return
                    // COMPANYDATA of the first row is re-parsed as a JSON array whose entries
                    // carry COMPANYID and COMPANYNAME.
                    val jsonArray = JSONArray(apiResult.data[0].get("COMPANYDATA").toString())
                    val items = ArrayList<AddDeviceSpinnerItem>()
                    for (i in 0 until jsonArray.length()) {
                        val obj = jsonArray.getJSONObject(i)
                        items.add(AddDeviceSpinnerItem(obj.getInt("COMPANYID"), obj.getString("COMPANYNAME")))
                    }
                    setSpinnerItems(binding.spCompany, companyAdapter, items, item.companyId)
                }
            })
    }

    private fun loadBranches() {
        // Reads item.companyId, which onItemSelected updates just before calling this.
        vtsService.getBranchList(helper.userId.toInt(), item.companyId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<BranchItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<BranchItem>>) {
                    val items = ArrayList(response.data.map { AddDeviceSpinnerItem(it.branchId.toInt(), it.branchName) })
                    // After a company change, branchId is reset, so unless a branch has id 0 no
                    // entry matches and no selection is set.
                    setSpinnerItems(binding.spBranch, branchAdapter, items, item.branchId.toInt())
                }
            })
    }

    private fun loadGroups() {
        vtsService.getUserGroups("getUserGroups", helper.userId, helper.resellerId.toInt(), 26)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<UserGroupBean>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<UserGroupBean>>) {
                    val items = ArrayList(response.data.map { AddDeviceSpinnerItem(it.userGroupId.toInt(), it.groupName) })
                    setSpinnerItems(binding.spGroup, groupAdapter, items, item.usergroupId)
                }
            })
    }

    private fun loadVehicles() {
        vtsService.getVehicleList(helper.userId.toInt(), item.companyId.toString(), item.branchId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<VehicleItems>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<VehicleItems>>) {
                    // MultiSelectionSpinner takes its first item as "All" (id 0).
                    binding.spVehicle.setItems(ArrayList(listOf(AddDeviceSpinnerItem(0, getString(R.string.all))) + response.data.map { AddDeviceSpinnerItem(it.vehicleId.toInt(), it.vehicleNo) }))
                    // item.vehicles is never changed on this screen. Every reload, including one
                    // after a branch change, therefore offers the originally stored vehicles as
                    // the selection.
                    binding.spVehicle.setSelection(ArrayList(item.vehicles.map { AddDeviceSpinnerItem(it.vehicleId, it.vehicleName) }))
                }
            })
    }

    /** Fills a spinner and selects the entry with the stored id (the first one when none matches). */
    private fun setSpinnerItems(spinner: Spinner, adapter: AddDeviceSpinnerAdapter, items: ArrayList<AddDeviceSpinnerItem>, id: Int) {
        // Example: ids 5, 8, 9 with id 8 give index 1, which is selected; id 5 (index 0) or an
        // absent id 7 (index -1) leaves the spinner's own position. A changed selection reaches
        // onItemSelected, which for company and branch starts the next load.
        adapter.setItems(items)
        val index = items.indexOfFirst { it.id == id }
        if (index > 0) spinner.setSelection(index)
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (parent.id) {
            R.id.spCompany -> {
                val companyId = companyAdapter.getItem(position).id
                // A different company clears branchId, so the old company's branch is neither
                // preselected nor saved. Re-selecting the same company, as when an edit form first
                // loads, keeps the stored branch.
                if (companyId != item.companyId) item.branchId = "0"
                item.companyId = companyId
                loadBranches()
            }
            R.id.spBranch -> {
                item.branchId = branchAdapter.getItem(position).id.toString()
                // The vehicle list depends on both company and branch, so it reloads on every
                // branch selection.
                loadVehicles()
            }
            R.id.spGroup -> item.usergroupId = groupAdapter.getItem(position).id
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
