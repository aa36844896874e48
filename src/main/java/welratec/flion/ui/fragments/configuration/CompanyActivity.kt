/*
 * Builds an add-or-edit form for a company: it fills reseller, country and state spinners from the
 * server, checks the entered values and posts them as one JSON request. The form is set up once
 * from onCreate through init, which picks add or edit mode from whether a ConfigurationItem extra
 * is present. The shared item field collects the chosen ids from spinner callbacks while the lists
 * load. Picking a country loads its states, and in edit mode each list, once loaded, reselects the
 * stored id. Saving validates against item and the text fields, then rebuilds item from the form
 * before sending it.
 */
package welratec.flion.ui.fragments.configuration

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
import welratec.flion.databinding.ActivityCompanyBinding
import welratec.flion.extra.Constants
import welratec.flion.models.AddDeviceSpinnerItem
import welratec.flion.models.ConfigurationItem
import welratec.flion.remote.ApiResponse
import welratec.flion.remote.ApiResult
import welratec.flion.widget.BaseActivity
import welratec.startupvts.R

/**
 * Listens to its own three spinners, so onItemSelected tells them apart by view id.
 */
class CompanyActivity : BaseActivity<ActivityCompanyBinding>(ActivityCompanyBinding::inflate),
    AdapterView.OnItemSelectedListener {

    /**
     * The adapters are created in init before any list is loaded, so load callbacks and selection
     * handlers can use them.
     */
    private var resellerAdapter: AddDeviceSpinnerAdapter? = null
    private var countryAdapter: AddDeviceSpinnerAdapter? = null
    private var stateAdapter: AddDeviceSpinnerAdapter? = null
    /**
     * resellerId and companyId only carry values across the point in buildRequest where item is
     * replaced with a new instance.
     */
    private var resellerId = 0
    private var companyId = 0
    /**
     * Holds the ids picked in the spinners and, in edit mode, the record being edited; validate
     * reads its reseller, country and state ids.
     */
    private lateinit var item: ConfigurationItem
    /**
     * Always replaced in init by the screen id from the intent, which must be present because of
     * the non-null assertion.
     */
    private var screenId: String = "1106"
    /**
     * Set in init; decides the request mode and whether loaded lists reselect the stored ids.
     */
    private var addMode = true
    /**
     * Order matters: adapters and listeners are attached before the lists load, and item is set
     * before the reseller rule and fillForm change or read it.
     */
    private fun init() {
        initToolbar()
        enableHomeButton()
        // Parsed with toInt for the rights lookup, so the extra must be a numeric string.
        screenId = intent.getStringExtra(Constants.screenIdKey)!!
        val permission = getCRUDRights(screenId.toInt())
        // The save panel is shown when the user may either add or delete, or modify; otherwise it
        // is gone.
        binding.panelSave.visibility = if (permission.isAddDelete || permission.isModify) View.VISIBLE else View.GONE
        resellerAdapter = AddDeviceSpinnerAdapter(this)
        countryAdapter = AddDeviceSpinnerAdapter(this)
        stateAdapter = AddDeviceSpinnerAdapter(this)
        binding.spReseller.adapter = resellerAdapter
        binding.spCountry.adapter = countryAdapter
        binding.spState.adapter = stateAdapter
        binding.spReseller.onItemSelectedListener = this
        binding.spCountry.onItemSelectedListener = this
        binding.spState.onItemSelectedListener = this
        // With no extra, the form works on an empty ConfigurationItem (add mode); otherwise on the
        // item passed in (edit mode).
        item = if (intent.getSerializableExtra(Constants.configDataKey)==null) {
            addMode = true
            setActionBarTitle("${getString(R.string.add)} ${getString(R.string.company)}")
            ConfigurationItem()
        } else {
            addMode = false
            setActionBarTitle("${getString(R.string.edit)} ${getString(R.string.company)}")
            intent.getSerializableExtra(Constants.configDataKey) as ConfigurationItem
        }
        // Both loads start right away and finish asynchronously; states load later, from the
        // country selection.
        loadResellers()
        loadCountries()
        binding.btnSave.setOnClickListener {
            save()
        }
        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }
        // Levels below 3 pick a reseller in the panel; any other level gets the helper's reseller
        // id written into item and the panel hidden.
        val userRole = helper.getUserLevel()
        if (userRole < 3) {
            show(binding.panelReseller)
        } else {
            item.resellerId = helper.getResellerId()
            hide(binding.panelReseller)
        }
        // Only fills the text fields here; country and state are reselected when their lists
        // arrive.
        if (!addMode) {
            fillForm(item)
        }
    }

    /**
     * Without internet it only calls checkInternet; with internet the progress dialog is shown
     * before validation and hidden again only if validation fails.
     */
    private fun save() {
        if (isInternetAvailable) {
            showProgressDialog()
            // Validation runs before buildRequest, because buildRequest replaces item and loses
            // the ids collected from the spinners.
            if (validate()) {
                val json = buildRequest()
                // On success the result is RESULT_OK and the screen closes, so the caller can tell
                // that a save took place.
                json?.let {
                    vtsService.startUpCompany(json)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                            override fun onSuccess(response: ApiResponse<JsonObject>) {
                                showMessage(response.message)
                                setResult(RESULT_OK)
                                finish()
                            }
                        })
                }
            } else {
                hideProgress()
            }
        } else {
            checkInternet()
        }
    }

    /**
     * In edit mode the reseller cannot be changed: the spinner is hidden and the stored reseller
     * name is shown as text instead.
     */
    private fun fillForm(data: ConfigurationItem) {
        hide(binding.spReseller)
        show(binding.tvReseller)
        binding.tvReseller.text = data.resellerName
        binding.edName.setText(data.name)
        binding.edContactPerson.setText(data.contactPerson)
        binding.edHelpdeskTelephone.setText(data.helpDeskNumber)
        binding.edStreet1.setText(data.street1)
        binding.edStreet2.setText(data.street2)
        binding.edCity.setText(data.city)
    }

    /**
     * Builds a new ConfigurationItem from the form fields and Gson serialises it to a JSON tree;
     * the name field fills both companyName and name.
     */
    private fun buildRequest(): JsonObject? {
        // Kept before item is replaced so the reseller and company ids survive into the new
        // instance.
        resellerId = item.resellerId.toInt()
        companyId = item.companyId
        item = ConfigurationItem()
        item.userId = helper.getUserId().toString().toInt()
        item.companyName = binding.edName.text.toString()
        item.name = binding.edName.text.toString()
        item.contactPerson = binding.edContactPerson.text.toString()
        item.helpDeskNumber = binding.edHelpdeskTelephone.text.toString()
        item.city = binding.edCity.text.toString()
        item.street1 = binding.edStreet1.text.toString()
        item.street2 = binding.edStreet2.text.toString()
        item.resellerId = resellerId.toString()
        item.companyId = companyId
        // Country and state come from each spinner's current position rather than from item, so
        // they match what is on screen.
        item.countryId = countryAdapter?.getItem(binding.spCountry.selectedItemPosition)!!.id
        item.stateId = stateAdapter?.getItem(binding.spState.selectedItemPosition)!!.id
        // 0 adds a new company, 1 updates an existing one
        item.mode = 0
        if (addMode.not()) {
            item.mode = 1
        }
        // The same fixed project id is sent as a string in loadCountries and loadResellers.
        item.projectId = 26
        return Gson().toJsonTree(item) as JsonObject
    }

    /**
     * Posts the user id and project id, then maps each returned item to a spinner entry of id and
     * name.
     */
    private fun loadCountries() {
        if (isInternetAvailable) {
            showProgressDialog()
            val json = JsonObject()
            json.addProperty("user_id", helper.getUserId())
            json.addProperty("project_id", "26")
            vtsService.getCountryList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<ConfigurationItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<ConfigurationItem>>) {
                        hideProgress()
                        val items = arrayListOf<AddDeviceSpinnerItem>()
                        response.data.forEach {
                            items.add(
                                AddDeviceSpinnerItem(
                                    it.id,
                                    it.name
                                )
                            )
                        }
                        countryAdapter?.setItems(items)
                        // Reselects the stored country only when the list has an entry with that
                        // id; otherwise the selection is left as it is.
                        if (addMode.not()) {
                            binding.spCountry.selectById(item.countryId)
                        }
                    }
                })
        } else {
            checkInternet()
        }
    }

    /**
     * The progress dialog is shown only when internet is available, but the request is sent either
     * way.
     */
    private fun loadResellers() {
        if (isInternetAvailable) {
            showProgressDialog()
        }
        // The reseller list comes from a general screen entity call with fixed arguments, not from
        // a dedicated reseller endpoint.
        vtsService
            .logScreenEntity(
                "getGpsDeviceResellerDeviceModelVehicleModel",
                helper.getUserId(),
                helper.getResellerId(),
                "26",
                "Open",
                "2065",
                "Detail",
                0,
                ""
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ApiResult> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(apiResult: ApiResult) {
                    hideProgress()
                    try {
                        // Only a SUCCESS result with a non-empty data list updates the adapter; an
                        // empty list leaves the current entries as they are.
                        if (apiResult.result == "SUCCESS") {
                            if (apiResult.data.isNotEmpty()) {
                                // RESELLERDATA in the first data element is read as text and then
                                // parsed as a JSON array.
                                val responseData = apiResult.data[0].get("RESELLERDATA").toString()
                                val items = arrayListOf<AddDeviceSpinnerItem>()
                                // Each array object must have RESELLERID and RESELLERNAME; if one
                                // is missing, org.json throws and the catch below shows the error
                                // message.
                                val jArray = JSONArray(responseData)
                                for (i in 0 until jArray.length()) {
                                    val jObject = jArray.getJSONObject(i)
                                    items.add(
                                        AddDeviceSpinnerItem(
                                            jObject.getInt("RESELLERID"),
                                            jObject.getString("RESELLERNAME")
                                        )
                                    )
                                }
                                resellerAdapter?.setItems(items)
                            }
                        } else {
                            showMessage(
                                getString(R.string.oops_something_wrong_server)
                            )
                        }

                    } catch (ex: Exception) {
                        // Parsing failures are caught here so that a bad payload shows a message
                        // instead of ending the observer.
                        ex.printStackTrace()
                        showMessage("error")
                    }
                }

                // Network or stream errors hide the progress dialog and show the generic server
                // message.
                override fun onError(e: Throwable) {
                    hideProgress()
                    showMessage(
                        getString(R.string.oops_something_wrong_server)
                    )
                }

                override fun onComplete() {
                    hideProgress()
                }
            })
    }

    /**
     * Sends the country id currently held in item, so it must run after onItemSelected has stored
     * the country.
     */
    private fun loadStates() {
        if (isInternetAvailable) {
            showProgressDialog()
            val json = JsonObject()
            json.addProperty("country_id", item.countryId)
            vtsService.getStartUpStates(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<ConfigurationItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<ConfigurationItem>>) {
                        hideProgress()
                        val items = arrayListOf<AddDeviceSpinnerItem>()
                        response.data.forEach {
                            items.add(
                                AddDeviceSpinnerItem(
                                    it.id,
                                    it.name
                                )
                            )
                        }
                        stateAdapter?.setItems(items)
                        // In edit mode the stored state id is reselected once the states for the
                        // country have arrived.
                        if (addMode.not()) {
                            binding.spState.selectById(item.stateId)
                        }
                    }
                })
        } else {
            checkInternet()
        }
    }

    private fun hide(view: View) {
        view.visibility = View.GONE
    }

    // selects the first entry whose id matches
    private fun Spinner.selectById(id: Int) {
        // Assumes the spinner's adapter is an AddDeviceSpinnerAdapter; the three spinners here use
        // only that type.
        val items = (adapter as AddDeviceSpinnerAdapter).getItems()
        // Scans in order and stops at the first match; with no match the selection stays
        // unchanged.
        for (index in 0 until items.size) {
            if (items[index].id == id) {
                setSelection(index)
                break
            }
        }
    }

    private fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * Checks run in order and only the first failure is shown; for example, a helpdesk number
     * "12345" passes the blank check but fails the length check, since 5 < 6.
     */
    private fun validate(): Boolean {
        when {
            // The reseller id is held as a string and parsed here; zero or less counts as not
            // selected.
            item.resellerId.toInt() <= 0 -> showMessage("Please select reseller.")
            binding.edName.text.toString().isBlank() -> showMessage("Please enter name.")
            binding.edContactPerson.text.toString().isBlank() -> showMessage("Please enter contact name.")
            binding.edHelpdeskTelephone.text.toString()
                .isBlank() -> showMessage("Please enter helpdesk telephone number.")
            binding.edHelpdeskTelephone.text.toString()
                .length < 6 -> showMessage("Please enter valid helpdesk telephone number.")
            item.countryId <= 0 -> showMessage("Please select country.")
            item.stateId <= 0 -> showMessage("Please select state.")
            else -> return true
        }
        return false
    }

    /**
     * All setup happens in init once the base class has inflated the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Each branch copies the chosen entry's id into item, which validate reads later.
     */
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        when (parent.id) {
            R.id.spReseller -> {
                // The id is stored as a string because resellerId in ConfigurationItem is a string
                // here.
                item.resellerId = resellerAdapter?.getItem(position)?.id!!.toString()
                // Only for screen id "1824" does picking a reseller load the reseller list again.
                if (screenId == "1824") {
                    loadResellers()
                }
            }
            R.id.spCountry -> {
                // A new country makes the state list stale, so the states are fetched again for
                // it.
                item.countryId = countryAdapter?.getItem(position)?.id!!
                loadStates()
            }
            // Only stores the state id; nothing depends on it until validation and the request.
            R.id.spState -> {
                item.stateId = stateAdapter?.getItem(position)?.id!!
            }
        }
    }

    /**
     * Nothing to do here: when the selection is cleared, item keeps the ids it last stored.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
