package welratec.flion.ui.activity.report.trip

import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import java.text.SimpleDateFormat
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import welratec.flion.databinding.ActivityTripDetailMapBinding
import welratec.flion.extra.MapHelper
import welratec.flion.models.TripListItem
import welratec.flion.remote.ApiResult
import welratec.flion.widget.basemap.BaseMapActivity
import welratec.startupvts.R

/**
 * One trip of TripDetail on the map: its path between playbackStartTime and playbackEndTime
 * (getPlayBackData) with start and end markers.
 */
class TripDetailMapActivity :
    BaseMapActivity<ActivityTripDetailMapBinding>(ActivityTripDetailMapBinding::inflate) {

    private lateinit var tripData: TripListItem.TripData

    override fun getMapContainerId() = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableHomeButton()
        intent.getStringExtra("vehicleNo")?.let { setActionBarTitle(it) }
        tripData = intent.getSerializableExtra("tripDetailData") as TripListItem.TripData
        initializeMap()
    }

    override fun onBaseMapReady() {
        setupMapProvider()
        if (!isInternetAvailable) {
            checkInternet()
            return
        }
        val format = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
        showProgressDialog()
        vtsService.getVehicleTravelReport(
            "getPlayBackData", helper.userId, intent.getStringExtra("vehicleId")!!.toInt(),
            format.format(tripData.playbackStartTime), format.format(tripData.playbackEndTime), "26", "26"
        ).enqueue(object : Callback<ApiResult> {
            override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                hideProgress()
                val result = response.body()
                if (result?.result != "SUCCESS" || result.data.isEmpty()) {
                    showServerError()
                    return
                }
                val path = ArrayList<LatLng>()
                result.data[0].getAsJsonArray("PATH").forEach {
                    val point = it.asJsonObject
                    path.add(LatLng(point.get("lat").asDouble, point.get("lon").asDouble))
                }
                if (path.size < 2) {
                    showMessage(getString(R.string.playback_data_is_not_available))
                    return
                }
                val mapHelper = MapHelper(this@TripDetailMapActivity)
                addPolyLine(data = path)
                addMarker(path.first(), mapHelper.getStoppageMarker("start", true), 0.5f, 1f)
                addMarker(path.last(), mapHelper.getStoppageMarker("end", true), 0.5f, 1f)
                boundCamera(data = path)
            }

            override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                hideProgress()
                showServerError()
            }
        })
    }
}
