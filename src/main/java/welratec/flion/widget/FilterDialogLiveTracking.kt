/*
 * A dialog that narrows live tracking by company, vehicle and status, swapping one RecyclerView
 * between three adapters as the radio group changes. Checking companies drives the vehicle list:
 * reloadVehicles gathers the vehicles of checked companies on an IO thread and refills the vehicle
 * adapter on the main thread. Selection state is held in companyItems, a copied snapshot
 * savedCompanyItems, the checkedVehicles table and three status strings. Apply validates the
 * choice, commits it and reports it through FilterClickIntegration, while back or navigation
 * restores the snapshot. Callers register an integration and feed live data through
 * updateVehicleState.
 */
package welratec.flion.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Hashtable
import java.util.Locale

import welratec.flion.adapter.FilterCompanyAdapter
import welratec.flion.adapter.FilterTrackingVehicleAdapter
import welratec.flion.adapter.ObjectStatusStatusAdapter
import welratec.flion.databinding.FilterFragmentLiveTrackingBinding
import welratec.flion.extra.InternetCheck
import welratec.flion.extra.Utility
import welratec.flion.extra.VTSApplication
import welratec.flion.models.FilterLiveTrackingCheck
import welratec.flion.models.LiveTrackingItems
import welratec.flion.models.VehicleData
import welratec.flion.models.filter.FilterItems
import welratec.startupvts.R

class FilterDialogLiveTracking(mContext: Context, theme: Int) :
    AppCompatDialog(mContext, theme), RadioGroup.OnCheckedChangeListener, TextWatcher,
    FilterCompanyAdapter.onChildCheckCompanyChange,
    FilterTrackingVehicleAdapter.OnChildCheckVehicleChange {
    /**
     * Public so callers can reach the dialog's views directly.
     */
    val binding: FilterFragmentLiveTrackingBinding
    private var companyItems: ArrayList<FilterItems> = ArrayList()
    private val companyAdapter: FilterCompanyAdapter
    private val vehicleAdapter: FilterTrackingVehicleAdapter
    private val context: Context
    /**
     * Status item last committed in the status adapter; cancelSelection puts the adapter back to
     * this value.
     */
    private var savedStatus = ""
    private val statusAdapter: ObjectStatusStatusAdapter
    private var clickIntegration: FilterClickIntegration? = null
    /**
     * Copy of the company list as it stood after the last setFilterItems, so edits to companyItems
     * can be undone by cancelSelection.
     */
    private var savedCompanyItems: ArrayList<FilterItems> = ArrayList()
    /**
     * Last text typed in the search view, passed to vehicleAdapter.applyFilter together with the
     * status.
     */
    private var searchQuery: String = ""
    /**
     * appliedStatus follows the status list at once and filters vehicles live; pendingStatus holds
     * the value committed by the last apply and is copied back on cancel.
     */
    private var appliedStatus: String = "all"
    private var pendingStatus: String = "all"
    
    /**
     * Keyed by vehicle id; replaced from outside only while the dialog is hidden, see
     * updateVehicleState.
     */
    private var checkedVehicles: Hashtable<Int, FilterLiveTrackingCheck> = Hashtable()
    private var liveItems: LiveTrackingItems? = null
    /**
     * Index matches the status adapter position, so position 2 selects "IDLE".
     */
    private val statusNames = arrayOf("ALL", "RUNNING", "IDLE", "STOP", "INACTIVE", "NODATA")

    /**
     * Order matters here: the binding must exist before setContentView, and all three adapters
     * must be built before setFilterItems fills them.
     */
    init {
        this.context = mContext
        binding = FilterFragmentLiveTrackingBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        setCancelable(false)
        setContentView(binding.root)
        // Pads the root by the system bar and cutout insets and consumes them, so child views do
        // not apply the same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root
        ) { v, insets ->
            val systemBars =
                insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                )
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }

        // search_src_text is the EditText inside the AppCompat SearchView; 17 dp is converted to
        // pixels, e.g. 34 px at density 2.0.
        val searchEdit: EditText =
            binding.searchView.findViewById(R.id.search_src_text)
        searchEdit.setPadding(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                17f,
                context.resources.displayMetrics
            ).toInt(), 0, 0, 0
        )
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_back)
        companyItems = ArrayList()
        binding.filterGroup.setOnCheckedChangeListener(this)
        val layoutManager = LinearLayoutManager(context)
        binding.filterRecycler.layoutManager = layoutManager
        companyAdapter = FilterCompanyAdapter(context)
        vehicleAdapter = FilterTrackingVehicleAdapter(context)
        statusAdapter = ObjectStatusStatusAdapter(context)
        // Captured at start so a cancel before any apply still has a status to restore.
        savedStatus = statusAdapter.getSelectedStatusItem()
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        companyAdapter.setOnChildCheckListener(this)
        vehicleAdapter.setChildCheckListener(this)
        // Wrapped in a new list because setFilterItems sorts its argument in place and keeps it as
        // companyItems.
        setFilterItems(ArrayList(VTSApplication.instance.getPreparedFilterData()))
        // Company search text is matched against companyName.
        companyAdapter.addFilterConsumer(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String {
                return item.companyName
            }
        })

        binding.toolbar.toolbar.setTitle(context.getString(R.string.filter))
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter_apply)
        binding.toolbar.toolbar.setOnMenuItemClickListener { item: MenuItem? ->
            this.onMenuItemSelected(
                item!!
            )
        }
        binding.toolbar.toolbar.setNavigationOnClickListener { v: View? ->
            this.onNavigationClicked(
                v!!
            )
        }
        // The group listener is already set, so checking this button runs onCheckedChanged and
        // opens the dialog on the status list.
        binding.statusRadio.isChecked = true
        statusAdapter.setCheckIntegration(object : ObjectStatusStatusAdapter.CheckIntegration {
            override fun onItemChecked(position: Int) {
                // Position maps to the fixed order: 0=ALL, 1=RUNNING, 2=IDLE, 3=STOP, 4=INACTIVE, 5=NODATA
                appliedStatus = statusNames[position]
                // Only appliedStatus changes here, so the vehicle list and its count react at
                // once, but cancel returns to pendingStatus unless the user applies.
                updateVehicleState(checkedVehicles, liveItems)
                binding.vehicleRadio.text = context.getString(R.string.vehicle) + " ( " + vehicleAdapter.getCheckedVehicleCount() + " )"
            }
        })
    }

    /**
     * Lowercasing with a fixed English locale keeps the order the same whatever the device locale
     * is.
     */
    private fun compareCompanyNames(item1: FilterItems, item2: FilterItems): Int {
        return item1.companyName.lowercase(Locale.ENGLISH)
            .compareTo(item2.companyName.lowercase(Locale.ENGLISH))
    }

    /**
     * Booleans order false before true, so a company with id 0 compares lower and goes first.
     */
    private fun compareCompanyIdZeroFirst(item1: FilterItems, item2: FilterItems): Int {
        return (item2.companyId == 0).compareTo(item1.companyId == 0)
    }

    /**
     * Returns false for every item, including the apply item.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_apply) {
            applySelection()
        }
        return false
    }

    /**
     * Checks run in order, company then vehicle; either failure shows a toast and returns without
     * dismissing or reloading. With no connection the dialog stays open but the vehicle list is
     * still reloaded.
     */
    private fun applySelection() {
        val selectedCompanyIDs = companyAdapter.getSelectedIds()
        val selectedVehicleIDs = vehicleAdapter.getCheckedVehicleIds()

        if (selectedCompanyIDs == "") {
            Utility.showShortToast(getContext(), getContext().getString(R.string.please_select_company))
            return
        }
        
        if (selectedVehicleIDs == "") {
            Utility.showShortToast(getContext(), getContext().getString(R.string.please_select_vehicle))
            return
        }
        
        if (InternetCheck.isInternetAvailable(getContext())) {
            pendingStatus = appliedStatus
            savedStatus = statusAdapter.getSelectedStatusItem()
            statusAdapter.setSelectedStatus(savedStatus)
            Utility.hideKeyboard(getContext(), binding.searchView)
            if (this.isShowing) this.dismiss()

            // The copy has to be built before companyItems.clear() below empties the list.
            val tempCompanyItems = ArrayList<FilterItems>()
            for (item in companyItems) {
                val vehicleData = ArrayList<VehicleData>()
                for (v in item.vehicleData) {
                    vehicleData.add(VehicleData(v.vehicleId, v.vehicleNo, v.isVehicle, v.status))
                    val checked = checkedVehicles[v.vehicleId]
                    // Sets each entry from isVehicle first; the loop below then overwrites every
                    // entry in the table from the selected id list.
                    checked?.setChecked(v.isVehicle)
                }
                tempCompanyItems.add(
                    FilterItems(
                        companyId = item.companyId,
                        isCompany = item.isCompany,
                        companyName = item.companyName,
                        vehicleData = vehicleData
                    )
                )
            }
            companyItems.clear()

            // Mark vehicles as checked according to the selected vehicle ids
            val vehicleIds = checkedVehicles.keys
            if (selectedVehicleIDs != null) {
                // Ids are compared as strings: "12,40" checks entries 12 and 40 and unchecks all
                // others in the table.
                val selectedIds = selectedVehicleIDs.split(",")

                for (vid in vehicleIds) {
                    val check = checkedVehicles[vid]!!
                    check.setChecked(selectedIds.contains(vid.toString()))
                }
            }

            // The callback gets the same Hashtable the dialog goes on using, together with the
            // status adapter position.
            clickIntegration?.onFilterApplied(
                statusAdapter.getSelectedPosition(),
                checkedVehicles
            )

            // Runs after the callback and takes a fresh snapshot, so a later cancel returns to
            // this applied state.
            setFilterItems(tempCompanyItems)
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        }
        // Runs whether or not the connection check passed.
        reloadVehicles()
    }

    private fun onNavigationClicked(v: View) {
        cancelSelection()
    }

    /**
     * Undoes everything since the last setFilterItems: the status, company flags and vehicle check
     * flags are all restored from the saved copies.
     */
    private fun cancelSelection() {
        appliedStatus = pendingStatus // Reset temporary status changes
        statusAdapter.setSelectedStatus(savedStatus)
        // New objects are built so the adapters, which setFilterItems hands this list to, never
        // hold the snapshot itself.
        val tempCompanyItems = ArrayList<FilterItems>()
        for (item in savedCompanyItems) {
            val vehicleData = ArrayList<VehicleData>()
            for (v in item.vehicleData) {
                vehicleData.add(VehicleData(v.vehicleId, v.vehicleNo, v.isVehicle, v.status))
                val checked = checkedVehicles[v.vehicleId]
                checked?.setChecked(v.isVehicle) // Set from saved original status
            }
            tempCompanyItems.add(
                FilterItems(
                    companyId = item.companyId,
                    isCompany = item.isCompany,
                    companyName = item.companyName,
                    vehicleData = vehicleData
                )
            )
        }
        setFilterItems(tempCompanyItems)
        
        Utility.hideKeyboard(getContext(), binding.searchView)
        if (this.isShowing) this.dismiss()
        reloadVehicles()
    }

    /**
     * Replaces all company and vehicle rows and takes a new snapshot; every apply and cancel ends
     * here.
     */
    fun setFilterItems(companies: ArrayList<FilterItems>) {
        companyAdapter.clearItems()
        vehicleAdapter.clearItems()
        
        companies.sortWith { item, item2 -> compareCompanyNames(item, item2) }
        // The second sort is stable, so the name order survives inside each group: Beta(3),
        // alpha(0), Acme(5) becomes alpha, Acme, Beta.
        companies.sortWith { item, item2 -> compareCompanyIdZeroFirst(item, item2) }
        
        companyItems = companies
        companyAdapter.setItems(companies)
        
        // Here the vehicle adapter gets the vehicles of every company, checked or not;
        // reloadVehicles later narrows this to checked companies.
        val vehicles = ArrayList<VehicleData>()
        for (i in companyItems.indices) {
            vehicles.addAll(companyItems[i].vehicleData)
        }
        vehicleAdapter.addItems(vehicles)

        // New VehicleData and FilterItems objects, so later flag changes on companyItems do not
        // reach the snapshot.
        savedCompanyItems = ArrayList()
        for (item in companyItems) {
            val vehicleData = ArrayList<VehicleData>()
            for (v in item.vehicleData) {
                vehicleData.add(VehicleData(v.vehicleId, v.vehicleNo, v.isVehicle, v.status))
            }
            savedCompanyItems.add(
                FilterItems(
                    companyId = item.companyId,
                    isCompany = item.isCompany,
                    companyName = item.companyName,
                    vehicleData = vehicleData
                )
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Goes through the same restore path as the toolbar navigation icon.
        cancelSelection()
        this.dismiss()
    }

    override fun dismiss() {
        super.dismiss()
        // setQuery passes through the SearchView's text listener, so a non-empty query also resets
        // searchQuery and refilters the current list.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(getContext(), binding.searchView)
    }

    /**
     * Every tab switch clears the search and the no-data view before picking the adapter.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(getContext(), binding.searchView)
        binding.noDataView.rootLayout.visibility = View.INVISIBLE
        binding.searchView.visibility = View.VISIBLE
        binding.searchViewContainer.visibility = View.VISIBLE

        when (group.checkedRadioButtonId) {
            R.id.rbCompany -> {
                companyAdapter.clearFilter()
                binding.filterRecycler.adapter = companyAdapter
                // Posted so the scroll runs after the RecyclerView has laid out the company
                // adapter.
                binding.filterRecycler.post { this.scrollToCheckedCompany() }
            }

            R.id.rbStatus -> {
                binding.filterRecycler.adapter = statusAdapter
                // The status list has no search, so both the view and its container are hidden.
                binding.searchView.visibility = View.GONE
                binding.searchViewContainer.visibility = View.GONE
                statusAdapter.notifyDataSetChanged()
            }

            else -> {
                vehicleAdapter.clearSearch()
                binding.filterRecycler.adapter = vehicleAdapter
            }
        }
        updateCountLabels()
    }

    /**
     * Routes text to the company filter on the company tab and to the vehicle filter on any other
     * tab, the status tab included.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (binding.filterGroup.checkedRadioButtonId == R.id.rbCompany) {
            companyAdapter.filter?.filter(s, TextChangeListener())
        } else {
            vehicleAdapter.filter?.filter(s.toString(), TextChangeListener())
        }
    }

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    private fun scrollToCheckedCompany() {
        val checkedCount = companyAdapter.getSelectedCount()
        // Scrolls only when exactly one company is checked.
        if (checkedCount == 1) {
            val position = companyAdapter.getFirstCheckedPosition()
            binding.filterRecycler.smoothScrollToPosition(position)
        }
    }

    fun setFilterClickIntegration(integration: FilterClickIntegration) {
        this.clickIntegration = integration
    }

    override fun show() {
        super.show()
        updateCountLabels()
    }

    /**
     * Copies the entries into a new table only while the dialog is hidden, so live updates do not
     * replace the user's choices mid-edit; the FilterLiveTrackingCheck values stay shared with the
     * caller.
     */
    fun updateVehicleState(
        htSaveDataTracking: Hashtable<Int, FilterLiveTrackingCheck>?, items: LiveTrackingItems?
    ) {
        if (!isShowing) {
            checkedVehicles = Hashtable(htSaveDataTracking)
        }
        liveItems = items
        // Vehicle rows are filtered by check table, search text and status name together.
        vehicleAdapter.applyFilter(checkedVehicles, searchQuery, appliedStatus)
        if (items != null) {
            statusAdapter.setLiveTrackingItems(items)
        }
    }

    private fun updateCountLabels() {
        // Each label gets its count in parentheses, e.g. three checked companies give " ( 3 )"
        // after the company label.
        binding.companyRadio.text = getContext().getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.vehicleRadio.text = getContext().getString(R.string.vehicle) + " ( " + vehicleAdapter.getCheckedVehicleCount() + " )"
    }

    private fun collectCompanyVehicles(): ArrayList<VehicleData> {
        val allCompanyVehicles = ArrayList<VehicleData>()
        val items = companyAdapter.getItems()
        for (item in items) {
            // Only companies flagged isCompany add their vehicles.
            if (item.isCompany) {
                allCompanyVehicles.addAll(item.vehicleData)
            }
        }
        return allCompanyVehicles
    }

    private fun collectVehicleData(): ArrayList<VehicleData> {
        return this.collectCompanyVehicles()
    }

    /**
     * Reloads the vehicle list from the checked companies, then refreshes both counts.
     */
    override fun onCheckChanged(isCheck: Boolean) {
        reloadVehicles()
        updateCountLabels()
    }

    /**
     * Refreshes only the vehicle count label.
     */
    override fun onCheckChanged() {
        binding.vehicleRadio.text =
            getContext().getString(R.string.vehicle) + " ( " + vehicleAdapter.getCheckedVehicleCount() + " )"
    }

    /**
     * Unlike onTextChanged, this routes the status tab to the status adapter's filter.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(context, binding.searchView)
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            // Stored before filtering so later updateVehicleState calls use the same text.
            searchQuery = newText
            
            when (binding.filterGroup.checkedRadioButtonId) {
                R.id.rbCompany -> {
                    companyAdapter.filter?.filter(newText, TextChangeListener())
                }
                R.id.rbStatus -> {
                    statusAdapter.filter?.filter(newText, TextChangeListener())
                }
                else -> { // Vehicle mode
                    vehicleAdapter.filter?.filter(newText, TextChangeListener())
                }
            }
            // Returning true marks the change as handled.
            return true
        }
    }

    private fun reloadVehicles() {
        // Collection runs on an IO thread and the result is applied on the main thread.
        Single.fromCallable { this.collectVehicleData() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<ArrayList<VehicleData>> {
                override fun onError(e: Throwable) {}

                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(vehicleData: ArrayList<VehicleData>) {
                    // The list is refilled first, then the filter state and labels are reapplied
                    // to it.
                    vehicleAdapter.clearItems()
                    vehicleAdapter.addItems(vehicleData)
                    updateVehicleState(checkedVehicles, liveItems)
                    updateCountLabels()
                }
            })
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // Shows the no-data view when a filter leaves zero rows.
            binding.noDataView.rootLayout.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * selectedStatusPos is the status adapter position, matching the statusNames index.
     */
    interface FilterClickIntegration {
        fun onFilterApplied(
            selectedStatusPos: Int,
            htSaveDataTracking: Hashtable<Int, FilterLiveTrackingCheck>?
        )
    }
}
