/*
 * Replays a vehicle's recorded route for a chosen time range on a map. Once the base map is ready,
 * fetchPlayBackData requests the path and stoppages, fills htPath and htStoppage, and
 * setPlayBackData draws speed-coloured polylines and stop markers. The play toggle then drives
 * startPlayback, whose timer moves one marker along htPath using the shared index iPlay. Date
 * pickers only set needsReload, so the next press of play fetches fresh data and the camera-end
 * callback starts playback again. A settings dialog changes the stoppage and over-speed thresholds
 * in helper and redraws, and the floating speed buttons pick the timer interval from arrPlaySpeed.
 */
package welratec.flion.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import welratec.flion.databinding.DialogLiveTrackingPlaybackSettingBinding
import welratec.flion.databinding.PlaybackActivityBinding
import welratec.flion.extra.DateUtility
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.MapHelper
import welratec.flion.extra.Utility
import welratec.flion.models.GeofenceDataBean
import welratec.flion.models.PlayPathItem
import welratec.flion.models.PlayPatrolPoiItem
import welratec.flion.models.PlayStopItem
import welratec.flion.remote.ApiResult
import welratec.flion.viewmodel.GeofenceViewModel
import welratec.flion.widget.basemap.BaseMapActivity
import welratec.flion.widget.slideDatePicker.SlideDateTimeListener
import welratec.flion.widget.slideDatePicker.SlideDateTimePicker
import welratec.startupvts.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap

/**
 * Registers itself as the listener of the play toggle tbPlay, so every check or uncheck of that
 * toggle, including ones made in code, goes through onCheckedChanged; all map drawing goes through
 * the inherited helpers such as addPolyLine, addImageMarker and removeMarker.
 */
class PlayBackActivity :
    BaseMapActivity<PlaybackActivityBinding>(PlaybackActivityBinding::inflate),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Created in setupSettingDialog during onCreate; hideKeyboard and the settings handlers read
     * it, so they must not run before that call.
     */
    private lateinit var settingDialogBinding: DialogLiveTrackingPlaybackSettingBinding
    /**
     * Position of the last stop marker tapped while not playing; stays null until such a tap, and
     * while null the bottom sheet callbacks skip the map padding and camera move.
     */
    private var selectedLatLng: LatLng? = null
    /**
     * Set in setupBottomSheet; startPlayback collapses the sheet, a stop-marker tap expands it and
     * a plain map tap collapses it again.
     */
    private lateinit var bottomSheetTooltip: BottomSheetBehavior<View>
    /**
     * Anchor passed for the moving vehicle marker; each tick sets it to 0.5, which centres the
     * icon on the point.
     */
    private var anchorY = 0f

    /**
     * Called only from the end action of showFabMenu, so each speed button becomes visible after
     * its fade-in to full alpha has finished.
     */
    private fun showFab1() {
        binding.fab1x.visibility = View.VISIBLE
    }

    // --- Fab click showing actual 2x,3x,4x,5x,6x
    private fun showFab2() {
        binding.fab2x.visibility = View.VISIBLE
    }

    private fun showFab3() {
        binding.fab3x.visibility = View.VISIBLE
    }

    private fun showFab4() {
        binding.fab4x.visibility = View.VISIBLE
    }

    private fun showFab5() {
        binding.fab5x.visibility = View.VISIBLE
    }

    private fun showFab6() {
        binding.fab6x.visibility = View.VISIBLE
    }

    /**
     * Starts or resumes the replay at index iPlay. The timer advances one path point per tick, so
     * resuming after a pause continues from the point where cancelPlayTimer stopped it rather than
     * from the start.
     */
    private fun startPlayback() {
        // Set first so the stop-marker click handler in onBaseMapReady ignores taps for as long as
        // the replay runs.
        isPlaying = true

        if (htPath.size > 0) {
            bottomSheetTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
            // iPlay of 0 means a fresh run: any leftover vehicle marker is removed and lastLatLng
            // cleared, so the first point neither reuses the old marker nor computes a heading
            // from the previous run's last position.
            if (iPlay == 0) {
                currentMarker?.let { removeMarker(it) }
                currentMarker = null
                lastLatLng = null
            }

            // The top tooltip panel is only used when the feature check returns false; otherwise
            // the per-point values are written into the bottom sheet instead.
            if (binding.panelTopTooltip.visibility != View.VISIBLE && Utility.isFeatureDisabled()
                    .not()
            ) {
                binding.panelTopTooltip.visibility = View.VISIBLE
            }
            try {
                // The timer's total duration is the current epoch time in milliseconds, so it
                // keeps ticking until cancelPlayTimer stops it. The tick interval comes from
                // arrPlaySpeed by speedMultiplier: for example 1 gives 800 ms per point and 6
                // gives 30 ms.
                playTimer =
                    object : CountDownTimer(
                        System.currentTimeMillis(),
                        arrPlaySpeed[speedMultiplier].toLong()
                    ) {
                        override fun onTick(millisUntilFinished: Long) {
                            // While points remain, each tick plays htPath[iPlay]; once iPlay
                            // equals the path size the run is finished and the else branch resets
                            // everything.
                            if (iPlay != htPath.size) {
                                val pathItem = htPath[iPlay]
                                val newLocation = LatLng(pathItem.lat, pathItem.lng)

                                // Vehicle types matched by this check are drawn unrotated.
                                if (Utility.isSpecialKeyword(vehicleType)) {
                                    angle = 0f
                                } else {
                                    // Uses the heading stored with the point; only when that is 0
                                    // and a previous point exists is the heading computed from the
                                    // previous position to this one.
                                    angle = pathItem.agl.toFloat()
                                    if (angle == 0f && lastLatLng != null && lastLatLng !== newLocation) {
                                        angle =
                                            Utility.computeHeading(lastLatLng, newLocation)
                                    }
                                }

                                anchorY = 0.5f
                                lastLatLng = newLocation

                                // After the last point lastLatLng is cleared, so the next run does
                                // not compute its first heading from the route's end.
                                if (htPath.size - 1 == iPlay) {
                                    lastLatLng = null
                                }

                                if (Utility.isFeatureDisabled()) {
                                    binding.bottomSheetPlayBack.tvTime.text =
                                        DateUtility.formatMillis("hh:mm a", pathItem.millis.toLong())
                                    binding.bottomSheetPlayBack.tvDate.text =
                                        DateUtility.formatMillis("dd-MM-YYYY", pathItem.millis.toLong())
                                    binding.bottomSheetPlayBack.tvSpeedValue.text = pathItem.spd
                                    binding.bottomSheetPlayBack.tvSpeedUnit.text = pathItem.spdUnit
                                    binding.bottomSheetPlayBack.tvDistance.text = pathItem.km
                                    // The distance unit is the part of the speed unit before the
                                    // first slash, e.g. "km/h" gives "km".
                                    binding.bottomSheetPlayBack.tvDistanceUnit.text =
                                        pathItem.spdUnit.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                                            .toTypedArray()[0]
                                } else {
                                    binding.tvDateTime.text = pathItem.tm
                                    setSpannedValue(
                                        binding.tvKm,
                                        pathItem.km,
                                        pathItem.spdUnit.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                                            .toTypedArray()[0]
                                    )
                                    setSpannedValue(
                                        binding.tvSpeed,
                                        pathItem.spd,
                                        pathItem.spdUnit
                                    )
                                }


                                // The first tick of a run creates the marker; later ticks move and
                                // rotate the same marker and swap its icon for the point's status.
                                if (currentMarker == null) {
                                    currentMarker = addImageMarker(
                                        newLocation,
                                        imgHelper.getVehicleIcon(vehicleType, pathItem.sts),
                                        anchorY,
                                        anchorY,
                                        0f
                                    )
                                } else {
                                    updateMarker(
                                        currentMarker!!,
                                        newLocation,
                                        imgHelper.getVehicleIcon(vehicleType, pathItem.sts),
                                        angle
                                    )
                                }

                                // iPlay is advanced before the camera move, so the next tick reads
                                // the following point; pausing here keeps this index for resuming.
                                iPlay++
                                moveCameraKeepZoom(newLocation)

                            } else {
                                // End of route: the marker is removed, the index goes back to 0
                                // and the toggle is unchecked, which also calls onCheckedChanged
                                // with false.
                                currentMarker?.let { removeMarker(it) }
                                currentMarker = null
                                iPlay = 0
                                binding.bottomSheetPlayBack.tbPlay.isChecked = false
                                binding.panelTopTooltip.visibility = View.INVISIBLE
                                binding.bottomSheetPlayBack.groupPlay.visibility = View.VISIBLE
                                binding.bottomSheetPlayBack.groupPause.visibility = View.GONE
                                cancelPlayTimer()
                            }
                        }

                        // Left empty because the very long duration means ticks stop only through
                        // cancel.
                        override fun onFinish() {}
                    }.start()
            } catch (e: Exception) {
                showMessage("error in play ")
                e.printStackTrace()
            }
        } else {
            // With no path points there is nothing to replay, so the index, toggle and tooltip are
            // reset and the timer stopped.
            currentMarker = null
            iPlay = 0
            binding.bottomSheetPlayBack.tbPlay.isChecked = false
            binding.panelTopTooltip.visibility = View.INVISIBLE
            cancelPlayTimer()
        }
    }

    /**
     * Stops the ticks and clears isPlaying; iPlay is kept, so a later startPlayback resumes from
     * the same point.
     */
    private fun cancelPlayTimer() {
        isPlaying = false
        playTimer?.cancel()
    }

    /**
     * True from startPlayback until cancelPlayTimer; read by the stop-marker click handler.
     */
    private var isPlaying: Boolean = false
    private var isFabMenuOpen: Boolean = false
    /**
     * Read from the intent only when the screen is not opened for a patrol man; decides whether
     * fromDateMillis and toDateMillis replace the calendars and whether the notification menu item
     * is shown.
     */
    private var fromTripDetail: Boolean = false
    /**
     * Raw range times from the intent; onCreate only copies them into the calendars when both are
     * greater than 0.
     */
    private var toDateMillis: Long = 0
    private var fromDateMillis: Long = 0
    /**
     * Tick intervals in milliseconds indexed by speedMultiplier; a higher index gives a shorter
     * interval and a faster replay, e.g. index 2 is 600 ms and index 5 is 50 ms.
     */
    private lateinit var arrPlaySpeed: Array<Int>
    /**
     * Set to 1 through 6 by onFabClick; the default 1 gives 800 ms per point.
     */
    private var speedMultiplier = 1
    /**
     * Drawable shown on the main floating button whenever the speed menu closes, so it reflects
     * the chosen speed.
     */
    private var speedIconRes: Int = R.drawable.one_x_speed
    private var isFromPatrolMan = false
    private var isFromGeofenceTrip = false
    /**
     * Taken from the intent, then replaced by the response's vehicle_type (empty when that key is
     * absent); used to pick the vehicle icon and decide on rotation.
     */
    private var vehicleType: String? = null
    private var vehicleId: Int = 0
    /**
     * Route points in response order; playback reads them by index iPlay, and setPlayBackData
     * draws them in the same order.
     */
    private lateinit var htPath: ArrayList<PlayPathItem>
    /**
     * Stops keyed by their millis string, so a later stop with the same millis replaces the
     * earlier value while insertion order is kept for drawing.
     */
    private lateinit var htStoppage: LinkedHashMap<String, PlayStopItem>
    private var patrolPoiList = ArrayList<PlayPatrolPoiItem>()
    /**
     * The moving vehicle marker, held untyped and only handed back to removeMarker and
     * updateMarker; null means the next tick creates a new marker.
     */
    private var currentMarker: Any? = null
    /**
     * Previous point, shared by setPlayBackData/addPathSegment while drawing and by startPlayback
     * for headings; each clears it after its last point so the other starts without a stale value.
     */
    private var lastLatLng: LatLng? = null
    private var playTimer: CountDownTimer? = null
    /**
     * Index of the next path point to play; reset to 0 by fetching, reset, saving settings and the
     * end of a run.
     */
    private var iPlay = 0
    /**
     * Rotation given to updateMarker on each tick.
     */
    private var angle: Float = 0f

    // UI
    private lateinit var sdfMain: SimpleDateFormat
    /**
     * Two-line date and 12-hour time format for the From and To labels in the bottom sheet.
     */
    private lateinit var sdfDisplay: SimpleDateFormat
    /**
     * Stop markers added by addStopMarker; clearMapOverlays removes each one and empties the list.
     */
    private lateinit var alMarker: ArrayList<Any?>
    /**
     * Route polylines added while drawing; clearMapOverlays removes each one from the map.
     */
    private lateinit var alPolyLine: ArrayList<Any?>

    // Speed colored segment tracking
    private var redDashSegment = false
    /**
     * Points of the route segment still being built. redDashSegment is true while this open
     * segment holds normal-speed points, which are closed in blue, and false while it holds
     * over-speed points, which are closed in red.
     */
    private val currentSegmentPoints = ArrayList<LatLng>()

    // Setting Dialog
    private lateinit var dSetting: AppCompatDialog
    /**
     * Binding factory for the settings dialog, stored in setupSettingDialog and called there once.
     */
    private lateinit var inflate: (LayoutInflater) -> DialogLiveTrackingPlaybackSettingBinding

    // Set when the date range changed; playback reloads the data first
    private var needsReload = false

    /**
     * Label shown beside the over-speed field in the settings dialog; replaced by the response's
     * speed_unit, or "km/h" when that key is absent.
     */
    private var speedUnit = ""

    private lateinit var imgHelper: ImageHelper
    private lateinit var mapHelper: MapHelper
    /**
     * Assigned in onCreateOptionsMenu; hidden when the screen was opened from trip detail.
     */
    private lateinit var notificationIcon: MenuItem

    /**
     * Removes the vehicle marker, every stop marker and every route polyline. It does not call
     * clearGeoShapes, so geofence drawings stay on the map.
     */
    private fun clearMapOverlays() {
        currentMarker?.let { removeMarker(it) }
        currentMarker = null
        // The marker list is emptied after removal so a later clear does not remove the same
        // markers again.
        alMarker.forEach { removeMarker(it) }
        alMarker.clear()
        alPolyLine.forEach { removePolyline(it) }
    }

    /**
     * Fades each speed button out and sets it GONE only when its fade ends, so the buttons stay
     * laid out during the animation.
     */
    private fun hideFabMenu() {
        isFabMenuOpen = false
        binding.fab1x.animate()
            .alpha(0f)
            .withEndAction { binding.fab1x.visibility = View.GONE }
        binding.fab2x.animate()
            .alpha(0f)
            .withEndAction { binding.fab2x.visibility = View.GONE }
        binding.fab3x.animate()
            .alpha(0f)
            .withEndAction { binding.fab3x.visibility = View.GONE }
        binding.fab4x.animate()
            .alpha(0f)
            .withEndAction { binding.fab4x.visibility = View.GONE }
        binding.fab5x.animate()
            .alpha(0f)
            .withEndAction { binding.fab5x.visibility = View.GONE }
        binding.fab6x.animate()
            .alpha(0f)
            .withEndAction { binding.fab6x.visibility = View.GONE }
    }

    /**
     * Closes the soft keyboard using the stoppage field's window token after the settings dialog
     * is saved; any failure is only logged.
     */
    private fun hideKeyboard() {
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(settingDialogBinding.etStoppage.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Converts each geofence's points from lat/lon pairs into LatLng and hands them, with region
     * as the circle radius, the shape type and both colours, to drawGeoShape.
     */
    private fun drawGeofences(geofences: ArrayList<GeofenceDataBean>) {
        try {
            for (item in geofences) {
                val shape = item.geotype
                val circleRadius = item.region
                val coordinates = ArrayList<LatLng>()
                for (geoPoint in item.geopoint) {
                    coordinates.add(LatLng(geoPoint.lat, geoPoint.lon))
                }
                drawGeoShape(coordinates, circleRadius, shape, item.fillColor, item.strokeColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks the chosen range and shows a toast on failure. The To time must not be before the
     * From time, and the whole days between them may be at most 7: 7 days 23 hours gives 7 days
     * and passes, 8 days fails.
     */
    private fun isDateRangeValid(): Boolean {
        val fromTime = getFromCalendar().timeInMillis
        val toTime = getToCalendar().timeInMillis
        // Both values use integer division of the millisecond difference, so fractions of an hour
        // or a day are dropped.
        val hours = (toTime - fromTime) / (1000 * 60 * 60)
        val days = (toTime - fromTime) / (1000 * 60 * 60 * 24)
        if (hours < 0) {
            showToast(getString(R.string.to_date_must_be_grater_then_from_date))
        } else if (days > 7) {
            showToast(getString(R.string.date_difference_not_allow_more_then_seven_day))
        } else {
            return true
        }
        return false
    }

    /**
     * Builds coloured route segments, one point per call, with lastLatLng holding the previous
     * point. Example with over-speed 60 and speeds 40, 40, 80: A starts the list; B closes [A] in
     * red and continues with [A, B]; C closes [A, B] in blue and continues with [B, C].
     */
    private fun addPathSegment(item: PlayPathItem) {
        val newLocation = LatLng(item.lat, item.lng)

        // The very first point only seeds the list; both branches below need a previous point
        // before they do anything.
        if (lastLatLng == null) currentSegmentPoints.add(newLocation)
        // A speed that does not parse as a number counts as 0, so that point is treated as normal
        // speed.
        if ((item.spd.toDoubleOrNull() ?: 0.0) > helper.overSpeed) {
            // Over speed -> start/continue red segment
            if (lastLatLng != null) {
                if (redDashSegment) {
                    // finalize previous blue segment
                    val poly =
                        addPolyLine(Color.BLUE, 5, currentSegmentPoints)
                    alPolyLine.add(poly)
                    currentSegmentPoints.clear()
                    // The previous point is put back at the start of the new segment so
                    // consecutive segments join without a gap.
                    currentSegmentPoints.add(0, lastLatLng!!)
                }
                redDashSegment = false
                currentSegmentPoints.add(newLocation)
            }
        } else {
            // Normal speed -> start/continue blue segment
            if (lastLatLng != null) {
                if (!redDashSegment) {
                    // finalize previous red segment
                    val poly = addPolyLine(Color.RED, 5, currentSegmentPoints)
                    alPolyLine.add(poly)
                    currentSegmentPoints.clear()
                    // As in the other branch, the shared point keeps the new segment connected to
                    // the one just closed.
                    currentSegmentPoints.add(0, lastLatLng!!)
                }
                redDashSegment = true
                currentSegmentPoints.add(newLocation)
            }
        }
    }

    // Network Calls
    private fun fetchPlayBackData() {
        // Both calendars are formatted with sdfMain, then map overlays and playback state are
        // cleared before the request, so an old route is not shown during loading.
        val fromDate = sdfMain.format(getFromCalendar().time)
        val toDate = sdfMain.format(getToCalendar().time)
        clearMapOverlays()
        showProgressDialog()
        iPlay = 0
        binding.panelTopTooltip.visibility = View.INVISIBLE
        lastLatLng = null
        currentMarker = null
        vtsService.getVehicleTravelReport(
            "getPlayBackData",
            helper.userId,
            vehicleId,
            fromDate,
            toDate,
            "26",
            "26"
        ).enqueue(object : Callback<ApiResult> {
            override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                hideProgress()
                showMessage(getString(R.string.oops_something_wrong_server))
            }

            // Runs on response: on SUCCESS with at least one data object, it rebuilds htPath,
            // htStoppage and, for a patrol man, patrolPoiList, then redraws; other outcomes show a
            // message, and any parsing exception shows "error".
            override fun onResponse(
                call: Call<ApiResult>,
                response: Response<ApiResult>
            ) {
                try {
                    hideProgress()
                    response.body()?.let { apiResult ->
                        if (apiResult.result == "SUCCESS") {
                            // Previous results are cleared only when a path already exists, so the
                            // new data is not appended to the old route.
                            if (htPath.size > 0) {
                                htPath.clear()
                                htStoppage.clear()
                                patrolPoiList.clear()
                                currentMarker = null
                                clearMapOverlays()
                            }
                            if (apiResult.data.size > 0) {
                                // Only the first data object is used.
                                val obj = apiResult.data[0]
                                var jArrPatrolPoi = JsonArray()
                                if (isFromPatrolMan) {
                                    jArrPatrolPoi = obj.getAsJsonArray("patrol_poi")
                                }
                                val jArrPath = obj.getAsJsonArray("PATH")
                                val jArrStop = obj.getAsJsonArray("STOPPAGE")
                                // The vehicle number comes from the first entry of VECHICLEINFO
                                // and becomes the title.
                                val vehicleNo: String = obj.getAsJsonArray("VECHICLEINFO").get(0).asJsonObject.get("VehicleNumber").asString

                                // The response's speed_limit wins; without it one specific
                                // application package gets 120 and every other one 60. The result
                                // overwrites helper.overSpeed, which colours the route and fills
                                // the settings dialog.
                                val speedLimit = if (obj.has("speed_limit")) {
                                    obj.get("speed_limit").asInt
                                } else if (packageName == "com.vts.dsntracking.vts") {
                                    120
                                } else {
                                    60
                                }
                                helper.overSpeed = speedLimit

                                vehicleType =
                                    if (obj.has("vehicle_type")) obj.get("vehicle_type").asString else ""
                                speedUnit =
                                    if (obj.has("speed_unit")) obj.get("speed_unit").asString else "km/h"

                                // Vehicle number as title
                                binding.bottomSheetPlayBack.tvVehicleNo.text = vehicleNo
                                setActionBarTitle(vehicleNo)

                                // A route needs at least two points; with one or none nothing is
                                // drawn and a message is shown instead.
                                if (jArrPath.size() > 1) {
                                    for (i in 0 until jArrPath.size()) {
                                        val placeItem =
                                            Gson().fromJson(
                                                jArrPath.get(i).toString(),
                                                PlayPathItem::class.java
                                            )
                                        htPath.add(placeItem)
                                    }

                                    if (jArrStop.size() > 0) {
                                        for (i in 0 until jArrStop.size()) {
                                            val pathItem =
                                                Gson().fromJson(
                                                    jArrStop.get(i).toString(),
                                                    PlayStopItem::class.java
                                                )
                                            // Keyed by millis, so duplicates replace earlier stops
                                            // instead of adding markers.
                                            htStoppage[pathItem.millis] = pathItem
                                        }
                                    }
                                    // Draws the new route and stops; stops are only parsed when
                                    // the path has enough points.
                                    setPlayBackData()
                                } else {
                                    showMessage(getString(R.string.playback_data_is_not_available))
                                }

                                // Patrol POIs are parsed only for the patrol-man screen and only
                                // collected into patrolPoiList here.
                                if (isFromPatrolMan) {
                                    if (jArrPatrolPoi.size() > 0) {
                                        for (i in 0 until jArrPatrolPoi.size()) {
                                            val item =
                                                Gson().fromJson(
                                                    jArrPatrolPoi.get(i).toString(),
                                                    PlayPatrolPoiItem::class.java
                                                )
                                            patrolPoiList.add(item)
                                        }
                                    } else {
                                        showMessage(getString(R.string.patrol_poi_data_is_not_available))
                                    }
                                }
                            } else {
                                showMessage(getString(R.string.playback_data_is_not_available))
                            }
                        } else {
                            showMessage(getString(R.string.oops_something_wrong_server))
                        }
                    } ?: run {
                        showMessage(getString(R.string.oops_something_wrong_server))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showMessage("error")
                }
            }

        })
    }

    // UI Setup
    private fun setupBottomSheet() {
        // Prepares the stop-details sheet. Map padding and overlay padding follow the panel height
        // after each collapse or expand, so markers are not hidden behind the sheet.
        try {
            binding.bottomSheetPlayBack.groupPlay.visibility = View.VISIBLE
            binding.bottomSheetPlayBack.groupPause.visibility = View.GONE

            bottomSheetTooltip = BottomSheetBehavior.from(binding.bottomSheetPlayBack.bottomSheetPanelMain)
            // Not hideable, so the sheet can only switch between the peek height and fully
            // expanded.
            bottomSheetTooltip.isHideable = false
            bottomSheetTooltip.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Collapsed: map padding changes only when a stop has been selected, and
                        // the floating button panel returns to its resting offset.
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            if (selectedLatLng != null) updateMapPadding(
                                0,
                                0,
                                0,
                                binding.bottomSheetPlayBack.bottomPanel.height
                            )
                            binding.panelFab.translationY = 0f

                            // Posted so the padding uses the panel height after the layout pass
                            // rather than a stale value.
                            binding.mapOverlayLayout.post {
                                binding.mapOverlayLayout.setPadding(
                                    0,
                                    0,
                                    0,
                                    binding.bottomSheetPlayBack.bottomPanel.height
                                )
                            }
                        }

                        BottomSheetBehavior.STATE_EXPANDED -> {
                            if (selectedLatLng != null) {
                                updateMapPadding(
                                    0,
                                    0,
                                    0,
                                    binding.bottomSheetPlayBack.bottomPanel.height
                                )
                                animateCameraKeepZoom(selectedLatLng!!)
                            }
                            // Expanded: the floating buttons move up by 25 pixels and the camera
                            // centres on the selected stop.
                            binding.panelFab.translationY = -25f

                            // Use post to wait for layout pass
                            binding.mapOverlayLayout.post {
                                binding.mapOverlayLayout.setPadding(
                                    0,
                                    0,
                                    0,
                                    binding.bottomSheetPlayBack.bottomPanel.height
                                )
                            }
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })

            // Set peek height once the view is laid out
            binding.bottomSheetPlayBack.bottomPanel.post {
                // Peek height is taken from peekLayout after layout, because its measured height
                // is 0 before then.
                bottomSheetTooltip.peekHeight = binding.bottomSheetPlayBack.peekLayout.height
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun getMapContainerId(): Int = R.id.map_container

    /**
     * Play pressed with a changed date range fetches data instead of playing: the toggle is
     * unchecked, and after the redraw setPlayBackData's camera callback clears needsReload and
     * checks the toggle again, which lands in the else branch and starts playback.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isPlay: Boolean) {
        if (isPlay) {
            if (needsReload) {
                if (isDateRangeValid()) {
                    if (isInternetAvailable) {
                        // Unchecking here calls this method again with false, which stops the
                        // timer before the new fetch.
                        binding.bottomSheetPlayBack.tbPlay.isChecked = false
                        cancelPlayTimer()
                        fetchPlayBackData()
                    } else {
                        checkInternet()
                    }
                } else {
                    binding.bottomSheetPlayBack.tbPlay.isChecked = false
                    cancelPlayTimer()
                }
            } else {
                // Without pending changes the play controls switch to the pause group and the
                // speed buttons are shown before the replay starts.
                binding.bottomSheetPlayBack.groupPlay.visibility = View.GONE
                binding.bottomSheetPlayBack.groupPause.visibility = View.VISIBLE
                binding.panelFab.visibility = View.VISIBLE
                startPlayback()
            }
        } else {
            // Pause: the timer stops but iPlay is kept, so play resumes at the same point.
            cancelPlayTimer()
        }
    }

    // Activity Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableHomeButton()
        setActionBarTitle(getString(R.string.playback))
        imgHelper = ImageHelper(this)
        binding.menuLiveTracking.panelCluster.visibility = View.GONE
        binding.menuLiveTracking.panelGeofence.visibility = View.GONE

        // Default range is midnight today up to now; the intent extras below may replace it.
        setFromCalendar(Calendar.getInstance())
        setToCalendar(Calendar.getInstance())
        getFromCalendar()[Calendar.SECOND] = 0
        getFromCalendar()[Calendar.MINUTE] = 0
        getFromCalendar()[Calendar.HOUR_OF_DAY] = 0

        // Geofence Trip
        isFromGeofenceTrip = intent.getBooleanExtra("isFromGrofenceTrip", false)
        // A geofence trip hides the settings card and uses the range from the intent, which
        // defaults to 0 when an extra is missing.
        if (isFromGeofenceTrip) {
            binding.settingsCard.visibility = View.INVISIBLE
            getToCalendar().timeInMillis = intent.getLongExtra("toDate", 0)
            getFromCalendar().timeInMillis = intent.getLongExtra("fromDate", 0)
        }
        isFromPatrolMan = intent.getBooleanExtra("isFromPatrolMan", false)
        // Patrol-man history keeps the default From and uses now as To when the extras are
        // missing.
        if (isFromPatrolMan) {   // Patrol Man History
            getFromCalendar().timeInMillis =
                intent.getLongExtra("fromDate", getFromCalendar().timeInMillis)
            getToCalendar().timeInMillis =
                intent.getLongExtra("toDate", System.currentTimeMillis())
        } else {
            // Non-patrol screens read the vehicle type, the trip-detail flag and the raw range
            // times.
            vehicleType = intent.getStringExtra("vehicletype")
            speedUnit = intent.getStringExtra(" ") ?: ""

            fromTripDetail = intent.getBooleanExtra("fromTripDetail", false)
            fromDateMillis = intent.getLongExtra("fromDate", 0)
            toDateMillis = intent.getLongExtra("toDate", 0)
        }

        // A trip-detail range replaces the calendars only when both times are positive.
        if (fromTripDetail) {
            if (fromDateMillis > 0 && toDateMillis > 0) {
                getFromCalendar().timeInMillis = intent.getLongExtra("fromDate", 0)
                getToCalendar().timeInMillis = intent.getLongExtra("toDate", 0)
            }
        }
        // The map loads asynchronously; data is fetched in onBaseMapReady, after the lists below
        // exist.
        initializeMap(true)
        htPath = ArrayList()
        htStoppage = LinkedHashMap()

        alPolyLine = ArrayList()
        alMarker = ArrayList()
        // Seven intervals; the speed buttons only select indexes 1 to 6.
        arrPlaySpeed = arrayOf(1000, 800, 600, 250, 150, 50, 30)
        mapHelper = MapHelper(this)

        binding.bottomSheetPlayBack.tbPlay.setOnCheckedChangeListener(this)
        binding.fabMain.setOnClickListener { view ->
            onFabToggleClick(view)
        }

        // Format used for the request's from and to dates.
        sdfMain = Utility.getDateFormat(this, "dd-MM-yyyy HH:mm:ss")
        sdfDisplay = Utility.getDateFormat(this, "dd-MM-yyyy\nhh:mm a")
        // From Date & To Date
        binding.bottomSheetPlayBack.tvFromDate.text =
            sdfDisplay.format(getFromCalendar().time)
        binding.bottomSheetPlayBack.tvToDate.text =
            sdfDisplay.format(getToCalendar().time)

        // Created before any picker can open, since handleDateOrRouteClick passes them to the
        // picker builder.
        fromDateListener = FromDateListener()
        toDateListener = ToDateListener()
        vehicleId = intent.getIntExtra("vehicleId", 0)

        setupBottomSheet()
        setupSettingDialog()


        // On screens below density 2 the bottom panel height is fixed at 250 pixels, but only when
        // the feature check returns false.
        if (!Utility.isFeatureDisabled()) {
            try {
                val density = resources.displayMetrics.density
                if (density < 2f) {
                    // Smaller bottom panel on low density screens
                    binding.bottomSheetPlayBack.bottomPanel.layoutParams.height =
                        250
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // region Listeners
        // Play settings
        binding.settingsImage.setOnClickListener { view ->
            onSettingClick(view)
        }
        // A geofence trip keeps its range fixed, so the date labels get no click listeners.
        if (!isFromGeofenceTrip) { //No listener if end point from Geofence Trip
            binding.bottomSheetPlayBack.tvFromDate.setOnClickListener { view ->
                onFromDateClick(view)
            }
            binding.bottomSheetPlayBack.tvToDate.setOnClickListener { view ->
                onToDateClick(view)
            }
        }
        binding.bottomSheetPlayBack.imgRoute.setOnClickListener { view ->
            onRouteClick(view)
        }
        binding.fabMenu.setOnClickListener { view ->
            onMapTypeToggle(view)
        }
        binding.menuLiveTracking.rgMapType.setOnCheckedChangeListener { group, checkedId ->
            onMapTypeChanged(group, checkedId)
        }
        binding.menuLiveTracking.root.setOnClickListener { view ->
            onMapTypeCloseClick(view)
        }
        binding.bottomSheetPlayBack.imgReset.setOnClickListener { view ->
            onResetClick(view)
        }

        // endregion
    }

    /**
     * Handles the route button and both date labels. The route button fetches right away and
     * clears needsReload, so no automatic playback follows; each branch ends by stopping playback.
     */
    private fun handleDateOrRouteClick(view: View) {
        when (view.id) {
            R.id.img_route -> {
                // The fetch runs only with a valid range and a connection; otherwise nothing is
                // fetched.
                if (isDateRangeValid() && isInternetAvailable) {
                    needsReload = false
                    fetchPlayBackData()
                }
            }

            R.id.tvFromDate -> {
                // Both pickers start at the current calendar value and do not allow dates after
                // now; the chosen date reaches FromDateListener or ToDateListener.
                SlideDateTimePicker.Builder(supportFragmentManager)
                    .setListener(fromDateListener)
                    .setInitialDate(getFromCalendar().time)
                    .setTheme(1)
                    .setIs24HourTime(true)
                    .setMaxDate(Calendar.getInstance().time)
                    .setIndicatorColor(Color.parseColor("#1B9FCF"))
                    .build()
                    .show()
            }

            R.id.tvToDate -> {
                SlideDateTimePicker.Builder(supportFragmentManager)
                    .setListener(toDateListener)
                    .setInitialDate(getToCalendar().time)
                    .setTheme(1)
                    .setIs24HourTime(true)
                    .setMaxDate(Calendar.getInstance().time)
                    .setIndicatorColor(Color.parseColor("#1B9FCF"))
                    .build()
                    .show()
            }
        }
        // Any of these clicks stops a running replay, leaving iPlay where it was.
        binding.bottomSheetPlayBack.tbPlay.isChecked = false
        cancelPlayTimer()
    }

    /**
     * Toggles the speed menu; when closing it, the main button shows the icon of the chosen speed
     * instead of the close icon.
     */
    private fun onFabToggleClick(view: View) {
        if (!isFabMenuOpen) {
            showFabMenu()
            binding.fabMain.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_close_fab)!!
            )
        } else {
            hideFabMenu()
            binding.fabMain.setImageDrawable(
                ContextCompat.getDrawable(this, speedIconRes)!!
            )
        }
    }

    /**
     * Fills the dialog from the current helper values each time, so edits that were not saved are
     * discarded; playback is stopped while it is open.
     */
    private fun onSettingClick(view: View) {
        settingDialogBinding.chGeofence.isChecked = helper.isGeoFence
        settingDialogBinding.etStoppage.setText(helper.stoppage.toString())
        settingDialogBinding.etOverSpeed.setText(helper.overSpeed.toString())
        if (!dSetting.isShowing) {
            dSetting.show()
            settingDialogBinding.tvOverSpeedMin.text = speedUnit
        }
        binding.bottomSheetPlayBack.tbPlay.isChecked = false
        cancelPlayTimer()
        dSetting.show()
        settingDialogBinding.tvOverSpeedMin.text = speedUnit
    }

    private fun onFromDateClick(view: View) {
        handleDateOrRouteClick(view)
    }

    private fun onToDateClick(view: View) {
        handleDateOrRouteClick(view)
    }

    private fun onRouteClick(view: View) {
        handleDateOrRouteClick(view)
    }

    /**
     * Shows or hides the map-type menu.
     */
    private fun onMapTypeToggle(view: View) {
        if (binding.menuLiveTracking.root.visibility == View.GONE) {
            binding.menuLiveTracking.root.visibility = View.VISIBLE
        } else {
            binding.menuLiveTracking.root.visibility = View.GONE
        }
    }

    /**
     * Stores the chosen map type as a code (1 normal, 2 satellite, 3 terrain, 4 hybrid) in helper,
     * then applies it, but only once the map exists.
     */
    private fun onMapTypeChanged(group: RadioGroup, checkedId: Int) {
        if (group.id == R.id.rg_maptype) {
            binding.menuLiveTracking.root.visibility = View.GONE
            if (getGoogleMap() != null) {
                when (group.checkedRadioButtonId) {
                    R.id.rb_hybrid -> helper.mapTypePosition = 4
                    R.id.rb_normal -> helper.mapTypePosition = 1
                    R.id.rb_satellite -> helper.mapTypePosition = 2
                    R.id.rb_terrain -> helper.mapTypePosition = 3
                }
                getUtility().applyMapType(getGoogleMap())
            }
        }
    }

    private fun onMapTypeCloseClick(view: View) {
        binding.menuLiveTracking.root.visibility = View.GONE
    }

    /**
     * Back to the start: shows the play group, hides the speed buttons and redraws the route with
     * iPlay set to 0.
     */
    private fun onResetClick(view: View) {
        binding.bottomSheetPlayBack.groupPlay.visibility = View.VISIBLE
        binding.bottomSheetPlayBack.groupPause.visibility = View.GONE
        binding.panelFab.visibility = View.GONE
        iPlay = 0
        setPlayBackData()
    }

    /**
     * Start, Continue and End markers are always shown and are anchored near their bottom-left
     * corner. Other stops are shown only when their parking time in minutes is at least
     * helper.stoppage, and those are centred on the point.
     */
    private fun addStopMarker(item: PlayStopItem) {
        // A parking time that cannot be parsed throws, and the catch below skips that stop without
        // a marker.
        try {
            val durationMin = Utility.parseTimeToMinutes(item.parking)
            val stpNo = item.stopno
            when {
                stpNo.startsWith("Start", ignoreCase = true) ||
                        stpNo.startsWith("Continue", ignoreCase = true) ||
                        stpNo.startsWith("End", ignoreCase = true) -> {
                    addPlayStopMarker(
                        item,
                        LatLng(item.lat, item.lon),
                        mapHelper.getStoppageMarker(stpNo, true),
                        0.1f,
                        1.0f,
                        0f
                    ).let { alMarker.add(it) }
                }

                else -> {
                    // With helper.stoppage at 10, a stop parked 9 minutes is left out and one
                    // parked 10 minutes is shown.
                    if (durationMin >= helper.stoppage) {
                        addPlayStopMarker(
                            item,
                            LatLng(item.lat, item.lon),
                            mapHelper.getStoppageMarker(stpNo, true),
                            0.5f,
                            0.5f,
                            0f
                        ).let { alMarker.add(it) }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    private fun updateMapTypeSelection() {
        if (getGoogleMap() != null) {
            // The codes are the same ones onMapTypeChanged writes: 1 normal, 2 satellite, 3
            // terrain, 4 hybrid.
            when (helper.mapTypePosition) {
                1 -> binding.menuLiveTracking.rbNormal.isChecked =
                    true

                4 -> binding.menuLiveTracking.rbHybrid.isChecked =
                    true

                2 -> binding.menuLiveTracking.rbSatellite.isChecked =
                    true

                3 -> binding.menuLiveTracking.rbTerrain.isChecked =
                    true
            }
        }
    }

    /**
     * Enlarges only the value part to 20 dp, converted to pixels, and leaves the label at the
     * view's size: "45" plus "km/h" enlarges the first two characters.
     */
    private fun setSpannedValue(spanTxeView: TextView, value: String, label: String) {
        val string = SpannableString(value + label)
        string.setSpan(
            AbsoluteSizeSpan(Utility.dpToPx(applicationContext, 20f)),
            0,
            value.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanTxeView.setText(string, TextView.BufferType.SPANNABLE)
    }

    /**
     * Redraws the whole route from htPath and htStoppage without fetching: clears overlays and
     * segment state, builds the coloured polylines, adds stop markers and fits the camera to all
     * points.
     */
    private fun setPlayBackData() {
        try {
            // The segment state is reset so nothing left from an earlier drawing leaks into this
            // one.
            currentSegmentPoints.clear()
            redDashSegment = false
            showProgressDialog()
            clearMapOverlays()
            val coordinates = ArrayList<LatLng>()
            // Unchecking stops any running replay through onCheckedChanged.
            binding.bottomSheetPlayBack.tbPlay.isChecked = false
            lastLatLng = null
            currentMarker = null
            try {
                for (i in 0 until htPath.size) {
                    val item = htPath[i]
                    val newLocation = LatLng(item.lat, item.lng)
                    coordinates.add(newLocation)
                    addPathSegment(item)
                    // Updated after addPathSegment, which needs the previous point, not the
                    // current one.
                    lastLatLng = newLocation
                    // At the last point the open segment is closed and lastLatLng cleared for
                    // playback.
                    if (htPath.size - 1 == i) {
                        lastLatLng = null
                        // The flag says what the open segment holds: true means normal-speed
                        // points, drawn blue.
                        val poly = addPolyLine(
                            if (redDashSegment) Color.BLUE else Color.RED,
                            5,
                            currentSegmentPoints
                        )
                        alPolyLine.add(poly)
                        currentSegmentPoints.clear()
                    }
                }
            } catch (ignored: Exception) {
            }

            // Add Stoppage markers
            for (stopItem in ArrayList(htStoppage.values)) {
                // Each stop is checked by addStopMarker, which may skip short ones.
                addStopMarker(stopItem)
            }
            hideProgress()

            try {
                // Fits every route point with 150 pixels of padding.
                boundCamera(150, coordinates, true)
                // Set callback for camera animation end
                setCameraAnimEndCallback {
                    // Only a fetch started through the play toggle leaves needsReload set; here it
                    // is cleared and the toggle checked, which starts playback once the camera
                    // settles.
                    if (needsReload) {
                        needsReload = false
                        binding.bottomSheetPlayBack.tbPlay.isChecked = true
                    }
                }
            } catch (e: Exception) {
                hideProgress()
                e.printStackTrace()
            }
        } catch (e: Exception) {
            hideProgress()
            showMessage("error")
            e.printStackTrace()
        }
    }


    /**
     * Builds the settings dialog once; onSettingClick only refills and shows it.
     */
    private fun setupSettingDialog() {
        dSetting = AppCompatDialog(this)
        inflate = DialogLiveTrackingPlaybackSettingBinding::inflate
        settingDialogBinding = inflate(layoutInflater)
        dSetting.setContentView(settingDialogBinding.root)
        dSetting.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val params: WindowManager.LayoutParams? = dSetting.window?.attributes
        // Bottom-aligned when the feature check returns true, otherwise centred.
        params?.gravity = if (Utility.isFeatureDisabled()) Gravity.BOTTOM else Gravity.CENTER

        dSetting.window?.attributes = params
        dSetting.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Not cancelable, so only the two buttons close it.
        dSetting.setCancelable(false)

        settingDialogBinding.btnPositive.setOnClickListener { onSettingSaveClick(it) }
        settingDialogBinding.btnNegative.setOnClickListener { onSettingCancelClick(it) }
    }

    private fun onSettingSaveClick(view: View) {
        // Text that is not a whole number parses as 0.
        val stoppageValue = settingDialogBinding.etStoppage.text.toString().toIntOrNull() ?: 0
        val speedValue = settingDialogBinding.etOverSpeed.text.toString().toIntOrNull() ?: 0

        // Checks run in order and only the first failure is shown: empty stoppage, stoppage over
        // 300, empty speed, speed over 199. For example, 300 minutes and speed 199 are accepted,
        // while 200 is rejected.
        when {
            settingDialogBinding.etStoppage.text.toString().isEmpty() || settingDialogBinding.etStoppage.text.toString()
                .trim().isEmpty() -> {
                showMessage(getString(R.string.please_enter_valid_stoppage))
            }

            (stoppageValue.toFloat()) > 300f -> {
                showMessage(getString(R.string.stoppage_time_toast))
            }

            settingDialogBinding.etOverSpeed.text.toString().isEmpty() || settingDialogBinding.etOverSpeed.text.toString()
                .trim().isEmpty() -> {
                showMessage(getString(R.string.please_enter_valid_speed))
            }

            (speedValue.toFloat()) > 199f -> {
                showMessage(getString(R.string.over_speed_time_toast))
            }

            else -> {
                // Saving stores both thresholds in helper and redraws from the start, since they
                // decide route colours and which stops appear.
                iPlay = 0
                helper.stoppage = stoppageValue
                helper.overSpeed = speedValue

                if (dSetting.isShowing) dSetting.dismiss()
                hideKeyboard()
                clearMapOverlays()
                setPlayBackData()
            }
        }
    }




    private fun onSettingCancelClick(view: View) {
        dSetting.dismiss()
    }

    /**
     * Fades each speed button in; each is made visible only when its fade ends, through showFab1
     * to showFab6.
     */
    private fun showFabMenu() {
        isFabMenuOpen = true
        binding.fab1x.animate()
            .alpha(1f)
            .withEndAction { showFab1() }
        binding.fab2x.animate()
            .alpha(1f)
            .withEndAction { showFab2() }
        binding.fab3x.animate()
            .alpha(1f)
            .withEndAction { showFab3() }
        binding.fab4x.animate()
            .alpha(1f)
            .withEndAction { showFab4() }
        binding.fab5x.animate()
            .alpha(1f)
            .withEndAction { showFab5() }
        binding.fab6x.animate()
            .alpha(1f)
            .withEndAction { showFab6() }
    }

    /**
     * Keeps the menu item so its visibility can follow fromTripDetail.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_playback, menu)
        notificationIcon = menu!!.findItem(R.id.action_notification)
        notificationIcon.isVisible = !fromTripDetail
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Stops the timer so no further ticks touch the views after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelPlayTimer()
    }

    /**
     * Sets the speed index and icon for the pressed speed button, closes the menu and, when
     * playing, restarts the timer with the new interval from the current point.
     */
    fun onFabClick(view: View) {
        when (view.id) {
            R.id.fab_1x -> {
                speedMultiplier = 1
                speedIconRes = R.drawable.one_x_speed
            }

            R.id.fab_2x -> {
                speedMultiplier = 2
                speedIconRes = R.drawable.two_x_speed
            }

            R.id.fab_3x -> {
                speedMultiplier = 3
                speedIconRes = R.drawable.three_x_speed
            }

            R.id.fab_4x -> {
                speedMultiplier = 4
                speedIconRes = R.drawable.four_x_speed
            }

            R.id.fab_5x -> {
                speedMultiplier = 5
                speedIconRes = R.drawable.five_x_speed
            }

            R.id.fab_6x -> {
                speedMultiplier = 6
                speedIconRes = R.drawable.six_x_speed
            }
        }

        // close the menu
        isFabMenuOpen = true   // mark menu as open
        // With isFabMenuOpen true, this click makes onFabToggleClick hide the menu and show the
        // new speed icon.
        binding.fabMain.performClick()   // call click handler

        // A running CountDownTimer cannot change its interval, so it is cancelled and recreated;
        // iPlay is kept.
        if (binding.bottomSheetPlayBack.tbPlay.isChecked) {
            cancelPlayTimer()
            startPlayback()
        }
    }

    /**
     * Home closes the screen, the notification item opens AlertActivity, and the setting item
     * opens the same dialog as the settings image.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_notification -> {
                startActivity(Intent(this, AlertActivity::class.java))
            }

            R.id.setting -> {
                onSettingClick(binding.settingsImage)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Data is fetched only once the map is ready, because drawing the path needs the map.
     * Geofences are loaded and drawn only when the screen was not opened for a geofence trip.
     */
    override fun onBaseMapReady() {
        // The map-type radio button is synced with the stored code before any data is drawn.
        updateMapTypeSelection()
        setupMapProvider()
        if (!isFromGeofenceTrip) {
            // The observer clears old geofence shapes on every update and draws the new list when
            // it is not empty.
            val viewModel: GeofenceViewModel =
                ViewModelProvider(this).get(GeofenceViewModel::class.java)
            viewModel.geofences.observe(
                this
            ) {
                clearGeoShapes() // Remove old drawings
                if (it.size > 0) drawGeofences(it)
            }
            // Loads the geofences that the observer above receives.
            getSelectedGeofenceData()
        }
        fetchPlayBackData()
        // Stop markers carry their PlayStopItem as data; a tap while paused with a known location
        // fills and expands the details sheet, and the collapse and expand callbacks use
        // selectedLatLng for padding and camera.
        setMarkerInfoClickCallback { _, data ->
            val item = data as PlayStopItem
            // Handle marker click
            if (!isPlaying && item.location != null) {
                selectedLatLng = LatLng(item.lat, item.lon)
                if (bottomSheetTooltip.state != BottomSheetBehavior.STATE_EXPANDED)
                    bottomSheetTooltip.state = BottomSheetBehavior.STATE_EXPANDED
                binding.bottomSheetPlayBack.imgStopIcon.setImageBitmap(
                    mapHelper.getStoppageMarker(
                        item.stopno,
                        false
                    )
                )
                binding.bottomSheetPlayBack.tvLocation.text = item.location
                binding.bottomSheetPlayBack.tvArrival.text = item.arrival
                binding.bottomSheetPlayBack.tvDeparture.text = item.departure
                binding.bottomSheetPlayBack.tvDuration.text = item.duration
                binding.bottomSheetPlayBack.tvAvgSpeed.text = "${item.avgspeed} ${item.spdUnit}"
                binding.bottomSheetPlayBack.tvAlertCount.text = item.noofalert
                binding.bottomSheetPlayBack.tvParking.text = item.parking
                // Distance unit is the speed unit up to the slash, as in playback.
                binding.bottomSheetPlayBack.tvTotalDistance.text =
                    "${item.totaldistance} ${
                        item.spdUnit.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()[0]
                    }"
            }
        }
        // Tapping the map collapses an expanded details sheet.
        setMapClickCallback { _ ->
            if (bottomSheetTooltip.state == BottomSheetBehavior.STATE_EXPANDED) bottomSheetTooltip.state =
                BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Created in onCreate and handed to the date pickers.
     */
    private lateinit var fromDateListener: FromDateListener
    private lateinit var toDateListener: ToDateListener

    /**
     * Stores the picked From time, updates its label and marks that the next play press must
     * reload data.
     */
    private inner class FromDateListener : SlideDateTimeListener() {
        override fun onDateTimeSet(date: Date) {
            getFromCalendar().time = date
            binding.bottomSheetPlayBack.tvFromDate.text =
                sdfDisplay.format(getFromCalendar().time)
            needsReload = true
        }
    }

    /**
     * Same as FromDateListener for the To time.
     */
    private inner class ToDateListener : SlideDateTimeListener() {
        override fun onDateTimeSet(date: Date) {
            getToCalendar().time = date
            binding.bottomSheetPlayBack.tvToDate.text =
                sdfDisplay.format(getToCalendar().time)
            needsReload = true
        }
    }

    companion object
}
