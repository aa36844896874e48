package welratec.flion.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.JsonArray
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.flion.base.BaseObserver
import welratec.flion.databinding.ActivityAddAlertBinding
import welratec.flion.extra.Constants
import welratec.flion.models.AddAlertSaveBean
import welratec.flion.models.NotificationSoundBean
import welratec.flion.remote.ApiResponse
import welratec.flion.widget.BaseActivity
import welratec.startupvts.R

/**
 * Adds an alert, or edits the one named by the "alertId" extra when "isEditMode" is set: alert type,
 * company, vehicles, over-speed limit, actions and sound; saved through getAddAlertData.
 */
class AddAlertActivity : BaseActivity<ActivityAddAlertBinding>(AddAlertInflater) {

    private var alertId: String? = null
    private var isEditMode = false
    private var form = JsonArray()
    private var types = JsonArray()
    private var companies = JsonArray()
    private var typeId = ""
    private var companyId = ""
    private var vehicleIds = ""
    private var soundId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableHomeButton()
        isEditMode = intent.getBooleanExtra(Constants.isEditModeKey, false)
        alertId = intent.getStringExtra(Constants.alertIdKey)
        setToolbarTitle(getString(R.string.add_alert))
        binding.actionCheckBox.setValueCheckBoxes(arrayListOf(getString(R.string.sms), getString(R.string.email), getString(R.string.notification)))
        binding.alertTypeTextView.setOnValueTextViewClick { choose(types, "alarm_category_id", "alarm") { id, name -> typeId = id; showType(name) } }
        binding.companyTextView.setOnValueTextViewClick { choose(companies, "company_id", "company_name") { id, _ -> companyId = id; vehicleIds = "" } }
        binding.objectTextView.setOnValueTextViewClick { chooseVehicles() }
        binding.notificationSoundTextView.setOnValueTextViewClick { loadSounds() }
        loadForm()
    }

    private fun showType(name: String) {
        binding.alertTypeTextView.setValueText(name)
        if (name.contains("speed", true)) binding.panelFlipper.displayedChild = binding.panelFlipper.indexOfChild(binding.overspeedPanel.root)
    }

    private fun loadForm() {
        showProgressDialog()
        vtsService.getAddAlertForm(if (isEditMode) "1" else "0", alertId, helper.userId.toInt(), "Open", alertId, "1213", "Detail", "")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(saveObserver { response ->
                val data = Gson().toJsonTree(response.data).asJsonObject
                types = data.getAsJsonArray("alert_type")
                companies = data.getAsJsonArray("company")
                form = data.getAsJsonArray("vehicle")
                if (isEditMode) loadAlert()
            })
    }

    private fun loadAlert() {
        vtsService.getEditAlert(helper.userId.toInt(), alertId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<AddAlertSaveBean>>(this) {
                override fun onSuccess(response: ApiResponse<AddAlertSaveBean>) {
                    val alert = response.data as AddAlertSaveBean
                    binding.alertNameEditText.getValueEditText()?.setText(alert.alertName)
                    typeId = alert.alarmCategoryId ?: ""
                    showType(alert.alarmCategory)
                    companyId = alert.companyId ?: ""
                    binding.companyTextView.setValueText(alert.company ?: "")
                    vehicleIds = alert.vehicleId ?: ""
                    binding.objectTextView.setValueText(alert.vehicleNo ?: "")
                    binding.overspeedPanel.rdEtOverSpeedValue.getValueEditText()?.setText(alert.limitValue)
                    soundId = alert.soundId
                    binding.notificationSoundTextView.setValueText(alert.soundName ?: "")
                }
            })
    }

    private fun choose(rows: JsonArray, idKey: String, nameKey: String, onChosen: (String, String) -> Unit) {
        val names = rows.map { it.asJsonObject.get(nameKey).asString }
        AlertDialog.Builder(this).setItems(names.toTypedArray()) { _, which ->
            onChosen(rows[which].asJsonObject.get(idKey).asInt.toString(), names[which])
            if (idKey == "company_id") binding.companyTextView.setValueText(names[which])
        }.show()
    }

    private fun chooseVehicles() {
        val rows = form.filter { companyId.isEmpty() || it.asJsonObject.get("company_id").asInt.toString() == companyId }
        val names = rows.map { it.asJsonObject.get("vehicle_no").asString }.toTypedArray()
        val ids = vehicleIds.split(",")
        val checked = rows.map { it.asJsonObject.get("vehicle_id").asInt.toString() in ids }.toBooleanArray()
        AlertDialog.Builder(this).setMultiChoiceItems(names, checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(R.string.select) { _, _ ->
                vehicleIds = rows.filterIndexed { i, _ -> checked[i] }.joinToString(",") { it.asJsonObject.get("vehicle_id").asInt.toString() }
                binding.objectTextView.setValueText(names.filterIndexed { i, _ -> checked[i] }.joinToString(","))
            }.show()
    }

    private fun loadSounds() {
        vtsService.getAlertSounds(helper.userId.toInt())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<NotificationSoundBean>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<NotificationSoundBean>>) {
                    @Suppress("UNCHECKED_CAST")
                    val sounds = response.data as ArrayList<NotificationSoundBean>
                    AlertDialog.Builder(this@AddAlertActivity).setItems(sounds.map { it.soundName }.toTypedArray()) { _, which ->
                        soundId = sounds[which].soundId.toString()
                        binding.notificationSoundTextView.setValueText(sounds[which].soundName)
                    }.show()
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_setting_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish() else saveAlert()
        return true
    }

    private fun saveAlert() {
        when {
            typeId.isEmpty() -> showMessage(getString(R.string.please_select_alert_type))
            companyId.isEmpty() -> showMessage(getString(R.string.please_select_company))
            vehicleIds.isEmpty() -> showMessage(getString(R.string.please_select_vehicle))
            else -> {
                val mode = if (isEditMode) "1" else "0"
                showProgressDialog()
                vtsService.getDuplicateAlertType(helper.userId.toInt(), companyId, vehicleIds, typeId, mode, alertId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(saveObserver { save(mode) })
            }
        }
    }

    private fun save(mode: String) {
        val name = binding.alertNameEditText.getValueEditText()?.text.toString()
        val limit = binding.overspeedPanel.rdEtOverSpeedValue.getValueEditText()?.text.toString()
        vtsService.saveAlert(
            mode, alertId, helper.userId.toInt(), companyId, "0", vehicleIds, typeId, "", "", "", "", "", "", "", "", "",
            binding.actionCheckBox.getSelectedCheckBox().joinToString(","), "", "", "0", limit, name, helper.userId,
            name, "", "", "", "", if (isEditMode) "Update" else "Insert", alertId ?: "0", "1213", "Detail", "", soundId
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(saveObserver { response ->
                showMessage(response.message)
                setResult(Activity.RESULT_OK)
                finish()
            })
    }

    private fun saveObserver(onSuccess: (ApiResponse<Any>) -> Unit) = object : SingleObserver<ApiResponse<Any>> {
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
