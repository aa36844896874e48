/*
 * Shows a searchable list of GPS devices fetched from the server, with a project filter panel and
 * actions to add or edit a device. Setup reads the stored screen rights, builds both adapters and
 * requests the project list. When that stream completes, the device list is requested, parsed row
 * by row from JSON and handed to the device adapter. The session's projectId is shared state: it
 * is written by the single-project case, the filter panel, onResume and onDestroy, and read by
 * each device request. Returns from the add and edit screens go through one result launcher, and
 * its outcome sets canRefresh, which decides whether onResume reloads.
 */
package welratec.flion.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import welratec.flion.adapter.GpsDeviceOverviewAdapter
import welratec.flion.adapter.ProjectFilterAdapter
import welratec.flion.databinding.FragmentGpsDeviceBinding
import welratec.flion.extra.SessionHelper
import welratec.flion.extra.Utility
import welratec.flion.models.GpsDeviceItem
import welratec.flion.models.ProjectFilterItem
import welratec.flion.models.ScreenRightsItem
import welratec.flion.remote.ApiResponse
import welratec.flion.remote.ApiResult
import welratec.flion.remote.MyRetrofit
import welratec.flion.ui.activity.AddDeviceActivity
import welratec.flion.ui.activity.EditGpsDevice
import welratec.flion.widget.BaseFragment
import welratec.startupvts.R

/**
 * The fragment is its own listener for adapter edit clicks, search-box edits, project-filter
 * selections and the add button, so each callback below runs against this fragment's state.
 */
class GpsDeviceOverview : BaseFragment<FragmentGpsDeviceBinding>(FragmentGpsDeviceBinding::inflate),
    GpsDeviceOverviewAdapter.EditCLickIntegration, TextWatcher, ProjectFilterAdapter.onClickIntegration,
    View.OnClickListener {

    /**
     * Created in setupViews and fed by loadProjects only when more than one project comes back.
     */
    private var projectFilterAdapter: ProjectFilterAdapter? = null
    /**
     * Built in setupViews after updateEditPermission, so it receives the canModify value already
     * resolved from the stored rights.
     */
    private var adapter: GpsDeviceOverviewAdapter? = null
    /**
     * Set once a project has been fixed, either by the single-project case or by the add flow;
     * onResume reloads devices only while it is true.
     */
    private var filterApplied = false
    /**
     * Parsed rows from the latest successful device response; the device adapter is given this
     * list.
     */
    private var items = ArrayList<GpsDeviceItem>()
    /**
     * Assigned only in onCreateOptionsMenu, so the safe calls in loadProjects do nothing if the
     * menu has not been created yet.
     */
    private var filterMenuItem: MenuItem? = null
    /**
     * True until the first device response arrives; a failed request leaves it true, so a retry
     * still sends the first-load arguments.
     */
    private var firstLoad = true
    /**
     * Only updateEditPermission writes this, and it stays false when no stored right matches the
     * screen id.
     */
    private var canModify = false
    /**
     * Starts at "26", the same value onDestroy writes back to the session and onResume compares
     * against.
     */
    private var projectId = "26"
    /**
     * Cleared when a launched screen returns without RESULT_OK, which stops the next onResume from
     * reloading.
     */
    private var canRefresh = true


    /**
     * The result API delivers results once the fragment is started, before onResume, so the flag
     * set here governs the onResume that follows the return.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                canRefresh = true
                // RESULT_OK reloads here directly, and with canRefresh true onResume may request
                // the list again.
                loadDevices()
            } else
                canRefresh = false
        }

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.gps_device))
        setHasOptionsMenu(true)
        // Has to run before the adapter is built, because the adapter only reads canModify at
        // construction time.
        updateEditPermission(screenId = "2065")
        adapter =
            GpsDeviceOverviewAdapter(mContext = requireContext(), showHideEdit = canModify, editCLickIntegration = this)
        binding.searchBar.edSearch.addTextChangedListener(this)
        ProjectFilterAdapter(
            this,
            activity
        ).apply {
            projectFilterAdapter = this
            binding.projectFilterRecycler.adapter = this
            binding.projectFilterRecycler.layoutManager = LinearLayoutManager(activity)
        }

        binding.deviceRecycler.adapter = adapter
        binding.deviceRecycler.layoutManager = LinearLayoutManager(activity)
        // The device list is not fetched here; loadProjects starts that request once the project
        // stream completes.
        loadProjects()
        binding.projectFilterPanel.setOnClickListener {
            // A tap on the panel only hides it; the menu item in onOptionsItemSelected opens and
            // closes it.
            if (binding.projectFilterPanel.visibility == View.VISIBLE) binding.projectFilterPanel.visibility = View.INVISIBLE
        }
        binding.addDeviceButton.setOnClickListener(this)
        // The button keeps its layout visibility unless a stored right matches this screen id.
        updateAddButtonVisibility(screenId = "2065")
    }

    private fun loadDevices() {
        if (isInternetAvailable()) {
            binding.progressBar.visibility = View.VISIBLE
            // The adapter is emptied before the request, so the old rows disappear even if the
            // request fails.
            adapter!!.clearItems()
            if (firstLoad)
                // Only the first request passes screen action arguments; later reloads send three
                // empty strings.
                fetchDevices("Open", "2065", "Overview")
            else
                fetchDevices("", "", "")
        } else showNoInternet()

    }

    /**
     * Sends the request asynchronously through Retrofit and handles the reply in callbacks, which
     * update the progress bar, the empty-state text and the adapter.
     */
    private fun fetchDevices(esh: String, screenId: String, screenName: String) {
        binding.progressBar.visibility = View.VISIBLE
        vtsService
            .updateScreenAction(
                "getGpsDeviceData",
                sessionHelper.userId,
                sessionHelper.projectId,
                esh,
                screenId,
                screenName,
                0,
                ""
            )
            .enqueue(object : Callback<ApiResult> {
                override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                    binding.progressBar.visibility = View.INVISIBLE
                    showMessage(getString(R.string.oops_something_wrong_server))
                }

                override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                    // Cleared only on a received response, whatever its content, so a network
                    // failure keeps the first-load arguments for the next call.
                    firstLoad = false
                    binding.progressBar.visibility = View.INVISIBLE
                    try {
                        val result = response.body()
                        if (result != null) {
                            if (result.result == "SUCCESS") {
                                if (result.data.size > 0) {
                                    // The old rows are dropped only when new data exists; a
                                    // response with no rows just shows the empty-state text.
                                    if (items.size > 0) {
                                        binding.noDataText.visibility = View.GONE
                                        items.clear()
                                        adapter?.clearItems()
                                    }
                                    result.data.forEachIndexed { _, item ->
                                        val data = item as JsonObject
                                        // Each required key is read with asString, so a missing or
                                        // JSON-null key throws, the catch below swallows it, and
                                        // setItems never runs for this response.
                                        val gpsDeviceId = data["GPSDEVICEID"].asString
                                        val deviceName = data["DEVICENAME"].asString
                                        val companyId = data["COMPANYID"].asString
                                        val company = data["COMPANY"].asString
                                        val locationId = data["LOCATIONID"].asString
                                        val location = data["LOCATION"].asString
                                        val deviceModel = data["DEVICEMODEL"].asString
                                        val deviceModelId = data["DEVICEMODELID"].asString
                                        val imeiNumber = data["IMEINUMBER"].asString
                                        val vehicleId = data["VEHICLEID"].asString
                                        val vehicleNumber = data["VEHICLENUMBER"].asString
                                        val vehicleName = data["VEHICLENAME"].asString
                                        val simNumber = data["SIMNUMBER"].asString
                                        val createdDate = data["CREATEDDATE"].asString
                                        val activationDate = data["ACTIVATIONDATE"].asString
                                        val status = data["STATUS"].asString
                                        val timeZone = data.get("TIMEZONE").asString
                                        val totalPort = data["TOTALPORT"].asString
                                        // toString keeps the raw JSON text of this element, so an
                                        // array or object reaches GpsDeviceItem as serialized
                                        // JSON, with quotes if it is a string.
                                        val portSpecification =
                                            data["PORTSPECIFICATION"].toString()
                                        // The only optional field; it falls back to an empty
                                        // string when the key is absent.
                                        val expireDate =
                                            if (data.has("EXPIREDATE")) data["EXPIREDATE"].asString else ""

                                        items.add(
                                            GpsDeviceItem(
                                                gpsDeviceId = gpsDeviceId,
                                                deviceName = deviceName,
                                                companyId = companyId,
                                                company = company,
                                                locationId = locationId,
                                                location = location,
                                                deviceModel = deviceModel,
                                                deviceModelId = deviceModelId,
                                                imeiNumber = imeiNumber,
                                                vehicleId = vehicleId,
                                                vehicleNumber = vehicleNumber,
                                                vehicleName = vehicleName,
                                                simNumber = simNumber,
                                                createdDate = createdDate,
                                                activationDate = activationDate,
                                                status = status,
                                                portSpecification = portSpecification,
                                                totalPort = totalPort,
                                                timeZone = timeZone,
                                                expireDate = expireDate
                                            )
                                        )
                                    }
                                    // Called once, after every row has parsed, so the adapter
                                    // never shows a partly filled list.
                                    adapter?.setItems(items)
                                } else binding.noDataText.visibility = View.VISIBLE

                            } else {
                                binding.noDataText.visibility = View.VISIBLE
                                showMessage(getString(R.string.oops_something_wrong_server))
                            }
                        } else {
                            binding.noDataText.visibility = View.VISIBLE
                            showMessage(getString(R.string.oops_something_wrong_server))
                        }

                    } catch (error: Exception) {
                        error.printStackTrace()
                    }
                }
            })
    }

    /**
     * The project request runs on the IO scheduler and is observed on the main thread, so the
     * binding and menu updates in the callbacks run on the UI thread.
     */
    private fun loadProjects() {
        if (isInternetAvailable()) {
            binding.progressBar.visibility = View.VISIBLE
            adapter!!.clearItems()
            vtsService
                .getProjectFilters(
                    "getVTSProjectData",
                    sessionHelper.userId,
                    sessionHelper.userId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<ArrayList<ProjectFilterItem>>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(response: ApiResponse<ArrayList<ProjectFilterItem>>) {
                        binding.progressBar.visibility = View.INVISIBLE
                        // The outcome depends on the row count: zero hides the filter, one fixes
                        // the project silently, and two or more fill the panel and show the filter
                        // menu item.
                        if (response.result == "SUCCESS") {
                            if (response.data.size == 0) {
                                filterMenuItem?.isVisible = false
                                binding.projectFilterPanel.visibility = View.INVISIBLE

                            } else if (response.data.size == 1) {
                                // A single project is selected directly, no filter is offered
                                filterMenuItem?.isVisible = false
                                // The project is written to both the session and the local field,
                                // and filterApplied is set, so onResume can restore this project
                                // on later returns.
                                sessionHelper.projectId = response.data[0].projectId
                                projectId = response.data[0].projectId
                                filterApplied = true
                                binding.projectFilterPanel.visibility = View.INVISIBLE

                            } else {
                                projectFilterAdapter!!.setItems(response.data)
                                filterMenuItem?.isVisible = true
                            }
                        } else filterMenuItem?.isVisible = false
                    }

                    // The stream ends here without onComplete, so no device request follows a
                    // failed project query.
                    override fun onError(error: Throwable) {
                        binding.progressBar.visibility = View.INVISIBLE
                        showServerError()
                    }

                    override fun onComplete() {
                        // Runs after onNext on success, so the device request already sees any
                        // projectId set by the single-project case.
                        loadDevices()
                    }
                })
        } else showNoInternet()
    }

    override fun onResume() {
        super.onResume()
        // Clearing the text fires onTextChanged with an empty query, which resets the adapter
        // filter and hides the no-match text.
        binding.searchBar.edSearch.setText(null)
        if (canRefresh) {
            // Both branches reload; the first also copies the remembered project back into the
            // session, unless it still holds the default "26".
            if (filterApplied && projectId != "26") {
                sessionHelper.projectId = projectId
                loadDevices()
            } else if (filterApplied) loadDevices()
        }

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The adapter filters asynchronously; the listener gets the match count once filtering
        // finishes.
        adapter!!.filter.filter(s.toString()) { count: Int -> showNoMatchMessage(s, count) }
    }

    private fun showNoMatchMessage(s: CharSequence, count: Int) {
        // The message shows only for a non-empty query with zero matches; an empty query always
        // hides the text.
        if (count == 0 && s.toString() != "") {
            val completeMessage = getString(R.string.no_match_found_for)
            binding.noDataText.text = completeMessage
            // The span starts at the separating space and ends after the query. For example, an
            // 18-character message and the query "abc" give the range 18 to 22, which covers the
            // space and all three letters.
            Utility.highlightText(
                completeMessage + " " + s,
                completeMessage.length,
                completeMessage.length + s.length + 1,
                binding.noDataText
            )
            binding.noDataText.visibility = View.VISIBLE
        } else {
            binding.noDataText.visibility = View.GONE
        }
    }

    override fun onEditClick(gpsDeviceItem: GpsDeviceItem, groupPosition: Int) {
        if (isInternetAvailable()) {
            val intent = Intent(requireContext(), EditGpsDevice::class.java)
            // The item travels as an intent extra under the key "GpsDeviceItem", so it must be
            // Parcelable or Serializable for this putExtra overload to compile.
            intent.putExtra("GpsDeviceItem", gpsDeviceItem)
            activityLauncher.launch(intent)
        } else showNoInternet()

    }

    /**
     * Only the session project changes here; the local projectId and filterApplied keep their old
     * values.
     */
    override fun onPositionSelected(position: Int) {
        val data: ProjectFilterItem = projectFilterAdapter!!.getItem(position)
        sessionHelper.projectId = data.projectId
        loadDevices()
        binding.projectFilterPanel.visibility = View.INVISIBLE

    }

    /**
     * If screenId matches several entries, the last match wins. Only modify rights set canModify.
     */
    fun updateEditPermission(screenId: String) {
        // The rights are kept in session storage as a JSON array and parsed again on each call.
        val gson = Gson()
        val sharedPreferences = SessionHelper(context)
        val json = sharedPreferences.restrictScreenRights
        val type = object : TypeToken<ArrayList<ScreenRightsItem?>?>() {}.type
        var arrayList = gson.fromJson<ArrayList<ScreenRightsItem>>(json, type)
        // Gson returns null for null input, so the list falls back to empty and canModify keeps
        // its previous value.
        if (arrayList == null) arrayList = ArrayList()
        if (arrayList.size > 0) {
            for (item in arrayList)
                if (screenId == item.screenId.toString())
                    canModify = item.isModify


        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.fab_add_device -> {
                    if (isInternetAvailable()) {
                        // The current session project is saved before launching, and filterApplied
                        // is set, so onResume after the return can restore that project and
                        // reload.
                        projectId = sessionHelper.projectId
                        activityLauncher.launch(Intent(requireContext(), AddDeviceActivity::class.java))
                        filterApplied = true

                    } else showNoInternet()

                }
            }
        }
    }

    /**
     * Applies the same matching as updateEditPermission, but reads the add/delete right and sets
     * the add button's visibility; if several entries match, the last one wins.
     */
    private fun updateAddButtonVisibility(screenId: String) {
        val gson = Gson()
        val json = sessionHelper.restrictScreenRights
        val type = object : TypeToken<ArrayList<ScreenRightsItem?>?>() {}.type
        // A null parse result becomes an empty list, which leaves the button unchanged.
        val arrayList = gson.fromJson<ArrayList<ScreenRightsItem>>(json, type) ?: ArrayList()
        if (arrayList.size > 0) {
            for (item in arrayList) {
                if (screenId == item.screenId.toString()) {
                    binding.addDeviceButton.visibility =
                        if (item.isAddDelete) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_filter, menu)
        // The item starts with whatever visibility the menu resource gives it until loadProjects
        // sets it.
        filterMenuItem = menu.findItem(R.id.menu_filter)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            // Toggles only between VISIBLE and INVISIBLE; the panel's click listener can also hide
            // it.
            if (binding.projectFilterPanel.visibility == View.INVISIBLE)
                binding.projectFilterPanel.visibility = View.VISIBLE
            else binding.projectFilterPanel.visibility = View.INVISIBLE
        }
        // The selection is not reported as consumed; the result comes from the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {}

    override fun onDestroy() {
        super.onDestroy()
        // Puts the session project back to the same "26" this fragment's projectId field starts
        // with.
        sessionHelper.projectId = "26"
        // Sets the shared retrofit field on MyRetrofit to null when the fragment is destroyed.
        MyRetrofit.retrofit = null

    }
}
