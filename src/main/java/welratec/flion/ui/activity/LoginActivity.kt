/*
 * Drives the login screen: it filters credential input, sends the user name, password, push token
 * and device id to the login endpoint, and routes on the returned status. A stored session skips
 * the form, because onCreate refills the fields and calls performLogin directly. A button press
 * instead goes through onClick, startLogin, attemptLogin and then performLogin, with attemptLogin
 * first fetching a Firebase token when none is stored. On SUCCESS the first user record is saved
 * through helper and the Retrofit client is reset before a dialog or MainActivity follows. UPDATE
 * and BLOCK show dialogs that cannot be dismissed and that end the activity, while any other
 * status or a network error shows the form again.
 */
package welratec.flion.ui.activity

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.flion.databinding.ActivityLoginBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.LocalHelper
import welratec.flion.extra.Utility
import welratec.flion.models.LoginBean
import welratec.flion.remote.ApiResponseLogin
import welratec.flion.remote.MyRetrofit
import welratec.flion.util.DialogUtil
import welratec.flion.widget.BaseActivity
import welratec.startupvts.R

/**
 * Inflates its layout through BaseActivity with ActivityLoginBinding::inflate and acts as its own
 * click listener, so onClick has to check which view was clicked.
 */
class LoginActivity :
    BaseActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate),
    View.OnClickListener {
    /**
     * These are the credentials of the current attempt: onCreate fills them from stored login
     * data, onClick fills them from the trimmed fields, and performLogin sends whatever they hold.
     */
    private var userName = ""
    private var password = ""
    /**
     * Language code taken from the server response; it stays en unless a response carries one, and
     * applyLanguage may reset it to en.
     */
    private var language: String? = "en"
    /**
     * Time in milliseconds of the last back press that only showed the exit toast; zero means
     * there has been none yet.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Cuts inserted text at the first blocked character. For a paste of ab&cd the filter returns
     * ab, dropping the ampersand and everything after it. With no blocked character it returns
     * null, which makes Android accept the insert unchanged.
     */
    private val specialCharFilter =
        InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
            val blockCharacterSet = ("'\"%&<>\"\\₹")
            val sourceStr = source.toString()
            for (i in start until end) {
                if (blockCharacterSet.contains(sourceStr[i].toString())) {
                    return@InputFilter source.subSequence(
                        start,
                        i,
                    ) // Keeps the inserted text up to, but not including, the special character.
                }
            }
            null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores this activity in the companion so the update and block dialogs and the
        // hideKeyboard calls can reach it; it is set before any login flow below starts.
        instance = this
        // Password input types can change the field's typeface, so it is copied from the login
        // field here and again after each input type change.
        binding.edPassword.typeface = binding.etLoginId.typeface
        binding.etLoginId.filters = arrayOf(specialCharFilter)
        binding.edPassword.filters = arrayOf(specialCharFilter)
        // With a saved session the stored credentials are reloaded and sent at once, so the user
        // never taps the button. Without internet, checkInternet is called instead and no retry is
        // made here.
        if (helper.isLogin) {
            userName = helper.userName
            password = helper.password
            binding.etLoginId.setText(userName)
            binding.edPassword.setText(password)
            if (isInternetAvailable) {
                performLogin()
            } else {
                checkInternet()
            }
        }
        // The form stays hidden during auto-login and is shown again only by the error paths in
        // performLogin.
        binding.panelLogin.isVisible = !helper.isLogin
        binding.btnLogin.setOnClickListener(this)
        // Changing the input type can reset the typeface, hence the copy at the end of this
        // listener.
        binding.chkShowPassword.setOnCheckedChangeListener { _: CompoundButton?, b: Boolean ->
            if (b) {
                binding.edPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                binding.edPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
            binding.edPassword.typeface = binding.etLoginId.typeface
        }
    }

    /**
     * Request code 1 is the only one handled. A grant in the first result slot restarts the login
     * through startLogin, while a denial or an empty result from a cancelled request does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLogin()
            }
        }
    }

    // Call Service Api For fetch Data
    private fun performLogin() {
        // Connectivity is checked again here because both onCreate and attemptLogin reach this
        // method.
        if (isInternetAvailable) {
            showProgressDialog()
            // The push token and device id are read from helper, so attemptLogin must store a
            // token first when there was none.
            val call =
                vtsService.doLogin(
                    userName = userName,
                    password = password,
                    fcmKey = helper.fcmToken,
                    mobileIMEI = helper.imeiNo,
                )
            // The request runs on the io scheduler and results arrive on the main thread, where
            // the views and dialogs are touched.
            call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    object : Observer<ApiResponseLogin<ArrayList<LoginBean>>> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(response: ApiResponseLogin<ArrayList<LoginBean>>) {
                            //#region Step 1 : Hide Progress.
                            hideProgress()
                            //#endregion
                            //#region Step 2 : Status wise Response.
                            val sStatus = response.status
                            // Only these three statuses are handled as answers; any other value,
                            // including null, falls to the branch that shows the form and a toast.
                            if (sStatus == "SUCCESS" || sStatus == "UPDATE" || sStatus == "BLOCK") {
                                // An exception while handling a status, such as a null data list
                                // or reseller id reaching !!, is only printed, and the activity
                                // stays on screen with no dialog.
                                try {
                                    when (sStatus) {
                                        "SUCCESS" -> {
                                            if (response.language != null) {
                                                // The server code du is mapped to nl before
                                                // applyLanguage checks it against the supported
                                                // list; for example du becomes nl and fr stays fr.
                                                language = if (response.language.equals("du", ignoreCase = true)) "nl" else response.language
                                                applyLanguage()
                                            }
                                            val arrUser = response.data
                                            // Only the first user record is used; an empty list
                                            // leaves the screen with no dialog and no navigation.
                                            if (arrUser!!.size > 0) {
                                                val loginBean = arrUser[0]
                                                Constants.privacyPolicyUrl = loginBean!!.privacypolicyurl
                                                helper.portInfo = loginBean.portinfo
                                                val userType = loginBean.usertype
                                                val resellerId = loginBean.resellerid
                                                val userGroupId = loginBean.usergroupid
                                                val userLevel = loginBean.userLevel
                                                // The saved password is re-read from the field and
                                                // trimmed, which matches what onClick sent; during
                                                // auto-login the field holds the stored password
                                                // that onCreate set.
                                                helper.saveLoginDetails(
                                                    loginBean.userid.toString(),
                                                    userGroupId,
                                                    loginBean.username,
                                                    userType,
                                                    resellerId!!.toInt(),
                                                    binding.edPassword.text.toString().trim { it <= ' ' },
                                                    userLevel,
                                                    loginBean.supportLogo,
                                                    loginBean.supportName,
                                                    loginBean.supportEmail,
                                                    loginBean.supportMobile,
                                                    loginBean.supportWhatsapp,
                                                    loginBean.isSmooth,
                                                )
                                                // save screen rights
                                                if (loginBean.screeninfo != null &&
                                                    loginBean.screeninfo!!.isNotEmpty()
                                                ) {
                                                    // Screen rights are saved only when present, so a
                                                    // missing or empty list keeps whatever rights helper
                                                    // already holds.
                                                    helper.setScreenRights(
                                                        loginBean.screeninfo)
                                                }
                                                helper.headerData = loginBean.headerData
                                                // The restricted rights, and below them the map
                                                // data, are stored as JSON text built with Gson.
                                                helper.restrictScreenRights =
                                                    Gson().toJson(loginBean.screenRights)
                                                helper.setRestrictChangePassword(
                                                    loginBean.isRestrictChangePassword)

                                                // Resets the shared Retrofit client after helper
                                                // holds the new login details and before
                                                // MainActivity is opened.
                                                MyRetrofit.reset()
                                                if (loginBean.maps != null) {
                                                    helper.mapProviderData = Gson().toJson(loginBean.maps)
                                                }
                                                // Runs after mapProviderData is saved, so the
                                                // restore reads the new value whenever the response
                                                // had maps.
                                                Utility(applicationContext).restoreMapProvider()
                                                // A server message takes priority and is shown in
                                                // the licence dialog. Otherwise vehicle expiry shows
                                                // the two-button dialog, and MainActivity opens
                                                // directly only when neither applies.
                                                if (response.message != null) {
                                                    // The alternate message is used only for a
                                                    // non-English language that the device supports and
                                                    // when the server sent one; otherwise the main
                                                    // message is shown.
                                                    val message: String? = if (language != "en" &&
                                                        Utility.isLocaleAvailable(
                                                            language,
                                                        ) &&
                                                        response.alternateMessage != null
                                                    ) {
                                                        response.alternateMessage
                                                    } else {
                                                        response.message
                                                    }
                                                    showLicenceExpiredDialog(message!!)
                                                } else if (loginBean.isAnyVehicleExpire) {
                                                    showAlertButtonsDialog(
                                                        getString(R.string.licence_warning),
                                                        getString(R.string.some_of_your_vehicles_gets_expired),
                                                        getString(R.string.ok),
                                                        getString(R.string.show_list),
                                                    )
                                                } else {
                                                    openNewActivity(MainActivity::class.java)
                                                    finish()
                                                }
                                            }
                                        }

                                        "UPDATE" -> {
                                            // Built on the companion instance and not cancelable,
                                            // so its one button, which opens the store and then
                                            // finishes, is the only way out.
                                            val builderUpdate: AlertDialog.Builder =
                                                AlertDialog
                                                    .Builder(
                                                        getInstance()!!,
                                                    )
                                            builderUpdate.setCancelable(false)
                                            builderUpdate.setTitle(response.title)
                                            builderUpdate.setMessage(response.message)
                                            builderUpdate.setPositiveButton(
                                                response.updateButton,
                                            ) { dialog: DialogInterface, which: Int ->
                                                try {
                                                    // Tries the store app first; if no activity handles
                                                    // the market scheme, the store web page for the same
                                                    // package is opened instead.
                                                    startActivity(
                                                        Intent(
                                                            Intent.ACTION_VIEW,
                                                            "market://details?id=welratec.startupvts".toUri(),
                                                        ),
                                                    )
                                                } catch (anfe: ActivityNotFoundException) {
                                                    startActivity(
                                                        Intent(
                                                            Intent.ACTION_VIEW,
                                                            ("https://play.google.com/store/" + "apps/details?id=" + "welratec.startupvts").toUri(),
                                                        ),
                                                    )
                                                }
                                                // finish runs after either intent, so coming back
                                                // from the store does not return to the login
                                                // screen.
                                                finish()
                                            }
                                            val updateDialog: Dialog = builderUpdate.create()
                                            updateDialog.show()
                                        }

                                        "BLOCK" -> {
                                            // Works like the update dialog, but its only button
                                            // just closes the activity, so the user cannot retry
                                            // from here.
                                            val builderBlock: AlertDialog.Builder =
                                                AlertDialog
                                                    .Builder(
                                                        getInstance()!!,
                                                    )
                                            builderBlock.setCancelable(false)
                                            builderBlock.setTitle(response.title)
                                            builderBlock.setMessage(response.message)
                                            builderBlock.setPositiveButton(
                                                response.positiveButton,
                                            ) { dialog: DialogInterface, which: Int -> finish() }
                                            val blockDialog: Dialog = builderBlock.create()
                                            blockDialog.show()
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                //#region Step 3 : Show Error UI.
                                binding.panelLogin.visibility = View.VISIBLE
                                //#endregion
                                //#region Step 4 : Give Warning to Server is not responding.
                                var sMessage: String? = response.message
                                // A null or empty message falls back to the generic server error
                                // string.
                                if (sMessage == null || sMessage.equals("", ignoreCase = true)) {
                                    sMessage = resources.getString(R.string.oops_something_wrong_server)
                                }
                                //#region Step 3.1 : Set Language
                                if (response.language != null) {
                                    // In this branch the language code is taken as sent, with no
                                    // mapping and no call to applyLanguage.
                                    language = response.language
                                }
                                // For a non-English code the toast is shown only when the device
                                // supports that locale, and it then uses the alternate message if
                                // one was sent. For English the main or fallback message is shown.
                                if (language != "en") {
                                    if (Utility.isLocaleAvailable(language)) {
                                        if (response.alternateMessage != null) {
                                            sMessage = response.alternateMessage
                                        }
                                        showToast(sMessage!!)
                                    }
                                } else {
                                    showToast(sMessage)
                                }
                                //#endregion
                                //#endregion
                            }
                            //#endregion
                        }

                        // Any failure signalled by the call ends here: the progress is hidden and
                        // the form is shown again so the user can retry by hand.
                        override fun onError(e: Throwable) {
                            //#region Step 1 : Hide Progress.
                            hideProgress()
                            //#endregion
                            binding.panelLogin.visibility = View.VISIBLE
                            //#region Step 2 : Warning to network.
                            showMessage(getString(R.string.oops_something_wrong_server))
                            //#endregion
                        }

                        override fun onComplete() {
                        }
                    },
                )
        } else {
            checkInternet()
        }
    }

    //#region Login Attempt
    private fun attemptLogin() {
        // Hides the keyboard before any message or dialog appears.
        Utility.hideKeyboard(instance, binding.edPassword)
        if (isInternetAvailable) {
            //#region Step 1 : Check if valid configration found
            if (helper.baseUrl != null && helper.baseUrl != "") {
                //#region Step 2 : Show Progress.
                showProgressDialog()
                //#endregion
                //#region Step 3 : Device Token recend flow.
                if (helper.fcmToken.isEmpty()) {
                    // Without a stored push token, one is requested from Firebase, and
                    // performLogin runs only after a successful fetch has stored the result in
                    // helper.
                    FirebaseMessaging
                        .getInstance()
                        .token
                        .addOnCompleteListener { task: Task<String?> ->
                            if (task.isSuccessful) {
                                helper.fcmToken = task.result
                                // Call service api for login
                                performLogin()
                            }
                        }
                    // A second listener on the token task handles failure by hiding the progress
                    // and asking the user to try again.
                    FirebaseMessaging
                        .getInstance()
                        .token
                        .addOnFailureListener { e: Exception ->
                            hideProgress()
                            showMessage(getString(R.string.try_again))
                        }
                } else {
                    // Call service api for login
                    performLogin()
                }
                //#endregion
            } else {
                // A missing or empty base URL means no server is configured, so the login stops
                // here.
                showMessage("Please Contact support team")
            }
            //#endregion
        } else {
            //#region Step 1 : Warning to network
            checkInternet()
            //#endregion
        }
    }
    //#endregion

    // Runs the pre-login checks on the UI thread, then attempts the login
    private fun startLogin() {
        // The body touches views, so it is posted to the main thread whichever caller reaches it.
        runOnUiThread {
            Utility.hideKeyboard(instance, binding.edPassword)
            if (isInternetAvailable) {
                if (helper.baseUrl != null && helper.baseUrl != "") {
                    showProgressDialog()
                    attemptLogin()
                } else {
                    showMessage("Please Contact support team")
                }
            } else {
                checkInternet()
            }
        }
    }

    /**
     * Passes the flag as the isOpenExpiryLogReport extra for MainActivity to read; finishing
     * removes the login screen from the back stack.
     */
    private fun openMainActivity(isOpenExpiryLogReport: Boolean = false) {
        startActivity(
            Intent(applicationContext, MainActivity::class.java)
                .putExtra("isOpenExpiryLogReport", isOpenExpiryLogReport),
        )
        finish()
    }

    private fun applyLanguage() {
        try {
            // Codes are checked against a fixed list. A listed code the device cannot display and
            // any unlisted code both end as en: ar on a device without that locale becomes en with
            // a warning, while xx becomes en silently.
            if ("en,fr,bn,hi,nl,ar,gu,mr,es".split(",").contains(language)) {
                //Check if selected language is supported by mobile
                if (!Utility.isLocaleAvailable(language)) {
                    language = "en"
                    showMessage(getString(R.string.selected_language_is_not_support_by_your_mobile))
                }
                // The chosen locale is applied through LocalHelper and saved to helper as the app
                // language.
                LocalHelper().setLocale(instance, language)
                helper.appLanguage = language
            } else {
                language = "en"
                LocalHelper().setLocale(instance, language)
                helper.appLanguage = language
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way on and it opens MainActivity; failures
     * while building or showing the dialog are only printed.
     */
    private fun showLicenceExpiredDialog(sMessage: String) {
        try {
            val builderLicence =
                AlertDialog.Builder(this)
            builderLicence.setCancelable(false)
            builderLicence.setTitle(getString(R.string.licence_warning))
            builderLicence.setIcon(R.drawable.alert_licence)
            builderLicence.setMessage(sMessage)
            builderLicence.setPositiveButton(
                getString(R.string.ok),
            ) { _: DialogInterface?, _: Int ->
                openNewActivity(MainActivity::class.java)
                finish()
            }
            val licenceDialog: Dialog = builderLicence.create()
            licenceDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showAlertButtonsDialog(
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
    ) {
        // Two-button dialog whose positive button opens MainActivity plainly and whose negative
        // button opens it with the expiry report flag set.
        DialogUtil.showMultipleButtonDialog(
            this,
            title,
            message,
            positiveText,
            negativeText,
            false,
            object : DialogUtil.AlertButtonsDialogInterface {
                override fun onPositive() {
                    openMainActivity()
                }

                override fun onNegative() {
                    openMainActivity(true)
                }
            },
        )
    }

    override fun onBackPressed() {
        // Two presses within 3000 ms leave the screen. A press at 10000 records the time, and a
        // second at 12000 passes because 13000 is greater. One at 14000 would only show the toast
        // again and restart the window.
        if (lastBackPressTime + 3000 > System.currentTimeMillis()) {
            super.onBackPressed()
        } else {
            showToast(getString(R.string.back_again_exit))
            lastBackPressTime = System.currentTimeMillis()
        }
    }

    override fun onClick(v: View?) {
        val id = v!!.id
        if (id == R.id.btn_login) {
            // Both fields are trimmed of spaces and control characters, meaning anything up to
            // space, so a password of only spaces counts as empty.
            userName = binding.etLoginId.text.toString().trim { it <= ' ' }
            password = binding.edPassword.text.toString().trim { it <= ' ' }
            // The user name is checked before the password, so only one message shows per tap.
            if (userName == "") {
                showMessage(getString(R.string.enter_user_name))
            } else if (password == "") {
                showMessage(getString(R.string.enter_password))
            } else {
                startLogin()
            }
        }
    }

    companion object {
        /**
         * Holds the last LoginActivity created; onCreate sets it, and the update and block dialogs
         * read it through getInstance.
         */
        private var instance: LoginActivity? = null

        fun getInstance(): LoginActivity? = instance
    }
}
