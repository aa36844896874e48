/*
 * Loads the form data (alert types, companies, vehicles), then the map from alert type to
 * connected entity, and in edit mode the saved alert last, so that filling an alert always finds
 * its type's panel. Each picker field opens a dialog over a server list or a JSON array from the
 * form, and writes the chosen id into one of the String fields that save later reads; several ids
 * go out joined by commas. Saving checks type, company and vehicles locally, calls
 * getDuplicateAlertType, and sends the save only when that response is a success. Only the chosen
 * type's panel values are sent. Every server call runs on the io scheduler and delivers on the
 * main thread.
 */
package welratec.flion.ui.activity

import android.app.Activity
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.welratec.report.detail.componentes.ReportDetailRadioButton
import com.welratec.report.detail.componentes.ReportDetailTextView
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.flion.base.BaseObserver
import welratec.flion.databinding.ActivityAddAlertBinding
import welratec.flion.extra.Constants
import welratec.flion.interfaces.DialogAddDataIntegration
import welratec.flion.models.AddAlertSaveBean
import welratec.flion.remote.ApiResponse
import welratec.flion.widget.BaseActivity
import welratec.flion.widget.dialog.AddDataDialog
import java.text.DateFormatSymbols
import welratec.startupvts.R

/**
 * Adds an alert, or edits the one named by the "alertId" extra when "isEditMode" is set: alert type,
 * company, branch, vehicles, the type's panel (the one its connected_entity from getAlertTypeData names),
 * valid days and times, actions with their mobile numbers / e-mails, users to notify, and sound; saved
 * through getAddAlertData.
 */
class AddAlertActivity : BaseActivity<ActivityAddAlertBinding>(AddAlertInflater) {

    /**
     * Null when adding. It is passed to the form, edit and duplicate calls; the save sends "0" in
     * its place.
     */
    private var alertId: String? = null
    private var isEditMode = false
    /**
     * The "vehicle" array from the form response. chooseVehicles reads company_id, vehicle_no and
     * vehicle_id from each row.
     */
    private var form = JsonArray()
    private var types = JsonArray()
    private var companies = JsonArray()
    /**
     * An empty id means nothing is chosen yet; saveAlert refuses to save while typeId or companyId
     * is empty.
     */
    private var typeId = ""
    private var companyId = ""
    /**
     * Starts at "0" and goes back to "0" whenever the company changes, so the user list is then
     * asked for without a branch.
     */
    private var branchId = "0"
    /**
     * Comma-joined ids, such as "12,40". chooseMany splits them again to pre-check the matching
     * rows.
     */
    private var vehicleIds = ""
    private var userIds = ""
    private var poiTypeId = ""
    /**
     * Maps alarm category id to connected_entity. With typeId "7" and a row {7 -> "geofence"},
     * entity() gives "geofence" and the geofence panel is shown.
     */
    private var entities = mapOf<Int, String?>()
    private var soundId: String? = null
    private var geofenceId = ""
    private var poiId = ""
    /**
     * Comma-joined day numbers 1..7, where 1 is days[0].
     */
    private var validDay = ""
    private var mobileNos = ""
    private var emails = ""
    /**
     * The platform weekdays array leaves index 0 unused and starts at Sunday in slot 1. drop(1)
     * makes days[0] Sunday, so day number n maps to days[n - 1].
     */
    private val days = DateFormatSymbols.getInstance().weekdays.drop(1)
    /**
     * Created lazily, because binding must exist first. Each dialog is built once and keeps its
     * items between shows; fill seeds them in edit mode.
     */
    private val smsDialog by lazy { dataDialog(true, binding.smsTextView) { mobileNos = it } }
    private val emailDialog by lazy { dataDialog(false, binding.emailTextView) { emails = it } }
    /**
     * The keys are the connected_entity values that showType and save compare with. A type whose
     * entity is not a key here shows no panel.
     */
    private val panels by lazy {
        mapOf("speed" to binding.overspeedPanel.root, "geofence" to binding.enterInGeofencePanel.root, "poi" to binding.deportFromPoiPanel.root,
            "engine" to binding.enginePanel.root, "power" to binding.powerPanel.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableHomeButton()
        isEditMode = intent.getBooleanExtra(Constants.isEditModeKey, false)
        alertId = intent.getStringExtra(Constants.alertIdKey)
        setToolbarTitle(getString(R.string.add_alert))
        // The order sms, email, notification is the index order that loadAlert uses to tick the
        // boxes.
        binding.actionCheckBox.setValueCheckBoxes(arrayListOf(getString(R.string.sms), getString(R.string.email), getString(R.string.notification)))
        // A radio's value is the index of its checked option.
        val offOn = arrayListOf(getString(R.string.off), getString(R.string.on))
        binding.enginePanel.radioButton.setValueRadioButtons(offOn)
        binding.powerPanel.rdRbPower.setValueRadioButtons(offOn)
        binding.powerPanel.rdRbScheduleType.setValueRadioButtons(arrayListOf(getString(R.string.now), getString(R.string.schedule)))
        binding.deportFromPoiPanel.rdRbTripStatus.setValueRadioButtons(arrayListOf(getString(R.string.stop), getString(R.string.running)))
        // Ids come from alarm_category_id and labels from "alarm". typeId is set before showType,
        // because showType looks up the panel through it.
        binding.alertTypeTextView.setOnValueTextViewClick { choose(types, "alarm_category_id", "alarm") { id, name -> typeId = id; showType(name) } }
        // A new company clears the branch, vehicles, users, geofence and POI ids, since all of
        // these are chosen per company.
        binding.companyTextView.setOnValueTextViewClick { choose(companies, "company_id", "company_name") { id, _ -> companyId = id; branchId = "0"; vehicleIds = ""; userIds = ""; geofenceId = ""; poiId = "" } }
        binding.branchTextView.setOnValueTextViewClick {
            // The branch list is fetched again on every tap, for the current companyId.
            pick(vtsService.getBranchList(helper.userId.toInt(), companyId), { it.branchName }) {
                branchId = it.branchId
                binding.branchTextView.setValueText(it.branchName)
            }
        }
        binding.objectTextView.setOnValueTextViewClick { chooseVehicles() }
        binding.enterInGeofencePanel.textView.setOnValueTextViewClick {
            // A typeId that is not a number is sent as 0.
            pick(vtsService.getAlertGeofences(helper.userId.toInt(), companyId, typeId.toIntOrNull() ?: 0), { it.name ?: "" }) {
                geofenceId = it.geofenceDataId ?: ""
                binding.enterInGeofencePanel.textView.setValueText(it.name ?: "")
            }
        }
        binding.deportFromPoiPanel.rdTvPOIType.setOnValueTextViewClick {
            pick(vtsService.getPOISummaryFilter(helper.userId.toInt()), { it.poiType }) {
                poiTypeId = it.poiTypeId.toString()
                binding.deportFromPoiPanel.rdTvPOIType.setValueText(it.poiType)
            }
        }
        binding.deportFromPoiPanel.rdTvAddPoi.setOnValueTextViewClick {
            // POIs are fetched for the company, then filtered locally by the chosen POI type. An
            // empty poiTypeId lists them all.
            load(vtsService.getAlertPOIs(helper.userId.toInt(), companyId)) { pois ->
                single(pois.filter { poiTypeId.isEmpty() || it.poiTypeId == poiTypeId }, { it.referenceName ?: "" }) {
                    poiId = it.addressBookId ?: ""
                    binding.deportFromPoiPanel.rdTvAddPoi.setValueText(it.referenceName ?: "")
                }
            }
        }
        binding.validDaysTextView.setOnValueTextViewClick {
            // Day ids are "1".."7". Ticking the first and third days gives validDay "1,3", and the
            // field shows their two names.
            chooseMany(days.toTypedArray(), (1..7).map { it.toString() }, validDay) { ids, names -> validDay = ids; binding.validDaysTextView.setValueText(names) }
        }
        // chooseTime writes only into the field; save reads the text back from it.
        binding.validStartTimeTextView.setOnValueTextViewClick { chooseTime(binding.validStartTimeTextView) }
        binding.validEndTimeTextView.setOnValueTextViewClick { chooseTime(binding.validEndTimeTextView) }
        binding.smsTextView.setOnValueTextViewClick { smsDialog.show() }
        binding.emailTextView.setOnValueTextViewClick { emailDialog.show() }
        binding.notificationTextView.setOnValueTextViewClick {
            // Users are fetched for the current company and branch on each tap, and the ones in
            // userIds start out checked.
            load(users()) { users ->
                chooseMany(users.map { it.username }.toTypedArray(), users.map { it.userid }, userIds) { ids, names ->
                    userIds = ids
                    binding.notificationTextView.setValueText(names)
                }
            }
        }
        binding.notificationSoundTextView.setOnValueTextViewClick {
            pick(vtsService.getAlertSounds(helper.userId.toInt()), { it.soundName }) {
                soundId = it.soundId.toString()
                binding.notificationSoundTextView.setValueText(it.soundName)
            }
        }
        // Starts the chain form → types → saved alert (edit mode only).
        loadForm()
    }

    /** Shows the type's name and its panel alone; a type tied to no panel shows none. */
    private fun showType(name: String) {
        binding.alertTypeTextView.setValueText(name)
        // Null when the type has no entity or its entity has no panel; the flipper is then hidden.
        val panel = panels[entity()]
        binding.panelFlipper.visibility = if (panel == null) View.GONE else View.VISIBLE
        // The flipper shows one child at a time, chosen by the panel's index among its children.
        if (panel != null) binding.panelFlipper.displayedChild = binding.panelFlipper.indexOfChild(panel)
    }

    /**
     * Null when typeId is not numeric or has no row, for example before loadTypes has answered.
     */
    private fun entity() = entities[typeId.toIntOrNull()]

    private fun loadForm() {
        showProgressDialog()
        // The first argument is "1" in edit mode and "0" when adding; alertId goes in twice.
        vtsService.getAddAlertForm(if (isEditMode) "1" else "0", alertId, helper.userId.toInt(), "Open", alertId, "1213", "Detail", "")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(saveObserver { response ->
                val data = Gson().toJsonTree(response.data).asJsonObject
                types = data.getAsJsonArray("alert_type")
                companies = data.getAsJsonArray("company")
                form = data.getAsJsonArray("vehicle")
                // Types are loaded only after the form, so loadAlert runs last in the chain.
                loadTypes()
            })
    }

    /** What each alert type is tied to, which names the panel it shows. */
    private fun loadTypes() = load(vtsService.getAlertTypes(helper.userId.toInt(), null, 26)) { rows ->
        entities = rows.associate { it.alarmCategoryId to it.connectedEntity }
        // The alert is filled only after entities exist, so its showType finds the panel.
        if (isEditMode) loadAlert()
    }

    /**
     * Sends branchId "0" when no branch is chosen.
     */
    private fun users() = vtsService.getUserData(helper.userId.toInt(), companyId, null, branchId)

    private fun loadAlert() {
        vtsService.getEditAlert(helper.userId.toInt(), alertId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<AddAlertSaveBean>>(this) {
                override fun onSuccess(response: ApiResponse<AddAlertSaveBean>) {
                    val alert = response.data as AddAlertSaveBean
                    binding.alertNameEditText.getValueEditText()?.setText(alert.alertName)
                    typeId = alert.alarmCategoryId ?: ""
                    // typeId is assigned on the line above, because showType reads it through
                    // entity().
                    showType(alert.alarmCategory)
                    companyId = alert.companyId ?: ""
                    binding.companyTextView.setValueText(alert.company ?: "")
                    branchId = alert.branchId ?: "0"
                    binding.branchTextView.setValueText(alert.branch ?: "")
                    vehicleIds = alert.vehicleId ?: ""
                    binding.objectTextView.setValueText(alert.vehicleNo ?: "")
                    binding.overspeedPanel.rdEtOverSpeedValue.getValueEditText()?.setText(alert.limitValue)
                    soundId = alert.soundId
                    binding.notificationSoundTextView.setValueText(alert.soundName ?: "")
                    binding.textEditText.getValueEditText()?.setText(alert.text)
                    geofenceId = alert.geofenceId ?: ""
                    binding.enterInGeofencePanel.textView.setValueText(alert.geofenceName ?: "")
                    poiId = alert.poiId ?: ""
                    binding.deportFromPoiPanel.rdTvAddPoi.setValueText(alert.addressBook ?: "")
                    // The POI type's name is not in the alert, so it is looked up in the POI type
                    // list, and only when an id is present.
                    poiTypeId = alert.subCategoryId
                    if (poiTypeId.isNotEmpty()) load(vtsService.getPOISummaryFilter(helper.userId.toInt())) { types ->
                        binding.deportFromPoiPanel.rdTvPOIType.setValueText(types.find { it.poiTypeId.toString() == poiTypeId }?.poiType ?: "")
                    }
                    // The same digitalType index ticks both the engine and the power radio, and
                    // limitType ticks both the schedule and the trip radio. save reads only the
                    // chosen type's panel. A null or non-numeric value leaves a radio as it is.
                    check(binding.enginePanel.radioButton, alert.digitalType)
                    check(binding.powerPanel.rdRbPower, alert.digitalType)
                    check(binding.powerPanel.rdRbScheduleType, alert.limitType)
                    check(binding.deportFromPoiPanel.rdRbTripStatus, alert.limitType)
                    validDay = alert.validDay
                    // "1,3" shows days[0] and days[2]. A non-numeric or out-of-range number
                    // resolves to null through getOrNull and is skipped.
                    binding.validDaysTextView.setValueText(validDay.split(",").mapNotNull { days.getOrNull((it.toIntOrNull() ?: 0) - 1) }.joinToString(","))
                    binding.validStartTimeTextView.setValueText(alert.validStartTime)
                    binding.validEndTimeTextView.setValueText(alert.validEndTime)
                    // Lowercased, so "SMS,Email" ticks the first two boxes. A null action ticks
                    // none.
                    val actions = alert.action?.lowercase()?.split(",") ?: listOf()
                    listOf("sms", "email", "notification").forEachIndexed { i, a -> binding.actionCheckBox.setValueChecked(i, a in actions) }
                    // Reaching the dialogs here creates them, so they hold the saved items before
                    // their first show.
                    mobileNos = fill(smsDialog, binding.smsTextView, alert.mobileNo)
                    emails = fill(emailDialog, binding.emailTextView, alert.email)
                    userIds = alert.userId.orEmpty()
                    // Names are shown only after the user list arrives; ids not found in it are
                    // left out.
                    load(users()) { users -> binding.notificationTextView.setValueText(users.filter { it.userid in userIds.split(",") }.joinToString(",") { it.username }) }
                }
            })
    }

    private fun choose(rows: JsonArray, idKey: String, nameKey: String, onChosen: (String, String) -> Unit) {
        // Each row must hold nameKey as a string; the label list keeps the row order, so an index
        // fits both.
        val names = rows.map { it.asJsonObject.get(nameKey).asString }
        AlertDialog.Builder(this).setItems(names.toTypedArray()) { _, which ->
            onChosen(rows[which].asJsonObject.get(idKey).asInt.toString(), names[which])
            // Only the company writes its own label here; the alert type's label is written by
            // showType.
            if (idKey == "company_id") binding.companyTextView.setValueText(names[which])
        }.show()
    }

    private fun chooseVehicles() {
        // An empty companyId lists every vehicle in the form.
        val rows = form.filter { companyId.isEmpty() || it.asJsonObject.get("company_id").asInt.toString() == companyId }
        chooseMany(rows.map { it.asJsonObject.get("vehicle_no").asString }.toTypedArray(), rows.map { it.asJsonObject.get("vehicle_id").asInt.toString() }, vehicleIds) { ids, names ->
            vehicleIds = ids
            binding.objectTextView.setValueText(names)
        }
    }

    private fun chooseMany(names: Array<String>, ids: List<String>, chosen: String, onChosen: (String, String) -> Unit) {
        // Each id is pre-checked if it is one of the comma-separated chosen ids. An empty chosen
        // string splits to a single empty piece and matches no non-empty id.
        val checked = ids.map { it in chosen.split(",") }.toBooleanArray()
        // Taps only change the array. The selection is handed on when the positive button is
        // pressed, so cancelling keeps the earlier choice.
        AlertDialog.Builder(this).setMultiChoiceItems(names, checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(R.string.select) { _, _ ->
                onChosen(ids.filterIndexed { i, _ -> checked[i] }.joinToString(","), names.filterIndexed { i, _ -> checked[i] }.joinToString(","))
            }.show()
    }

    private fun chooseTime(view: ReportDetailTextView) {
        // The picker opens at 00:00 in 24-hour mode; hour 9, minute 5 is written as "09:05".
        TimePickerDialog(this, { _, hour, minute -> view.setValueText("%02d:%02d".format(hour, minute)) }, 0, 0, true).show()
    }

    /** Lists what the call returns and hands on the row the user taps. */
    private fun <T> pick(call: Observable<ApiResponse<ArrayList<T>>>, name: (T) -> String, onChosen: (T) -> Unit) = load(call) { single(it, name, onChosen) }

    private fun <T> single(rows: List<T>, name: (T) -> String, onChosen: (T) -> Unit) {
        // The labels are built from rows in the same order, so which indexes the tapped row.
        AlertDialog.Builder(this).setItems(rows.map(name).toTypedArray()) { _, which -> onChosen(rows[which]) }.show()
    }

    private fun <T> load(call: Observable<ApiResponse<ArrayList<T>>>, onLoaded: (ArrayList<T>) -> Unit) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<T>>>(this) {
                // The data is cast to the list type with no check; a null data field fails the
                // cast.
                override fun onSuccess(response: ApiResponse<ArrayList<T>>) = onLoaded(response.data as ArrayList<T>)
            })
    }

    /**
     * The index of the first checked option, as text; the second option gives "1". If no option is
     * checked, first throws.
     */
    private fun checked(radio: ReportDetailRadioButton) = radio.getValueRadioButtons()!!.indices.first { radio.getRadioButtonAt(it).isChecked }.toString()

    /**
     * The reverse of checked: "1" ticks the second option. Null or non-numeric text does nothing.
     */
    private fun check(radio: ReportDetailRadioButton, value: String?) = value?.toIntOrNull()?.let { radio.setRadioButtonChecked(it, true) }

    /**
     * The dialog's added items become the comma-joined value (mobileNos or emails); checkName is
     * the summary the field shows.
     */
    private fun dataDialog(isSms: Boolean, view: ReportDetailTextView, onAdded: (String) -> Unit) = AddDataDialog(this, R.style.FullScreenDialogFilter).apply {
        setSms(isSms)
        setIntegration(object : DialogAddDataIntegration {
            override fun onDataItemsAdded(items: ArrayList<*>, checkName: String) {
                onAdded(items.joinToString(","))
                view.setValueText(checkName)
            }
        })
    }

    /** Puts the saved numbers / e-mails into their dialog and field; returns them as sent. */
    private fun fill(dialog: AddDataDialog, view: ReportDetailTextView, value: String?): String {
        // Empty pieces are dropped, so "a,,b" gives [a, b] and null gives an empty list.
        val items = ArrayList(value.orEmpty().split(",").filter { it.isNotEmpty() })
        dialog.getSelectedItems().addAll(items)
        dialog.getAdapter().replaceItems(ArrayList(items))
        view.setValueText(dialog.buildSelectionSummary(items))
        // Returns the raw value, not the filtered list, so it is sent back exactly as it was
        // loaded.
        return value.orEmpty()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_setting_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item other than home starts a save.
        if (item.itemId == android.R.id.home) finish() else saveAlert()
        return true
    }

    private fun saveAlert() {
        when {
            // Only the first missing choice is reported, in the order type, company, vehicles.
            typeId.isEmpty() -> showMessage(getString(R.string.please_select_alert_type))
            companyId.isEmpty() -> showMessage(getString(R.string.please_select_company))
            vehicleIds.isEmpty() -> showMessage(getString(R.string.please_select_vehicle))
            else -> {
                val mode = if (isEditMode) "1" else "0"
                showProgressDialog()
                // The progress dialog stays up through this check and the save that follows;
                // saveObserver hides it after each answer.
                vtsService.getDuplicateAlertType(helper.userId.toInt(), companyId, vehicleIds, typeId, mode, alertId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(saveObserver { save(mode) })
            }
        }
    }

    /** Sends the values of the chosen type's panel; the other panels' fields go empty. */
    private fun save(mode: String) {
        val name = binding.alertNameEditText.getValueEditText()?.text.toString()
        val entity = entity()
        // The limit is sent only for the speed panel; every other type sends "".
        val limit = if (entity == "speed") binding.overspeedPanel.rdEtOverSpeedValue.getValueEditText()?.text.toString() else ""
        val digital = when (entity) {
            "engine" -> checked(binding.enginePanel.radioButton)
            "power" -> checked(binding.powerPanel.rdRbPower)
            else -> ""
        }
        val poi = entity == "poi"
        // The power panel's schedule radio or the POI panel's trip radio gives limitType; the
        // other types send "".
        val limitType = if (entity == "power") checked(binding.powerPanel.rdRbScheduleType) else if (poi) checked(binding.deportFromPoiPanel.rdRbTripStatus) else ""
        // The arguments are positional, so their order must match the saveAlert signature. Unused
        // slots are sent as "". The geofence, POI and POI type ids go out only for their own
        // entity.
        vtsService.saveAlert(
            mode, alertId, helper.userId.toInt(), companyId, branchId, vehicleIds, typeId, if (entity == "geofence") geofenceId else "",
            if (poi) poiId else "", digital, limitType, "", "", "", "", "",
            binding.actionCheckBox.getSelectedCheckBox().joinToString(","), mobileNos, emails, "0", limit, name, userIds,
            binding.textEditText.getValueEditText()?.text.toString(), if (poi) poiTypeId else "", validDay, binding.validStartTimeTextView.getValueText() ?: "",
            binding.validEndTimeTextView.getValueText() ?: "", if (isEditMode) "Update" else "Insert", alertId ?: "0", "1213", "Detail", "", soundId
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(saveObserver { response ->
                showMessage(response.message)
                // Reports RESULT_OK to the caller before closing.
                setResult(Activity.RESULT_OK)
                finish()
            })
    }

    /**
     * Shared by the form load, the duplicate check and the save. Every outcome hides the progress
     * dialog. onSuccess runs only when isSuccess is true; otherwise the server's message is shown.
     */
    private fun saveObserver(onSuccess: (ApiResponse<Any>) -> Unit) = object : SingleObserver<ApiResponse<Any>> {
        // Hands the subscription to the base activity through addDisposable.
        override fun onSubscribe(d: Disposable) = addDisposable(d)

        override fun onSuccess(response: ApiResponse<Any>) {
            hideProgress()
            if (response.isSuccess) onSuccess(response) else showMessage(response.message)
        }

        override fun onError(e: Throwable) {
            hideProgress()
            showServerError()
        }
    }
}
