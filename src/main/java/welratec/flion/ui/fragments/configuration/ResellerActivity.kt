/*
 * Lets a user add or edit a reseller: the screen is in edit mode when a ConfigurationItem arrives
 * in the intent and in add mode otherwise. Countries load first, and selecting a country stores
 * its id in the shared item and fetches that country's states. In edit mode each list, once
 * filled, is moved to the id already held in the item. The item carries the chosen country and
 * state ids that validate reads, and saving replaces it with a fresh object built from the form
 * before posting it.
 */
package welratec.flion.ui.fragments.configuration

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.flion.adapter.AddDeviceSpinnerAdapter
import welratec.flion.base.BaseObserver
import welratec.flion.databinding.ActivityResellerBinding
import welratec.flion.extra.Constants
import welratec.flion.models.AddDeviceSpinnerItem
import welratec.flion.models.ConfigurationItem
import welratec.flion.remote.ApiResponse
import welratec.flion.widget.BaseActivity
import welratec.startupvts.R

class ResellerActivity : BaseActivity<ActivityResellerBinding>(ActivityResellerBinding::inflate),
    AdapterView.OnItemSelectedListener {

    /**
     * Both adapters are created in initialize before any request runs, so the safe calls on them
     * only matter if that order changes.
     */
    private var countryAdapter: AddDeviceSpinnerAdapter? = null
    private var stateAdapter: AddDeviceSpinnerAdapter? = null
    /**
     * Holds the reseller id across buildRequest, which discards the old item before writing the id
     * back into the new one.
     */
    private var resellerId = 0
    /**
     * Assigned in initialize before the spinners can report a selection; onItemSelected, validate
     * and loadStates all read its country and state ids.
     */
    private lateinit var item: ConfigurationItem
    private var screenId = "1251"

    private var isNew = true

    private fun initialize() {
        initToolbar()
        enableHomeButton()
        // A missing extra becomes "0", and toInt throws on any non-numeric screen id.
        screenId = intent.getStringExtra(Constants.screenIdKey) ?: "0"
        val screenRight = getCRUDRights(screenId.toInt())
        // The save panel is hidden unless the rights allow adding, deleting or modifying, so a
        // read-only user can only cancel.
        binding.panelSave.isVisible = screenRight.isAddDelete || screenRight.isModify

        countryAdapter = AddDeviceSpinnerAdapter(this)
        stateAdapter = AddDeviceSpinnerAdapter(this)

        binding.spCountry.adapter = countryAdapter
        binding.spState.adapter = stateAdapter

        binding.spCountry.onItemSelectedListener = this
        binding.spState.onItemSelectedListener = this

        // A missing config item means add mode with an empty item; otherwise the passed item is
        // edited in place.
        val str = if (intent.getSerializableExtra(Constants.configDataKey) == null) {
            isNew = true
            item = ConfigurationItem()
            getString(R.string.add) + " " + getString(R.string.reseller)
        } else {
            isNew = false
            item = intent.getSerializableExtra(Constants.configDataKey) as ConfigurationItem
            getString(R.string.edit) + " " + getString(R.string.reseller)
        }
        setActionBarTitle(str)
        loadCountries()
        binding.btnSave.setOnClickListener { saveReseller() }
        binding.btnCancel.setOnClickListener { onBackPressed() }
        // Only text fields are filled here; country and state are selected later, when their lists
        // arrive, from the ids in item.
        if (!isNew)
            fillForm(item)
    }

    /**
     * Copies the text fields of an existing reseller into the form.
     */
    private fun fillForm(data: ConfigurationItem) {

        binding.edName.setText(data.name)
        binding.edContactPerson.setText(data.contactPerson)
        binding.edHelpdeskTelephone.setText(data.helpDeskNumber)
        binding.edHelpdeskEmail.setText(data.helpDeskEmail)
        binding.edStreet1.setText(data.street1)
        binding.edStreet2.setText(data.street2)
        binding.edCity.setText(data.city)
    }

    private fun loadCountries() {
        if (isInternetAvailable) {
            showProgressDialog()
            val param = JsonObject()
            param.addProperty("user_id", sessionHelper.getUserId())
            param.addProperty("project_id", "26")
            // Uses project 26, the same value buildRequest writes into projectId.
            vtsService.getCountryList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<ConfigurationItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<ConfigurationItem>>) {
                        hideProgress()

                        val addDeviceSpinnerItems = ArrayList<AddDeviceSpinnerItem>()
                        response.data.forEach { config ->
                            addDeviceSpinnerItems.add(
                                AddDeviceSpinnerItem(
                                    config.id,
                                    config.name
                                )
                            )
                        }

                        // Filling the adapter lets the spinner report a selection, which runs
                        // onItemSelected and so loadStates.
                        countryAdapter?.setItems(addDeviceSpinnerItems)
                        if (!isNew) {
                            // Runs right after setItems, while item.countryId still holds the
                            // saved country, so the spinner moves to it before the listener can
                            // overwrite the id.
                            selectSpinnerById(binding.spCountry, item.countryId)
                        }
                    }
                })
        } else {
            checkInternet()
        }
    }

    /**
     * Shows progress before validating and hides it again if validation fails; on success the
     * result is RESULT_OK and the activity closes.
     */
    private fun saveReseller() {

        if (isInternetAvailable) {
            showProgressDialog()
            if (validate()) {
                val param = buildRequest()
                if (param != null) {
                    vtsService.startUpReseller(param)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(object :
                            BaseObserver<ApiResponse<JsonObject>>(this) {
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

    private fun buildRequest(): JsonObject? {
        resellerId = item.resellerId.toInt()
        // A fresh item means any field of the loaded record that is not set below is left out of
        // the request.
        item = ConfigurationItem()
        // The user id is turned into a string and then parsed, so a non-numeric id throws here.
        item.userId = sessionHelper.getUserId().toString().toInt()
        item.resellerName = binding.edName.text.toString()
        item.name = binding.edName.text.toString()
        item.contactPerson = binding.edContactPerson.text.toString()
        item.helpDeskNumber = binding.edHelpdeskTelephone.text.toString()
        item.helpDeskEmail = binding.edHelpdeskEmail.text.toString()
        item.street1 = binding.edStreet1.text.toString()
        item.street2 = binding.edStreet2.text.toString()
        item.city = binding.edCity.text.toString()
        // Ids come from the spinners' current positions, not from the values onItemSelected
        // stored.
        item.countryId = countryAdapter?.getItem(binding.spCountry.selectedItemPosition)?.id!!
        item.stateId = stateAdapter?.getItem(binding.spState.selectedItemPosition)?.id!!
        // Mode 0 creates a reseller; mode 1, set only when editing, updates the one named by
        // resellerId.
        item.mode = 0
        if (!isNew) {
            item.mode = 1
            item.resellerId = resellerId.toString()
        }
        item.projectId = 26

        // Gson serialises the whole item, including fields left at their defaults, into the JSON
        // tree that is posted.
        return Gson().toJsonTree(item) as JsonObject?
    }

    /**
     * Handles both spinners and tells them apart by view id.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (parent.id) {
            R.id.spCountry -> {
                // Every country change, including the first one after the list loads, stores the
                // id and starts a new states request.
                item.countryId = countryAdapter?.getItem(position)?.id!!
                loadStates()
            }

            R.id.spState -> {
                item.stateId = stateAdapter?.getItem(position)?.id!!
            }


        }
    }

    /**
     * With nothing selected the stored country and state ids keep their last values.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }


    private fun loadStates() {
        if (isInternetAvailable) {
            showProgressDialog()
            val param = JsonObject()
            // Sends the country id that onItemSelected has just stored.
            param.addProperty("country_id", item.countryId)

            vtsService.getStartUpStates(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<ConfigurationItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<ConfigurationItem>>) {
                        hideProgress()
                        val addDeviceSpinnerItems = ArrayList<AddDeviceSpinnerItem>()
                        response.data.forEach { config ->
                            addDeviceSpinnerItems.add(
                                AddDeviceSpinnerItem(
                                    config.id,
                                    config.name
                                )
                            )
                        }

                        stateAdapter?.setItems(addDeviceSpinnerItems)
                        if (!isNew) {
                            // In edit mode the saved state is chosen once the list loads; if that
                            // id is not in the new country's list, the spinner keeps its current
                            // position.
                            selectSpinnerById(binding.spState, item.stateId)
                        }
                    }
                })
        } else {
            checkInternet()
        }
    }

    /**
     * Scans the adapter's items in order and selects the first one whose id matches; with no match
     * the selection is left as it is. The cast holds for both spinners because initialize gives
     * each an AddDeviceSpinnerAdapter.
     */
    private fun selectSpinnerById(spinner: Spinner, selectedId: Int) {
        val adapter = spinner.adapter as AddDeviceSpinnerAdapter
        val items = adapter.getItems()
        for (i in items.indices) {
            val item = items[i]
            if (item.id == selectedId) {
                spinner.setSelection(i)
                break
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one message shows. For example,
     * the telephone "12345" is not blank but fails the length check because it has 5 characters.
     * Country and state fail when their stored id is 0 or negative.
     */
    private fun validate(): Boolean {
        when {
            binding.edName.text.toString().isBlank() -> {
                showMessage("Please enter name.")
                return false
            }

            binding.edContactPerson.text.toString().isBlank() -> {
                showMessage("Please enter contact name.")
                return false
            }

            binding.edHelpdeskTelephone.text.toString().isBlank() -> {
                showMessage("Please enter helpdesk telephone number.")
                return false
            }

            binding.edHelpdeskTelephone.text.toString().length < 6 -> {
                showMessage("Please enter valid helpdesk telephone number.")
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
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Everything is set up from initialize, which needs the intent extras and the view
        // binding.
        initialize()
    }

    companion object
}
