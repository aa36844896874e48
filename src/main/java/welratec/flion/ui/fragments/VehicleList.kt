/*
 * Shows the user's vehicles in a list fetched from the dashboard endpoint for one status key. The
 * full response is kept in vehicleItems and handed to VehicleListAdapter sorted by status rank,
 * with the newest data first within each rank. Fetching is driven by the elapsedSeconds LiveData
 * of a TimerViewModel: each non-null value starts a request unless one is already pending, and the
 * observer then resets the value to null. Floating buttons narrow or reorder the shown rows, and
 * the toolbar SearchView filters them through the adapter's filter. Tapping a row fills shared
 * fields that the info dialog's actions later read to dial the driver, open playback, check
 * immobilizer ports or open live tracking.
 */
package welratec.flion.ui.fragments

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.flion.adapter.VehicleListAdapter
import welratec.flion.databinding.VehicleListBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.EnumVehicleStatus
import welratec.flion.extra.InternetCheck
import welratec.flion.extra.Utility
import welratec.flion.interfaces.BottomSheetClickIntegration
import welratec.flion.interfaces.VehicleListCallback
import welratec.flion.models.DriverInfoItem
import welratec.flion.models.LiveTrackingItem
import welratec.flion.models.LiveTrackingModel
import welratec.flion.models.VehicleListItem
import welratec.flion.remote.ApiResponse
import welratec.flion.ui.activity.ImmobilizeActivity
import welratec.flion.ui.activity.MainActivity
import welratec.flion.ui.activity.PlayBackActivity
import welratec.flion.ui.fragments.tracking.SingleVehicleActivity
import welratec.flion.viewmodel.TimerViewModel
import welratec.flion.widget.BaseFragment
import welratec.flion.widget.VehicleInfoDialog
import welratec.startupvts.R

/**
 * This fragment is the adapter's VehicleListCallback and the click listener for every floating
 * button, so onClick dispatches on the view id alone.
 */
class VehicleList : BaseFragment<VehicleListBinding>(VehicleListBinding::inflate), VehicleListCallback, View.OnClickListener {
    /**
     * Holds only the most recent subscription from any of the three requests; each onSubscribe
     * overwrites it, and onDestroyView disposes whichever one is current.
     */
    private var disposable: Disposable? = null
    /**
     * Set on every row tap, NODATA rows included, and read later by openSingleVehicleTracking and
     * the live map action.
     */
    private var clickedVehicle: VehicleListItem? = null
    private var driverNo: String? = null
    private var imeiNo: String? = null
    /**
     * Stays 0 until a row with data is tapped; the playback and driver lookup actions send it as
     * is.
     */
    private var vehicleId: Int = 0
    private var speedUnit: String? = null
    private var vehicleType: String? = null
    private var adapter: VehicleListAdapter? = null
    private var searchView: SearchView? = null
    private var searchListener: MySearchChangeListener? = null
    private var searchQuery: String? = null
    /**
     * True only when the arguments carry openFromDashBoardKey set to true; MainActivity's back
     * mode is switched on for this case and switched off again in onDestroyView.
     */
    private var isFromMain: Boolean = true
    /**
     * Last full list from the server, neither filtered nor sorted; the status buttons always
     * filter from this list, not from the rows the adapter currently shows.
     */
    var vehicleItems: ArrayList<VehicleListItem> = arrayListOf()
    private lateinit var mTimerViewModel: TimerViewModel
    /**
     * Time of the last fetch started from setupViews, in epoch milliseconds; it is compared
     * against a 30000 ms window.
     */
    private var lastFetchTime: Long = 0
    /**
     * Guard against overlapping dashboard requests; it is cleared just after subscribing and set
     * again by onComplete, onError or the refresh button.
     */
    private var dashboardFetchAllowed = true


    /**
     * Status key sent to the dashboard request.
     */
    private var argumentKey: String? = null
    /**
     * Updated only for rows that have data; the immobilize check reads it and requires it to be
     * non-null.
     */
    private var selectedVehicle: VehicleListItem? = null
    private var infoDialog: VehicleInfoDialog? = null
    private var dialogArgs: Bundle? = null
    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.vehicle_status))

        // ViewModelProvider(this) scopes the timer to the fragment, not to its view, so the same
        // ViewModel is used again when the view is recreated.
        mTimerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)

        dialogArgs = Bundle()
        infoDialog = VehicleInfoDialog()
        // The dialog's arguments are this same Bundle, so the vehicleNo put into dialogArgs on
        // each tap is what the dialog receives when it is shown.
        infoDialog!!.arguments = dialogArgs
        infoDialog!!.setClickListener(onClickVehicleInfoView())
        setHasOptionsMenu(true)

        adapter = VehicleListAdapter(requireContext(), this)
        binding.rvList.layoutManager = LinearLayoutManager(activity)
        binding.rvList.adapter = adapter
        searchListener = MySearchChangeListener()
        // When arguments exist, the key comes only from statusKey; the dashboard request later
        // unwraps it with !!, so it must be present there.
        argumentKey = if (arguments != null) requireArguments().getString(Constants.statusKey) else Constants.totalLabel
        isFromMain = if (arguments != null) requireArguments().getBoolean(Constants.openFromDashBoardKey, false) else false
        if (isFromMain) {
            binding.fabFilter.hide()
            (requireActivity() as MainActivity).setBackMode(true)
        } else {
            binding.fabFilter.show()
        }
        // lastFetchTime starts at 0 and is reset when each view is destroyed, so every new view
        // fetches and attaches the observer.
        if (System.currentTimeMillis() - lastFetchTime > 30000L) {
            // refreshData registers the observer first; setting 0L afterwards gives the observer a
            // non-null value, which LiveData delivers once the view is started, so the first fetch
            // runs.
            refreshData()
            lastFetchTime = System.currentTimeMillis()
            mTimerViewModel.elapsedSeconds.value = 0L
        }
        binding.fabRunning.setOnClickListener(this)
        binding.fabStopped.setOnClickListener(this)
        binding.fabIdle.setOnClickListener(this)
        binding.fabInactive.setOnClickListener(this)
        binding.fabNoData.setOnClickListener(this)
        binding.fabAll.setOnClickListener(this)
        binding.fabRefresh.setOnClickListener(this)
        binding.fabShort.setOnClickListener(this)
        binding.fabFilter.setOnClickListener(this)
        // position indexes the adapter's current list, which may be filtered or sorted, so getItem
        // returns the tapped row rather than vehicleItems[position].
        adapter?.setOnItemClickListener { position, data ->
            try {
                clickedVehicle = adapter!!.getItem(position)
                if (binding.panelFab.visibility == View.VISIBLE) {
                    binding.panelFab.visibility = View.INVISIBLE
                }
                // Rows whose status is NODATA, in any letter case, open nothing and only show a
                // message; every other row fills the shared fields below.
                if (!(clickedVehicle?.vehiclestatus).equals("NODATA", ignoreCase = true)) {
                    selectedVehicle = clickedVehicle
                    driverNo = clickedVehicle?.driverNo
                    imeiNo = clickedVehicle?.imeino
                    // The !! throws when the row has no id; the surrounding catch only prints the
                    // stack trace, so the dialog does not open.
                    vehicleId = clickedVehicle?.vehicleId!!
                    vehicleType = clickedVehicle?.vehicletype
                    // When the row has no speed unit, speedUnit keeps whatever value it held
                    // before.
                    if (clickedVehicle?.speedUnit != null) speedUnit =
                        clickedVehicle?.speedUnit
                    val vehicleNo = clickedVehicle?.vehicleNumber
                    dialogArgs!!.putString("vehicleNo", vehicleNo)
                    // When the feature flag reports disabled, the dialog is skipped and live
                    // tracking opens directly. Otherwise the isAdded check stops the dialog from
                    // being shown a second time while it is still attached.
                    if (Utility.isFeatureDisabled()) {
                        openSingleVehicleTracking()
                    } else {
                        if (!infoDialog!!.isAdded) infoDialog!!.show(
                            requireActivity().supportFragmentManager,
                            "TAG"
                        )
                    }
                }
                if ((clickedVehicle?.vehiclestatus).equals("NODATA", ignoreCase = true)) {
                    showMessage(getString(R.string.no_data_available))
                }
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling down (positive dy) hides the bottom panel and scrolling up shows it
                // again; a zero dy leaves it as it is.
                if (dy > 0) {
                    if (binding.panelBottom.visibility == View.VISIBLE) {
                        binding.panelBottom.visibility = View.GONE
                    }
                } else if (dy < 0) {
                    if (binding.panelBottom.visibility != View.VISIBLE) {
                        binding.panelBottom.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    override fun onClick(view: View) {
        val id = view.id
        // Every button first jumps to the top, so the new list is seen from its first row.
        binding.rvList.scrollToPosition(0)
        when (id) {
            R.id.fab_all -> {
                // Example: running at 100 ms, idle at 200 ms and running at 300 ms come out as
                // running 300, running 100, idle 200. A status that is missing from statusOrder
                // maps to null, and compareBy places null before rank 1.
                val sortedItems =
                    vehicleItems.sortedWith(
                        compareBy<VehicleListItem> { item -> statusOrder[item.vehiclestatus.lowercase()] }
                            .thenByDescending { it.dataReceivedTimeMilis }
                    )
                // setItems takes an ArrayList, so the sorted List is copied into one.
                adapter!!.setItems(java.util.ArrayList(sortedItems))
                updateFabSizes(view as FloatingActionButton)
            }

            R.id.fab_running -> {
                // The status filters compare the raw status exactly with the enum constant's name,
                // so letter case matters here, unlike in the statusOrder lookups.
                val sortedItems = vehicleItems
                    .filter { it.vehiclestatus == EnumVehicleStatus.RUNNING.name }
                    .sortedWith { o1, o2 -> compareValues(clickedVehicle?.dataReceivedTime, clickedVehicle?.dataReceivedTime) }
                adapter!!.setItems(java.util.ArrayList(sortedItems))
                updateFabSizes(view as FloatingActionButton)
            }

            R.id.fab_stopped -> {
                val sortedItems = vehicleItems
                    .filter { it.vehiclestatus == EnumVehicleStatus.STOP.name }
                    .sortedWith { o1, o2 -> compareValues(clickedVehicle?.dataReceivedTime, clickedVehicle?.dataReceivedTime) }
                adapter!!.setItems(java.util.ArrayList(sortedItems))
                updateFabSizes(view as FloatingActionButton)
            }

            R.id.fab_idle -> {
                val sortedItems = vehicleItems
                    .filter { it.vehiclestatus == EnumVehicleStatus.IDLE.name }
                    .sortedWith { o1, o2 -> compareValues(clickedVehicle?.dataReceivedTime, clickedVehicle?.dataReceivedTime) }
                adapter!!.setItems(java.util.ArrayList(sortedItems))
                updateFabSizes(view as FloatingActionButton)
            }

            R.id.fab_inactive -> {
                val sortedItems = vehicleItems
                    .filter { it.vehiclestatus == EnumVehicleStatus.INACTIVE.name }
                    .sortedWith { o1, o2 -> compareValues(clickedVehicle?.dataReceivedTime, clickedVehicle?.dataReceivedTime) }
                adapter!!.setItems(java.util.ArrayList(sortedItems))
                updateFabSizes(view as FloatingActionButton)
            }
            R.id.fab_no_data -> {
                val sortedItems = vehicleItems
                    .filter { it.vehiclestatus == EnumVehicleStatus.NODATA.name }
                    .sortedWith { o1, o2 -> compareValues(clickedVehicle?.dataReceivedTime, clickedVehicle?.dataReceivedTime) }
                adapter!!.setItems(java.util.ArrayList(sortedItems))
                updateFabSizes(view as FloatingActionButton)
            }
            R.id.tv_refresh -> {
                // Puts the size highlight back on All, reopens the fetch guard even if a request
                // is still pending, and sets the timer value to 0 so the observer receives a
                // non-null tick.
                updateFabSizes(binding.fabAll)
                binding.panelFab.visibility = View.INVISIBLE
                dashboardFetchAllowed = true
                mTimerViewModel.elapsedSeconds.value = 0L
                refreshData()
            }
            R.id.tv_short -> {
                binding.panelFab.visibility = View.INVISIBLE
                showMessage("Sorting applied")
                // Sorting is left to the adapter's own toggle; vehicleItems is not reordered.
                adapter!!.toggleSort()
            }
            R.id.tv_filter -> {
                toggleFilterMenu()
            }
        }
    }

    /**
     * Exactly one status button ends up at normal size, which marks the active filter; the
     * refresh, sort and filter buttons are not in the list, so their size never changes.
     */
    private fun updateFabSizes(clickedFab: FloatingActionButton) {
        // Reset all FABs to mini size
        val fabs = listOf(
            binding.fabRunning,
            binding.fabStopped,
            binding.fabIdle,
            binding.fabInactive,
            binding.fabNoData,
            binding.fabAll
        )
        for (f in fabs) {
            f.size = FloatingActionButton.SIZE_MINI
        }

        clickedFab.size = FloatingActionButton.SIZE_NORMAL
    }

    private fun toggleFilterMenu() {
        // The visibility of panelFab is the only state; the buttons use the FloatingActionButton
        // hide and show calls, while the panel switches at once. fabNoData is never shown or
        // hidden here.
        if (binding.panelFab.visibility == View.VISIBLE) {
            // Hide options
            binding.fabRunning.hide()
            binding.fabStopped.hide()
            binding.fabIdle.hide()
            binding.fabInactive.hide()
            binding.fabAll.hide()
            binding.panelFab.visibility = View.INVISIBLE
        } else {
            // Show options
            binding.fabRunning.show()
            binding.fabStopped.show()
            binding.fabIdle.show()
            binding.fabInactive.show()
            binding.fabAll.show()
            binding.fabRunning.show()
            binding.fabAll.show()
            binding.panelFab.visibility = View.VISIBLE
        }
    }

    /**
     * Adapter callback; the no-data label is changed through runOnUiThread, so the update is made
     * on the UI thread whichever thread the adapter calls from.
     */
    override fun onVehicleSelected(status: String, count: Int) {
        requireActivity().runOnUiThread {
            setNoDataVisible(count)
        }
    }

    private fun setNoDataVisible(count: Int) {
        // A count of 0 shows the no-data label and any other count hides it.
        if (count == 0) {
            binding.tvNoData.setVisibility(View.VISIBLE)
        } else {
            binding.tvNoData.setVisibility(View.GONE)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_vehicle_list, menu)
        val searchMenuItem = menu.findItem(R.id.ed_search)
        searchView = searchMenuItem.actionView as SearchView
        searchView!!.queryHint = "Enter vehicle number"
        searchView!!.setOnQueryTextListener(searchListener)
        // The text colour follows the feature flag: black when it reports disabled, white
        // otherwise.
        val searchEditText: SearchView.SearchAutoComplete = searchView!!.findViewById(R.id.search_src_text)
        if (Utility.isFeatureDisabled()) {
            searchEditText.setTextColor(Color.BLACK)
        } else {
            searchEditText.setTextColor(Color.WHITE)
        }
    }


    /**
     * Clears and collapses an open search first, so the freshly loaded list is not seen through an
     * old query. Without internet it only shows the message and registers no observer.
     */
    private fun refreshData() {
        if (searchView != null) {
            if (!searchView!!.isIconified) {
                searchView!!.setQuery(null, false)
                searchView!!.setIconifiedByDefault(true)
            }
        }
        if (isInternetAvailable()) {
            observeDashboardData()
        } else {
            showNoInternet()
        }
    }

    private fun observeDashboardData() {
        // The observer is tied to the view lifecycle owner, so it is removed when the view is
        // destroyed; the timer then starts with 0 and 30000 ms.
        mTimerViewModel.elapsedSeconds.observe(
            getViewLifecycleOwner()
        ) { aLong: Long? ->
            if (aLong != null) {
                if (isInternetAvailable()) {
                    binding.pbList.visibility = View.VISIBLE
                    // Rows already shown are redrawn while the request runs; an empty adapter is
                    // left as it is.
                    val adapterItemCount = adapter!!.itemCount
                    if (adapterItemCount > 0) {
                        adapter?.notifyDataSetChanged()
                    }
                    // A tick that arrives while a request is pending still shows the progress bar
                    // and resets the value, but sends nothing.
                    if (dashboardFetchAllowed) {
                        vtsService.getVehiclesByStatus(
                            "getDashboardData",
                            helper.userId,
                            argumentKey!!
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<ApiResponse<java.util.ArrayList<VehicleListItem>>> {
                                override fun onSubscribe(d: Disposable) {
                                    disposable = d
                                }
                                override fun onError(e: Throwable) {
                                    binding.pbList.visibility = View.GONE
                                    dashboardFetchAllowed = true
                                    showServerError()
                                }
                                override fun onComplete() {
                                    dashboardFetchAllowed = true
                                }

                                override fun onNext(arrayListApiResponse: ApiResponse<java.util.ArrayList<VehicleListItem>>) {
                                    binding.pbList.visibility = View.GONE
                                    // Any result other than SUCCESS is reported as a server error.
                                    // SUCCESS with null data only hides the progress bar and
                                    // changes nothing else.
                                    if (arrayListApiResponse.result == "SUCCESS") {
                                        if (arrayListApiResponse.data != null) {
                                            // vehicleItems is replaced here, so the status buttons
                                            // pressed afterwards work on this response.
                                            vehicleItems = arrayListApiResponse.data!!
                                            if (vehicleItems.size > 0) {
                                                binding.tvNoData.setVisibility(View.GONE)
                                                val sortedItems =
                                                    vehicleItems.sortedWith(
                                                        compareBy<VehicleListItem> { item -> statusOrder[item.vehiclestatus.lowercase()] }
                                                            .thenByDescending { it.dataReceivedTimeMilis }
                                                    )
                                                adapter?.setItems(java.util.ArrayList(sortedItems))
                                            } else {
                                                binding.tvNoData.setVisibility(View.VISIBLE)
                                            }
                                        }
                                    } else {
                                        showServerError()
                                    }
                                }
                            })
                        // This is set right after subscribe, so any further tick is skipped until
                        // onComplete or onError sets it back to true.
                        dashboardFetchAllowed = false
                    }
                    // Resetting to null marks the tick as handled; the observer skips null values,
                    // so only the next non-null value leads to another pass.
                    mTimerViewModel.elapsedSeconds.value = null
                } else {
                    showNoInternet()
                }
            }
        }
        mTimerViewModel.startTimer(0, 30000L)
    }

    override fun onDestroyView() {
        // toggleFilterMenu flips the panel to its opposite state. Dispose cancels only the latest
        // subscription, and resetting lastFetchTime to 0 makes the next view fetch again.
        toggleFilterMenu()
        disposable?.dispose()
        lastFetchTime = 0L
        if (isFromMain) {
            (requireActivity() as MainActivity).setBackMode(false)
        }
        super.onDestroyView()
    }

    /**
     * Ranks used by the All sort, with running first and no data last. Keys are lower-cased
     * statusName values, and lookups lower-case the row status too, so letter case does not
     * matter.
     */
    val statusOrder = mapOf(
        EnumVehicleStatus.RUNNING.statusName.lowercase() to 1,
        EnumVehicleStatus.IDLE.statusName.lowercase() to 2,
        EnumVehicleStatus.STOP.statusName.lowercase() to 3,
        EnumVehicleStatus.INACTIVE.statusName.lowercase() to 4,
        EnumVehicleStatus.NODATA.statusName.lowercase() to 5
    )

    companion object

    /**
     * Both callbacks run the adapter's filter with the query. When the filter reports its count,
     * the no-data label is shown only if nothing matched a non-empty query; an empty query always
     * hides it.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            try {
                searchQuery = query
                val filter = adapter!!.getFilter()
                filter.filter(searchQuery) { count ->
                    if (count == 0 && query != "") {
                        binding.tvNoData.setVisibility(View.VISIBLE)
                    } else {
                        binding.tvNoData.setVisibility(View.GONE)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Submitting also removes focus from the search field, which typing does not do.
            searchView!!.clearFocus()
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            try {
                searchQuery = query
                val filter2 = adapter!!.getFilter()
                filter2.filter(searchQuery) { count ->
                    if (count == 0 && query != "") {
                        binding.tvNoData.setVisibility(View.VISIBLE)
                    } else {
                        binding.tvNoData.setVisibility(View.GONE)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
    }

    /**
     * Every action needs internet. The dialog is dismissed for every action except dialing, which
     * keeps it open while the driver's numbers load.
     */
    private inner class onClickVehicleInfoView : BottomSheetClickIntegration {
        override fun onItemClick(view: View) {
            if (InternetCheck.isInternetAvailable(requireActivity())) {
                if (view.id != R.id.tv_dialer) {
                    infoDialog!!.dismiss()
                }
                when (view.id) {
                    R.id.tv_dialer -> {
                      requestDriverContact()
                    }
                    R.id.tv_route -> {
                        // Playback receives the type, id and speed unit stored by the last tap on
                        // a row with data.
                        startActivity(
                            Intent(
                                requireActivity(),
                                PlayBackActivity::class.java
                            ).putExtra("vehicletype", vehicleType)
                                .putExtra("vehicleId", vehicleId)
                                .putExtra(" ", speedUnit)
                        )
                    }

                    R.id.tv_lock -> {
                        if(isInternetAvailable()) {
                            // checkImmobilizeAndOpen checks the connection again before it sends
                            // the request.
                            checkImmobilizeAndOpen()
                        } else {
                            showNoInternet()
                        }
                    }

                    R.id.tv_live_map -> {
                        // Live tracking opens only after a row has been tapped.
                        if (clickedVehicle != null) openSingleVehicleTracking()
                    }
                }
            } else {
                showNoInternet()
            }
        }
    }

    /**
     * Asks the tooltip endpoint about selectedVehicle and reads only the first item. If that item
     * reports neither an immobilize nor a security port, a message is shown; otherwise
     * ImmobilizeActivity opens with the vehicle and both flags. A SUCCESS response with an empty
     * list only hides the progress bar.
     */
    private fun checkImmobilizeAndOpen() {
        if (isInternetAvailable()) {
            binding.pbList.visibility = View.VISIBLE
            vtsService.getLiveVehicles("getToolTipData", helper.userId, selectedVehicle!!.vehicleId, "startup")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<java.util.ArrayList<LiveTrackingItem>>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onError(e: Throwable) {
                        binding.pbList.visibility = View.GONE
                        showServerError()
                    }

                    override fun onComplete() {

                    }

                    override fun onNext(arrayListApiResponse: ApiResponse<java.util.ArrayList<LiveTrackingItem>>) {
                        binding.pbList.visibility = View.GONE
                        if (arrayListApiResponse.result == "SUCCESS") {
                            val arrayList = arrayListApiResponse.data
                            if (arrayList != null) {
                                if (arrayList.size > 0) {
                                    val item = arrayList[0]
                                    // Example: with the immobilize flag false and the security
                                    // flag true, the activity still opens and receives
                                    // isImmobilize=false and isSecurity=true.
                                    if (!item.getISIMMOBILIZE() && !item.getISSECURITY()) {
                                        showMessage("Immobilize or Security port not attach")
                                    } else {
                                        startActivity(
                                            Intent(requireActivity(), ImmobilizeActivity::class.java)
                                                .putExtra("vehicleItem", selectedVehicle)
                                                .putExtra("isImmobilize", item.getISIMMOBILIZE())
                                                .putExtra("isSecurity", item.getISSECURITY())
                                        )
                                    }
                                }
                            } else {
                                showServerError()
                            }
                        } else {
                            showServerError()
                        }
                    }
                })
        } else {
            showNoInternet()
        }
    }

    /**
     * Copies the number, id, received time, type and status of clickedVehicle into a new
     * LiveTrackingModel, sent under the extra key openTooltipModel; clickedVehicle must be set
     * before this is called.
     */
    private fun openSingleVehicleTracking() {
        val model = LiveTrackingModel()
        model.setVehicleNumber(clickedVehicle!!.vehicleNumber)
        model.setVehicleId(clickedVehicle!!.vehicleId)
        model.insertedTime = clickedVehicle!!.dataReceivedTime
        model.vehicletype = clickedVehicle!!.vehicletype
        model.vehiclestatus = clickedVehicle!!.vehiclestatus

        requireActivity().startActivity(
            Intent(
                requireActivity(),
                SingleVehicleActivity::class.java
            ).putExtra("openTooltipModel", model)
        )
    }

    /**
     * Fetches driver info for vehicleId and uses only the first record. "--" marks a missing
     * number: two of them show a message, one of them dials the other number directly, and two
     * real numbers open a chooser. A null number, an empty list or null data all show "No number
     * found".
     */
    private fun requestDriverContact() {
        if (isInternetAvailable()) {
            showProgress()
            vtsService.getDriverInfo("getDriverInfoFleetGraud", helper.userId, vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(object : Observer<ApiResponse<ArrayList<DriverInfoItem>>> {

                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {
                        hideProgress()
                        showServerError()
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(arrayListApiResponse: ApiResponse<ArrayList<DriverInfoItem>>) {
                        hideProgress()
                        if (arrayListApiResponse.result == "SUCCESS") {
                            arrayListApiResponse.data?.let {
                                if (it.size > 0) {
                                    if (it[0].contactNo1 != null && it[0].contactNo2 != null) {
                                        if (it[0].contactNo1 == "--" && it[0].contactNo2 == "--") {
                                            showMessage("No number found")
                                        } else {
                                            if (it[0].contactNo1 == "--") {
                                                dialPhoneNumber(it[0].contactNo2!!)
                                            } else if (it[0].contactNo2 == "--") {
                                                dialPhoneNumber(it[0].contactNo1!!)
                                            } else {
                                                showDialog(it[0].contactNo1, it[0].contactNo2)
                                            }
                                        }
                                    } else {
                                        showMessage("No number found")
                                    }
                                } else {
                                    showMessage("No number found")
                                }
                            } ?: run {
                                showMessage("No number found")
                            }
                        } else {
                            showServerError()
                        }
                    }
                })
        } else {
            showNoInternet()
        }
    }

    private fun showDialog(mn1: String?, mn2: String?) {
        // Both numbers are listed with the first one preselected, and no item listener is set, so
        // the choice is read only when Call is pressed.
        val mobileNo = arrayOf<CharSequence?>(mn1, mn2)
        val checkedItem = 0
        AlertDialog.Builder(requireActivity())
            .setSingleChoiceItems(mobileNo, checkedItem, null)
            .setPositiveButton(R.string.call) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                // The list view can still be read after dismiss(); since row 0 starts checked, the
                // position here is 0 unless the user picked the second number.
                val selectedPosition = (dialog as AlertDialog).listView.checkedItemPosition
                val mobileNumber = mobileNo[selectedPosition].toString()
                dialPhoneNumber(mobileNumber)
            }
            .setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .show()
    }

    private fun dialPhoneNumber(mobileNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The trim drops leading and trailing spaces and control characters (any code up to
        // space), and Uri.encode escapes the rest, so characters such as '#' or '+' keep their
        // meaning inside the tel: URI.
        intent.data = Uri.parse("tel:" + Uri.encode(mobileNumber.trim { it <= ' ' }))
        startActivity(intent)
    }
}
