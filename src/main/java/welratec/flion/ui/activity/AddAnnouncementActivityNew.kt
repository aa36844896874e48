/*
 * Collects an announcement (message, receivers, delivery channels, priority, schedule and an
 * optional image) and sends it through AnnouncementViewModel. setupViews wires every dialog and
 * observer on create and starts two fetches: one fills announcementForItems, the other fills
 * adminData, the admin → reseller → company tree that all receiver lists are cut from. A single
 * addUserDataDialog serves all seven receiver fields; each field's click sets
 * Constants.selectedUserType first, so the shared listener knows which id to store and which child
 * lists to rebuild. Saving runs validateForm, then either the missing-contact confirmation or
 * submitAnnouncement directly, and the saveResult observer closes the screen on success. When the
 * intent asks for edit mode, populateForm hides the content fields and loads the stored schedule
 * and dates.
 */
package welratec.flion.ui.activity

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welratec.report.detail.componentes.ReportDetailTextView
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import welratec.flion.adapter.MissingContactDetailAdapter
import welratec.flion.base.BaseFilePickerActivity
import welratec.flion.base.BaseObserver
import welratec.flion.base.BaseParameter
import welratec.flion.base.Result
import welratec.flion.databinding.ActivityAddAnnouncementBinding
import welratec.flion.databinding.LayMissingContactListBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.DateUtility
import welratec.flion.extra.Utility
import welratec.flion.interfaces.DialogSelectionIntegration
import welratec.flion.models.AddAnnouncementItem
import welratec.flion.models.AddAnnouncementItemNew
import welratec.flion.models.AnnouncementForItem
import welratec.flion.models.AnnouncementOverViewItem
import welratec.flion.models.AnnouncementReceiver
import welratec.flion.models.SaveAnnouncementItem
import welratec.flion.models.SpinnerItem
import welratec.flion.remote.ApiResponse
import welratec.flion.viewmodel.AnnouncementViewModel
import welratec.flion.widget.DateTimePickDialog
import welratec.flion.widget.MultiSelectionDialog
import welratec.flion.widget.SingleSelectionDialog
import welratec.startupvts.R

/**
 * Both date pickers report to this activity through
 * DateTimePickDialog.DateTimePickerClickIntegration, and startDatePicking tells onDatesPicked
 * which field a pick belongs to. The binding and the onFileReady callback come from
 * BaseFilePickerActivity.
 */
class AddAnnouncementActivityNew : BaseFilePickerActivity<ActivityAddAnnouncementBinding>(ActivityAddAnnouncementBinding::inflate), DateTimePickDialog.DateTimePickerClickIntegration {

    /**
     * Sent as saveItems.mode; stays 0 unless populateForm sets it to Constants.MODE_EDIT.
     */
    private var scheduleMode = 0
    /**
     * Read from the intent at the end of setupViews. When true, validateForm checks only the
     * schedule fields, and the end-date click keeps the range that populateForm set.
     */
    private var editMode = false
    /**
     * Request object filled piece by piece: ids in setupViews, the file path in onFileReady, dates
     * in onDatesPicked and populateForm, and everything else in submitAnnouncement.
     */
    private lateinit var saveItems: SaveAnnouncementItem
    /**
     * Multi-selection list behind the subLevel field; loadContacts fills its items.
     */
    private var contactDialog: MultiSelectionDialog? = null
    /**
     * Changes how the subLevel selection is used (as branch ids or as contacts) and which channel
     * checkboxes validateForm reads.
     */
    private var smsDisabled = false
    private lateinit var priority: String
    /**
     * Channel keys ("sms", "email", "notification") rebuilt by validateForm on each save and
     * joined with commas in submitAnnouncement.
     */
    private lateinit var announcementVia: ArrayList<String>
    /**
     * Cleared to true at the start of validateForm; any failing check sets it to false without
     * stopping the remaining checks.
     */
    private var formValid = false
    /**
     * Contacts from the last loadContacts response that are not flagged as both contact and email;
     * used only to detect missing contact details.
     */
    private lateinit var contactList: ArrayList<SpinnerItem>
    /**
     * Names of contactList entries whose ids occur in selectedContactIds; a non-empty list makes
     * the save button show the confirmation dialog first.
     */
    private lateinit var missingContactList: ArrayList<String>
    private lateinit var scheduleDialog: SingleSelectionDialog
    private lateinit var announcementForDialog: SingleSelectionDialog
    /**
     * Shared by all seven receiver fields. Its listener branches on Constants.selectedUserType, so
     * that value must be set before the dialog is shown.
     */
    private lateinit var addUserDataDialog: MultiSelectionDialog
    private lateinit var weekDaysDialog: MultiSelectionDialog
    private lateinit var monthDialog: SingleSelectionDialog
    /**
     * True while the start picker is open; onDatesPicked uses it to write to startCal and the
     * start field, otherwise to endCal and the end field.
     */
    private var startDatePicking = false
    private lateinit var startDatePicker: DateTimePickDialog
    private lateinit var endDatePicker: DateTimePickDialog
    private lateinit var announcementViewModel: AnnouncementViewModel
    /**
     * Weekly: a comma-joined list of weekday ids 1 to 7, matching Calendar.DAY_OF_WEEK. Monthly:
     * one day-of-month number. Sent unchanged as saveItems.days.
     */
    private var days = "1"
    /**
     * Id from buildScheduleItems: "0" now, "1" fixed date, "2" daily, "3" weekly, "4" monthly. It
     * drives which date fields show and what validateForm requires.
     */
    private var schedule = "0"
    /**
     * Id string read back from contactDialog after each selection and after each contact reload,
     * so a previous choice survives the reload.
     */
    private var selectedContactIds = ""
    /**
     * Sent as branch_id by loadContacts; set from the contact selection only when smsDisabled is
     * true.
     */
    private var branchId = ""
    private var defaultViaCount = 5
    /**
     * Filled by the announcementForData observer and handed to the announcement-for dialog each
     * time that field is clicked.
     */
    private val announcementForItems = ArrayList<SpinnerItem>()
    /**
     * Full hierarchy from the drop-down fetch. Every receiver list below is rebuilt from it by
     * walking admins, their resellers and then their companies.
     */
    private val adminData = ArrayList<AddAnnouncementItemNew>()
    /**
     * Rebuilt from adminData whenever an announcement-for option is chosen, so it stays empty
     * until the first such choice.
     */
    private val adminSpinnerItems = ArrayList<SpinnerItem>()
    private val adminSubUserItems = ArrayList<SpinnerItem>()
    private val resellerItems = ArrayList<SpinnerItem>()
    private val resellerSubUserItems = ArrayList<SpinnerItem>()
    private val companyItems = ArrayList<SpinnerItem>()
    private val companySubUserItems = ArrayList<SpinnerItem>()
    private val driverItems = ArrayList<SpinnerItem>()
    /**
     * Receiver type names paired with the matching ids in each AnnouncementReceiver built by
     * submitAnnouncement.
     */
    private var adminRoleName = "Admin"
    private var adminSubAccountName = "Admin Subaccount"
    private var resellerName = "Reseller"
    private var resellerSubAccountName = "Reseller Subaccount"
    private var companyName = "Company"
    private var companySubAccountName = "Company Subaccount"
    private var driverRoleName = "Driver"
    /**
     * "-1" means nothing chosen; submitAnnouncement adds no receiver for an id that still holds
     * it. Multi-selections can hold several ids in one string.
     */
    private var announcementForId = "-1"
    private var adminId = "-1"
    private var resellerId = "-1"
    private var companyId = "-1"
    private var adminSubUserId = "-1"
    private var resellerSubUserId = "-1"
    private var companySubUserId = "-1"
    private var driverId = "-1"
    /**
     * Chosen range with the time of day cleared in setupViews and populateForm; the range checks
     * in validateForm compare against these two calendars.
     */
    private val startCal: Calendar = Calendar.getInstance()
    private val endCal: Calendar = Calendar.getInstance()

    /**
     * The label is read from addUserDataDialog, so this must only run right after a selection in
     * that dialog. An empty id clears the field and restores the "select" hint.
     */
    private fun applyFieldText(
        checkId: String,
        view: ReportDetailTextView
    ) {
        if (checkId != "") {
            view.setValueText(addUserDataDialog.selectionLabel)
        } else {
            view.setValueText("")
            view.getValueTextView()?.hint = getString(R.string.select)
        }
    }

    /**
     * Lists the selected contacts that lack contact details. Because the dialog cannot be
     * cancelled by tapping outside, the user must either press OK, which submits anyway, or
     * Cancel, which only dismisses.
     */
    private fun showMissingContactDialog() {
        val builder = CustomAlertDialogBuilder(this)
        val itemLayBinding = LayMissingContactListBinding.inflate(
            layoutInflater
        )
        builder.setView(itemLayBinding.root)
        builder.setTitle(getString(R.string.missing_contact_message))
        builder.setCancelable(false)
        val missingContactDetailAdapter = MissingContactDetailAdapter()
        itemLayBinding.rvMissingContactList.layoutManager = LinearLayoutManager(this)
        itemLayBinding.rvMissingContactList.adapter = missingContactDetailAdapter
        missingContactDetailAdapter.setItems(missingContactList)
        builder.setNegativeButton(
            getString(R.string.cancel),
            DialogInterface.OnClickListener { dialog, which -> dialog?.dismiss() })
        // OK submits with the same saveItems; the receivers are rebuilt inside submitAnnouncement,
        // so nothing gathered before this dialog is sent twice.
        builder.setPositiveButton(
            getString(R.string.ok),
            DialogInterface.OnClickListener { dialog, which -> submitAnnouncement() })
        val dialog: Dialog = builder.create()
        dialog.show()
    }

    /**
     * Runs every check instead of returning early, so every missing field gets its hint recolored
     * and its own message, and several toasts can appear at once. Edit mode skips straight to the
     * schedule checks.
     */
    private fun validateForm(): Boolean {
        formValid = true
        if (!editMode) {
            // Marks the empty field by replacing its hint and setting a fixed hint color; the same
            // pattern repeats for each required field below.
            if (binding.message.getValueText().isNullOrEmpty()) {
                formValid = false
                binding.message.getValueEditText()?.hint =
                    resources.getString(R.string.please_enter_valid_message)
                binding.message.getValueEditText()
                    ?.setHintTextColor(Color.parseColor("#b3922523"))
                showMessage(resources.getString(R.string.please_enter_valid_message))
            }

            if (binding.announcementFor.getValueText().isNullOrEmpty()) {
                formValid = false
                binding.announcementFor.getValueTextView()?.hint = getString(R.string.select)
                binding.announcementFor.getValueTextView()
                    ?.setHintTextColor(Color.parseColor("#b3922523"))
                showToast(getString(R.string.please_select_announcement_for))
            }
            // For each announcement-for id, only the deepest field that the announcement-for
            // handler shows for that id is required. Ids "0" and "6" both require the company
            // sub-user.
            when (announcementForId){
                "0" -> {
                    // Same field and message as the "6" branch.
                    if (binding.companySubUser.getValueText().isNullOrEmpty()) {
                        formValid = false
                        binding.companySubUser.getValueTextView()?.hint = getString(R.string.select)
                        binding.companySubUser.getValueTextView()
                            ?.setHintTextColor(Color.parseColor("#b3922523"))
                        showToast(getString(R.string.select_company_sub_user))
                    }
                }
                "1" -> {
                    if (binding.admin.getValueText().isNullOrEmpty()) {
                        formValid = false
                        binding.admin.getValueTextView()?.hint = getString(R.string.select)
                        binding.admin.getValueTextView()
                            ?.setHintTextColor(Color.parseColor("#b3922523"))
                        showToast(getString(R.string.select_admin))
                    }
                }
                "2" -> {
                    if (binding.adminSubUser.getValueText().isNullOrEmpty()) {
                        formValid = false
                        binding.adminSubUser.getValueTextView()?.hint = getString(R.string.select)
                        binding.adminSubUser.getValueTextView()
                            ?.setHintTextColor(Color.parseColor("#b3922523"))
                        showToast(getString(R.string.select_admin_sub_user))
                    }
                }
                "3" -> {
                    if (binding.reseller.getValueText().isNullOrEmpty()) {
                        formValid = false
                        binding.reseller.getValueTextView()?.hint = getString(R.string.select)
                        binding.reseller.getValueTextView()
                            ?.setHintTextColor(Color.parseColor("#b3922523"))
                        showToast(getString(R.string.select_reseller))
                    }
                }
                "4" -> {
                    if (binding.resellerSubUser.getValueText().isNullOrEmpty()) {
                        formValid = false
                        binding.resellerSubUser.getValueTextView()?.hint = getString(R.string.select)
                        binding.resellerSubUser.getValueTextView()
                            ?.setHintTextColor(Color.parseColor("#b3922523"))
                        showToast(getString(R.string.select_reseller_sub_user))
                    }
                }
                "5" -> {
                    if (binding.company.getValueText().isNullOrEmpty()) {
                        formValid = false
                        binding.company.getValueTextView()?.hint = getString(R.string.select)
                        binding.company.getValueTextView()
                            ?.setHintTextColor(Color.parseColor("#b3922523"))
                        showToast(getString(R.string.select_company))
                    }
                }
                "6" -> {
                    if (binding.companySubUser.getValueText().isNullOrEmpty()) {
                        formValid = false
                        binding.companySubUser.getValueTextView()?.hint = getString(R.string.select)
                        binding.companySubUser.getValueTextView()
                            ?.setHintTextColor(Color.parseColor("#b3922523"))
                        showToast(getString(R.string.select_company_sub_user))
                    }
                }
                "7" -> {
                    if (binding.driverNew.getValueText().isNullOrEmpty()) {
                        formValid = false
                        binding.driverNew.getValueTextView()?.hint = getString(R.string.select)
                        binding.driverNew.getValueTextView()
                            ?.setHintTextColor(Color.parseColor("#b3922523"))
                        showToast(getString(R.string.please_select_driver))
                    }
                }
            }

            // Rebuilt from the checkboxes on each validation, so unchecking a box between two
            // saves removes that channel.
            announcementVia.clear()
            // Level 1 gets the admin checkbox list, where index 0 is email and index 1 is
            // notification. Other levels use index 0 for sms, 1 for email and 2 for notification.
            if (helper.userLevel == 1) {
                if (binding.checkVia.isValueChecked(0)) {
                    if (!announcementVia.contains("email")) {
                        announcementVia.add("email")
                    }
                }
                if (binding.checkVia.isValueChecked(1)) {
                    if (!announcementVia.contains("notification")) {
                        announcementVia.add("notification")
                    }
                }
            } else {
                // Example: level 2 with boxes 0 and 2 checked gives ["sms", "notification"], sent
                // as "sms,notification".
                if (binding.checkVia.isValueChecked(0)) {
                    if (!announcementVia.contains("sms")) {
                        announcementVia.add("sms")
                    }
                }
                // When smsDisabled is true, only the first checkbox is read, so email and
                // notification cannot be added at these levels.
                if (!smsDisabled) {
                    if (binding.checkVia.isValueChecked(1)) {
                        if (!announcementVia.contains("email")) {
                            announcementVia.add("email")
                        }
                    }
                    if (binding.checkVia.isValueChecked(2)) {
                        if (!announcementVia.contains("notification")) {
                            announcementVia.add("notification")
                        }
                    }
                }
            }
            // At least one channel is required; an empty list fails the form even when every other
            // field is filled.
            if (announcementVia.size == 0) {
                formValid = false
                showMessage(getString(R.string.please_select_announcement_type))
            }
        }

        // Schedule checks run in edit mode too. Now ("0") needs no dates, a fixed date ("1") needs
        // only the start field, and daily, weekly and monthly need both fields.
        when (schedule) {
            "1" -> {
                if (binding.startDate.getValueText()
                        .isNullOrEmpty()
                ) {
                    showMessage(getString(R.string.please_select_start_date))
                    formValid = false
                }
            }
            "2" -> {
                if (binding.startDate.getValueText()
                        .isNullOrEmpty()
                ) {
                    showMessage(getString(R.string.please_select_start_date))
                    formValid = false
                }
                if (binding.endDate.getValueText()
                        .isNullOrEmpty()
                ) {
                    showMessage(getString(R.string.please_select_end_date))
                    formValid = false
                }
            }
            "3" -> {
                if (binding.startDate.getValueText()
                        .isNullOrEmpty()
                ) {
                    showMessage(getString(R.string.please_select_start_date))
                    formValid = false
                }
                if (binding.endDate.getValueText()
                        .isNullOrEmpty()
                ) {
                    showMessage(getString(R.string.please_select_end_date))
                    formValid = false
                }
                // Weekly: every chosen weekday must occur at least once between the start and end
                // dates.
                if (!areSelectedDaysInRange()) {
                    showMessage(getString(R.string.selected_day_does_not_occur_between_start_date_and_end_date))
                    formValid = false
                }
            }
            "4" -> {
                if (binding.startDate.getValueText()
                        .isNullOrEmpty()
                ) {
                    showMessage(getString(R.string.please_select_start_date))
                    formValid = false
                }
                if (binding.endDate.getValueText()
                        .isNullOrEmpty()
                ) {
                    showMessage(getString(R.string.please_select_end_date))
                    formValid = false
                }
                // Monthly schedule: fails only when the chosen day falls outside the range in
                // every month from the start date's month to the end date's month.
                if (!isDayInAnyMonthOfRange()) {
                    showMessage(getString(R.string.selected_day_does_not_occur_between_start_date_and_end_date))
                    formValid = false
                }
            }
        }
        return formValid
    }

    /**
     * Only non-document picks are attached: the path goes into saveItems and the field shows the
     * file name. Document picks change nothing.
     */
    override fun onFileReady(
        file: File,
        isDocument: Boolean
    ) {
        if (!isDocument) {
            saveItems.fileAbsolutePath = file.path
            binding.attachment.setValueText(file.name)
        }
    }

    /**
     * Only calFrom is used. The pick is copied into startCal or endCal so the later range checks
     * see it, and it is stored as millis in saveItems.
     */
    override fun onDatesPicked(
        calFrom: Calendar, calTo: Calendar
    ) {
        if (startDatePicking) {
            startCal.time = calFrom.time
            binding.startDate.setValueText(
                DateUtility.formatDate(
                    helper.dateFormat, startCal.time
                )
            )
            // A fixed-date schedule has no end field, so its end date is set to the same day as
            // the start.
            if (schedule == "1") {
                saveItems.endDate = startCal.timeInMillis
            }
            saveItems.startDate = startCal.timeInMillis
            endDatePicker.l(startCal.time)
            startDatePicker.c()
        } else {
            // End-date path, reached when startDatePicking is false, which the end field's click
            // sets.
            endCal.time = calFrom.time
            binding.endDate.setValueText(
                DateUtility.formatDate(
                    helper.dateFormat, endCal.time
                )
            )
            saveItems.endDate = endCal.timeInMillis
            endDatePicker.c()
        }
    }

    override fun onDialogClosed() {}

    override fun onCancelled() {}

    /**
     * Order matters: dialogs and saveItems must exist before the observers and listeners that use
     * them, and the intent is read last so populateForm can overwrite the default schedule and
     * dates.
     */
    private fun setupViews() {
        initToolbar()
        enableHomeButton()
        setActionBarTitle(getString(R.string.announcement_detail))
        binding.announcementFor.getValueTextView()?.hint = getString(R.string.select)
        binding.admin.getValueTextView()?.hint = getString(R.string.select)
        binding.adminSubUser.getValueTextView()?.hint = getString(R.string.select)
        binding.reseller.getValueTextView()?.hint = getString(R.string.select)
        binding.resellerSubUser.getValueTextView()?.hint = getString(R.string.select)
        binding.company.getValueTextView()?.hint = getString(R.string.select)
        binding.companySubUser.getValueTextView()?.hint = getString(R.string.select)
        binding.driverNew.getValueTextView()?.hint = getString(R.string.select)
        // Scoped to this activity; its LiveData observers below are bound to the activity's
        // lifecycle.
        announcementViewModel = ViewModelProvider(this).get(AnnouncementViewModel::class.java)
        monthDialog = SingleSelectionDialog(
            this, R.style.FullScreenDialogFilter
        )
        weekDaysDialog = MultiSelectionDialog(
            this, R.style.FullScreenDialogFilter
        )
        announcementForDialog = SingleSelectionDialog(
            this,
            R.style.FullScreenDialogFilter
        )
        startDatePicker = DateTimePickDialog(this, false, false)
        endDatePicker = DateTimePickDialog(this, false, false)
        addUserDataDialog = MultiSelectionDialog(
            this, R.style.FullScreenDialogFilter
        )
        // The lateinit lists are created here, so nothing may touch them before setupViews runs.
        announcementVia = ArrayList()
        contactList = ArrayList()
        missingContactList = ArrayList()
        saveItems = SaveAnnouncementItem()
        // Both ids are stored in helper as text and converted here; a non-numeric value would
        // throw during setup.
        saveItems.userId = helper.userId.toInt()
        saveItems.projectId = helper.selectedProjectId.toInt()
        // Each result replaces announcementForItems completely; an error leaves the list empty and
        // shows the exception text.
        announcementViewModel.announcementForData.observe(this) {
            hideProgress()
            announcementForItems.clear()
            when (it) {
                is Result.Success<*> -> {
                    // The Success payload is cast without a check, and each item's name is
                    // asserted non-null.
                    for (announcementForItem in it.data as ArrayList<AnnouncementForItem>) {
                        announcementForItems.add(
                            SpinnerItem(announcementForItem.id.toString(), announcementForItem.name!!)
                        )
                    }
                }

                is Result.Error -> {
                    Toast.makeText(this, "" + it.exception, Toast.LENGTH_LONG).show()
                }
            }
        }
        // The observer is attached before the fetch, so the result is caught; offline, only
        // checkInternet runs and the list stays empty.
        fetchAnnouncementFor()

        // The drop-down result replaces adminData; receiver lists built from it are refreshed only
        // the next time an announcement-for option or a parent receiver is chosen.
        announcementViewModel.dropDownData.observe(this) {
            hideProgress()
            adminData.clear()
            when (it) {
                is Result.Success<*> -> {
                    adminData.addAll(it.data as ArrayList<AddAnnouncementItemNew>)
                }

                is Result.Error -> {
                    Toast.makeText(this, "" + it.exception, Toast.LENGTH_LONG).show()
                }
            }
        }
        fetchAdmins()

        // Hours, minutes and seconds are zeroed so that date picks and range checks compare whole
        // days.
        startCal[Calendar.HOUR_OF_DAY] = 0
        startCal[Calendar.MINUTE] = 0
        startCal[Calendar.SECOND] = 0
        endCal[Calendar.HOUR_OF_DAY] = 0
        endCal[Calendar.MINUTE] = 0
        endCal[Calendar.SECOND] = 0

        contactDialog = MultiSelectionDialog(
            this, R.style.FullScreenDialogFilter
        )
        // Shared handler for the subLevel field. In one mode the selection is treated as branch
        // ids and reloads contacts for drivers; in the other, it recomputes which selected
        // contacts are missing details.
        contactDialog?.setSelectionListener(object :
            welratec.flion.interfaces.DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                // For selecting multiple contact nos or users
                if (smsDisabled) {
                    // A non-empty selection reloads the contact list with branch_id set; an empty
                    // one leaves the list as it is.
                    branchId = contactDialog?.getSelectedIdsString() + ""
                    if (!branchId.equals("", true)) {
                        loadContacts("driver")
                    }
                } else {
                    // missingContactList is rebuilt from scratch on each selection. The test is a
                    // substring check of each contact id within the selected-id string.
                    selectedContactIds = contactDialog?.getSelectedIdsString() + ""
                    missingContactList.clear()
                    for (contactItem in contactList) {
                        if (selectedContactIds.contains(contactItem.spinnerId)) {
                            missingContactList.add(contactItem.spinnerText)
                        }
                    }
                }
                binding.subLevel.setValueText(checkName)
            }
        })
        binding.subLevel.setOnValueTextViewClick { contactDialog?.show() }
        // editMode is only read from the intent at the end of setupViews, so it still holds its
        // initial false value at this point.
        if (!editMode) {
            configureByUserLevel()
        }
        // Default matches configureByUserLevel checking radio button 2, which the listener below
        // maps to "low".
        priority = "low"
        binding.priority.setOnValueCheckChangeListener { group, checkedId ->
            // checkedId is the button's view id; its position is in the button's tag.
            val position = group.findViewById<View>(checkedId)?.tag
            // Tag positions 0, 1 and 2 map to high, medium and low; a button without one of these
            // tags leaves priority unchanged.
            if (position == 0) {
                priority = "high"
            } else if (position == 1) {
                priority = "medium"
            } else if (position == 2) {
                priority = "low"
            }
        }
        scheduleDialog = SingleSelectionDialog(
            this, R.style.FullScreenDialogFilter
        )

        // The when switches on the new checkId, and schedule is updated only at the end, so the
        // old value is still held while the fields are rearranged.
        scheduleDialog.setIntegration(object : welratec.flion.interfaces.DialogSelectionIntegration {
           override fun onItemSelected(checkId: String, checkName: String) {
               binding.schedule.setValueText(scheduleDialog.getSelectedText())
               when (checkId) {
                   "0" -> {
                       binding.scheduleDays.visibility = View.GONE
                       binding.startDate.visibility = View.GONE
                       binding.endDate.visibility = View.GONE
                   }

                   "1" -> {
                       binding.scheduleDays.visibility = View.GONE
                       binding.startDate.visibility = View.VISIBLE
                       binding.endDate.visibility = View.GONE
                       binding.startDate.labelText = getString(R.string.date)
                   }

                   "2" -> {
                       binding.scheduleDays.visibility = View.GONE
                       binding.startDate.visibility = View.VISIBLE
                       binding.endDate.visibility = View.VISIBLE
                       binding.startDate.labelText = getString(R.string.start_date)
                   }

                   "3" -> {
                       // Rebuilds the weekday list with the current days value pre-checked; the
                       // adapter is also told the ids directly before the label is read.
                       showDateFields()
                       weekDaysDialog.applyCheckedItems(buildWeekDayItems(), days)
                       weekDaysDialog.getAdapter()?.setCheckIdsSimple(days)
                       binding.scheduleDays.setValueText(weekDaysDialog.selectionLabel)
                       binding.scheduleDays.labelText = getString(R.string.day_of_week)
                       binding.startDate.labelText = getString(R.string.start_date)
                   }

                   "4" -> {
                       showDateFields()
                       // Day-of-month items are rebuilt on each switch because
                       // buildDayOfMonthItems uses the current month length.
                       monthDialog.setItems(buildDayOfMonthItems(), days)
                       binding.scheduleDays.setValueText(monthDialog.getSelectedText())
                       binding.scheduleDays.labelText = getString(R.string.day_of_month)
                       binding.startDate.labelText = getString(R.string.start_date)
                   }
               }
               schedule = checkId
           }
        })
        scheduleDialog.setTitle(getString(R.string.schedule))
        // Shows the initial schedule ("0") until the user or populateForm changes it.
        scheduleDialog.setItems(buildScheduleItems(), schedule)
        binding.schedule.setValueText(scheduleDialog.getSelectedText())
        binding.schedule.setOnValueTextViewClick { scheduleDialog.show() }

        // The chosen option decides which receiver fields stay visible; hidden fields are cleared,
        // but their ids are not reset. submitAnnouncement then ignores those ids because it checks
        // visibility.
        announcementForDialog.setIntegration(object : welratec.flion.interfaces.DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.announcementFor.setValueText(announcementForDialog.getSelectedText())
                announcementForId = checkId

                // Id "0" shows the six fields from admin to company sub-user, and each higher id
                // reveals the chain of parents of its target. Only "1" to "7" hide fields, and
                // only "7" shows the driver field.
                when (checkId) {
                    "0" -> {
                        binding.admin.visibility = View.VISIBLE
                        binding.adminSubUser.visibility = View.VISIBLE
                        binding.reseller.visibility = View.VISIBLE
                        binding.resellerSubUser.visibility = View.VISIBLE
                        binding.company.visibility = View.VISIBLE
                        binding.companySubUser.visibility = View.VISIBLE
                    }

                    "1" -> {
                        binding.admin.visibility = View.VISIBLE
                        clearAndHideView(binding.adminSubUser)
                        clearAndHideView(binding.reseller)
                        clearAndHideView(binding.resellerSubUser)
                        clearAndHideView(binding.company)
                        clearAndHideView(binding.companySubUser)
                        clearAndHideView(binding.driverNew)
                    }
                    "2" -> {
                        binding.admin.visibility = View.VISIBLE
                        binding.adminSubUser.visibility = View.VISIBLE
                        clearAndHideView(binding.reseller)
                        clearAndHideView(binding.resellerSubUser)
                        clearAndHideView(binding.company)
                        clearAndHideView(binding.companySubUser)
                        clearAndHideView(binding.driverNew)
                    }
                    "3" -> {
                        binding.admin.visibility = View.VISIBLE
                        binding.reseller.visibility = View.VISIBLE
                        clearAndHideView(binding.adminSubUser)
                        clearAndHideView(binding.resellerSubUser)
                        clearAndHideView(binding.company)
                        clearAndHideView(binding.companySubUser)
                        clearAndHideView(binding.driverNew)
                    }
                    "4" -> {
                        binding.admin.visibility = View.VISIBLE
                        binding.reseller.visibility = View.VISIBLE
                        binding.resellerSubUser.visibility = View.VISIBLE
                        clearAndHideView(binding.adminSubUser)
                        clearAndHideView(binding.company)
                        clearAndHideView(binding.companySubUser)
                        clearAndHideView(binding.driverNew)
                    }
                    "5" -> {
                        binding.admin.visibility = View.VISIBLE
                        binding.reseller.visibility = View.VISIBLE
                        binding.company.visibility = View.VISIBLE
                        clearAndHideView(binding.adminSubUser)
                        clearAndHideView(binding.resellerSubUser)
                        clearAndHideView(binding.companySubUser)
                        clearAndHideView(binding.driverNew)
                    }
                    "6" -> {
                        binding.admin.visibility = View.VISIBLE
                        binding.reseller.visibility = View.VISIBLE
                        binding.company.visibility = View.VISIBLE
                        binding.companySubUser.visibility = View.VISIBLE
                        clearAndHideView(binding.adminSubUser)
                        clearAndHideView(binding.resellerSubUser)
                        clearAndHideView(binding.driverNew)
                    }
                    "7" -> {
                        binding.admin.visibility = View.VISIBLE
                        binding.company.visibility = View.VISIBLE
                        binding.reseller.visibility = View.VISIBLE
                        binding.driverNew.visibility = View.VISIBLE
                        clearAndHideView(binding.adminSubUser)
                        clearAndHideView(binding.resellerSubUser)
                        clearAndHideView(binding.companySubUser)

                    }
                }

                // Rebuilt from whatever adminData holds at this moment, so choosing an option
                // before the drop-down fetch returns leaves the admin list empty.
                adminSpinnerItems.clear()
                for (aain in adminData) {
                    adminSpinnerItems.add(SpinnerItem(aain.adminId.toString(), aain.adminName))
                }

                // Level 1 has no branch: the admin field stays visible, and lower lists are built
                // only as parents are chosen. Higher levels hide the ancestors they cannot choose
                // and fill their first selectable lists from adminData at once.
                when (helper.userLevel) {
                    // Level 2 fills the reseller and admin sub-user lists from every admin in
                    // adminData; adminId ends up holding the last admin's id.
                    2 -> {
                        clearAndHideView(binding.admin)
                        resellerItems.clear()
                        adminSubUserItems.clear()
                        for (i in adminData.indices) {
                            adminId = adminData[i].adminId.toString()
                            for (resellerData in adminData[i].reseller) {
                                resellerItems.add(
                                    SpinnerItem(
                                        resellerData.id.toString(),
                                        resellerData.name
                                    )
                                )
                            }
                            for (subuserData in adminData[i].subUser) {
                                adminSubUserItems.add(
                                    SpinnerItem(
                                        subuserData.id.toString(),
                                        subuserData.name
                                    )
                                )
                            }
                        }
                    }

                    // Level 3 fills the reseller sub-user and company lists from every reseller of
                    // every admin; adminId and resellerId end up holding the last ones visited.
                    3 -> {
                        clearAndHideView(binding.admin)
                        clearAndHideView(binding.adminSubUser)
                        clearAndHideView(binding.reseller)
                        resellerSubUserItems.clear()
                        companyItems.clear()
                        for (i in adminData.indices) {
                            adminId = adminData[i].adminId.toString()
                            if (adminId.contains(adminData[i].adminId.toString())) {
                                for (resellerData in adminData[i].reseller) {
                                    resellerId = resellerData.id.toString()
                                    for (subuserData in resellerData.subUser) {
                                        resellerSubUserItems.add(
                                            SpinnerItem(
                                                subuserData.id.toString(),
                                                subuserData.name,
                                            )
                                        )
                                    }
                                    for (companyData in resellerData.company) {
                                        companyItems.add(
                                            SpinnerItem(
                                                companyData.id.toString(),
                                                companyData.name
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Level 4 fills the company sub-user and driver lists from every company; the
                    // adminId, resellerId and companyId fields end up holding the last ids
                    // visited.
                    4 -> {
                        clearAndHideView(binding.admin)
                        clearAndHideView(binding.adminSubUser)
                        clearAndHideView(binding.reseller)
                        clearAndHideView(binding.resellerSubUser)
                        clearAndHideView(binding.company)
                        companySubUserItems.clear()
                        driverItems.clear()
                        for (i in adminData.indices) {
                            adminId = adminData[i].adminId.toString()
                            for (resellerData in adminData[i].reseller) {
                                resellerId = resellerData.id.toString()
                                if (resellerId.contains(resellerData.id.toString())) {
                                    for (companyData in resellerData.company) {
                                        companyId = companyData.id.toString()
                                        if (companyId.contains(companyData.id.toString())) {
                                            for (userData in companyData.subUser) {
                                                companySubUserItems.add(
                                                    SpinnerItem(
                                                        userData.id.toString(),
                                                        userData.name
                                                    )
                                                )
                                            }
                                            for (driverData in companyData.driver) {
                                                driverItems.add(
                                                    SpinnerItem(
                                                        driverData.id.toString(),
                                                        driverData.name
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
        announcementForDialog.setTitle(getString(R.string.announcement_for))
        binding.announcementFor.setValueText(announcementForDialog.getSelectedText())
        // Items are set on every click, so the dialog always shows the latest fetch result with
        // the current announcementForId pre-checked.
        binding.announcementFor.setOnValueTextViewClick {
            announcementForDialog.setItems(
                announcementForItems,
                announcementForId
            )
            announcementForDialog.show()
        }

        // Dispatches on Constants.selectedUserType, which the field's click handler set just
        // before opening the dialog. Parent roles store the id, clear their child fields and
        // rebuild child lists; leaf roles only store the id and the label.
        addUserDataDialog.setSelectionListener(object : DialogSelectionIntegration {
            override fun onItemSelected(
                checkId: String, checkName: String
            ) {
                // An empty selection stores nothing and only shows a message, so the previous id
                // stays in place.
                if (checkId != "") {
                    showProgressDialog()
                    // Choosing admins resets the sub-user and reseller fields and rebuilds their
                    // lists from every chosen admin. Receiver data in saveItems is cleared as
                    // well.
                    if (Constants.selectedUserType == Constants.adminRoleValue) {
                        saveItems.receiverData.clear()
                        adminId = checkId
                        applyFieldText(checkId, binding.admin)
                        adminSubUserItems.clear()
                        resellerItems.clear()
                        binding.adminSubUser.setValueText("")
                        binding.reseller.setValueText("")
                        binding.adminSubUser.getValueTextView()?.hint = getString(R.string.select)
                        binding.reseller.getValueTextView()?.hint = getString(R.string.select)

                        for (i in adminData.indices) {
                            // Splits on commas because checkId may be a comma-joined
                            // multi-selection, and matches whole ids only.
                            if (adminId.split(",").contains(adminData[i].adminId.toString())) {
                                for (userData in adminData[i].subUser) {
                                    adminSubUserItems.add(
                                        SpinnerItem(
                                            userData.id.toString(), userData.name
                                        )
                                    )
                                }
                                for (resellerData in adminData[i].reseller) {
                                    resellerItems.add(
                                        SpinnerItem(
                                            resellerData.id.toString(),
                                            resellerData.name
                                        )
                                    )
                                }
                            }
                        }
                        // The empty if-branch means "lists have data, leave the field as it is";
                        // otherwise the field shows a no-data text in place of a selection.
                        if (adminSpinnerItems.size > 0 && adminSubUserItems.size > 0) {
                        } else {
                            binding.adminSubUser.setValueText(getString(R.string.no_data_available))
                        }
                        if (adminSpinnerItems.size > 0 && resellerItems.size > 0) {
                        } else {
                            binding.reseller.setValueText(getString(R.string.no_data_available))
                            binding.resellerSubUser.setValueText(getString(R.string.no_data_available))
                        }
                    } else if (Constants.selectedUserType == Constants.adminSubuserRole) {
                        adminSubUserId = checkId
                        applyFieldText(checkId, binding.adminSubUser)
                    } else if (Constants.selectedUserType == Constants.resellerRole) {
                        // Narrows by both the current adminId and the chosen resellers, so
                        // reseller sub-users and companies come only from resellers under the
                        // selected admins.
                        resellerId = checkId
                        applyFieldText(checkId, binding.reseller)
                        resellerSubUserItems.clear()
                        companyItems.clear()
                        binding.resellerSubUser.setValueText("")
                        binding.company.setValueText("")
                        binding.resellerSubUser.getValueTextView()?.hint = getString(R.string.select)
                        binding.company.getValueTextView()?.hint = getString(R.string.select)
                        // Example: with adminId "3" and resellerId "8,9", only resellers 8 and 9
                        // under admin 3 contribute; reseller 8 under any other admin is skipped.
                        for (i in adminData.indices) {
                            if (adminId.split(",").contains(adminData[i].adminId.toString())) {
                                adminData[i].reseller.forEachIndexed { index, resellerData ->
                                    if (resellerId.split(",").contains(resellerData.id.toString())) {
                                        for (userData in resellerData.subUser) {
                                            resellerSubUserItems.add(
                                                SpinnerItem(
                                                    userData.id.toString(),
                                                    userData.name,
                                                )
                                            )
                                        }
                                        resellerData.company.forEachIndexed { index, companyData ->
                                            companyItems.add(
                                                SpinnerItem(
                                                    companyData.id.toString(),
                                                    companyData.name
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // With no reseller sub-users or companies found, the dependent fields show
                        // the no-data text, including the fields two levels down.
                        if (resellerItems.size > 0 && resellerSubUserItems.size > 0) {
                        } else {
                            binding.resellerSubUser.setValueText(getString(R.string.no_data_available))
                        }
                        if (resellerItems.size > 0 && companyItems.size > 0) {
                        } else {
                            binding.company.setValueText(getString(R.string.no_data_available))
                            binding.companySubUser.setValueText(getString(R.string.no_data_available))
                            binding.driverNew.setValueText(getString(R.string.no_data_available))
                        }
                    } else if (Constants.selectedUserType == Constants.resellerSubuserRole) {
                        resellerSubUserId = checkId
                        applyFieldText(checkId, binding.resellerSubUser)
                    } else if (Constants.selectedUserType == Constants.companyRole) {
                        // Same narrowing one level deeper: admin, then reseller, then company must
                        // all match the stored ids before a company's sub-users and drivers are
                        // added.
                        companyId = checkId
                        applyFieldText(checkId, binding.company)
                        companySubUserItems.clear()
                        driverItems.clear()
                        binding.companySubUser.setValueText("")
                        binding.driverNew.setValueText("")
                        binding.companySubUser.getValueTextView()?.hint = getString(R.string.select)
                        binding.driverNew.getValueTextView()?.hint = getString(R.string.select)
                        for (i in adminData.indices) {
                            if (adminId.split(",").contains(adminData[i].adminId.toString())) {
                                adminData[i].reseller.forEachIndexed { index, resellerData ->
                                    if (resellerId.split(",").contains(resellerData.id.toString())) {
                                        resellerData.company.forEachIndexed { index, companyData ->
                                            if (companyId.split(",").contains(companyData.id.toString())) {
                                                for (userData in companyData.subUser) {
                                                    companySubUserItems.add(
                                                        SpinnerItem(
                                                            userData.id.toString(),
                                                            userData.name,
                                                        )
                                                    )
                                                }
                                                for (driverData in companyData.driver) {
                                                    driverItems.add(
                                                        SpinnerItem(
                                                            driverData.id.toString(),
                                                            driverData.name
                                                        )
                                                    )
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (companyItems.size > 0 && companySubUserItems.size > 0) {
                        } else {
                            binding.companySubUser.setValueText(getString(R.string.no_data_available))
                        }
                        if (companyItems.size > 0 && driverItems.size > 0) {
                        } else {
                            binding.driverNew.setValueText(getString(R.string.no_data_available))
                        }
                    } else if (Constants.selectedUserType == Constants.companySubuserRole) {
                        // Leaf roles have no children, so only the id and the label change.
                        companySubUserId = checkId
                        applyFieldText(checkId, binding.companySubUser)
                    } else if (Constants.selectedUserType == Constants.driverRole) {
                        driverId = checkId
                        applyFieldText(checkId, binding.driverNew)
                    }
                    // The work above is synchronous, so the progress dialog shown at the start is
                    // closed before the listener returns.
                    hideProgress()
                } else {
                    // The message is taken from the activity explicitly, since this runs inside
                    // the listener object.
                    showMessage(
                        this@AddAnnouncementActivityNew.getString(R.string.select_at_least_one)
                    )
                }
            }
        })

        // Each receiver field sets the role first, then opens the shared dialog with its own list
        // and current id, so earlier choices appear pre-checked.
        binding.admin.setOnValueTextViewClick {
            Constants.selectedUserType = Constants.adminRoleValue
            showSelectionDialog(getString(R.string.admin), adminSpinnerItems, adminId)
        }
        binding.adminSubUser.setOnValueTextViewClick {
            Constants.selectedUserType = Constants.adminSubuserRole
            showSelectionDialog(
                getString(R.string.admin_sub_user), adminSubUserItems, adminSubUserId
            )
        }
        binding.reseller.setOnValueTextViewClick {
            Constants.selectedUserType = Constants.resellerRole
            showSelectionDialog(getString(R.string.reseller), resellerItems, resellerId)
        }
        binding.resellerSubUser.setOnValueTextViewClick {
            Constants.selectedUserType = Constants.resellerSubuserRole
            showSelectionDialog(
                getString(R.string.reseller_sub_user), resellerSubUserItems, resellerSubUserId
            )
        }
        binding.company.setOnValueTextViewClick {
            Constants.selectedUserType = Constants.companyRole
            showSelectionDialog(getString(R.string.company), companyItems, companyId)
        }
        binding.companySubUser.setOnValueTextViewClick {
            Constants.selectedUserType = Constants.companySubuserRole
            showSelectionDialog(
                getString(R.string.company_sub_user), companySubUserItems, companySubUserId
            )
        }
        binding.driverNew.setOnValueTextViewClick {
            Constants.selectedUserType = Constants.driverRole
            showSelectionDialog(getString(R.string.driver), driverItems, driverId)
        }

        // The weekday selection becomes days directly, for example "2,4" for Monday and Wednesday.
        weekDaysDialog.setSelectionListener(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.scheduleDays.setValueText(weekDaysDialog.selectionLabel)
                days = checkId
            }
        })
        weekDaysDialog.setDialogTitle(getString(R.string.days))
        // Monthly choice: days holds the single selected day number.
        monthDialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.scheduleDays.setValueText(monthDialog.getSelectedText())
                days = checkId
            }
        })
        monthDialog.setTitle(getString(R.string.days))
        // Opens a day picker only for weekly and monthly schedules; for other schedules the click
        // does nothing.
        binding.scheduleDays.setOnValueTextViewClick {
            when (schedule) {
                "3" -> {
                    weekDaysDialog.show()
                }
                "4" -> {
                    monthDialog.setItems(this@AddAnnouncementActivityNew.buildDayOfMonthItems(), days)
                    monthDialog.show()
                }
            }
        }
        // The picked file returns through onFileReady; the generated unique name is passed to the
        // picker.
        binding.attachment.setOnValueTextViewClick {
            showImageSourceDialog(Utility.makeUniqueName("Announcement"))
        }
        // The start picker shows a single day and reports to this activity; both pickers are
        // configured the same way except for their titles.
        startDatePicker.q(true)
        startDatePicker.o(false)
        startDatePicker.p(false)
        startDatePicker.s(getString(R.string.start_date))
        startDatePicker.setClickIntegration(this, 31)
        startDatePicker.l(startCal.time)
        // The allowed range is set to startCal both ways before opening, and startDatePicking
        // routes the result to the start field.
        binding.startDate.setOnValueTextViewClick {
            startDatePicking = true
            startDatePicker.setDateRange(startCal, startCal)
            startDatePicker.f()
        }
        endDatePicker.q(true)
        endDatePicker.o(false)
        endDatePicker.p(false)
        endDatePicker.s(getString(R.string.end_date))
        endDatePicker.l(startCal.time)
        endDatePicker.setClickIntegration(this, 31)
        binding.endDate.setOnValueTextViewClick {
            // Outside edit mode the end picker is also limited to startCal; in edit mode it keeps
            // the range that populateForm gave it.
            if (!editMode) endDatePicker.setDateRange(startCal, startCal)
            startDatePicking = false
            endDatePicker.f()
        }
        // Closes the progress dialog from submitAnnouncement. On success the caller gets RESULT_OK
        // and the screen closes; on failure the form stays open with the error text.
        announcementViewModel.saveResult.observe(this) {
            hideProgress()
            when (it) {
                is Result.Success<*> -> {
                    setResult(RESULT_OK)
                    finish()
                }
                is Result.Error -> {
                    Toast.makeText(this, it.exception.message, Toast.LENGTH_LONG).show()
                }
            }

        }
        // Edit mode needs the Serializable AnnouncementOverViewItem extra; the unchecked cast
        // throws if a different type is passed.
        val intent = intent
        if (intent != null) {
            editMode = intent.getBooleanExtra(Constants.isEditModeKey, false)
            if (editMode) {
                val announcementData = intent.getSerializableExtra(Constants.announcementDataKey)
                populateForm(announcementData as AnnouncementOverViewItem)
            }
        }


    }

    /**
     * Builds a day-month-year string from days and the given date's month and year, then converts
     * it to millis. It is only meaningful when days holds one day number.
     */
    private fun parseSelectedDate(date: Date): Long {
        return DateUtility.parseToMillis(days + "-" + DateUtility.formatMillis("MM-yyyy", date.time))
    }

    private fun hideView(view: View) = view.setVisibility(View.GONE)

    /**
     * Hides the field and clears its text back to the "select" hint; the id field behind it is
     * left unchanged.
     */
    private fun clearAndHideView(view: ReportDetailTextView) {
        hideView(view)
        view.setValueText("")
        view.getValueTextView()?.hint = getString(R.string.select)
    }
    /**
     * Inclusive on both ends, compared in millis against the current startCal and endCal.
     */
    private fun isDayInRange(selectDay: Long): Boolean {
        return (selectDay <= endCal.time.time) && (selectDay >= startCal.time.time)
    }

    /**
     * True as soon as one month in the range contains the chosen day inside the range. Example:
     * start on the 20th, end on the 5th two months later, day 10: the first month's 10th is before
     * the start, but the second month's 10th lies inside, so the result is true.
     */
    private fun isDayInAnyMonthOfRange(): Boolean {
        val monthCal = Calendar.getInstance().apply { timeInMillis = startCal.timeInMillis }
        // Moving to the 1st means the end test below compares month starts, so the end month is
        // checked even when the end day is earlier than the start day.
        monthCal[Calendar.DATE] = 1
        // Stops once the month start passes endCal; if the start is after the end, no month is
        // tried and the result is false.
        while (!monthCal.after(endCal)) {
            if (isDayInRange(parseSelectedDate(monthCal.time))) return true
            monthCal.add(Calendar.MONTH, 1)
        }
        return false
    }

    /**
     * Collects the weekdays that occur from startCal through endCal and requires every chosen id
     * in days to be among them. Example: a Monday-to-Wednesday range gives {2, 3, 4}, so days
     * "1,3" fails because Sunday (1) never occurs.
     */
    private fun areSelectedDaysInRange(): Boolean {
        val occurringDays = HashSet<Int>()
        val dayCal = Calendar.getInstance().apply { timeInMillis = startCal.timeInMillis }
        val lastCal = Calendar.getInstance().apply { timeInMillis = endCal.timeInMillis }
        // A range of seven days or more adds all seven weekdays, so any choice passes.
        while (dayCal.before(lastCal)) {
            occurringDays.add(dayCal.get(Calendar.DAY_OF_WEEK))
            dayCal.add(Calendar.DATE, 1)
        }
        // The end day is added separately because the loop stops before reaching it.
        occurringDays.add(lastCal.get(Calendar.DAY_OF_WEEK))
        var allDaysOccur = true
        // Each comma-separated entry is converted with toInt, so days must hold numeric ids only.
        for (day in days.split(",")) {
            if (!occurringDays.contains(day.toInt())) {
                allDaysOccur = false
            }
        }
        return allDaysOccur
    }


    /**
     * Offline, no request is made and adminData stays empty until the screen is opened again.
     */
    private fun fetchAdmins() {
        if (this.isInternetAvailable) {
            showProgressDialog()
            announcementViewModel.getAnnouncementDropDownData()
        } else checkInternet()
    }

    private fun fetchAnnouncementFor() {
        if (this.isInternetAvailable) {
            showProgressDialog()
            announcementViewModel.getAnnouncementFor()
        } else checkInternet()
    }

    /**
     * One item per day of the month of the getFromCalendar calendar, with id and label both equal
     * to the day number; a 30-day month gives "1" to "30".
     */
    private fun buildDayOfMonthItems(): ArrayList<SpinnerItem> {
        val items = ArrayList<SpinnerItem>()
        val maximum = getFromCalendar().getActualMaximum(Calendar.DATE)
        for (i in 0 until maximum) {
            items.add(SpinnerItem((i + 1).toString(), (i + 1).toString()))
        }
        return items
    }

    /**
     * These ids are the values that schedule, validateForm and populateForm compare against.
     */
    private fun buildScheduleItems(): ArrayList<SpinnerItem> {
        val items = ArrayList<SpinnerItem>()
        items.add(SpinnerItem("0", getString(R.string.now)))
        items.add(SpinnerItem("1", getString(R.string.fixed_date)))
        items.add(SpinnerItem("2", getString(R.string.daily)))
        items.add(SpinnerItem("3", getString(R.string.weekly)))
        items.add(SpinnerItem("4", getString(R.string.monthly)))
        return items
    }

    /**
     * Clears the dialog, then requests sub-level users for the given announcementFor with the
     * user, level, project and branch ids. The request runs on the io scheduler and the result is
     * handled on the main thread.
     */
    private fun loadContacts(announcementFor: String) {
        if (this.isInternetAvailable) {
            contactDialog?.getAdapter()?.clearItems()
            showProgressDialog()
            vtsService.getAnnouncementSubLevel(
                BaseParameter.buildJsonObject(
                    "announcement_for" to announcementFor,
                    "user_id" to helper.userId,
                    "user_structure_level" to helper.userLevel,
                    "project_id" to helper.selectedProjectId,
                    "branch_id" to branchId
                )
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<AddAnnouncementItem>>>(
                    this
                ) {
                    // Rebuilds contactList and the dialog items on each response, then re-applies
                    // the previous selection so the subLevel field keeps showing it.
                    override fun onSuccess(response: ApiResponse<ArrayList<AddAnnouncementItem>>) {
                        contactList.clear()
                        val containContactIdList = ArrayList<SpinnerItem>()
                        // The dialog list always starts with an "All" entry with id "0", ahead of
                        // the server's contacts.
                        val allContactItem = SpinnerItem()
                        allContactItem.spinnerId = "0"
                        allContactItem.spinnerText = "All"
                        containContactIdList.add(allContactItem)
                        response.data?.let {
                            for (contactItem in it) {
                                val spinnerItem = SpinnerItem()
                                spinnerItem.spinnerId = contactItem.id
                                spinnerItem.spinnerText = contactItem.name
                                // Every contact appears in the dialog, but only those not flagged
                                // as both contact and email go into contactList for the
                                // missing-details check.
                                if (contactItem.isContact && contactItem.isEmail) {

                                } else {
                                    contactList.add(
                                        SpinnerItem(
                                            contactItem.id, contactItem.name
                                        )
                                    )
                                }
                                containContactIdList.add(spinnerItem)
                            }
                        }
                        // Selected ids that are not in the new list are expected to be lost here;
                        // selectedContactIds is read back right after.
                        contactDialog?.applyCheckedItems(containContactIdList, selectedContactIds)
                        selectedContactIds = contactDialog?.getSelectedIdsString() + ""
                        val selectedContactNames = contactDialog?.selectionLabel
                        if (selectedContactNames != null) {
                            binding.subLevel.setValueText(selectedContactNames)
                        }
                    }
                })
        } else checkInternet()
    }

    /**
     * Ids run from 1 for Sunday to 7 for Saturday, the same numbering as Calendar.DAY_OF_WEEK that
     * areSelectedDaysInRange relies on.
     */
    private fun buildWeekDayItems(): ArrayList<SpinnerItem> {
        val items = ArrayList<SpinnerItem>()
        items.add(SpinnerItem("1", getString(R.string.su)))
        items.add(SpinnerItem("2", getString(R.string.mo)))
        items.add(SpinnerItem("3", getString(R.string.tu)))
        items.add(SpinnerItem("4", getString(R.string.we)))
        items.add(SpinnerItem("5", getString(R.string.th)))
        items.add(SpinnerItem("6", getString(R.string.fr)))
        items.add(SpinnerItem("7", getString(R.string.sa)))
        return items
    }


    /**
     * Sends one receiver for each id that is still not "-1" and whose field is shown (the admin
     * at level 1 always), limited to the levels that the current user level may target. Receivers
     * are rebuilt on each call, so a retry from the missing-contact dialog does not duplicate them.
     */
    private fun submitAnnouncement() {
        saveItems.receiverData.clear()
        when (helper.userLevel) {
            1 -> {
                if (adminId != "-1")
                    saveItems.receiverData.add(AnnouncementReceiver(adminRoleName, adminId))
                if (adminSubUserId != "-1" && binding.adminSubUser.visibility == View.VISIBLE)
                    saveItems.receiverData.add(AnnouncementReceiver(adminSubAccountName, adminSubUserId))
                if (resellerId != "-1" && binding.reseller.visibility == View.VISIBLE)
                    saveItems.receiverData.add(AnnouncementReceiver(resellerName, resellerId))
                if (resellerSubUserId != "-1" && binding.resellerSubUser.visibility == View.VISIBLE)
                    saveItems.receiverData.add(AnnouncementReceiver(resellerSubAccountName, resellerSubUserId))
                if (companyId != "-1" && binding.company.visibility == View.VISIBLE)
                    saveItems.receiverData.add(AnnouncementReceiver(companyName, companyId))
                if (companySubUserId != "-1" && binding.companySubUser.visibility == View.VISIBLE)
                    saveItems.receiverData.add(AnnouncementReceiver(companySubAccountName, companySubUserId))
                if (driverId != "-1" && binding.driverNew.visibility == View.VISIBLE)
                    saveItems.receiverData.add(AnnouncementReceiver(driverRoleName, driverId))
            }
            2 ->{
                if (adminSubUserId != "-1" && binding.adminSubUser.visibility == View.VISIBLE)
                    saveItems.receiverData.add(AnnouncementReceiver(adminSubAccountName, adminSubUserId))
                if (resellerId != "-1" && binding.reseller.visibility == View.VISIBLE)
                    saveItems.receiverData.add(AnnouncementReceiver(resellerName, resellerId))
                if (resellerSubUserId != "-1" && binding.resellerSubUser.visibility == View.VISIBLE)
                    saveItems.receiverData.add(AnnouncementReceiver(resellerSubAccountName, resellerSubUserId))
                if (companyId != "-1" && binding.company.visibility == View.VISIBLE)
                    saveItems.receiverData.add(AnnouncementReceiver(companyName, companyId))
                if (companySubUserId != "-1" && binding.companySubUser.visibility == View.VISIBLE)
                    saveItems.receiverData.add(AnnouncementReceiver(companySubAccountName, companySubUserId))
                if (driverId != "-1" && binding.driverNew.visibility == View.VISIBLE)
                    saveItems.receiverData.add(AnnouncementReceiver(driverRoleName, driverId))
            }
            3 ->{
                if (resellerSubUserId != "-1" && binding.resellerSubUser.visibility == View.VISIBLE)
                    saveItems.receiverData.add(AnnouncementReceiver(resellerSubAccountName, resellerSubUserId))
                if (companyId != "-1" && binding.company.visibility == View.VISIBLE)
                    saveItems.receiverData.add(AnnouncementReceiver(companyName, companyId))
                if (companySubUserId != "-1" && binding.companySubUser.visibility == View.VISIBLE)
                    saveItems.receiverData.add(AnnouncementReceiver(companySubAccountName, companySubUserId))
                if (driverId != "-1" && binding.driverNew.visibility == View.VISIBLE)
                    saveItems.receiverData.add(AnnouncementReceiver(driverRoleName, driverId))
            }
            4 -> {
                if (companySubUserId != "-1" && binding.companySubUser.visibility == View.VISIBLE)
                    saveItems.receiverData.add(AnnouncementReceiver(companySubAccountName, companySubUserId))
                if (driverId != "-1" && binding.driverNew.visibility == View.VISIBLE)
                    saveItems.receiverData.add(AnnouncementReceiver(driverRoleName, driverId))
            }
        }

        // Receivers are rebuilt even when offline, but nothing else is copied and no request is
        // made.
        if (this.isInternetAvailable) {
            // Sent with the current level so the server gets the same level that chose the
            // receiver branch above.
            saveItems.mode = scheduleMode
            saveItems.userLevelId = helper.userLevel
            saveItems.priority = priority
            // Joined in the order validateForm added them, for example "email,notification".
            saveItems.announcementVia = TextUtils.join(",", announcementVia)
            saveItems.message = "${binding.message.getValueText()}"
            saveItems.schedule = schedule.toInt()
            saveItems.days = days
            announcementViewModel.saveAnnouncement(this, saveItems)
            // The progress dialog is closed by the saveResult observer.
            showProgressDialog()
        } else checkInternet()
    }

    /**
     * Edit mode hides the content fields and loads only the schedule and date data, so
     * validateForm's schedule checks are the only ones that apply.
     */
    private fun populateForm(item: AnnouncementOverViewItem) {
        hideView(binding.announcementFor)
        hideView(binding.subLevel)
        hideView(binding.priority)
        hideView(binding.checkVia)
        hideView(binding.message)
        hideView(binding.attachment)
        binding.schedule.setAsteriskMark(true)
        binding.message.setValueText("")
        // Marks the request as an edit; the announcement id tells the server which record to
        // update.
        scheduleMode = Constants.MODE_EDIT
        saveItems.announcementId = item.announcementId
        schedule = "${item.scheduleType}"
        days = item.days
        saveItems.startDate = item.startDate
        saveItems.endDate = item.endDate
        scheduleDialog.setItems(buildScheduleItems(), schedule)
        binding.schedule.setValueText(scheduleDialog.getSelectedText())
        // Weekly and monthly restore the day picker with the stored days pre-selected; the field
        // is shown directly here rather than through the schedule dialog.
        if (schedule == "3") {
            binding.scheduleDays.visibility = View.VISIBLE
            weekDaysDialog.applyCheckedItems(buildWeekDayItems(), days)
            weekDaysDialog.getAdapter()?.setCheckIdsSimple(days)
            binding.scheduleDays.setValueText(weekDaysDialog.selectionLabel)
            binding.scheduleDays.labelText = getString(R.string.day_of_week)
        } else if (schedule == "4") {
            binding.scheduleDays.visibility = View.VISIBLE
            monthDialog.setItems(buildDayOfMonthItems(), days)
            binding.scheduleDays.setValueText(monthDialog.getSelectedText())
            binding.scheduleDays.labelText = getString(R.string.day_of_month)
        }
        // Stored dates are cut to midnight before display and before being copied into startCal
        // and endCal, matching how new picks are normalized.
        val fixedDateCal = Calendar.getInstance()
        fixedDateCal.timeInMillis = item.startDate
        fixedDateCal[Calendar.HOUR_OF_DAY] = 0
        fixedDateCal[Calendar.SECOND] = 0
        fixedDateCal[Calendar.MINUTE] = 0
        val endCal = Calendar.getInstance()
        endCal.timeInMillis = item.endDate
        endCal[Calendar.HOUR_OF_DAY] = 0
        endCal[Calendar.MINUTE] = 0
        endCal[Calendar.SECOND] = 0
        // End of today, used below to decide which date fields get the asterisk mark.
        val currentCal = Calendar.getInstance()
        currentCal[Calendar.HOUR_OF_DAY] = 23
        currentCal[Calendar.MINUTE] = 59
        currentCal[Calendar.SECOND] = 59
        // The local endCal shadows the field of the same name, so the field is written through
        // this.endCal.
        startCal.timeInMillis = fixedDateCal.timeInMillis
        this.endCal.timeInMillis = endCal.timeInMillis
        // Each picker is limited to its stored day.
        startDatePicker.setDateRange(startCal, startCal)
        endDatePicker.setDateRange(this.endCal, this.endCal)
        binding.startDate.setVisibility(View.VISIBLE)
        // Only the fixed-date schedule hides the end field and relabels the start field as a
        // single date.
        if (schedule != "1") {
            binding.endDate.setVisibility(View.VISIBLE)
            binding.startDate.labelText = getString(R.string.start_date)
        } else {
            binding.startDate.labelText = getString(R.string.date)
            binding.endDate.setVisibility(View.GONE)
        }
        // A field gets the mark when its stored date is earlier than the end of today.
        binding.startDate.setAsteriskMark(currentCal.timeInMillis > item.startDate)
        binding.endDate.setAsteriskMark(currentCal.timeInMillis > item.endDate)
        binding.startDate.setValueText(
            DateUtility.formatDate(
                helper.dateFormat, fixedDateCal.time
            )
        )
        binding.endDate.setValueText(
            DateUtility.formatDate(
                helper.dateFormat, endCal.time
            )
        )
    }

    /**
     * Sets the priority choices (checking index 2, low) and, per user level, the channel
     * checkboxes, the subLevel label, the contact dialog title and the first contact load. Levels
     * outside 1 to 4 get no channel checkboxes.
     */
    private fun configureByUserLevel() {
        binding.priority.setValueRadioButtons(ArrayList(resources.getStringArray(R.array.priority).toList()))
        binding.priority.setRadioButtonChecked(2, true)
        when (helper.userLevel) {
            // Admins load contacts as "admin" and get the two-option channel list that
            // validateForm reads as email and notification.
            1 -> {
                binding.announcementFor.visibility = View.VISIBLE
                binding.subLevel.labelText = getString(R.string.admin)
                binding.checkVia.setValueCheckBoxes(ArrayList(resources.getStringArray(R.array.announcement_via_admin).toList()))
                contactDialog?.setDialogTitle(getString(R.string.admin))
                loadContacts("admin")
                defaultViaCount = 2
            }
            // Levels 2 to 4 share the three-option channel list and load "subaccount" contacts;
            // they differ only in the labels and titles.
            2 -> {
                binding.announcementFor.visibility = View.VISIBLE
                binding.checkVia.setValueCheckBoxes(ArrayList(resources.getStringArray(R.array.announcement_via_other_level).toList()))
                setSubLevelLabel(
                    getString(R.string.admin_sub_account),
                    getString(R.string.select_admin_sub_account)
                )
                contactDialog?.setDialogTitle(getString(R.string.admin_sub_account))
                loadContacts("subaccount")
                defaultViaCount = 5
            }
            3 -> {
                binding.announcementFor.visibility = View.VISIBLE
                setSubLevelLabel(
                    getString(R.string.reseller_sub_account),
                    getString(R.string.select_reseller_sub_account)
                )
                contactDialog?.setDialogTitle(getString(R.string.reseller_sub_account))
                binding.checkVia.setValueCheckBoxes(ArrayList(resources.getStringArray(R.array.announcement_via_other_level).toList()))
                loadContacts("subaccount")
                defaultViaCount = 5
            }
            4 -> {
                binding.announcementFor.visibility = View.VISIBLE
                setSubLevelLabel(
                    getString(R.string.company_sub_account),
                    getString(R.string.select_company_sub_account)
                )
                contactDialog?.setDialogTitle(getString(R.string.company_sub_account))
                binding.checkVia.setValueCheckBoxes(ArrayList(resources.getStringArray(R.array.announcement_via_other_level).toList()))
                loadContacts("subaccount")
                defaultViaCount = 5
            }
        }
    }
    /**
     * Sets both the visible label and its tooltip text on the subLevel field.
     */
    private fun setSubLevelLabel(text: String, tooltipText: String) {
        binding.subLevel.labelText = text
        binding.subLevel.labelTooltipText = tooltipText
    }
    /**
     * Shows the day field as well as both date fields, as the weekly and monthly schedules need.
     */
    fun showDateFields() {
        binding.scheduleDays.visibility = View.VISIBLE
        binding.startDate.visibility = View.VISIBLE
        binding.endDate.visibility = View.VISIBLE
    }
    /**
     * Prepares the shared receiver dialog with the given list and pre-checks the ids in id before
     * showing it.
     */
    private fun showSelectionDialog(
        title: String,
        list: ArrayList<SpinnerItem>,
        id: String
    ) {
        addUserDataDialog.setDialogTitle(title)
        addUserDataDialog.applyCheckedItems(list, id)
        addUserDataDialog.show()
    }

    /**
     * All setup happens here; nothing in the shown code restores the form state across recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_setting_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.menu_save -> {
                // Save validates first. Selected contacts lacking details lead to the confirmation
                // dialog; otherwise the announcement is sent at once.
                if (validateForm()) {
                    if (missingContactList.size > 0) showMissingContactDialog()
                    else submitAnnouncement()
                }
            }
        }
        // The base class also receives every item, including home after finish has been called.
        return super.onOptionsItemSelected(item)
    }

    companion object
}
