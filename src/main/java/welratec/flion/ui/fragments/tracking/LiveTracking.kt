/*
 * Shows the user's vehicles as clustered markers on a map and refreshes them from the server on a
 * 30-second timer. Each response is merged into per-vehicle tables and passes through two filters:
 * a status filter and per-vehicle check flags. The vehicles that pass become the marker set, the
 * search suggestions and the points the camera is fitted to. Geofence polygons, the map type, the
 * traffic layer and the locate-me button are handled alongside. Geofence check states are stored
 * in the app database.
 */
package welratec.flion.ui.fragments.tracking

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Hashtable
import welratec.flion.adapter.AutoCompleteLiveTrackingAdapter
import welratec.flion.base.BaseObserver
import welratec.flion.databinding.FragmentLiveTrackingBinding
import welratec.flion.extra.MapProvider
import welratec.flion.extra.Utility
import welratec.flion.extra.VTSApplication
import welratec.flion.models.FilterLiveTrackingCheck
import welratec.flion.models.GeofenceDataBean
import welratec.flion.models.LiveTrackingItems
import welratec.flion.models.LiveTrackingModel
import welratec.flion.models.SpinnerItem
import welratec.flion.models.filter.FilterItems
import welratec.flion.extra.ImageHelper
import welratec.flion.remote.ApiResponse
import welratec.flion.roomdatabase.geofencedetail.GeofenceDetail
import welratec.flion.util.DialogUtil
import welratec.flion.viewmodel.GeofenceViewModel
import welratec.flion.viewmodel.LocateMeViewModel
import welratec.flion.viewmodel.TimerViewModel
import welratec.flion.widget.BaseActivity
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import welratec.flion.widget.FilterDialogLiveTracking
import welratec.flion.widget.MapSettingsDialog
import welratec.flion.widget.basemap.BaseMapFragment
import welratec.flion.interfaces.DrawGeofence
import welratec.startupvts.R
import kotlin.math.pow

/**
 * Hosts the map screen and receives callbacks from the filter dialog and the map-settings dialog,
 * which initViews registers it with.
 */
class LiveTracking : BaseMapFragment<FragmentLiveTrackingBinding>(FragmentLiveTrackingBinding::inflate),
    FilterDialogLiveTracking.FilterClickIntegration, MapSettingsDialog.ClickIntegration {

    /**
     * Turns each geofence's points into LatLng values and draws one shape per geofence with its
     * region, type and colours. Any exception, including one from a null list, is printed, and the
     * geofences after it are not drawn.
     */
    private fun addGeofences(alGeofenceData: ArrayList<GeofenceDataBean>?) {
        try {
            for (geofenceBean in alGeofenceData!!) {
                val geotype = geofenceBean.geotype
                val region = geofenceBean.region
                val geoPoints = ArrayList<LatLng>()
                for (point in geofenceBean.geopoint) {
                    geoPoints.add(LatLng(point.lat, point.lon))
                }
                addGeofenceShape(geoPoints, region, geotype, geofenceBean.fillColor, geofenceBean.strokeColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Latest model for each vehicle id, overwritten by every poll. It is the source filterVehicles
     * rebuilds the visible list from.
     */
    private lateinit var hashtableLive: Hashtable<Int, LiveTrackingModel>
    /**
     * True once the camera has been placed for the current filter. This stops later polls from
     * moving the camera again. Filter changes and an empty result set it back to false.
     */
    private var markersDrawn: Boolean = false

    /**
     * Vehicles that passed the current status and check filters in the last filterVehicles run.
     */
    private lateinit var liveTrackList: ArrayList<LiveTrackingModel>
    /**
     * Copy of liveTrackList that refreshMap draws and the search adapter lists. It is only
     * refilled when at least one vehicle passes the filters.
     */
    private var filteredItems: ArrayList<LiveTrackingModel>? = null

    /**
     * Last reported position per vehicle id, used to work out the heading from the next position.
     */
    private lateinit var htLastLatLng: Hashtable<Int, LatLng>
    /**
     * Last heading in degrees (0 to 359) per vehicle id. It is reused when a vehicle has not moved
     * and reports an angle of 0.
     */
    private lateinit var htPrevAngle: Hashtable<Int, Int>
    private lateinit var filterDialog: FilterDialogLiveTracking
    private var liveTrackingItems: LiveTrackingItems? = null
    private var autoCompleteAdapter: AutoCompleteLiveTrackingAdapter? = null
    private var mapSettingsDialog: MapSettingsDialog? = null
    /**
     * Positions of the vehicles in liveTrackList, kept in the same order. refreshMap passes them
     * to boundCamera.
     */
    private var positionList: ArrayList<LatLng>? = null

    private lateinit var locateMeViewModel: LocateMeViewModel
    /**
     * True after the user asks to be located, either through the button or the shared
     * LocateMeViewModel. It is passed on to setAnimateOnCurrentLocation.
     */
    private var locateRequested = false

    private lateinit var timerViewModel: TimerViewModel

    /**
     * Label of the chosen status, used as the first part of the toolbar title, for example
     * "Running - 12".
     */
    private var statusTitle = ""
    /**
     * Parallel to statusValues: the same filter position picks the label here and the status code
     * there.
     */
    private val statusLabelIds = arrayOf(
        R.string.total,
        R.string.running,
        R.string.idle,
        R.string.stop,
        R.string.inactive,
        R.string.no_data
    )
    /**
     * Status codes sent by the filter dialog by position. "ALL" skips the status check in
     * filterVehicles; any other code must equal a vehicle's vehiclestatus exactly.
     */
    private val statusValues = arrayOf("ALL", "RUNNING", "IDLE", "STOP", "INACTIVE", "NODATA")
    /**
     * Per-vehicle filter entry keyed by vehicle id. Only vehicles whose entry is checked are
     * shown. Vehicles seen for the first time are added as checked.
     */
    private var checkMap: Hashtable<Int, FilterLiveTrackingCheck> = Hashtable()

    override fun getMapContainerId() = R.id.map_container

    /**
     * Set to false when a live-data request starts and back to true when it ends. This allows only
     * one request at a time.
     */
    private var shouldFetchLiveData = true
    private fun requestLocationPermission() {
        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches the started state.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onLocationPermissionResult(isGranted)
        }

    /**
     * When permission is granted, the map animates to the user's location. When it is refused, a
     * dialog offers the app settings instead, and cancelling does nothing.
     */
    private fun onLocationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            setAnimateOnCurrentLocation(locateRequested)
        } else {
            DialogUtil.showMultipleButtonDialog(
                requireActivity(),
                getString(R.string.gps_location_permission),
                getString(R.string.you_must_enable_current_location_permission),
                getString(R.string.go_to_settings),
                getString(R.string.cancel),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onNegative() {}

                    override fun onPositive() = openAppSettings()
                }
            )
        }
    }

    /**
     * If fine location is already granted, the map animates at once. Otherwise an explanation
     * dialog comes first, and its onNegative callback is what launches the system permission
     * request.
     */
    private fun checkLocationPermission() {
        if (!Utility.hasPermissions(requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
            DialogUtil.showSingleButtonDialog(
                requireActivity(),
                getString(R.string.gps_location_permission),
                getString(R.string.you_must_enable_current_location_permission),
                getString(R.string.allow), true, object : DialogUtil.AlertButtonDialogInterface {
                    override fun onNegative() {
                        requestLocationPermission()
                    }
                }
            )
        } else {
            setAnimateOnCurrentLocation(locateRequested)
        }
    }

    /**
     * Creates the collections and dialogs the rest of the fragment uses. setupViews calls it
     * before initializeMap, so the lateinit fields exist before any map or timer callback reads
     * them.
     */
    fun initViews() {
        statusTitle = getString(R.string.total)
        // The tables are created empty, so the first poll treats every vehicle as new: it gets a
        // checked filter entry and keeps its reported angle.
        hashtableLive = Hashtable()
        liveTrackList = ArrayList()
        filteredItems = ArrayList()
        filteredItems = ArrayList()
        htLastLatLng = Hashtable()
        htPrevAngle = Hashtable()
        filterDialog = FilterDialogLiveTracking(requireActivity(), R.style.FullScreenDialogFilter)
        filterDialog.setFilterClickIntegration(this)
        // Loads the user's saved filters in the background. On the main thread it stores them in
        // the application and gives the filter dialog a copy of the prepared data. A null data
        // field leaves the dialog unchanged.
        vtsService.getUserFilters("getUserFilters", helper.userId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { response, _ ->
                (response?.data as ArrayList<FilterItems>?)?.let {
                    VTSApplication.instance.setFilterData(it)
                    filterDialog.setFilterItems(ArrayList(VTSApplication.instance.getPreparedFilterData()))
                }
            }
        mapSettingsDialog = MapSettingsDialog(requireActivity(), R.style.FullScreenDialogFilter)
        mapSettingsDialog?.setClickListener(this)
        // The view model is scoped to the activity, so other screens can trigger locate-me.
        // Resetting location to false keeps an earlier true value from firing the observer set up
        // in onBaseMapReady.
        locateMeViewModel = ViewModelProvider(requireActivity()).get(LocateMeViewModel::class.java).apply {
            location.postValue(false)
        }
    }

    /**
     * Runs once the base map exists. It sets the tiles, the redraw callback, marker taps,
     * locate-me handling and the geofence observer, then loads the geofences.
     */
    override fun onBaseMapReady() {
        updateMapTiles()
        // Redraws the markers when the map becomes ready again, but only if the last filter pass
        // kept any vehicles.
        mapReadyCallback = {
            if (liveTrackList.size > 0) {
                refreshMap()
            }
        }
        // A marker tap opens the single-vehicle screen with the tapped model under
        // "openTooltipModel", the same key the search selection uses.
        setMarkerClickCallback { item ->
            startActivity(
                Intent(
                    requireActivity(),
                    SingleVehicleActivity::class.java
                ).putExtra("openTooltipModel", item as LiveTrackingModel)
            )
        }

        // Cleared here so that a request made before the map was ready does not carry over.
        locateRequested = false
        binding.locateMeButton.setOnClickListener { onLocateMeClick(it) }
        // A true value from any screen sharing the activity marks a locate request and animates to
        // the current location. This path skips the permission check.
        locateMeViewModel.location.observe(this) {
            if (it) {
                locateRequested = true
                if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                    setAnimateOnCurrentLocation(locateRequested)
                } else {
                    setAnimateOnCurrentLocation(locateRequested)
                }
            }
        }
        // Each geofence list replaces all drawn polygons. An empty list only clears them.
        ViewModelProvider(requireActivity()).get(GeofenceViewModel::class.java).geofences.observe(viewLifecycleOwner) {
            clearPolygons()
            if (it.size > 0) {
                addGeofences(it)
            }
        }
        fetchGeofenceData()
    }

    /**
     * Fetches the geofences when online. A non-null result is saved in the hosting BaseActivity,
     * which also gets a DrawGeofence listener that calls getSelectedGeofenceData. The fragment
     * does not draw the result here.
     */
    private fun fetchGeofenceData() {
        if (isInternetAvailable()) {
            vtsService.getGeofenceData("getGeofenceData", helper.userId.toInt()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<GeofenceDataBean>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<GeofenceDataBean>>) {
                        try {
                            // The activity check comes first because requireActivity would throw
                            // if the fragment had been detached by the time the response arrived.
                            val alGeofenceData = response.data as ArrayList<GeofenceDataBean>?
                            if (alGeofenceData != null && activity != null) {
                                (requireActivity() as BaseActivity<*>).saveGeofenceData(alGeofenceData)
                                (requireActivity() as BaseActivity<*>).setGeofenceListener(object :
                                    DrawGeofence {
                                    override fun onGeofenceDrawn() {
                                        (requireActivity() as BaseActivity<*>).getSelectedGeofenceData()
                                    }
                                })
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            showNoInternet()
        }
    }

    /**
     * Only marks the request; permission handling and the camera move happen in
     * checkLocationPermission.
     */
    private fun onLocateMeClick(view: View?) {
        locateRequested = true
        checkLocationPermission()
    }
    /**
     * Builds the search, filter and more menu and turns the action view into a full-width vehicle
     * search with suggestions from AutoCompleteLiveTrackingAdapter. It also shows the map-type
     * button.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_live_tracking, menu)
        val searchItem = menu.findItem(R.id.menu_search)
        val search = menu.findItem(R.id.menu_search)!!.actionView as SearchView
        search.setMaxWidth(Integer.MAX_VALUE)
        val autoText = search.findViewById<AutoCompleteTextView>(R.id.search_src_text)
        // Threshold 0 asks for suggestions without requiring a minimum number of typed characters.
        autoText.threshold = 0
        autoText.setDropDownBackgroundResource(android.R.color.transparent)
        autoText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        autoText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        search.findViewById<View>(R.id.search_plate).background = null
        search.queryHint = requireActivity().getString(R.string.search)
        autoCompleteAdapter = AutoCompleteLiveTrackingAdapter(requireActivity())
        autoText.setAdapter(autoCompleteAdapter)
        // Converts 4.6 dp to whole pixels for the drop-down offset. For example, at density 2.0
        // this gives 9.2, which is truncated to 9.
        val offsetPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4.6f,
            requireActivity().resources.displayMetrics
        ).toInt()

        autoText.dropDownVerticalOffset = offsetPx
        val dropDownAnchorView = search.findViewById<View>(autoText.dropDownAnchor)

        // Stretches the suggestion list to the full screen width, whatever width the search view
        // itself has.
        fun adjustDropDownWidth() {
            val dm = requireActivity().resources.displayMetrics
            val screenWidth = dm.widthPixels
            autoText.dropDownWidth = screenWidth
        }

        // Runs again on every layout change of the anchor, so the width is correct after rotation
        // or when the toolbar is resized.
        dropDownAnchorView?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            adjustDropDownWidth()
        }

        // Choosing a suggestion hides the keyboard, puts the vehicle number into the query and
        // opens that vehicle's screen. The position indexes the adapter's current items, which
        // filterVehicles last set.
        autoText.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                Utility.hideKeyboard(requireActivity(), search)
                val tooltipModel = autoCompleteAdapter?.getItemAt(position) as LiveTrackingModel
                search.setQuery(tooltipModel.getVehicleNumber(), true)
                startActivity(
                    Intent(
                        requireActivity(),
                        SingleVehicleActivity::class.java
                    ).putExtra("openTooltipModel", tooltipModel)
                )
            }
        // Opening the search hides every other menu item. Expanding and collapsing the search item
        // make them visible again.
        search.setOnSearchClickListener { setMenuItemsVisibility(menu, searchItem!!, false) }

        searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                setMenuItemsVisibility(menu, searchItem, true)
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                setMenuItemsVisibility(menu, searchItem, true)
                return true
            }
        })
        binding.mapTypeButton.visibility = View.VISIBLE
        val alMap = ArrayList<String>()
        alMap.add(getString(R.string.normal))
        alMap.add(getString(R.string.satellite))
        alMap.add(getString(R.string.terrain))
        alMap.add(getString(R.string.hybrid))
        // Options are listed in the order normal, satellite, terrain, hybrid. This order matters
        // because the stored map-type number indexes into it.
        binding.mapTypeButton.setOnClickListener {
            showMapTypeDialog(alMap)
        }
    }

    /**
     * Sets up the menu, fields and map, shows the progress indicator until the first response is
     * handled, and starts polling.
     */
    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        initViews()
        initializeMap()
        showProgress()

        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        // The timer ticks every 30 s. The shouldFetchLiveData flag stops a new request while one
        // is still in flight; it is set back to true in onComplete or onError of the request.
        timerViewModel.elapsedSeconds.observe(viewLifecycleOwner) {
            // Only a non-null tick with a connection counts. Setting the value back to null means
            // a value LiveData delivers again, for example to a newly created view, does not start
            // an extra fetch.
            if (it != null && isInternetAvailable()) {
                if (shouldFetchLiveData) {
                    fetchLiveTrackingData()
                    shouldFetchLiveData = false
                }
                timerViewModel.elapsedSeconds.postValue(null)
            }
        }
        // The first argument 0 lets the first tick arrive without waiting a full period.
        timerViewModel.startTimer(0, 30000)
        binding.trafficButton.setOnClickListener { onTrafficClick(it) }
    }

    /**
     * The filter item opens the filter dialog. The more item loads the geofence list into the
     * map-settings dialog and shows it. Every item is also passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_filter -> filterDialog.show()

            // Reads all geofence rows off the main thread, then observes the same table on the
            // main thread to build the dialog's list.
            R.id.menu_more -> {
                Observable.fromCallable {
                    return@fromCallable fetchGeofenceDetails()
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { alGeofenceDetail ->
                        appDatabase.geofenceDetailDao().observeAll()
                            .observe(this) { geofenceData ->
                                val spinnerItems = ArrayList<SpinnerItem>()
                                val allItem = SpinnerItem()
                                allItem.spinnerId = "0"
                                allItem.spinnerText = "All"
                                allItem.imageId = -1
                                // The leading "All" entry is checked only when the one-time
                                // snapshot and the observed list have the same size. It does not
                                // look at isCheck.
                                if (alGeofenceDetail != null && alGeofenceDetail.size == geofenceData.size) {
                                    allItem.isChecked = true
                                }
                                spinnerItems.add(allItem)
                                // One entry per stored geofence, with its id as text, its name,
                                // the icon for its type and its saved check flag.
                                for (detail in geofenceData) {
                                    val spinnerItem = SpinnerItem()
                                    spinnerItem.spinnerId = detail.geofenceId.toString()
                                    spinnerItem.spinnerText = detail.geoName
                                    spinnerItem.imageId =
                                        ImageHelper(requireActivity()).getGeofenceIcon(detail.geoType)
                                    spinnerItem.isChecked = detail.isCheck
                                    spinnerItems.add(spinnerItem)
                                }
                                mapSettingsDialog?.setGeofenceItems(spinnerItems)
                            }
                        mapSettingsDialog?.show()
                    }
            }
        }

        // The superclass result is returned for every item, including the two handled here.
        return super.onOptionsItemSelected(item)
    }

    private fun fetchGeofenceDetails(): List<GeofenceDetail> {
        return appDatabase.geofenceDetailDao().getAll()
    }

    private fun showMapTypeDialog(alMap: ArrayList<String>) {
        val arrMap = alMap.toTypedArray<CharSequence>()

        // The saved map type is numbered from 1 and the dialog from 0, hence the minus one here
        // and the plus one in onMapTypeSaved. For example, a saved 2 selects index 1, satellite.
        CustomAlertDialogBuilder(requireActivity())
            .setCancelable(false)
            .setTitle(getString(R.string.map_type))
            .setSingleChoiceItems(arrMap, helper.getMapTypePosition() - 1, null)
            .setPositiveButton(getString(R.string.save)) { dialog, which -> onMapTypeSaved(dialog, which) }
            .setNegativeButton(getString(R.string.cancel)) { dialogInterface, i ->
                onMapTypeCancelled(dialogInterface, i)
            }
            .show()
    }

    /**
     * Redraws the markers from filteredItems and applies clustering. It places the camera only
     * when markersDrawn is false. Exceptions are printed and the map is left as it is.
     */
    private fun refreshMap() {
        try {
            clearClusters()
            for (liveTrackingModel in filteredItems!!) {
                addMarkerItem(liveTrackingModel)
            }
            // The Google renderer is used when a clusterManager exists. The else branch works with
            // mapView's overlays and osmClusterRender instead.
            if (clusterManager != null) {
                // Clustering is turned off above zoom 14.6 whatever the setting is. At 14.6 or
                // below, the saved cluster setting applies.
                if (getZoomLevel() > 14.6) {
                    googleClusterRender?.setClusterEnabled(false)
                } else {
                    googleClusterRender?.setClusterEnabled(helper.isCluster())
                }
                clusterManager?.cluster()
            } else {
                mapView.overlays.add(osmClusterRender)
                setClusteringEnabled(helper.isCluster())
                osmClusterRender?.clusterer(mapView)
                mapView.invalidate()
            }
            // Calls reaching this point come from filterVehicles with a non-empty list, or from
            // the map-ready callback after checking that the list is not empty.
            if (liveTrackList.size == 0) {
                markersDrawn = false
                Utility.showShortToast(
                    requireActivity(),
                    requireActivity().getString(R.string.no_vehicle_found)
                )
            }
            // The first draw after a filter change moves the camera once. One vehicle is centred
            // on, several are fitted into view with a padding of 200, and none resets the zoom.
            if (!markersDrawn) {
                markersDrawn = true
                if (liveTrackList.size == 1) {
                    val position = liveTrackList[0].position
                    moveToLocation(position)
                } else {
                    if (liveTrackList.size > 0) boundCamera(200, positionList!!, true)
                    else {
                        resetZoom()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Flips the saved traffic setting, then applies it to the map and the button icon, so all
     * three stay in step.
     */
    private fun onTrafficClick(view: View?) {
        helper.setTrafficLayer(!helper.isTrafficLayer())
        enableTraffic(helper.isTrafficLayer())
        updateTrafficIcon()
    }

    private fun onMapTypeCancelled(di: DialogInterface?, i: Int) {
        di?.dismiss()
    }

    /**
     * Reads the checked row from the dialog's list, stores it numbered from 1, reloads the tiles
     * and tells any open pop-up window to refresh its map type.
     */
    private fun onMapTypeSaved(di: DialogInterface, i: Int) {
        val selectedPosition = (di as AlertDialog).listView.checkedItemPosition
        helper.setMapTypePosition(selectedPosition + 1)
        updateMapTiles()
        VTSApplication.instance.popUpWindow?.refreshMapType()
        di.dismiss()
    }

    /**
     * The position indexes both statusValues and statusLabelIds, so it must be 0 to 5. For
     * example, 2 gives "IDLE" and the idle label. The title count comes from the last response, if
     * one exists.
     */
    override fun onFilterApplied(position: Int, hashtable: Hashtable<Int, FilterLiveTrackingCheck>?) {
        checkMap = hashtable!!
        statusFilter = statusValues[position]
        statusTitle = requireActivity().getString(statusLabelIds[position])

        if (liveTrackingItems != null) {
            setToolbarTitle(
                statusTitle + " - " + liveTrackingItems!!.getVehicleCountByStatus(
                    statusFilter
                )
            )
        }
        applyStatusFilter()
    }

    /**
     * Clearing markersDrawn lets the next refresh move the camera to fit the newly filtered
     * vehicles.
     */
    private fun applyStatusFilter() {
        markersDrawn = false
        filterDialog.updateVehicleState(checkMap, liveTrackingItems)
        filterVehicles()
    }

    /**
     * Clears the existing clusters first, so the rebuild in filterVehicles draws with the new
     * clustering setting.
     */
    override fun onOtherSettingChanged(isChecked: Boolean) {
        clearClusters()
        setClusteringEnabled(isChecked)
        filterVehicles()
    }


    /**
     * Shows or hides every menu item except the given one, which is matched by identity.
     */
    private fun setMenuItemsVisibility(
        menu: Menu,
        exception: MenuItem,
        visible: Boolean
    ) {
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            if (menuItem !== exception) {
                menuItem.isVisible = visible
            }
        }
    }

    private fun updateTrafficIcon() {
        val icon = if (helper.isTrafficLayer()) R.drawable.ic_traffic_enable else R.drawable.ic_traffic_disable
        binding.trafficButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                icon
            )
        )
    }

    /**
     * Rebuilds liveTrackList and positionList from hashtableLive. A vehicle is kept when its
     * checkMap entry is checked and, unless the filter is "ALL", when its status matches. If
     * nothing passes, only the clusters are cleared; refreshMap is not reached, and filteredItems
     * and the search items keep their previous contents.
     */
    private fun filterVehicles() {
        try {
            if (positionList != null) {
                positionList?.clear()
            } else {
                positionList = ArrayList()
            }
            // Hashtable keys come in no fixed order, so the order of markers and suggestions can
            // change between polls.
            val vehicleIds = hashtableLive.keys
            liveTrackList.clear()
            for (vehicle in vehicleIds) {
                val model = hashtableLive[vehicle]
                val isVehicle = checkMap[vehicle]
                // "ALL" is compared without regard to case, but other status codes must match
                // exactly.
                if (statusFilter.equals("ALL", ignoreCase = true)) {
                    if (isVehicle != null && isVehicle.isChecked()) {
                        liveTrackList.add(model!!)
                        positionList?.add(model.position)
                    }
                } else {
                    if (model != null && model.vehiclestatus == statusFilter && isVehicle != null && isVehicle.isChecked()) {
                        positionList?.add(model.position)
                        liveTrackList.add(model)
                    }
                }
            }
            // filteredItems is refilled in place, so the list given to the adapter is the same
            // object each time.
            if (liveTrackList.size > 0) {
                filteredItems?.let {
                    it.clear()
                    it.addAll(liveTrackList)
                }
                autoCompleteAdapter?.setItems(filteredItems as ArrayList<LiveTrackingModel>)
                autoCompleteAdapter?.notifyDataSetChanged()

                refreshMap()
            } else {
                clearClusters()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests the live data for the current user. The response is processed on the main thread,
     * and both completion paths allow the next poll.
     */
    fun fetchLiveTrackingData() {
        if (isInternetAvailable()) {
            vtsService.getLiveTrackingData(
                "getLiveTrackingData",
                helper.userId,
                null,
                null,
                null,
                "flitrackpro"
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<LiveTrackingItems>>(this) {
                    override fun onSuccess(response: ApiResponse<LiveTrackingItems>) =
                        processLiveTrackingResponse(response)

                    override fun onComplete() {
                        super.onComplete()
                        shouldFetchLiveData = true
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        shouldFetchLiveData = true
                    }
                })
        } else {
            showNoInternet()
        }
    }

    /**
     * Stores the response, updates each vehicle's filter entry and heading, and saves the model by
     * id. It then refilters, updates the title count and the filter dialog, and hides the progress
     * indicator. Any exception returns early, so progress stays visible.
     */
    private fun processLiveTrackingResponse(response: ApiResponse<LiveTrackingItems>) {
        try {
            liveTrackingItems = response.data as LiveTrackingItems?
            val items = liveTrackingItems
            if (items != null) {
                for (liveTrackingModel in items.vehicleList) {
                    // Known vehicles keep the user's check state and only get their status
                    // updated. New vehicles are added as checked.
                    if (checkMap.containsKey(liveTrackingModel.getVehicleId())) {
                        val isTemp = checkMap[liveTrackingModel.getVehicleId()]
                        isTemp?.setVehicleStatus(liveTrackingModel.vehiclestatus)
                    } else {
                        checkMap[liveTrackingModel.getVehicleId()] = FilterLiveTrackingCheck(
                            "" + liveTrackingModel.getVehicleId(),
                            true,
                            liveTrackingModel.vehiclestatus
                        )
                    }
                    // Works out the heading from the previous position when the vehicle has moved.
                    // An exception here only skips the heading update for that vehicle.
                    try {
                        var angle = liveTrackingModel.getAngle()
                        if (htLastLatLng.containsKey(liveTrackingModel.getVehicleId())) {
                            val latLng: LatLng =
                                htLastLatLng.get(liveTrackingModel.getVehicleId())!!
                            val nMeterDistance = this.distanceMeters(
                                latLng.latitude,
                                liveTrackingModel.lat,
                                latLng.longitude,
                                liveTrackingModel.lon
                            )
                            // Any movement gives a heading from the old to the new point, turned
                            // from the range -180 to 180 into 0 to 359. For example, a move due
                            // west gives -90, which becomes 270.
                            if (nMeterDistance > 0) {
                                angle =
                                    SphericalUtil.computeHeading(htLastLatLng.get(liveTrackingModel.getVehicleId()), liveTrackingModel.position)
                                        .toInt()
                                if (angle < 0) angle += 360
                                htPrevAngle.put(liveTrackingModel.getVehicleId(), angle)
                            } else {
                                // With no movement, a reported angle of 0 is replaced by the last
                                // stored heading, so a parked vehicle keeps pointing the way it
                                // was going.
                                if (angle == 0)
                                    angle = htPrevAngle.get(liveTrackingModel.getVehicleId())!!
                                if (angle < 0) angle += 360
                            }
                        } else {
                            // On the first sighting the server's angle is stored as the starting
                            // heading.
                            htPrevAngle.put(liveTrackingModel.getVehicleId(), angle)
                        }

                        // The new position becomes the reference for the next poll, whether or not
                        // the vehicle moved.
                        htLastLatLng.put(liveTrackingModel.getVehicleId(), liveTrackingModel.position)
                        liveTrackingModel.setAngle(angle)

                    } catch (e: Exception) {
                        e.message
                    }

                    // Replaces the earlier model for this id, so the table always holds the newest
                    // data per vehicle.
                    try {
                        hashtableLive[liveTrackingModel.getVehicleId()] = liveTrackingModel
                    } catch (e: Exception) {
                        showError("error")
                        e.printStackTrace()
                        return
                    }
                }

                filterVehicles()
                if (liveTrackingItems != null) {
                    val totalVehicles = liveTrackingItems?.getVehicleCountByStatus(statusFilter)
                    setToolbarTitle(statusTitle + " - " + totalVehicles)
                }
                // Gives the filter dialog the updated check map and the new counts after every
                // poll.
                filterDialog.updateVehicleState(checkMap, liveTrackingItems)
            }
        } catch (e: Exception) {
            showError("error")
            e.printStackTrace()
            return
        }

        try {
            hideProgress()
        } catch (e: Exception) {
            showError("error")
            e.printStackTrace()
            return
        }
    }

    /**
     * Haversine distance on a sphere of radius 6371 km, returned in metres. For example, a
     * latitude change of 0.001° gives about 111 m. The caller only checks whether the result is
     * above zero.
     */
    private fun distanceMeters(lat1: Double, lat2: Double, lon1: Double, lon2: Double): Double {
        val R = 6371
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a =
            Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(
                Math.toRadians(lat2)
            ) * Math.sin(dLon / 2) * Math.sin(dLon / 2)
        val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        val distance = R * c * 1000
        // The square root of the square is the absolute value of the distance.
        return Math.sqrt(distance.pow(2.0))
    }

    /**
     * Saves the chosen geofence checks in the database in the background, then asks the host
     * activity to load the selected geofences again. The dialog is closed at once, before the
     * write finishes.
     */
    override fun onCheckIdSelected(checkId: String) {
        // fromCallable emits the single Unit result, so onNext runs once after the write. Errors
        // reach the empty onError.
        Observable.fromCallable {
            applyFilterCheck(checkId, this)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Unit> {
                override fun onSubscribe(disposable: Disposable) {}
                override fun onNext(op: Unit) {
                    (requireActivity() as BaseActivity<*>).getSelectedGeofenceData()
                }

                override fun onComplete() {}
                override fun onError(thr: Throwable) {}
            })
        mapSettingsDialog?.dismiss()
    }

    /**
     * Writes the geofence check flags. A list of ids such as "3,7" clears every flag first and
     * then checks geofences 3 and 7, so the ids given are the only ones left checked.
     */
    private fun applyFilterCheck(checkId: String, tracking: LiveTracking) {
        val dao = tracking.appDatabase.geofenceDetailDao()
        when (checkId) {
            "" -> dao.setAllChecked(false)      // no geofence
            "0" -> dao.setAllChecked(true)      // all geofence
            else -> {
                dao.setAllChecked(false)
                dao.updateCheckByIds(
                    true,
                    checkId.split(",").toTypedArray().toList()
                )
            }
        }
    }

    /**
     * Rebuilds the markers so the new label setting is used when they are drawn.
     */
    override fun onShowLabelChanged(isChecked: Boolean) {
        clearClusters()
        filterVehicles()
    }

    companion object {
        /**
         * Kept in the companion object, so the chosen status is shared by every LiveTracking
         * instance and outlives a re-created fragment.
         */
        private var statusFilter: String = "ALL"
    }
}
