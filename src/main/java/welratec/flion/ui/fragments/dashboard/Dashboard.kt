/*
 * Shows a fleet status summary as counts of running, stopped, idle, inactive, no-data and total
 * vehicles plus an alert count, and opens a filtered vehicle list or the alert screen when those
 * counts are tapped. The observer is registered in onViewCreated. Each onResume, and each swipe
 * refresh allowed by the throttle, starts a loading spin, hides the labels and asks
 * DashboardViewModel to fetch. The observer copies the first result row into the string fields,
 * fills the views and stops the spin. When Utility.isFeatureDisabled() is true, the numbers count
 * up with an animation and the panels fade in only after a two-step indicator animation.
 */
package welratec.flion.ui.fragments.dashboard

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import welratec.flion.base.Result
import welratec.flion.databinding.StartupDashboardBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.Utility
import welratec.flion.models.DashboardItem
import welratec.flion.ui.activity.AlertActivity
import welratec.flion.ui.activity.ContactUsActivity
import welratec.flion.ui.fragments.VehicleList
import welratec.flion.widget.BaseFragment
import welratec.startupvts.R

class Dashboard : BaseFragment<StartupDashboardBinding>(StartupDashboardBinding::inflate), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The counts are kept as the raw strings from the server. The default "0" makes hasData reject
     * taps until a successful response replaces it.
     */
    private var running: String = "0"
    private var total: String = "0"
    private var stop: String = "0"
    private var idle: String = "0"
    private var noData: String = "0"
    private var inactive: String = "0"
    private var alerts: String = "0"
    private val viewModel: DashboardViewModel by viewModels()
    /**
     * Holds the time of the last accepted swipe refresh, in milliseconds. The starting value 0
     * lets the first swipe always pass the 15-second check.
     */
    private var lastRefreshTime: Long = 0

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.dashboard))
        // The floating button is shown only when Utility.isFeatureDisabled() is true. Tapping it
        // opens the contact screen.
        binding.fab.visibility = if (Utility.isFeatureDisabled()) View.VISIBLE else View.GONE
        binding.refreshView.setOnRefreshListener(this)
        binding.tvTotal.setOnClickListener(this)
        binding.tvRunning.setOnClickListener(this)
        binding.tvIdle.setOnClickListener(this)
        binding.tvInactive.setOnClickListener(this)
        binding.tvNoData.setOnClickListener(this)
        binding.tvStop.setOnClickListener(this)
        binding.cvRunning.setOnClickListener(this)
        binding.cvStop.setOnClickListener(this)
        binding.cvIdle.setOnClickListener(this)
        binding.cvInactive.setOnClickListener(this)
        binding.cvNoData.setOnClickListener(this)
        binding.cvTotal.setOnClickListener(this)
        binding.imgAlert.setOnClickListener(this)
        binding.fab.setOnClickListener(this)
        // When the button's callback passes true, swipe-to-refresh is disabled, and passing false
        // enables it again.
        binding.fab.onItemClick = {
            val isNotAnimated = !it
            binding.refreshView.isEnabled = isNotAnimated
        }
    }

    /**
     * Each status card and its count text map to the same filter. The Total card skips the hasData
     * check, so it opens the list even when the total is "0".
     */
    override fun onClick(v: View) {
        val bundle = Bundle()
        when (v.id) {
            R.id.cvRunning, R.id.tvRunning -> {
                if (hasData(running)) {
                    bundle.putString(Constants.statusKey, "RUNNING")
                    bundle.putBoolean(Constants.openFromDashBoardKey, true)
                    openVehicleList(bundle)
                }
            }
            R.id.cvStop, R.id.tvStop -> {
                if (hasData(stop)) {
                    bundle.putString(Constants.statusKey, "STOP")
                    bundle.putBoolean(Constants.openFromDashBoardKey, true)
                    openVehicleList(bundle)
                }
            }
            R.id.cvIdle, R.id.tvIdle -> {
                if (hasData(idle)) {
                    bundle.putString(Constants.statusKey, "IDLE")
                    bundle.putBoolean(Constants.openFromDashBoardKey, true)
                    openVehicleList(bundle)
                }
            }
            R.id.cvInactive, R.id.tvInactive -> {
                if (hasData(inactive)) {
                    bundle.putString(Constants.statusKey, "INACTIVE")
                    bundle.putBoolean(Constants.openFromDashBoardKey, true)
                    openVehicleList(bundle)
                }
            }
            R.id.cvNoData, R.id.tvNoData -> {
                if (hasData(noData)) {
                    bundle.putString(Constants.statusKey, "NODATA")
                    bundle.putBoolean(Constants.openFromDashBoardKey, true)
                    openVehicleList(bundle)
                }
            }
            R.id.cvTotal, R.id.tvTotal -> {
                bundle.putString(Constants.statusKey, Constants.totalLabel)
                bundle.putBoolean(Constants.openFromDashBoardKey, true)
                openVehicleList(bundle)
            }
            R.id.imgAlert, R.id.tvDasAlert -> {
                // The alert check reads the trimmed text on screen rather than the alerts field.
                // Only the exact text "0" blocks the tap.
                if (hasData(binding.tvDasAlert.text.toString().trim())) {
                    if (isInternetAvailable()) {
                        startActivity(Intent(activity, AlertActivity::class.java))
                    } else {
                        showNoInternet()
                    }
                }
            }
            R.id.fab -> startActivity(Intent(requireContext(), ContactUsActivity::class.java))
        }
    }

    /**
     * Replaces the fragment in R.id.container with VehicleList and adds it to the back stack, so
     * Back returns to this dashboard.
     */
    private fun openVehicleList(bundle: Bundle?) {
        val fragment: Fragment = VehicleList()
        fragment.arguments = bundle
        val transaction: FragmentTransaction? = requireActivity().supportFragmentManager.beginTransaction()
        transaction?.replace(R.id.container, fragment, "VehicleStatusTag")
            ?.addToBackStack(null)?.commit()
    }

    /**
     * Shows the labels as INVISIBLE rather than GONE, so the layout keeps its size while the spin
     * runs. The observer makes them visible again or stops the spin.
     */
    private fun loadDashboardData() {
        val animSlide = AnimationUtils.loadAnimation(activity, R.anim.dashboard_loading)
        binding.imgCircle.animation = animSlide
        animSlide.start()
        setLabelPanelVisibility(View.INVISIBLE)
        // The fetch result arrives through viewModel.dashboardData, which observeDashboardResponse
        // watches.
        viewModel.fetchDashboard(vtsService, sessionHelper.userId.toInt())
    }

    override fun onResume() {
        super.onResume()
        loadDashboardData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeDashboardResponse()
    }

    override fun onRefresh() {
        // Reload at most once every 15 seconds
        if ((System.currentTimeMillis() - lastRefreshTime) > 15000){
            lastRefreshTime = System.currentTimeMillis()
            binding.apply {
                panelCenter.visibility = View.INVISIBLE
                imgAlert.visibility = View.INVISIBLE
                tvTotal.visibility = View.INVISIBLE
            }
            loadDashboardData()
        }
        // Runs on both paths, so the swipe spinner is cleared even when the throttle skipped the
        // reload.
        binding.refreshView.isRefreshing = false
    }

    private fun observeDashboardResponse() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. The animation
        // block below runs for both success and error results.
        viewModel.dashboardData.observe(viewLifecycleOwner) {
            if (Utility.isFeatureDisabled()) {
                binding.ivIndicatorArrow.visibility = View.VISIBLE
                binding.ivIndicator.visibility = View.VISIBLE
                val animSlide = AnimationUtils.loadAnimation(activity, R.anim.dashboard_utrack_loading)
                val animComp = AnimationUtils.loadAnimation(activity, R.anim.dashboard_utrack_complete)
                val animSlideTotal = AnimationUtils.loadAnimation(activity, R.anim.total_view_animation)

                (animSlide.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        // The listener reads the count fields when it fires, not when it is
                        // created.
                        animateCountText(binding.tvIdle, idle)
                        animateCountText(binding.tvRunning, running)
                        animateCountText(binding.tvStop, stop)
                        animateCountText(binding.tvNoData, noData)
                        animateCountText(binding.tvInactive, inactive)
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        binding.ivIndicatorArrow.animation = animComp
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                }))

                animComp.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        binding.ivIndicatorArrow.clearAnimation()
                        binding.ivIndicatorArrow.visibility = View.GONE
                        binding.ivIndicator.visibility = View.GONE
                        binding.panelCenter.fadeIn()
                        binding.tvTotal.fadeIn()
                        binding.imgAlert.fadeIn()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })

                animSlideTotal.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        binding.tvTotal.clearAnimation()
                        binding.tvTotal.visibility = View.VISIBLE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                binding.ivIndicatorArrow.animation = animSlide
                animSlide.start()
            }
            when (it) {
                is Result.Success -> {
                    // Only the first element of the result list is read.
                    running = it.data[0].runningVehicle
                    stop = it.data[0].stop
                    idle = it.data[0].idle
                    inactive = it.data[0].inactive
                    noData = it.data[0].noData
                    total = it.data[0].total
                    alerts = it.data[0].alerts
                    updateSummaryViews()
                }
                is Result.Error -> {
                    // On error, the labels are shown again with the values they held before, such
                    // as the "0" defaults on a first failed load.
                    setLabelPanelVisibility(View.VISIBLE)
                    if (it.message.isBlank()) showServerError() else showMessage(it.message)
                }
            }
            // Stops the loading spin started in loadDashboardData, whatever the result type.
            binding.imgCircle.clearAnimation()
        }
    }

    private fun animateCountText(textView: AppCompatTextView, sum: String) {
        // A count such as "12" animates from 0 to 12 over 3000 ms. Text that is not a number, such
        // as "n/a", becomes 0.
        val animator = ValueAnimator.ofInt(0, sum.toIntOrNull() ?: 0)
        animator.duration = 3000
        animator.addUpdateListener { animation ->
            textView.text = "${animation.animatedValue}"
        }
        animator.start()
    }

    /**
     * Sets the alert text from the alerts field. The label visibility here follows the same rule
     * as setLabelPanelVisibility.
     */
    private fun updateSummaryViews() {
        setLabelPanelVisibility(View.VISIBLE)
        binding.tvDasAlert.text = alerts
        setSummaryText(binding.tvTotal, total, requireActivity().getString(R.string.total))
        setSummaryText(binding.tvRunning, running, requireActivity().getString(R.string.running))
        setSummaryText(binding.tvInactive, inactive, requireActivity().getString(R.string.inactive))
        setSummaryText(binding.tvIdle, idle, requireActivity().getString(R.string.idle))
        setSummaryText(binding.tvStop, stop, requireActivity().getString(R.string.stop))
        setSummaryText(binding.tvNoData, noData, requireActivity().getString(R.string.no_data))
    }

    /**
     * The view starts at 20% opacity and rises linearly to full over 1000 ms. It becomes VISIBLE
     * at once, so it can be clicked while it fades in.
     */
    fun View.fadeIn() {
        alpha = 0.2f
        visibility = View.VISIBLE
        animate().setInterpolator(LinearInterpolator()).setDuration(1000).alpha(1f).start()
    }

    private fun setSummaryText(spanTxeView: TextView?, value: String, message: String) {
        // For these two package names, or when Utility.isFeatureDisabled() is true, only the bare
        // number is shown, with no label.
        if(requireContext().packageName == "com.vts.utrack" || requireContext().packageName == "com.vts.trackomap"
            || Utility.isFeatureDisabled()) {
            spanTxeView?.text = value
        } else {
            // For example, value "12" and message "Running" give "12\nRunning". The span enlarges
            // characters 0 to 2, so only the number is drawn at 50 px.
            val ss = SpannableString("$value\n$message")
            ss.setSpan(AbsoluteSizeSpan(50), 0, value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanTxeView?.text = ss
        }
    }

    private fun setLabelPanelVisibility(visibility: Int) {
        // In this mode the argument is ignored, and the alert and centre panel are always hidden.
        // They return through fadeIn at the end of animComp.
        if (Utility.isFeatureDisabled()){
            binding.imgAlert.visibility = View.INVISIBLE
            binding.panelCenter.visibility = View.INVISIBLE
        }else{
            binding.apply {
                tvTotal.visibility = visibility
                tvRunning.visibility = visibility
                tvIdle.visibility = visibility
                tvInactive.visibility = visibility
                tvNoData.visibility = visibility
                tvStop.visibility = visibility
                tvDasAlert.visibility = visibility
                lblAlert.visibility = visibility
                panelCenter.visibility = visibility
                imgAlert.visibility = visibility
            }
        }
    }

    /**
     * Only the exact string "0" counts as no data and shows a message. Any other value passes,
     * including an empty string or "00".
     */
    private fun hasData(value: String): Boolean {
        if (value == "0") {
            showMessage(requireActivity().getString(R.string.no_data_available))
            return false
        }
        return true
    }
}
