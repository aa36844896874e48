package welratec.flion.ui.fragments.tracking

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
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
 * tooltip values from getToolTip, shared with the tooltip panels through TooltipViewModel.
 */
class SingleVehicleActivity :
    BaseMapActivity<ActivitySingleVehicleBinding>(ActivitySingleVehicleBinding::inflate) {

    private lateinit var model: LiveTrackingModel
    private lateinit var tooltipViewModel: TooltipViewModel

    override fun getMapContainerId() = R.id.map_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        model = intent.getSerializableExtra("openTooltipModel") as LiveTrackingModel
        setToolbarTitle(model.getVehicleNumber())
        tooltipViewModel = ViewModelProvider(this).get(TooltipViewModel::class.java)
        tooltipViewModel.tooltip.observe(this) { item ->
            item as TooltipItem
            binding.bottomSheetTooltip.tvSpeed.text = item.speed
            binding.bottomSheetTooltip.tvSpeedUnit.text = item.speedUnit
            binding.bottomSheetTooltip.tvLocation.text = item.location
            binding.bottomSheetTooltip.tvDuration.text = item.travelDuration
        }
        initializeMap()
        fetchTooltip()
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
