/*
 * Works out which backend server the app should use, then hands off to LoginActivity. On launch,
 * onCreate skips straight to login if a key is already stored. Otherwise it hides the key input
 * and queries the connect-status endpoint with a fixed code. The manual path runs onClick,
 * runActivationCheck, checkActivation and then requestConnectStatus with the typed key. On success
 * the returned server details go into sessionHelper and MyRetrofit. On a failed request the call
 * is retried against each BuildConfig.serverUrls entry, tracked by serverIndex, before a
 * retry/close dialog appears.
 */
package welratec.flion.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.flion.BuildConfig
import welratec.flion.databinding.ActivationPageBinding
import welratec.flion.extra.Utility
import welratec.flion.remote.ApiResult
import welratec.flion.remote.MyRetrofit
import welratec.flion.widget.BaseActivity
import welratec.startupvts.R

class ActivationActivity : BaseActivity<ActivationPageBinding>(ActivationPageBinding::inflate),
    View.OnClickListener {
    /**
     * Index into BuildConfig.serverUrls of the next fallback URL to try. It goes back to 0 once
     * every URL has been used.
     */
    private var serverIndex = 0;
    /**
     * Trimmed text from the key field, set in onClick and read by checkActivation. It stays null
     * until the button is first pressed.
     */
    private var activationKey: String? = null
    /**
     * Filter on the activation-key field that checks each inserted character against the listed
     * set. Returning null keeps the insertion exactly as typed.
     */
    private val specialCharFilter =
        InputFilter { source, start, end, dest, dstart, dend ->
            val specialChars = charArrayOf('\'', '"', '%', '&', '<', '>', '\"', '\\', '₹')

            for (i in start until end) {
                if (String(specialChars).contains(source[i].toString())) {
                    return@InputFilter source.subSequence(0, end - 1)
                }
            }
            null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.edActivationKey.filters = arrayOf(specialCharFilter)
        binding.btnActive.setOnClickListener(this)
        // With no connection the activity shows a message and closes instead of sending any
        // request.
        if (isInternetAvailable) {
            // A stored activation key sends the user straight to login without querying the
            // server.
            if (sessionHelper.hasActivationKey()) {
                finish();
                openNewActivity(LoginActivity::class.java)
            } else {
                // Automatic path: the manual key input is hidden and a fixed code is sent instead.
                binding.btnActive.visibility = View.GONE
                binding.edActivationKey.visibility = View.GONE
                if ("startup".equals("startup", true) ||
                    "startup".equals("grlvtstracktech", true) ||
                    "startup".equals("vts140", true)
                ) {
                    requestConnectStatus("startupgps")
                } else {
                    requestConnectStatus("startupgps")
                }
            }
        } else {
            showMessage(getString(R.string.please_turn_on_internet))
            finish()
        }
    }

    /**
     * Posts checkActivation to the UI thread. Exceptions thrown while posting are only printed.
     */
    private fun runActivationCheck() {
        try {
            runOnUiThread {
                checkActivation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        var input = binding.edActivationKey.text.toString()
        // Strips leading and trailing characters at or below space, so whitespace-only input
        // becomes "" and is rejected below.
        input = input.trim { it <= ' ' }
        activationKey = input
        if (isInternetAvailable) {
            if (activationKey == "") {
                showMessage(getString(R.string.please_enter_activation_key))
                return
            }
            runActivationCheck()
        } else {
            checkInternet()
        }
    }

    private fun checkActivation() {
        // Hides the soft keyboard before sending activationKey to requestConnectStatus.
        Utility.hideKeyboard(
            applicationContext,
            binding.edActivationKey
        )

        if (isInternetAvailable) {
            showProgressDialog()
            requestConnectStatus(activationKey)
        } else {
            checkInternet()
        }
    }

    /**
     * Calls activateLicense on an IO thread and handles the reply on the main thread. Stream
     * errors are turned into ApiResult.getErrorApi() by onErrorReturn, so failures reach onNext
     * rather than onError. A null code makes the !! throw, which the surrounding try only prints.
     */
    private fun requestConnectStatus(code: String?) {
        try {
            showProgressDialog()
            vtsService.activateLicense("getToConnectStatus", code!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { throwable: Throwable? ->
                    ApiResult.getErrorApi()
                }
                .subscribe(object : Observer<ApiResult> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(apiResult: ApiResult) {
                        StringBuilder().append(apiResult)
                        hideProgress()
                        if (apiResult.isSuccess) {
                            // Only the first data row is used. SERVERNAME, IPADDRESS and SERVERURL
                            // are read unconditionally, while SENDERID falls back to a default
                            // when absent.
                            val data = apiResult.data[0]
                            val serverName = data["SERVERNAME"].asString
                            val ipAddress = data["IPADDRESS"].asString
                            val senderId = if (data.has("SENDERID")) {
                                data["SENDERID"].asString
                            } else {
                                "YOUR_SENDER_ID"
                            }
                            // Clears the shared client reference and stores SERVERURL both in
                            // MyRetrofit and in the session.
                            MyRetrofit.retrofit = null
                            MyRetrofit.baseUrl = data["SERVERURL"].asString
                            sessionHelper.baseUrl = data["SERVERURL"].asString
                            sessionHelper.saveActivationDetails(
                                code!!.trim(),
                                serverName,
                                ipAddress,
                                senderId
                            )
                            openNewActivity(LoginActivity::class.java)
                            finish()
                        } else {
                            MyRetrofit.retrofit = null
                            // isException separates a failure to reach the server, which walks the
                            // fallback URLs, from a reply that rejected the code, which only shows
                            // the invalid-server message. Example with three fallback URLs:
                            // failures use indexes 0, 1 and 2, and the fourth failure shows the
                            // dialog with serverIndex reset to 0. Retries always send the fixed
                            // code, not the typed key.
                            if (apiResult.isException) {
                                StringBuilder().append("onNext: ").append(serverIndex)
                                // Each retry stores the next URL and raises serverIndex before the
                                // call, so every URL is tried once in turn.
                                if (serverIndex < BuildConfig.serverUrls.size) {
                                    sessionHelper.baseUrl = BuildConfig.serverUrls[serverIndex]
                                    serverIndex++
                                    requestConnectStatus("startupgps")
                                    StringBuilder().append("onNext: ").append(serverIndex)
                                } else {
                                    // All fallbacks have been tried, so the index and base URL are
                                    // reset and a Retry from the dialog starts the sequence again
                                    // from the first URL.
                                    hideProgress()
                                    serverIndex = 0
                                    sessionHelper.baseUrl = "https://vts.example/"
                                    showServerUnreachableDialog()
                                    showMessage(getString(R.string.oops_something_wrong_server))
                                }
                            } else {
                                hideProgress()
                                showMessage(getString(R.string.invalid_server_name))
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {

                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Retry re-sends the fixed code when online and otherwise closes the activity; Close just
     * closes it. Exceptions while building or showing the dialog are printed.
     */
    private fun showServerUnreachableDialog() {
        try {
            val alertDialog = AlertDialog.Builder(this).setTitle(getString(R.string.server_unreachable))
                .setMessage(getString(R.string.server_is_out_of_reach_please_try_again_later))
                .setPositiveButton(getString(R.string.re_try)) { dialog: DialogInterface, which: Int ->
                    if (isInternetAvailable) {
                        requestConnectStatus("startupgps")
                    } else {
                        finish()
                        showMessage(getString(R.string.internet_connection_not_available))
                    }
                    dialog.dismiss()
                }.setNegativeButton(getString(R.string.close)) { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    finish()
                }
            val dialog = alertDialog.create()
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object
}
