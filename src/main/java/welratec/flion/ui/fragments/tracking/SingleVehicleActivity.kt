package welratec.flion.ui.fragments.tracking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.flion.base.BaseObserver
import welratec.flion.databinding.ActivitySingleVehicleBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.models.LiveTrackingModel
import welratec.flion.models.TooltipItem
import welratec.flion.models.VehicleListItem
import welratec.flion.remote.ApiResponse
import welratec.flion.ui.activity.ImmobilizeActivity
import welratec.flion.viewmodel.TooltipViewModel
import welratec.flion.widget.basemap.BaseMapActivity
import welratec.startupvts.R

/**
 * One vehicle on the live map (extra "openTooltipModel"): its marker at the position getToolTip sends
 * and the tooltip values, shared with the tooltip panels (one per tab) through TooltipViewModel; the
 * map type, traffic, immobilize and navigation controls.
 */
class SingleVehicleActivity :
    BaseMapActivity<ActivitySingleVehicleBinding>(ActivitySingleVehicleBinding::inflate) {

    private lateinit var model: LiveTrackingModel
    private lateinit var tooltipViewModel: TooltipViewModel
    private var vehicleMarker: Any? = null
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
            binding.bottomSheetTooltip.tvVehicleLicenceExpire.text = item.licenceExpired
            // Opened from the vehicle list the model has no position: the tooltip's one places the car.
            if (vehicleMarker != null) showVehicle(item.getPosition())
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
        binding.ivMapType.setOnClickListener { showMapTypeDialog() }
        updateTrafficIcon()
        binding.ivTraffic.setOnClickListener {
            sessionHelper.setTrafficLayer(!sessionHelper.isTrafficLayer())
            getGoogleMap()?.isTrafficEnabled = sessionHelper.isTrafficLayer()
            updateTrafficIcon()
        }
        binding.ivImmobilize.setOnClickListener { tooltipViewModel.tooltip.value?.let { openImmobilize(it) } }
        binding.fabNavigation.setOnClickListener { tooltipViewModel.tooltip.value?.let { navigateTo(it) } }
        binding.bottomSheetTooltip.btnShareLocation.setOnClickListener {
            tooltipViewModel.tooltip.value?.let { startActivity(ShareLocationActivity.intentFor(this, it)) }
        }
    }

    private fun showMapTypeDialog() {
        val types = arrayOf<CharSequence>(
            getString(R.string.normal), getString(R.string.satellite), getString(R.string.terrain), getString(R.string.hybrid)
        )
        CustomAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.map_type))
            .setSingleChoiceItems(types, sessionHelper.getMapTypePosition() - 1, null)
            .setPositiveButton(getString(R.string.save)) { dialog, _ ->
                sessionHelper.setMapTypePosition((dialog as AlertDialog).listView.checkedItemPosition + 1)
                setupMapProvider()
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    private fun updateTrafficIcon() {
        binding.ivTraffic.setImageResource(
            if (sessionHelper.isTrafficLayer()) R.drawable.ic_traffic_enable else R.drawable.ic_traffic_disable
        )
    }

    /** As the vehicle list's lock action: the immobilize screen, or its message without a port. */
    private fun openImmobilize(item: TooltipItem) {
        if (!item.isIMMOBILIZE() && !item.isSECURITY()) {
            showMessage("Immobilize or Security port not attach")
        } else {
            startActivity(
                Intent(this, ImmobilizeActivity::class.java)
                    .putExtra("vehicleItem", VehicleListItem(item.imeiNo, model.getVehicleId(), model.getVehicleNumber()))
                    .putExtra("isImmobilize", item.isIMMOBILIZE())
                    .putExtra("isSecurity", item.isSECURITY())
            )
        }
    }

    /** Google Maps' navigation to the vehicle, as the street-view row opens its view. */
    private fun navigateTo(item: TooltipItem) {
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=${item.lat},${item.lon}"))
                    .setPackage("com.google.android.apps.maps")
            )
        } catch (e: Exception) {
            showToast(getString(R.string.google_map_not_found))
        }
    }

    private fun showPanel(position: Int) {
        supportFragmentManager.beginTransaction().replace(R.id.frameLayout, panels[position].second()).commit()
    }

    override fun onBaseMapReady() = showVehicle(tooltipViewModel.tooltip.value?.getPosition() ?: model.position)

    private fun showVehicle(position: LatLng) {
        removeMarker(vehicleMarker)
        vehicleMarker = addMarker(
            position,
            ImageHelper(this).createVehicleMarker(
                model.getVehicleType(), model.getVehicleStatus(), model.getVehicleNumber(), model.getAngle().toFloat()
            ), 0.5f, 0.5f
        )
        animateCameraWithZoom(position)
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
