/*
 * Shows and controls two remote switches of one vehicle: the immobilize switch (code "I") and the
 * security switch (code "S"). Intent flags decide which of their panels are shown. Each value
 * posted by TimerViewModel's elapsedSeconds, and each throttled swipe, can start
 * fetchCommandStatus. That call fetches both statuses in one request, stores them in
 * immobilizeStatus and securityStatus, and redraws each panel through updateStatusViews.
 * sendCommand takes the new switch value from the stored status, so a status must be fetched
 * before any command can go out. Tapping a history icon loads that switch's history into a bottom
 * sheet, which the close icon and the back key collapse; network results are handled on the main
 * thread.
 */
package welratec.flion.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import welratec.flion.adapter.HistoryAdapter
import welratec.flion.base.BaseParameter
import welratec.flion.databinding.ActivationImmobilizeBinding
import welratec.flion.extra.Utility
import welratec.flion.models.HistoryBean
import welratec.flion.models.StatusCommandBean
import welratec.flion.models.VehicleListItem
import welratec.flion.remote.ApiResponse
import welratec.flion.viewmodel.TimerViewModel
import welratec.flion.widget.BaseActivity
import welratec.startupvts.R

/**
 * Implements View.OnClickListener itself, so onClick below serves the two history icons, the
 * sheet's close icon and both command buttons, all registered at the end of onCreate.
 */
class ImmobilizeActivity : BaseActivity<ActivationImmobilizeBinding>(ActivationImmobilizeBinding::inflate), View.OnClickListener {
    /**
     * vehicleId and imeiNo keep these defaults when the intent carries no vehicle item, and are
     * then sent unchanged with every request.
     */
    private var vehicleId = 0
    private var imeiNo = ""
    private var historyAdapter: HistoryAdapter? = null
    /**
     * Last statuses from fetchCommandStatus. Each is null until the first successful fetch, and is
     * set back to null when a response omits that switch, which makes sendCommand refuse that
     * type.
     */
    private var immobilizeStatus: StatusCommandBean.Status? = null
    private var securityStatus: StatusCommandBean.Status? = null
    /**
     * Set in onCreate before any listener is registered, so the !! uses in onClick and
     * onBackPressed find it assigned.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Held for Utility.getOnOffText when the status texts are built.
     */
    private lateinit var context: Context
    private var timerViewModel: TimerViewModel? = null

    // Status refresh flags
    private var showProgress = true
    /**
     * timerReady is cleared when the timer starts a fetch and set again in both result callbacks,
     * so a tick that arrives while that request is pending starts no second one. showProgress lets
     * only the first fetch, and the first fetch after a failure, show the blocking dialog.
     */
    private var timerReady = true

    // Refresh guard for swipe
    private var lastRefreshTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this@ImmobilizeActivity

        initToolbar()
        enableHomeButton()

        if (intent != null) {
            // The extra is cast to a nullable type, so a missing extra yields null and the
            // defaults below apply.
            val vehicleItem = intent.getSerializableExtra("vehicleItem") as VehicleListItem?
            imeiNo = vehicleItem?.imeino ?: ""
            vehicleId = vehicleItem?.vehicleId ?: 0
            val vehicleTitle = vehicleItem?.vehicleNumber ?: ""
            val isImmobilize = intent.getBooleanExtra("isImmobilize", false)
            val isSecurity = intent.getBooleanExtra("isSecurity", false)
            setActionBarTitle(vehicleTitle)

            // Each panel is shown only if its flag was passed as true; missing flags hide both.
            binding.panelImb.visibility = if (isImmobilize) View.VISIBLE else View.GONE
            binding.panelSec.visibility = if (isSecurity) View.VISIBLE else View.GONE

            // Timer setup
            timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        }

        // History Bottom Sheet setup
        bottomSheetBehavior = BottomSheetBehavior.from(binding.panelHistory.root)
        // The adapter starts empty; loadHistory fills it and expands the sheet.
        historyAdapter = HistoryAdapter(this@ImmobilizeActivity)
        binding.panelHistory.rvHistory.layoutManager =
            LinearLayoutManager(this@ImmobilizeActivity)
        binding.panelHistory.rvHistory.adapter = historyAdapter

        // Swipe-to-refresh with throttle guard
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is dismissed at once, whether or not a fetch follows. A swipe fetches
            // only if more than 30 000 ms passed since the last accepted one, and lastRefreshTime
            // starts at 0, so the first swipe always passes. Example: after a swipe accepted at t,
            // a swipe at t + 20 s is ignored and one at t + 31 s fetches.
            binding.swipeRefresh.isRefreshing = false
            val now = System.currentTimeMillis()
            if (now - lastRefreshTime > 30_000) { // 30s guard
                lastRefreshTime = now
                fetchCommandStatus()
            }
        }

        // Auto-refresh timer
        timerViewModel!!.elapsedSeconds.observe(
            this
        ) { _: Long? ->
            if (timerReady && isInternetAvailable) {
                // timerReady is cleared only after the call, and the callbacks of that request set
                // it again. A fetch started by a swipe does not clear it, so a timer tick can
                // start a request while a swipe's request is still pending.
                fetchCommandStatus()
                timerReady = false
            }
        }
        timerViewModel!!.startTimer(0, 10000) // 10 sec

        // Click listeners
        binding.imgImbHistory.setOnClickListener(this)
        binding.imgSecHistory.setOnClickListener(this)
        binding.panelHistory.imgCloseHistory.setOnClickListener(this)
        binding.btnImb.setOnClickListener(this)
        binding.btnSec.setOnClickListener(this)
    }

    override fun onBackPressed() {
        // While the history sheet is expanded, back only collapses it; the activity finishes on
        // the next press.
        if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The codes "I" and "S" passed here are the ones that sendCommand, loadHistory and
     * updateStatusViews branch on, and that the server receives as type or forWhat.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_imb_history -> loadHistory("I")
            R.id.img_sec_history -> loadHistory("S")
            R.id.img_close_history -> bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            R.id.btn_sec -> if (isInternetAvailable) sendCommand("S") else checkInternet()
            R.id.btn_imb -> if (isInternetAvailable) sendCommand("I") else checkInternet()
        }
    }

    private fun sendCommand(type: String) {
        // A command needs that switch's stored status, because the value to send comes from it.
        // Before the first successful fetch, or after a response that left it null, only the retry
        // message shows.
        if ((if (type == "I") immobilizeStatus else securityStatus) != null) {
            showProgressDialog()
            // sendNewCommandStatus gives the value to send. It is the same value whose on/off text
            // labels the button in updateStatusViews, so the request matches what the button says.
            val s = if (type.equals("I", ignoreCase = true)) immobilizeStatus!!.sendNewCommandStatus() else securityStatus!!.sendNewCommandStatus()
            vtsService.sendCommand(
                BaseParameter.buildJsonObject(
                    Pair("user_id", helper.userId),
                    Pair("vehicle_id", vehicleId),
                    Pair("project_id", helper.projectId),
                    Pair("imei_no", imeiNo),
                    Pair("type", type),
                    Pair("status", s)
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<JsonObject>> {
                    override fun onSubscribe(d: Disposable) {}
                    // The whole result is handled in onNext; onComplete adds nothing.
                    override fun onNext(response: ApiResponse<JsonObject>) {
                        hideProgress()
                        if (response.isSuccess) {
                            // On success the tapped button is disabled. It stays so until a later
                            // fetchCommandStatus redraws the panel and sets isEnabled from
                            // isSwitchEnable.
                            if (type == "I") binding.btnImb.isEnabled = false
                            else binding.btnSec.isEnabled = false
                        } else {
                            // A failed response shows the server's own message, while a transport
                            // error below shows the generic retry text.
                            showMessage(response.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        hideProgress()
                        showMessage(getString(R.string.try_again))
                    }

                    override fun onComplete() {}
                })
        } else {
            showMessage(getString(R.string.try_again))
        }
    }

    private fun loadHistory(forWhat: String) {
        if (isInternetAvailable) {
            showProgressDialog()
            // History is requested for one switch only, selected by forWhat.
            vtsService
                .getVehicleHistory("getImmobilizeAndSecurityHistory", helper.userId, vehicleId, forWhat).subscribeOn(
                    Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<ArrayList<HistoryBean>>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(response: ApiResponse<ArrayList<HistoryBean>>) {
                        hideProgress()
                        if (response.isSuccess) {
                            // The list is replaced with the response data first, so the empty
                            // label reflects the rows the adapter holds after the update.
                            historyAdapter?.setItems(response.data)
                            if (historyAdapter?.itemCount == 0) binding.panelHistory.tvNoData.visibility = View.VISIBLE
                            else binding.panelHistory.tvNoData.visibility = View.INVISIBLE
                            // The sheet opens only on a successful response and is scrolled back
                            // to its first row.
                            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                            binding.panelHistory.rvHistory.smoothScrollToPosition(0)
                        } else {
                            showMessage(getString(R.string.oops_something_wrong_server))
                        }
                    }

                    override fun onError(e: Throwable) {
                        showMessage(getString(R.string.oops_something_wrong_server))
                        hideProgress()
                    }
                })
        } else {
            checkInternet()
        }
    }

    private fun fetchCommandStatus() {
        // With no connection no request is made, so no dialog is opened and timerReady is left
        // unchanged.
        if (isInternetAvailable) {
            // Only the first fetch, or the first after a failed one, blocks the screen with the
            // dialog; later refreshes update the views silently.
            if (showProgress) showProgressDialog()
            vtsService
                .getStatusCommand("getCommandStatus", helper.userId, vehicleId).subscribeOn(
                    Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<StatusCommandBean>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(response: ApiResponse<StatusCommandBean>) {
                        // Any server answer, successful or not, re-arms the timer. showProgress is
                        // cleared here and set back below only when the server reports failure.
                        showProgress = false
                        timerReady = true
                        hideProgress()
                        if (response.isSuccess) {
                            val data = response.data
                            // The toast appears when the payload is missing or holds neither
                            // status, and the stored statuses are then kept. If only one status is
                            // present, the other field becomes null and its panel keeps its
                            // earlier texts, since updateStatusViews skips a null status.
                            if (data == null || (data.statusImmobilize == null && data.statusSecurity == null)) showToast("No Data")
                            else {
                                immobilizeStatus = data.statusImmobilize
                                securityStatus = data.statusSecurity
                                // Both panels are redrawn, even one hidden by its intent flag.
                                updateStatusViews("I")
                                updateStatusViews("S")
                            }
                        } else {
                            showProgress = true
                            showMessage(getString(R.string.oops_something_wrong_server))
                        }
                    }

                    override fun onError(e: Throwable) {
                        // A transport error re-arms the timer and brings the dialog back for the
                        // next attempt.
                        showProgress = true
                        timerReady = true
                        hideProgress()
                        showMessage(getString(R.string.oops_something_wrong_server))
                    }
                })
        }
    }

    /**
     * Redraws one switch's panel from its stored status; "I" picks the immobilize views and any
     * other value picks the security views. Texts are rebuilt first. Visibility is then set in two
     * steps, the inactive check and then a status-specific block that may override it.
     */
    private fun updateStatusViews(forWhat: String) {
        if (forWhat == "I") {
            if (immobilizeStatus != null) {
                binding.tvImbMsg.text = getString(R.string.status) + " - " + immobilizeStatus!!.message
                binding.tvImmobilize.text =
                    getString(R.string.immobilize) + " " + Utility.getOnOffText(context, immobilizeStatus!!.currentStatus)
                binding.tvImbLastSendCommand.text =
                    getString(R.string.command_sent) + " - " + getString(R.string.immobilize) + " " + Utility.getOnOffText(
                        context,
                        immobilizeStatus!!.lastAction
                    )
                binding.btnImb.text = getString(R.string.turn) + " " + Utility.getOnOffText(
                    context,
                    immobilizeStatus!!.sendNewCommandStatus()
                ) + " " + getString(R.string.immobilize)
                // This is where a button disabled by sendCommand becomes enabled again, if the
                // server marks the switch as switchable.
                binding.btnImb.isEnabled = immobilizeStatus!!.isSwitchEnable
                // Status values are compared ignoring case. For "inactive" none of the blocks
                // below match, so the message and last-activity panel stay hidden and the button
                // keeps its previous visibility.
                if (immobilizeStatus!!.status.equals("inactive", ignoreCase = true)) {
                    binding.tvImbInactive.visibility = View.VISIBLE
                    binding.tvImbInactive.text = immobilizeStatus!!.message
                    binding.tvImbMsg.visibility = View.GONE
                    binding.panelImbLastActivity.visibility = View.GONE
                } else {
                    binding.tvImbMsg.visibility = View.VISIBLE
                    binding.tvImbInactive.visibility = View.GONE
                }
                // Example: "ok" shows the message and last activity but removes the button.
                // "success", "fail" and "send" show all three, and "--" shows only the button. Any
                // status not listed leaves the button and last-activity panel as the previous
                // redraw set them.
                if (immobilizeStatus!!.status.equals("ok", ignoreCase = true)) {
                    binding.panelImbLastActivity.visibility = View.VISIBLE
                    binding.tvImbMsg.visibility = View.VISIBLE
                    // GONE removes the button from the layout, while the security branch uses
                    // INVISIBLE for the same status, which keeps the button's space.
                    binding.btnImb.visibility = View.GONE
                } else if (immobilizeStatus!!.status.equals("success", ignoreCase = true)) {
                    binding.panelImbLastActivity.visibility = View.VISIBLE
                    binding.tvImbMsg.visibility = View.VISIBLE
                    binding.btnImb.visibility = View.VISIBLE
                } else if (immobilizeStatus!!.status.equals("fail", ignoreCase = true)) {
                    binding.panelImbLastActivity.visibility = View.VISIBLE
                    binding.tvImbMsg.visibility = View.VISIBLE
                    binding.btnImb.visibility = View.VISIBLE
                } else if (immobilizeStatus!!.status.equals("send", ignoreCase = true)) {
                    binding.panelImbLastActivity.visibility = View.VISIBLE
                    binding.tvImbMsg.visibility = View.VISIBLE
                    binding.btnImb.visibility = View.VISIBLE
                } else if (immobilizeStatus!!.status.equals("--", ignoreCase = true)) {
                    binding.panelImbLastActivity.visibility = View.GONE
                    binding.tvImbMsg.visibility = View.GONE
                    binding.btnImb.visibility = View.VISIBLE
                }
            }
        } else {
            if (securityStatus != null) {
                binding.tvSecMsg.text = getString(R.string.status) + " - " + securityStatus!!.message
                binding.tvSecurity.text =
                    getString(R.string.security) + " " + Utility.getOnOffText(context, securityStatus!!.currentStatus)
                binding.tvSecLastSendCommand.text =
                    getString(R.string.command_sent) + " - " + getString(R.string.security) + " " + Utility.getOnOffText(
                        context,
                        securityStatus!!.lastAction
                    )
                binding.btnSec.text = getString(R.string.turn) + " " + Utility.getOnOffText(
                    context,
                    securityStatus!!.sendNewCommandStatus()
                ) + " " + getString(R.string.security)
                // The security views follow the same rules as the immobilize branch above, except
                // for the button's visibility on "ok".
                binding.btnSec.isEnabled = securityStatus!!.isSwitchEnable
                if (securityStatus!!.status.equals("inactive", ignoreCase = true)) {
                    binding.tvSecInactive.visibility = View.VISIBLE
                    binding.tvSecInactive.text = securityStatus!!.message
                    binding.tvSecMsg.visibility = View.GONE
                    binding.panelSecLastActivity.visibility = View.GONE
                } else {
                    binding.tvSecMsg.visibility = View.VISIBLE
                    binding.tvSecInactive.visibility = View.GONE
                }
                if (securityStatus!!.status.equals("ok", ignoreCase = true)) {
                    binding.panelSecLastActivity.visibility = View.VISIBLE
                    binding.tvSecMsg.visibility = View.VISIBLE
                    // INVISIBLE hides the button but keeps its space in the layout.
                    binding.btnSec.visibility = View.INVISIBLE
                } else if (securityStatus!!.status.equals("success", ignoreCase = true)) {
                    binding.panelSecLastActivity.visibility = View.VISIBLE
                    binding.tvSecMsg.visibility = View.VISIBLE
                    binding.btnSec.visibility = View.VISIBLE
                } else if (securityStatus!!.status.equals("fail", ignoreCase = true)) {
                    binding.panelSecLastActivity.visibility = View.VISIBLE
                    binding.tvSecMsg.visibility = View.VISIBLE
                    binding.btnSec.visibility = View.VISIBLE
                } else if (securityStatus!!.status.equals("send", ignoreCase = true)) {
                    binding.panelSecLastActivity.visibility = View.VISIBLE
                    binding.tvSecMsg.visibility = View.VISIBLE
                    binding.btnSec.visibility = View.VISIBLE
                } else if (securityStatus!!.status.equals("--", ignoreCase = true)) {
                    binding.panelSecLastActivity.visibility = View.GONE
                    binding.tvSecMsg.visibility = View.GONE
                    binding.btnSec.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Declares no members.
     */
    companion object
}
