/*
 * Shows parking objects on a map and in a searchable list, and lets the user turn parking mode on
 * or off for each object. When the base map is ready, a timer polls the server. Each non-empty
 * successful response replaces parkingObjects, redraws the clustered markers, refreshes the
 * adapter and stores the adapter's parking vehicle ids in the session. Ids from the launching
 * intent and from "parkingData" broadcasts build up in objectIds. The adapter is always re-fed
 * parkingObjects, objectIds and the current query together, so a refresh keeps the active search
 * filter.
 */
package welratec.flion.ui.parkingmode

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.flion.adapter.ParkingObjectAdapter
import welratec.flion.base.BaseObserver
import welratec.flion.base.BaseParameter
import welratec.flion.databinding.FragmentParkingMapBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.Utility
import welratec.flion.models.ParkingObjectBean
import welratec.flion.remote.ApiResponse
import welratec.flion.roomdatabase.parkingdetail.ParkingObjectDetail
import welratec.flion.viewmodel.TimerViewModel
import welratec.flion.widget.basemap.BaseMapActivity
import welratec.startupvts.R

class ParkingMapActivity : BaseMapActivity<FragmentParkingMapBinding>(FragmentParkingMapBinding::inflate),
    ParkingObjectAdapter.ClickIntegration {

    private var adapter: ParkingObjectAdapter? = null
    private var searchView: SearchView? = null
    /**
     * True once the camera has been fitted to the marker positions, so later polls do not move the
     * camera again; it is reset when a redraw finds no parking objects.
     */
    private var mapFitted = false
    /**
     * Poll gate: cleared after a request is sent, and set back by onComplete or onError of that
     * request.
     */
    private var refreshAllowed: Boolean = true
    private lateinit var mTimerViewModel: TimerViewModel

    private var parkingObjects = ArrayList<ParkingObjectBean>()
    /**
     * Last search text; every setItems call passes it so refreshed data stays filtered.
     */
    private var query: String = ""
    /**
     * Copy of the latest server list that updateMapMarkers walks to build clusters.
     */
    private var markers = ArrayList<ParkingObjectBean>()
    /**
     * Collects the position of each marker added, which boundCamera uses to fit the view.
     */
    private var positions = ArrayList<LatLng>()
    /**
     * Ids from the launching intent and from broadcasts, passed to the adapter with every setItems
     * call.
     */
    private var objectIds = ArrayList<Int>()

    private val parkingReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == "parkingData") {
                val parkingVehicleId = intent.getIntExtra("parking_vehicle_id", 0)
                // A repeated id is not added again, and 0 (the default when the extra is missing)
                // is never stored; for example, two broadcasts with id 12 add 12 only once.
                if (!objectIds.contains(parkingVehicleId)) {
                    if (parkingVehicleId != 0) objectIds.add(parkingVehicleId)
                }
                // The list is re-set even when no id was added.
                adapter?.setItems(parkingObjects, objectIds, query)
            }
        }
    }

    /**
     * Called once from onCreate, before the map reports ready and before polling starts.
     */
    private fun init() {
        initToolbar()
        enableHomeButton()
        mTimerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.PARKING_MODE)
        }
        markers = ArrayList()
        initializeMap()
        adapter = ParkingObjectAdapter(this, this)

        binding.parkingRecycler.also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = adapter
        }
        // Ids passed in by the caller are added before the first setItems call, so they are
        // applied as soon as data arrives.
        intent?.getIntArrayExtra("violationObjectId")?.forEach {
            objectIds.add(it)
        }
        // parkingObjects is still empty here, so the list starts empty until the first poll
        // response.
        adapter?.setItems(parkingObjects, objectIds, query)
        // Tapping a row zooms the map to that object at zoom 18.6 and dismisses the search
        // keyboard.
        adapter?.setOnItemClickListener { _: Int, data: ParkingObjectBean ->
            animateCameraWithZoom(
                data.position,
                18.6
            )
            Utility.hideKeyboard(this, searchView)
            searchView?.clearFocus()
        }
    }

    /**
     * Fetches the user's parking objects on the io scheduler and handles the result on the main
     * thread. refreshAllowed is reset only in onComplete and onError, so the timer sends no new
     * request while this one is running.
     */
    private fun requestParkingObjects() {
        vtsService.getParkingMapObjectData(
            "getParkingMapObjectData", sessionHelper.getUserId(), sessionHelper.getFcmToken()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<ArrayList<ParkingObjectBean>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: ApiResponse<ArrayList<ParkingObjectBean>>) {
                    hideProgress()
                    // An unsuccessful response shows a generic error. A successful but empty
                    // response leaves the markers and the list as they were.
                    if (response.isSuccess) {
                        if (response.data.size > 0) {
                            try {
                                parkingObjects = response.data
                                if (parkingObjects.size > 0) {
                                    markers.clear()
                                    markers.addAll(parkingObjects)
                                    updateMapMarkers()
                                } else clearClusters()
                                adapter?.setItems(parkingObjects, objectIds, query)
                                // Saves the adapter's current parking vehicle ids in the session
                                // after each refresh.
                                adapter?.also { sessionHelper.setParkingObjectIds(it.getParkingVehicleIds()) }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else showMessage(getString(R.string.oops_something_wrong_server))
                }

                override fun onError(e: Throwable) {
                    refreshAllowed = true
                    hideProgress()
                    showMessage(getString(R.string.oops_something_wrong_server))
                }

                override fun onComplete() {
                    refreshAllowed = true
                }
            })
    }

    /**
     * Rebuilds the markers from scratch. Each bean is offered to the cluster with the current
     * visible bounds. The result is drawn by the Google cluster manager when one exists, or by the
     * OSM cluster overlay when it does not.
     */
    private fun updateMapMarkers() {
        try {
            clearClusters()
            for (bean in markers) {
                addToClusterIfVisible(getVisibleBounds(), bean)
                positions.add(bean.position)
            }
            if (getClusterManager() != null) {
                // Above zoom 14.6 clustering is turned off so each marker shows on its own. For
                // example, zoom 15 shows single markers, while zoom 14 groups them.
                if (getCurrentZoom() > 14.6) getGoogleClusterRender()?.setClusterEnabled(false)
                else getGoogleClusterRender()?.setClusterEnabled(true)
                getClusterManager()?.cluster()
            } else {
                // Path used when there is no Google cluster manager: the OSM cluster overlay is
                // attached and the map is redrawn.
                mOsmMap.overlays.add(getOsmClusterRender())
                setClusteringEnabled(true)
                getOsmClusterRender()?.clusterer(mOsmMap)
                mOsmMap.invalidate()
            }
            if (parkingObjects.size == 0) {
                mapFitted = false
                var noDataMessage = getString(R.string.no_data)
                showToast(noDataMessage)
            }
            // Fits the camera with 200 padding only on the first draw, or after an empty list has
            // reset mapFitted.
            if (!mapFitted) {
                mapFitted = true
                boundCamera(200, positions, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getMapContainerId() = R.id.map_parking

    /**
     * Sends the parking mode change for one object to the server, with parking_mode set to 1 when
     * checked and 0 when unchecked. While offline, no request is sent and checkInternet is called
     * instead.
     */
    override fun onCheckChanged(position: Int, data: ParkingObjectBean, isChecked: Boolean) {
        var parkingModel = ParkingObjectDetail()
        parkingModel.apply {
            objectId = data.objectId
            objectName = data.objectNumber
            isParkingStatus = isChecked
            lat = data.lat
            lon = data.lon
            imeiNo = data.imeiNo
        }
        if (isInternetAvailable) {
            showProgressDialog()
            vtsService.setParking(
                BaseParameter.buildJsonObject(
                Pair("fcm_key", sessionHelper.getFcmToken()),
                Pair(
                    "vehicle_data",
                    BaseParameter.buildParkingArray(ArrayList(), parkingModel.objectId, parkingModel)),
                Pair("lat", parkingModel.lat),
                Pair("lng", parkingModel.lon),
                Pair("parking_mode", if (isChecked) 1 else 0)
            ))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this@ParkingMapActivity) {
                override fun onSuccess(response: ApiResponse<JsonObject>) {
                    // The bean's flag takes the requested state before the response is checked. If
                    // the server reports a failure, its message is shown and the list is redrawn.
                    data.isParkingOnOff = isChecked
                    adapter?.sortItems()
                    if (!response.isSuccess) {
                        showMessage(response.message)
                        adapter?.notifyDataSetChanged()
                    }
                    adapter?.also { sessionHelper.setParkingObjectIds(it.getParkingVehicleIds()) }
                }

                // After BaseObserver's own error handling, the list is redrawn.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    adapter?.notifyDataSetChanged()
                }
            })
        } else checkInternet()
    }

    override fun onBackPressed() {
        searchView!!.clearFocus()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }


    /**
     * Inflates the search menu and wires the query listener. The text and hint are black when
     * Utility.isFeatureDisabled() is true and white otherwise.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val menuSearchItem = menu.findItem(R.id.menu_search)
        searchView = menuSearchItem.actionView as SearchView
        searchView!!.queryHint = getString(R.string.enter_vehicle_number)
        searchView!!.setOnQueryTextListener(MySearchChangeListener())
        val searchText: TextView = searchView!!.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
        if (Utility.isFeatureDisabled()) {
            searchText.setTextColor(Color.BLACK)
            searchText.setHintTextColor(Color.BLACK)
        } else {
            searchText.setTextColor(Color.WHITE)
            searchText.setHintTextColor(Color.WHITE)
        }
        searchText.gravity = Gravity.START
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Stores each query in the activity and passes it to the adapter's filter, so later data
     * refreshes keep the same filter.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            query = newText
            adapter!!.filter.filter(newText)
            return true
        }

        /**
         * Submitting a query also clears focus from the search view, which closes the keyboard.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            this@ParkingMapActivity.query = query
            adapter!!.filter.filter(query)
            searchView!!.clearFocus()
            return true
        }
    }

    /**
     * Clears the shared Constants.isActive flag when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Constants.isActive = false
    }

    /**
     * The receiver is registered only while the activity is started. On Android 13 and later, the
     * export flag is required, and RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this
     * app.
     */
    override fun onStart() {
        super.onStart()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(parkingReceiver, IntentFilter("parkingData"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(parkingReceiver, IntentFilter("parkingData"))
        }
    }

    override fun onStop() {
        super.onStop()
        // Matches the registration in onStart.
        unregisterReceiver(parkingReceiver)
    }

    /**
     * Sets up marker clicks, a redraw when the map is ready, and timer-driven polling. These run
     * only after the base map is ready.
     */
    override fun onBaseMapReady() {
        setMarkerItemClickCallback { item ->
            animateCameraWithZoom(item.position)
        }

        // When data arrived before the map was ready, the markers are drawn once the map is ready.
        setMapReadyCallback {
            if (parkingObjects.isNotEmpty()) {
                updateMapMarkers()
            }
        }

        // The progress dialog stays until the first response or error calls hideProgress.
        showProgressDialog()
        // Polls every 30 seconds; a new request starts only after the previous one has completed
        mTimerViewModel.elapsedSeconds.observe(this) { elapsedSeconds: Long? ->
            if (elapsedSeconds != null) {
                if (isInternetAvailable) {
                    if (refreshAllowed) {
                        requestParkingObjects()
                        // The flag is set after the call. This works because the response arrives
                        // on the main thread, after this observer returns. onComplete and onError
                        // set it back to true, so polling continues after a failed request.
                        refreshAllowed = false
                    }
                    // Setting the value to null marks the tick as handled; the null value
                    // delivered again is skipped by the null check above. When offline, the value
                    // is left as it is.
                    mTimerViewModel.elapsedSeconds.value = null
                }
            }
        }
        mTimerViewModel.startTimer(0, 30000)
    }


    companion object {
    }
}
