package welratec.flion.ui.fragments.tracking

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.flion.base.BaseObserver
import welratec.flion.databinding.ActivitySingleVehicleBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.models.LiveTrackingModel
import welratec.flion.models.TooltipItem
import welratec.flion.remote.ApiResponse
import welratec.flion.viewmodel.TooltipViewModel
import welratec.flion.widget.basemap.BaseMapActivity
import welratec.startupvts.R

/**
 * One vehicle on the live map (extra "openTooltipModel"): its marker at the last position and the
 * tooltip values from getToolTip, shared with the tooltip panels (one per tab) through TooltipViewModel.
 */
class SingleVehicleActivity :
    BaseMapActivity<ActivitySingleVehicleBinding>(ActivitySingleVehicleBinding::inflate) {

    private lateinit var model: LiveTrackingModel
    private lateinit var tooltipViewModel: TooltipViewModel
    private val panels = listOf<Pair<Int, () -> Fragment>>(
        R.string.tooltip_live to ::TooltipLiveFragment,
        R.string.tooltip_summary to ::TooltipSummaryFragment,
        R.string.tooltip_sensor to ::TooltipSensorFragment,
        R.string.tooltip_utrack_live to ::TooltipUtrackLiveFragment,
        R.string.tooltip_utrack_sensor to ::TooltipUtrackSensorFragment
    )

    override fun getMapContainerId() = R.id.map_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        model = intent.getSerializableExtra("openTooltipModel") as LiveTrackingModel
        setToolbarTitle(model.getVehicleNumber())
        tooltipViewModel = ViewModelProvider(this).get(TooltipViewModel::class.java)
        tooltipViewModel.tooltip.observe(this) { item ->
            binding.bottomSheetTooltip.tvSpeed.text = item.speed
            binding.bottomSheetTooltip.tvSpeedUnit.text = item.speedUnit
            binding.bottomSheetTooltip.tvLocation.text = item.location
            binding.bottomSheetTooltip.tvDuration.text = item.travelDuration
        }
        val tabs = binding.bottomSheetTooltip.tabLayout
        panels.forEach { tabs.addTab(tabs.newTab().setText(it.first)) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showPanel(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        if (savedInstanceState == null) showPanel(0)
        initializeMap()
        fetchTooltip()
    }

    private fun showPanel(position: Int) {
        supportFragmentManager.beginTransaction().replace(R.id.frameLayout, panels[position].second()).commit()
    }

    override fun onBaseMapReady() {
        addMarker(
            model.position,
            ImageHelper(this).createVehicleMarker(
                model.getVehicleType(), model.getVehicleStatus(), model.getVehicleNumber(), model.getAngle().toFloat()
            ), 0.5f, 0.5f
        )
        animateCameraWithZoom(model.position)
    }

    private fun fetchTooltip() {
        if (!isInternetAvailable) {
            checkInternet()
            return
        }
        vtsService.getToolTip(
            "getToolTipData", sessionHelper.getUserId().toInt(), model.getVehicleId().toString(),
            sessionHelper.getSelectedProjectId(), getString(R.string.app_name), "android"
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<TooltipItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<TooltipItem>>) {
                    (response.data as ArrayList<TooltipItem>?)?.firstOrNull()?.let {
                        tooltipViewModel.tooltip.value = it
                    }
                }
            })
    }
}
