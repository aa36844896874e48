/*
 * Shows a fleet dashboard of vehicle counts by status, fetched from the server, and opens the
 * matching vehicle list or the alert screen when a count is tapped. Each resume or swipe refresh
 * hides the count texts, starts one request, keeps only its subscription and shows the texts again
 * on success. The counts are kept as strings in fields that start at "0". Clicks check these
 * fields, so a count that is still "0" shows a snackbar instead of opening a list. Pausing
 * disposes the pending request.
 */
package welratec.flion.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.flion.databinding.SamtrackerDashboardBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.InternetCheck
import welratec.flion.extra.Utility
import welratec.flion.remote.ApiResult
import welratec.flion.ui.activity.AlertActivity
import welratec.flion.widget.BaseFragment
import welratec.startupvts.R

class SamTrackerDashboard : BaseFragment<SamtrackerDashboardBinding>(
    SamtrackerDashboardBinding::inflate
), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Each count holds the raw server string from the last successful load; "0" is the only value
     * that blocks navigation.
     */
    private var runningCount: String = "0"
    private var stopCount: String = "0"
    private var inactiveCount: String = "0"
    private var idleCount: String = "0"
    private var noDataCount: String = "0"
    private var totalCount: String = "0"
    private var alertCount: String = "0"
    /**
     * Holds only the latest request, so a new load or a pause can cancel the one still running.
     */
    private var dashboardDisposable: Disposable? = null
    /**
     * Text views and indicators share this fragment as their click listener, so onClick tells them
     * apart by view id.
     */
    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.dashboard))
        binding.totalText.setOnClickListener(this)
        binding.runningText.setOnClickListener(this)
        binding.idleText.setOnClickListener(this)
        binding.inactiveText.setOnClickListener(this)
        binding.stopText.setOnClickListener(this)
        binding.totalIndicator.setOnClickListener(this)
        binding.alertIndicator.setOnClickListener(this)
        binding.stopIndicator.setOnClickListener(this)
        binding.inactiveIndicator.setOnClickListener(this)
        binding.runningIndicator.setOnClickListener(this)
        binding.idleIndicator.setOnClickListener(this)
        binding.swipeRefresh.setColorSchemeColors(
            ResourcesCompat.getColor(resources, R.color.mapBlue, null),
            ResourcesCompat.getColor(resources, R.color.mapGreen, null),
            ResourcesCompat.getColor(resources, R.color.mapYellow, null),
        )
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    /**
     * A new Bundle is built on each click, so no status from an earlier tap carries over.
     */
    override fun onClick(v: View) {
        val bundle = Bundle()
        when (v.id) {
            // The text and the indicator of a status lead to the same list, with that status name
            // and the dashboard flag as arguments.
            binding.totalText.id, binding.totalIndicator.id -> {
                if (hasData(totalCount)) {
                    bundle.putString(
                        "status", "TOTAL"
                    )
                    bundle.putBoolean(Constants.openFromDashBoardKey, true)
                    openVehicleList("VehicleStatusTag", bundle)
                }
            }
            binding.runningText.id, binding.runningIndicator.id -> {
                if (hasData(runningCount)) {
                    bundle.putString(
                        "status", "RUNNING"
                    )
                    bundle.putBoolean(Constants.openFromDashBoardKey, true)
                    openVehicleList("VehicleStatusTag", bundle)
                }
            }
            binding.idleText.id, binding.idleIndicator.id -> {
                if (hasData(idleCount)) {
                    bundle.putString(
                        "status", "IDLE"
                    )
                    bundle.putBoolean(Constants.openFromDashBoardKey, true)
                    openVehicleList("VehicleStatusTag", bundle)
                }
            }
            binding.inactiveText.id, binding.inactiveIndicator.id -> {
                if (hasData(inactiveCount)) {
                    bundle.putString(
                        "status", "INACTIVE"
                    )
                    bundle.putBoolean(Constants.openFromDashBoardKey, true)
                    openVehicleList("VehicleStatusTag", bundle)
                }
            }

            binding.stopText.id, binding.stopIndicator.id -> {
                if (hasData(stopCount)) {
                    bundle.putString(
                        "status", "STOP"
                    )
                    bundle.putBoolean(Constants.openFromDashBoardKey, true)
                    openVehicleList("VehicleStatusTag", bundle)
                }
            }
            // This id is not registered in setupViews, so this branch runs only if a click on that
            // view reaches this listener some other way.
            R.id.view_alert_bg -> {
                if (hasData(noDataCount)) {
                    bundle.putString(
                        "status", "NODATA"
                    )
                    bundle.putBoolean(Constants.openFromDashBoardKey, true)
                    openVehicleList("VehicleStatusTag", bundle)
                }
            }
            // The alert screen needs a non-zero alert count, non-zero alert text and a network
            // connection, checked in that order.
            binding.alertIndicator.id -> {
                if (hasData(alertCount)) {
                    // The trim drops every character at or below a space, and the result goes
                    // through hasData again, so this check can raise a second snackbar.
                    val strAlert = binding.alertText.text.toString().trim { it <= ' ' }
                    if (hasData(strAlert)) {
                        if (InternetCheck.isInternetAvailable(requireContext())) {
                            val i = Intent(activity, AlertActivity::class.java)
                            startActivity(i)
                        } else {
                            InternetCheck.showNoInternetDialog(requireActivity())
                        }
                    }
                }
            }
        }

    }

    /**
     * Only the exact string "0" counts as empty: "0" shows the no-data snackbar, anchored on the
     * alert indicator, and returns false, while "12" returns true.
     */
    private fun hasData(mCount: String): Boolean {
        return if (mCount == "0") {
            Utility.showSnackbar(binding.alertIndicator, requireContext().getString(R.string.nodata_available))
            false
        } else {
            true
        }
    }


    /**
     * Reloading on each resume also refreshes the counts after the user goes back from a vehicle
     * list.
     */
    override fun onResume() {
        super.onResume()
        loadDashboardData()
    }

    override fun onPause() {
        // Disposing here stops a late response from writing to the views while the fragment is
        // paused.
        dashboardDisposable?.dispose()
        super.onPause()
    }

    private fun loadDashboardData() {
        // The texts stay hidden until a successful response, so after an error or a non-SUCCESS
        // result no stale numbers are shown.
        binding.totalText.visibility = View.INVISIBLE
        binding.runningText.visibility = View.INVISIBLE
        binding.idleText.visibility = View.INVISIBLE
        binding.inactiveText.visibility = View.INVISIBLE
        binding.stopText.visibility = View.INVISIBLE
        binding.alertText.visibility = View.INVISIBLE
        val getDashboardDataObservable =
            vtsService.getVehicleStatusReport(
                "getDashboardData",
                helper.userId,
                null,
                false,
                Integer.parseInt("26")
            )
        getDashboardDataObservable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResult> {
                // Any earlier request is disposed before this one is stored, so overlapping
                // refreshes leave one live subscription.
                override fun onSubscribe(d: Disposable) {
                    dashboardDisposable?.dispose()
                    dashboardDisposable = d
                }

                override fun onNext(res: ApiResult) {
                    try {
                        when (res.result) {
                            "SUCCESS" -> {
                                // If data is empty, the fields keep their last values (or "0") and
                                // those values are shown.
                                if (res.data.size > 0) {
                                    val asJsonObject: JsonObject = res.data[0]
                                    // A missing key makes the get return null and asString throw,
                                    // so the catch below skips showDashboardCounts and the texts
                                    // stay hidden. Counts read before the missing key keep their
                                    // new values.
                                    runningCount = asJsonObject["RUNNING"].asString
                                    stopCount = asJsonObject["STOP"].asString
                                    inactiveCount = asJsonObject["INACTIVE"].asString
                                    idleCount = asJsonObject["IDLE"].asString
                                    noDataCount = asJsonObject["NODATA"].asString
                                    totalCount = asJsonObject["TOTAL"].asString
                                    alertCount = asJsonObject["ALERTS"].asString

                                }
                                showDashboardCounts()
                            }
                            else -> showMessage(requireContext().getString(R.string.oops_something_wrong_server))
                        }

                    } catch (e: Exception) {
                        e.message!!
                    }

                }

                // On a network or parsing error the texts stay invisible and only a message
                // appears.
                override fun onError(e: Throwable) {
                    showMessage(requireContext().getString(R.string.oops_something_wrong_server))
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Because the list replaces this fragment and goes on the back stack, Back brings the
     * dashboard back and triggers onResume.
     */
    private fun openVehicleList(tag: String, bundle: Bundle) {
        val vehicleStatus = VehicleList()
        vehicleStatus.arguments = bundle
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.container, vehicleStatus, tag).addToBackStack(null).commit()
    }

    /**
     * The texts become visible before their spans are set, but both happen in the same main-thread
     * call.
     */
    private fun showDashboardCounts() {

        binding.totalText.visibility = View.VISIBLE
        binding.runningText.visibility = View.VISIBLE
        binding.idleText.visibility = View.VISIBLE
        binding.inactiveText.visibility = View.VISIBLE
        binding.stopText.visibility = View.VISIBLE
        binding.alertText.visibility = View.VISIBLE
        // This plain alert count is replaced two lines later by the spanned count and label.
        binding.alertText.text = alertCount

        setCountSpan(binding.totalText, totalCount, getString(R.string.total))
        setCountSpan(binding.runningText, runningCount, getString(R.string.running))
        setCountSpan(binding.inactiveText, inactiveCount, getString(R.string.inactive))
        setCountSpan(binding.idleText, idleCount, getString(R.string.idle))
        setCountSpan(binding.stopText, stopCount, getString(R.string.stop))
        setCountSpan(binding.alertText, alertCount, getString(R.string.alert))
    }

    // Shows the count enlarged on the first line and its label below it
    private fun setCountSpan(spanTxeView: TextView, value: String, name: String) {
        // trimIndent removes the shared indent and the blank first and last lines, giving
        // "value\nname", for example "12\nTotal".
        val text = SpannableString("""
    $value
    $name
    """.trimIndent())
        // The span runs from 0 to value.length, so for "12\nTotal" it covers only "12" at an
        // absolute size of 50 pixels and leaves the label at its normal size.
        text.setSpan(
            AbsoluteSizeSpan(50), 0, value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanTxeView.text = text
    }

    override fun onRefresh() {
        loadDashboardData()
        // The spinner stops right after the request starts, not when data arrives; the hidden
        // count texts show that loading is still going on.
        binding.swipeRefresh.isRefreshing = false
    }
}
