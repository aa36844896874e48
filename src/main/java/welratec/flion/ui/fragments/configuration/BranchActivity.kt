/*
 * Shows a form for adding a branch or editing one passed in through the intent, and saves it to
 * the server. Setup wires three spinners (company, country, state) to adapters and starts the
 * company and country list requests. Picking a country loads its states. Each spinner pick writes
 * an id into `item`, which `validateInput` then checks. On save, the form fields and chosen ids
 * are packed into a fresh `ConfigurationItem`, turned into JSON and posted. The activity then
 * finishes with `RESULT_OK`.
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
import welratec.flion.databinding.ActivityBranchBinding
import welratec.flion.extra.Constants
import welratec.flion.models.AddDeviceSpinnerItem
import welratec.flion.models.ConfigurationItem
import welratec.flion.remote.ApiResponse
import welratec.flion.remote.ApiResult
import welratec.flion.widget.BaseActivity
import welratec.startupvts.R

class BranchActivity : BaseActivity<ActivityBranchBinding>(ActivityBranchBinding::inflate),
    AdapterView.OnItemSelectedListener {

    /**
     * Created in `initialize`, so the `!!` reads in spinner callbacks and `buildSaveRequest` rely
     * on setup having run first.
     */
    private var companyAdapter: AddDeviceSpinnerAdapter? = null
    private var countryAdapter: AddDeviceSpinnerAdapter? = null
    private var stateAdapter: AddDeviceSpinnerAdapter? = null
    /**
     * Holds the branch being edited (or a blank one) and the live company, country and state ids
     * from spinner picks; `buildSaveRequest` replaces it with the request object.
     */
    private lateinit var item: ConfigurationItem
    private var isAddMode = true
    /**
     * Scratch copies that `buildSaveRequest` takes from the old `item` before replacing it, so the
     * ids survive the swap.
     */
    private var companyId = 0
    private var branchId = "0"
    /**
     * Overwritten in `initialize` by the intent extra, or "0" when the extra is absent.
     */
    private var rightsId = "1110"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    private fun initialize() {
        initToolbar()
        enableHomeButton()
        // `toInt` throws `NumberFormatException` if the extra holds non-numeric text.
        rightsId = intent.getStringExtra(Constants.screenIdKey) ?: "0"
        val rights = getCRUDRights(rightsId.toInt())

        // Show the save panel only with add/delete or modify rights
        binding.savePanel.visibility = if (rights.isAddDelete || rights.isModify) View.VISIBLE else View.GONE

        // Setup adapters
        companyAdapter = AddDeviceSpinnerAdapter(this)
        countryAdapter = AddDeviceSpinnerAdapter(this)
        stateAdapter = AddDeviceSpinnerAdapter(this)

        binding.companySpinner.adapter = companyAdapter
        binding.countrySpinner.adapter = countryAdapter
        binding.stateSpinner.adapter = stateAdapter

        binding.companySpinner.onItemSelectedListener = this
        binding.countrySpinner.onItemSelectedListener = this
        binding.stateSpinner.onItemSelectedListener = this

        // intent data
        val data = intent.getSerializableExtra(Constants.configDataKey)
        val title: String
        if (data == null) {
            isAddMode = true
            title = getString(R.string.add) + " " + getString(R.string.branch)
            item = ConfigurationItem()
        } else {
            isAddMode = false
            title = getString(R.string.edit) + " " + getString(R.string.branch)
            // Throws `ClassCastException` if the extra is some other `Serializable` type.
            item = data as ConfigurationItem
        }
        setActionBarTitle(title)

        // Both requests run at once and each may show the progress dialog; the first callback to
        // call `hideProgress` closes it.
        loadCompanies()
        loadCountries()

        // Button click listeners
        binding.saveButton.setOnClickListener { onSaveClicked(it) }
        binding.cancelButton.setOnClickListener { onBackClicked(it) }

        // Runs before the lists arrive, so only text fields are filled here; the spinner choices
        // are restored later in the load callbacks.
        if (!isAddMode) {
            fillForm(item)
        }
    }

    private fun fillForm(data: ConfigurationItem) {
        // In edit mode the company can't be changed: the spinner is hidden and a label shows the
        // name, while `item.companyId` keeps the value from the extra so validation still passes.
        hideView(binding.companySpinner)
        showView(binding.companyLabel)
        binding.companyLabel.text = data.companyName
        binding.name.setText(data.name)
        binding.contactPerson.setText(data.contactPerson)
        binding.mobileNumber.setText(data.mobileNumber)
        binding.street1.setText(data.street1)
        binding.street2.setText(data.street2)
        binding.city.setText(data.city)
    }

    private fun onSaveClicked(view: View) {
        saveBranch()
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * The order is connectivity check, progress dialog, validation, request build, then post; each
     * early return leaves no dialog open.
     */
    private fun saveBranch() {
        if (!isInternetAvailable) {
            checkInternet()
            return
        }

        showProgressDialog()

        if (!validateInput()) {
            hideProgress()
            return
        }

        val request = buildSaveRequest()

        // `subscribeOn` affects the upstream subscription wherever it sits in the chain, so the
        // call runs on the io scheduler while `observeOn` delivers `onSuccess` on the main thread.
        vtsService.startUpBranch(request)
            .observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                override fun onSuccess(response: ApiResponse<JsonObject>) {
                    showMessage(response.message)
                    // Tells the calling screen the save succeeded before this activity closes.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
    }

    private fun buildSaveRequest(): JsonObject {
        companyId = item.companyId
        branchId = item.branchId
        // Only the fields set below reach the server; every other field keeps its
        // `ConfigurationItem` default, and `userId` comes from the session helper.
        item = ConfigurationItem().apply {
            userId = helper.userId.toString().toInt()
        }
        item.branchName = binding.name.text.toString()
        item.name = binding.name.text.toString()
        item.contactPerson = binding.contactPerson.text.toString()
        item.mobileNumber = binding.mobileNumber.text.toString()
        item.city = binding.city.text.toString()
        item.street1 = binding.street1.text.toString()
        item.street2 = binding.street2.text.toString()
        item.companyId = companyId
        // Ids are read from the spinners' current positions, not from the old `item`; `!!` throws
        // if an adapter is null or has no entry at that position.
        item.countryId = countryAdapter?.getItem(binding.countrySpinner.selectedItemPosition)?.id!!
        item.stateId = stateAdapter?.getItem(binding.stateSpinner.selectedItemPosition)?.id!!
        // Mode 0 asks the server to create a branch; mode 1 updates the branch with the original
        // `branchId`.
        item.mode = 0
        if (!isAddMode) {
            item.mode = 1
            item.branchId = branchId
        }
        item.projectId = 26
        val json = Gson()
        // `toJsonTree` on a plain object yields a JSON object, so the cast holds; the key names
        // follow Gson's mapping of the `ConfigurationItem` fields.
        val request = json.toJsonTree(item) as JsonObject
        return request
    }

    /**
     * Checks run in a fixed order, and only the first failure shows a message and returns false.
     * For example, with a company chosen and all text filled, a mobile number of "12345" (length
     * 5) fails the length check before country or state are looked at.
     */
    private fun validateInput(): Boolean {
        when {
            item.companyId <= 0 -> {
                showMessage("Please select company.")
                return false
            }

            isBlank(binding.name.text.toString()) -> {
                showMessage("Please enter name.")
                return false
            }

            isBlank(binding.contactPerson.text.toString()) -> {
                showMessage("Please enter contact name.")
                return false
            }

            isBlank(binding.mobileNumber.text.toString()) -> {
                showMessage("Please enter mobile number.")
                return false
            }

            binding.mobileNumber.text.toString().length<6 -> {
                showMessage("Please enter valid mobile number.")
                return false
            }

            item.countryId <= 0 -> {
                showMessage("Please select country.")
                return false
            }

            item.stateId <= 0 -> {
                showMessage("Please select state.")
                return false
            }

            else -> return true
        }
    }

    private fun isBlank(text: String): Boolean {
        return text.isBlank()
    }

    private fun hideView(view: View) {
        view.visibility = View.GONE
    }

    private fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * Linear search for the first entry whose id matches; if none matches, the spinner keeps its
     * current selection.
     */
    private fun selectSpinnerById(spinner: Spinner, selectedId: Int) {
        val list = (spinner.adapter as AddDeviceSpinnerAdapter).getItems()
        for (i in 0 until list.size) {
            if (list[i].id == selectedId) {
                spinner.setSelection(i)
                break
            }
        }
    }

    /**
     * Countries for project 26 are fetched and replace the country adapter's items.
     */
    private fun loadCountries() {
        if (!isInternetAvailable) {
            checkInternet()
            return
        }
        showProgressDialog()
        val request = JsonObject().apply {
            addProperty("user_id", helper.userId)
            addProperty("project_id", "26")
        }
        vtsService.getCountryList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<ConfigurationItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<ConfigurationItem>>) {
                    hideProgress()
                    val items = ArrayList<AddDeviceSpinnerItem>()
                    response.data.forEach {
                        items.add(AddDeviceSpinnerItem(it.id, it.name))
                    }
                    countryAdapter?.setItems(items)
                    // In edit mode the saved country is selected once the list exists, which can
                    // fire `onItemSelected` and so load that country's states.
                    if (!isAddMode) {
                        selectSpinnerById(binding.countrySpinner, item.countryId)
                    }
                }
            })
    }

    /**
     * Sends `item.countryId`, which `onItemSelected` sets just before calling this.
     */
    private fun loadStates() {
        if (!isInternetAvailable) {
            checkInternet()
            return
        }
        showProgressDialog()
        val request = JsonObject().apply {
            addProperty("country_id", item.countryId)
        }
        vtsService.getStartUpStates(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<ConfigurationItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<ConfigurationItem>>) {
                    hideProgress()
                    val items = ArrayList<AddDeviceSpinnerItem>()
                    response.data.forEach {
                        items.add(AddDeviceSpinnerItem(it.id, it.name))
                    }
                    stateAdapter?.setItems(items)
                    if (!isAddMode) {
                        // Restores the saved state only after the list for the chosen country has
                        // arrived.
                        selectSpinnerById(binding.stateSpinner, item.stateId)
                    }
                }
            })
    }

    /**
     * Unlike the other loaders, this one still sends the request when offline; it only skips the
     * progress dialog, and a failure surfaces through `onError`.
     */
    private fun loadCompanies() {
        if (isInternetAvailable) {
            showProgressDialog()
        }

        val userId = helper.userId
        val resellerId = helper.resellerId
        val requestId = "2065"
        val pageName = "Detail"
        val pageCode = 0

        // Companies come back through the screen-logging endpoint, called with a fixed set of
        // arguments.
        vtsService.logScreenEntity(
            "getGpsDeviceResellerDeviceModelVehicleModel",
            userId, resellerId, "26", "Open", requestId, pageName, pageCode, ""
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ApiResult> {

                override fun onSubscribe(d: Disposable) {}

                override fun onComplete() {
                    hideProgress()
                }

                override fun onError(e: Throwable) {
                    hideProgress()
                    showMessage(getString(R.string.oops_something_wrong_server))
                }

                override fun onNext(apiResult: ApiResult) {
                    hideProgress()
                    try {
                        // Only a "SUCCESS" result with at least one data element is parsed; any
                        // other result shows the server error message, and an empty list leaves
                        // the company spinner unchanged.
                        if (apiResult.result == "SUCCESS") {
                            if (apiResult.data.size > 0) {
                                apiResult.data.run {

                                    // `COMPANYDATA` holds JSON array text, such as
                                    // `[{"COMPANYID":5,"COMPANYNAME":"X"}]`, which becomes one
                                    // spinner item (5, "X").
                                    val jsonArray =
                                        JSONArray(apiResult.data[0].get("COMPANYDATA").toString())
                                    val modelList = ArrayList<AddDeviceSpinnerItem>()
                                    for (i in 0 until jsonArray.length()) {
                                        val obj = jsonArray.getJSONObject(i)
                                        modelList.add(
                                            AddDeviceSpinnerItem(
                                                obj.getInt("COMPANYID"),
                                                obj.getString("COMPANYNAME")
                                            )
                                        )
                                    }

                                    companyAdapter?.setItems(modelList)
                                }

                            }
                        } else {
                            showMessage(getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showMessage("error")
                    }
                }
            })

    }

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // One listener serves all three spinners, so the branch is chosen by the parent view's id.
        when (parent.id) {
            R.id.spCompany ->
                item.companyId = companyAdapter?.getItem(position)?.id!!

            R.id.spCountry -> {
                item.countryId = countryAdapter?.getItem(position)?.id!!
                // Changing the country replaces the state list, so a state picked for the old
                // country is dropped.
                loadStates()
            }

            R.id.spState ->
                item.stateId = stateAdapter?.getItem(position)?.id!!
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    companion object
}
