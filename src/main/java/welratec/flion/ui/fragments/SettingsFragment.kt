/*
 * Shows a settings list whose entries each open a dialog that reads and writes stored values
 * through helper: change password, startup screen, notification switches, map traffic layer and
 * the privacy policy page. setupViews builds the adapter and every dialog once, then onItemClick
 * reuses them by item id. The fragment is the single listener for the checkboxes, switches, focus
 * changes, buttons and radio group, and its callbacks branch on view id. The password dialog sends
 * a network request and, on success, logs out and moves to LoginActivity. The privacy policy
 * result arrives through an activity-scoped ViewModel and opens in a Chrome custom tab.
 */
package welratec.flion.ui.fragments

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import welratec.flion.adapter.SettingAdapter
import welratec.flion.base.Result
import welratec.flion.databinding.DialogChangePasswordBinding
import welratec.flion.databinding.DialogMapSettingBinding
import welratec.flion.databinding.DialogNotificationSettingBinding
import welratec.flion.databinding.FragmentSettingsBinding
import welratec.flion.databinding.LayStartupScreenBinding
import welratec.flion.extension.handleError
import welratec.flion.interfaces.RecyclerViewClickIntegration
import welratec.flion.models.DrawerItem
import welratec.flion.remote.ApiResult
import welratec.flion.ui.activity.AlertActivity
import welratec.flion.ui.activity.LoginActivity
import welratec.flion.viewmodel.PrivacyPolicyViewModel
import welratec.flion.widget.BaseFragment
import welratec.flion.widget.MyRadioGroup
import welratec.startupvts.R

class SettingsFragment :
    BaseFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate), RecyclerViewClickIntegration, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener, View.OnClickListener, MyRadioGroup.OnCheckedChangeListener {
    /**
     * Created in setupViews before initDialogsAndItems fills it, so it is non-null for the rest of
     * the fragment's view life.
     */
    private var settingAdapter: SettingAdapter? = null
    private var mapSettingDialog: AlertDialog? = null
    private var deactivationDialog: AlertDialog? = null
    private var notificationDialog: AppCompatDialog? = null
    private var startUpScreenDialog: AppCompatDialog? = null
    /**
     * Assigned only in initStartUpScreenDialog; updateStartUpScreenSelection and the startup
     * callbacks need that call to run first, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bindStartUpScreen: LayStartupScreenBinding
    private var changePasswordDialog: AppCompatDialog? = null
    /**
     * Holds the code picked through onCheckedIdChanged, starting as "0", and saveStartUpScreen
     * writes whatever it holds when Save is pressed.
     */
    private var selectedStartUpCode: String = "0"
    private var changePasswordBinding: DialogChangePasswordBinding? = null
    private var notificationSettingBinding: DialogNotificationSettingBinding? = null
    private var mapSettingBinding: DialogMapSettingBinding? = null
    
    // Activity-scoped ViewModel
    private val privacyPolicyViewModel: PrivacyPolicyViewModel by activityViewModels()
    
    /**
     * Observes with the fragment as lifecycle owner, so results stop arriving once it is
     * destroyed, while the shared ViewModel keeps the last value for the activity.
     */
    private fun observePrivacyPolicyData() {
        privacyPolicyViewModel.privacyPolicy.observe(this) { result ->
            result?.let {
                // Pairs with the showProgress in onItemClick case 4, so the spinner is cleared for
                // both success and error.
                hideProgress()
                when (it) {
                    is Result.Error -> it.handleError(requireActivity())
                    is Result.Success<*> -> {
                        val builder = CustomTabsIntent.Builder()
                        builder.setToolbarColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        // The success payload is cast to String, so any other data type throws
                        // ClassCastException here.
                        openInChromeTab(requireActivity(), builder.build(), (it.data as String).toUri())
                    }
                }
            }
        }
    }

    /**
     * Builds the list entries and the password and notification dialogs, which are reused on every
     * later open rather than recreated.
     */
    private fun initDialogsAndItems() {
        val dataList = arrayListOf<DrawerItem>()
        // Item ids stay fixed whatever the list position; when change password is hidden, position
        // 0 holds id 1, and onItemClick switches on itemId so it still opens the startup dialog.
        if (!helper.isRestrictChangePassword) {
            dataList.add(DrawerItem(0, requireActivity().getString(R.string.change_password), R.drawable.change_password))
        }
        dataList.add(DrawerItem(1, requireActivity().getString(R.string.start_up), R.drawable.ic_settings_start_up))
        dataList.add(DrawerItem(2, requireActivity().getString(R.string.alert), R.drawable.alert_setting))
        dataList.add(DrawerItem(3, requireActivity().getString(R.string.map_setting), R.drawable.map_setting))
        dataList.add(DrawerItem(4, requireActivity().getString(R.string.Privacy_policy), R.drawable.drawer_003300))

        // settingAdapter must be created before this runs, as setupViews does.
        settingAdapter!!.setItems(dataList)

        //change password dialog
        try {
            changePasswordDialog = AppCompatDialog(requireActivity())
            changePasswordBinding = DialogChangePasswordBinding.inflate(layoutInflater)
            // Dialogs are inflated once here, so text typed into the password fields survives
            // between openings until onItemClick clears it.
            changePasswordDialog?.setContentView(changePasswordBinding!!.root)

            changePasswordBinding!!.apply {
                chPassword.setOnCheckedChangeListener(this@SettingsFragment)
                etOldPassword.onFocusChangeListener = this@SettingsFragment
                btnSavePass.setOnClickListener(this@SettingsFragment)
                btnCancelPass.setOnClickListener(this@SettingsFragment)
            }
            //notification dialog
            notificationDialog = AppCompatDialog(requireActivity())
            notificationSettingBinding = DialogNotificationSettingBinding.inflate(layoutInflater)
            notificationDialog!!.setContentView(notificationSettingBinding!!.root)
            notificationSettingBinding!!.apply {
                swNotification.setOnCheckedChangeListener(this@SettingsFragment)
                swVibrate.setOnCheckedChangeListener(this@SettingsFragment)
                swSound.setOnCheckedChangeListener(this@SettingsFragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the stored sound and vibrate values onto the switches, then, if the master switch is
     * off, disables and unchecks both sub-switches whatever was stored for them.
     */
    private fun updateNotificationSwitches() {
        with(notificationSettingBinding!!) {
            swSound.isChecked = helper.isSound
            swVibrate.isChecked = helper.isVibrate
            if (helper.switchState) {
                swNotification.isChecked = true
            } else {
                swSound.isEnabled = false
                swVibrate.isEnabled = false
                swSound.isChecked = false
                swVibrate.isChecked = false
                swNotification.isChecked = false
            }
        }
    }

    /**
     * Persists the selected code, closes the full-screen dialog and confirms with a message; it
     * does not check which radio button is currently shown.
     */
    private fun saveStartUpScreen() {
        helper.setStartUpPosition(selectedStartUpCode)
        startUpScreenDialog!!.dismiss()
        showMessage(getString(R.string.startup_screen_changed_successfully))
    }

    private fun changePassword(oldPass: String, newPass: String) {
        try {
            showProgress()
            // Runs asynchronously through the callback below; showProgress is cleared in both
            // onResponse and onFailure.
            vtsService.changePassword("changePassword", helper.userId, helper.userName, oldPass, newPass, helper.imeiNo).enqueue(object : Callback<ApiResult> {
                override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                    hideProgress()
                    try {
                        response.body()?.let { result ->
                            if (result.isSuccess()) {
                                // Logout and the jump to LoginActivity happen only while the
                                // dialog is still showing; the success message is shown in either
                                // case.
                                changePasswordDialog?.let {
                                    if (it.isShowing) {
                                        it.dismiss()
                                        helper.logout()
                                        requireActivity().finish()
                                        openNewActivity(LoginActivity::class.java)
                                    }
                                }
                                showMessage(getString(R.string.password_change_successfully))
                            } else {
                                showMessage(result.message)
                            }
                        } ?: showMessage(getString(R.string.oops_something_wrong_server))
                    } catch (e: Exception) {
                        // Any exception thrown while handling the body, such as the fragment no
                        // longer being attached, is reduced to this short message.
                        showMessage("error")
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                    hideProgress()
                    showMessage(getString(R.string.oops_something_wrong_server))
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the radio button from the stored code: "1" and any unknown code check the dashboard,
     * and only "1243" and "005500" select other buttons.
     */
    private fun updateStartUpScreenSelection() {
        val isOnlyOption = helper.startUpPosition == "1"
        when {
            isOnlyOption -> {
                bindStartUpScreen.rbDashboard.isChecked = true
            }

            else -> {
                when (helper.startUpPosition) {
                    "1243" -> bindStartUpScreen.rbStatus.isChecked = true
                    "004400" -> bindStartUpScreen.rbDashboard.isChecked = true
                    "005500" -> bindStartUpScreen.rbLiveTracking.isChecked = true
                    else -> bindStartUpScreen.rbDashboard.isChecked = true
                }
            }
        }
    }

    /**
     * The checkbox state is set before its listener is attached, so filling the stored value does
     * not call helper.setTrafficLayer again.
     */
    private fun createMapSettingDialog() {
        val trafficMapStatus = helper.isTrafficLayer
        val builder = AlertDialog.Builder(requireActivity())
        mapSettingBinding = DialogMapSettingBinding.inflate(layoutInflater)
        // Not cancelable, so back and outside touches are ignored and only the Close button
        // dismisses it.
        builder.setCancelable(false)
        mapSettingBinding!!.chkTraffic.isChecked = trafficMapStatus
        mapSettingBinding!!.chkTraffic.setOnCheckedChangeListener(this)
        builder.setPositiveButton(R.string.close, null)
        builder.setView(mapSettingBinding!!.root)
        mapSettingDialog = builder.create()
        // The positive button is overridden on show, since AlertDialog buttons exist only after
        // the dialog is shown; here it just dismisses.
        mapSettingDialog!!.setOnShowListener {
            mapSettingDialog!!.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                mapSettingDialog!!.dismiss()
            }
        }
    }


    fun openInChromeTab(activity: Activity, customTabsIntent: CustomTabsIntent, uri: Uri) {
        // Setting the package makes launchUrl target Chrome alone; if Chrome is absent,
        // startActivity fails with ActivityNotFoundException.
        customTabsIntent.intent.setPackage("com.android.chrome")
        customTabsIntent.launchUrl(activity, uri)
    }

    /**
     * Setup order matters: the adapter must exist before initDialogsAndItems, and every dialog
     * must be built before any item click can arrive.
     */
    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.settings))
        setHasOptionsMenu(true)
        binding.rvSettings.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        settingAdapter = SettingAdapter(requireActivity(), this)
        binding.rvSettings.adapter = settingAdapter
        initDialogsAndItems()
        initStartUpScreenDialog()
        createMapSettingDialog()
        binding.tvAppVersion.text = "v2.28.0"
        observePrivacyPolicyData()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_report, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Opens AlertActivity but still returns the super result, so other handlers also see the item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_notification) {
            startActivity(Intent(requireActivity(), AlertActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Dispatches on the item's id, not its position, matching the ids assigned in
     * initDialogsAndItems.
     */
    override fun onItemClick(position: Int, item: DrawerItem) {
        when (item.itemId) {
            0 -> {          //change password
                changePasswordBinding!!.apply {
                    // Clears leftover text only when a field is non-empty and makes the
                    // old-password cursor visible again before reuse.
                    if (etOldPassword.length() > 0 || etNewPassword.length() > 0 || etReTypePassword.length() > 0) {
                        etOldPassword.isCursorVisible = true
                        etOldPassword.setText("")
                        etNewPassword.setText("")
                        etReTypePassword.setText("")
                    }
                }
                changePasswordDialog!!.show()
            }

            1 -> {  // start up screen
                updateStartUpScreenSelection()
                startUpScreenDialog!!.show()
            }

            2 -> {  // notification settings
                // Listeners are detached while the switches are filled from stored values, so
                // those programmatic changes do not reach onCheckedChanged, write back to helper
                // or run the master-switch logic and channel deletion; they are reattached
                // afterwards.
                val sharedObj = notificationSettingBinding!!
                sharedObj.swSound.setOnCheckedChangeListener(null)
                sharedObj.swVibrate.setOnCheckedChangeListener(null)
                sharedObj.swNotification.setOnCheckedChangeListener(null)
                notificationDialog!!.show()
                updateNotificationSwitches()
                sharedObj.swSound.setOnCheckedChangeListener(this)
                sharedObj.swVibrate.setOnCheckedChangeListener(this)
                sharedObj.swNotification.setOnCheckedChangeListener(this)
            }

            3 -> { // Map settings.
                mapSettingDialog!!.show()
            }

            4 -> {          //Privacy Policy
                // The result comes back through the observer set up in observePrivacyPolicyData,
                // which hides this progress indicator.
                privacyPolicyViewModel.getPrivacyPolicy()
                showProgress()
            }

            5 -> {
                showDeactivationDialog()
            }
        }
    }

    /**
     * Shared by the password checkbox, the three notification switches and the traffic checkbox,
     * told apart by view id.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (compoundButton.id) {
            R.id.ch_password -> with(changePasswordBinding!!) {
                if (isChecked) {
                    // show password
                    etOldPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    etNewPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    etReTypePassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    // hide password
                    etOldPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    etNewPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    etReTypePassword.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }

            // Setting the sub-switches here fires their own callbacks while listeners are
            // attached, so turning the master off also stores sound=false and vibrate=false; on a
            // change it also deletes the channels; setChecked only fires when the state changes.
            R.id.sw_notification -> {
                with(notificationSettingBinding!!) {
                    if (isChecked) {
                        swSound.isEnabled = true
                        swVibrate.isEnabled = true
                        swSound.isChecked = true
                        swVibrate.isChecked = true
                        helper.setSwitchState(true)
                    } else {
                        swSound.isEnabled = false
                        swVibrate.isEnabled = false
                        swSound.isChecked = false
                        swVibrate.isChecked = false
                        helper.setSwitchState(false)
                    }
                }
            }

            R.id.sw_sound -> helper.setSound(isChecked)
            R.id.sw_vibrate -> {
                helper.setVibrate(isChecked)
                try {
                    // The range 0..10 is inclusive, so channels sound0 through sound10, eleven
                    // ids, are deleted on API 26 and above; the loop runs but does nothing on
                    // older versions.
                    val notificationManager = requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    for (i in 0..10) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            notificationManager.deleteNotificationChannel("sound$i")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Stored at once; the map dialog has no separate save step.
            R.id.chk_traffic -> helper.setTrafficLayer(isChecked)
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        // Both password buttons share this handler and are told apart by view id.
        if (id == R.id.btn_cancel_pass) {
            changePasswordDialog!!.dismiss()
        } else if (id == R.id.btn_save_pass) {
            with(changePasswordBinding!!) {
                val oldPass = etOldPassword.text.toString()
                val newPass = etNewPassword.text.toString()
                val reTypePass = etReTypePassword.text.toString()
                // The empty checks use the raw text, so a field holding only spaces passes them.
                if (oldPass == "") {
                    showMessage(getString(R.string.please_enter_old_password))
                } else if (newPass == "") {
                    showMessage(getString(R.string.please_enter_new_password))
                } else if (reTypePass == "") {
                    showMessage(getString(R.string.please_retype_new_password))
                } else if (etNewPassword.text.toString().trim { it <= ' ' } == etReTypePassword.text.toString().trim { it <= ' ' }) {
                    if (isInternetAvailable()) {
                        changePassword(etOldPassword.text.toString(), etNewPassword.text.toString())
                    } else {
                        showNoInternet()
                    }
                } else {
                    showMessage(getString(R.string.retype_password_doesn_match))
                }
            }

        }
    }

    /**
     * Registered only on etOldPassword, so the view here is always that field; leaving it blank
     * after trimming shows the reminder.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) with(changePasswordBinding!!) {
            val oldPass = etOldPassword.text.toString().trim { it <= ' ' }
            if (oldPass == "") {
                showMessage(getString(R.string.please_enter_old_password))
            }
        }
    }

    /**
     * Maps each radio button to a stored code; the status option is taken only if screenRights
     * contains "1243", otherwise the previous selection stays.
     */
    override fun onCheckedIdChanged(checkedId: Int) {
        when (checkedId) {
            R.id.rbDashboard -> {
                selectedStartUpCode = "004400"
            }

            R.id.rbLiveTracking -> {
                selectedStartUpCode = "005500"
            }

            R.id.rbStatus -> {
                if (helper.screenRights.contains("1243"))
                    selectedStartUpCode = "1243"
            }
        }
    }

    private fun initStartUpScreenDialog() {
        // Uses a full-screen style, so the window insets handler below keeps content clear of the
        // system bars and cutout.
        startUpScreenDialog = AppCompatDialog(requireContext(), R.style.FullScreenDialogSideAnimation)
        bindStartUpScreen = LayStartupScreenBinding.inflate(LayoutInflater.from(requireContext()))
        bindStartUpScreen.rgStartUp.setOnCheckedChangeListener(this)
        bindStartUpScreen.toolbar.setNavigationOnClickListener { startUpScreenDialog!!.dismiss() }
        bindStartUpScreen.toolbar.inflateMenu(R.menu.menu_setting_save)
        // Returning false reports the item as unhandled, but Save is already processed by
        // saveStartUpScreen.
        bindStartUpScreen.toolbar.setOnMenuItemClickListener {
            if (it.itemId == welratec.startupvts.R.id.menu_save) {
                saveStartUpScreen()
            }
            false
        }
        startUpScreenDialog!!.setContentView(bindStartUpScreen.root)
        ViewCompat.setOnApplyWindowInsetsListener(bindStartUpScreen.root) { v, insets ->
            val innerPadding = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout()
            )
            v.setPadding(innerPadding.left, innerPadding.top, innerPadding.right, innerPadding.bottom)
            // Consuming the insets stops them from reaching child views, since the root already
            // pads for them.
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Builds a new dialog on every call; Yes shows the offline notice only when no connection is
     * available, and No just dismisses.
     */
    private fun showDeactivationDialog() {
        val dialogBuilder = AlertDialog.Builder(requireActivity()).apply {
            setCancelable(false)
            setTitle(R.string.de_activation)
            setMessage(R.string.are_you_want_to_connect_with_different_server)
            setPositiveButton(R.string.yes) { dialogInterface: DialogInterface, i: Int ->
                if (!isInternetAvailable()) {
                    showNoInternet()
                }
            }
            setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
        }
        deactivationDialog = dialogBuilder.create()
        deactivationDialog!!.show()
    }
}
