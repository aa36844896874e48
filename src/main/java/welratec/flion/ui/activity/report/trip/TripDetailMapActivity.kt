/*
 * Shows one trip on the map. onCreate reads the TripData passed as tripDetailData, fills the
 * bottom tooltip from it and starts the map. Once the base map reports ready, onBaseMapReady
 * fetches getPlayBackData for the trip's playback window through a Retrofit callback. It draws the
 * first result row's PATH points as a polyline, adds start and end markers and fits the camera to
 * the path. The tooltip's driver button opens the dialer, and its fab opens PlayBackActivity for
 * the same window.
 */
package welratec.flion.ui.activity.report.trip

import android.content.Intent
import android.net.Uri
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
import welratec.flion.ui.activity.PlayBackActivity
import welratec.flion.widget.basemap.BaseMapActivity
import welratec.startupvts.R

/**
 * One trip of TripDetail on the map: its path between playbackStartTime and playbackEndTime
 * (getPlayBackData) with start and end markers, its figures in the tooltip, whose fab replays it.
 */
class TripDetailMapActivity :
    BaseMapActivity<ActivityTripDetailMapBinding>(ActivityTripDetailMapBinding::inflate) {

    /**
     * Set in onCreate before showTooltip, which reads it, and before initializeMap; onBaseMapReady
     * reads it too. The extra must be a TripListItem.TripData, or the cast throws
     * ClassCastException.
     */
    private lateinit var tripData: TripListItem.TripData

    override fun getMapContainerId() = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableHomeButton()
        intent.getStringExtra("vehicleNo")?.let { setActionBarTitle(it) }
        tripData = intent.getSerializableExtra("tripDetailData") as TripListItem.TripData
        showTooltip()
        initializeMap()
    }

    private fun showTooltip() {
        val speedUnit = intent.getStringExtra(" ")
        with(binding.bottomSheetToolTip) {
            startLocationText.text = tripData.startLocation
            endLocationText.text = tripData.endLocation
            distanceText.text = "${tripData.travelDistance} ${intent.getStringExtra("speedUnitFirst")}"
            totalDurationText.text = tripData.travelDuration
            idleDurationText.text = tripData.idleTime
            runningText.text = tripData.runningTime
            maxSpeedText.text = "${tripData.maxSpeed} $speedUnit"
            avgSpeedText.text = "${tripData.avrageSpeed} $speedUnit"
            alertText.text = tripData.alerts
            driverNameText.text = tripData.driverName
            btnDriver.setOnClickListener {
                // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                // Uri.encode escapes characters such as + or # in the stored number.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(tripData.driverNumber1))))
            }
            // Replay covers exactly this trip's playbackStartTime to playbackEndTime. The
            // vehicleId extra arrives as a String and is passed on as an Int, so a non-numeric
            // value throws NumberFormatException on tap.
            fab.setOnClickListener {
                startActivity(
                    Intent(this@TripDetailMapActivity, PlayBackActivity::class.java)
                        .putExtra("fromTripDetail", true)
                        .putExtra("fromDate", tripData.playbackStartTime)
                        .putExtra("toDate", tripData.playbackEndTime)
                        .putExtra("vehicletype", intent.getStringExtra("vehicletype"))
                        .putExtra("vehicleId", intent.getStringExtra("vehicleId")!!.toInt())
                        .putExtra(" ", speedUnit)
                )
            }
        }
    }

    override fun onBaseMapReady() {
        // The map provider is set up before the connectivity check, so the map is usable even when
        // no path is loaded.
        setupMapProvider()
        if (!isInternetAvailable) {
            checkInternet()
            return
        }
        // SimpleDateFormat.format needs the playback times as a Date or a Number. It writes a
        // two-digit day, a two-digit month and a four-digit year, then the 24-hour time with
        // seconds.
        val format = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
        showProgressDialog()
        vtsService.getVehicleTravelReport(
            "getPlayBackData", helper.userId, intent.getStringExtra("vehicleId")!!.toInt(),
            format.format(tripData.playbackStartTime), format.format(tripData.playbackEndTime), "26", "26"
        ).enqueue(object : Callback<ApiResult> {
            override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                hideProgress()
                val result = response.body()
                // A reply without a body leaves result null, which fails the SUCCESS check. Past
                // this line, result is known to be non-null with at least one row.
                if (result?.result != "SUCCESS" || result.data.isEmpty()) {
                    showServerError()
                    return
                }
                val path = ArrayList<LatLng>()
                result.data[0].getAsJsonArray("PATH").forEach {
                    val point = it.asJsonObject
                    path.add(LatLng(point.get("lat").asDouble, point.get("lon").asDouble))
                }
                // A line needs two points, so a single point or none shows the no-playback message
                // instead of drawing.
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
