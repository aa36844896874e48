/*
 * Shows a trip summary report for a chosen date and time range, either for the vehicle whose id
 * comes in the fragment arguments or for the companies, groups and branches ticked in a slide-in
 * filter panel. Setup builds the empty lists, calendars, listeners and adapter, then fetches the
 * report once; later reloads pass validateDateRange before loadTripSummary. A company must be
 * picked before groups or branches can be fetched. Each filter list keeps an "All" row at position
 * 0, matched by an id "0", so names and ids share indices. loadTripSummary sends the selected id
 * strings with every request, and tapping a report row opens TripDetail with the same range.
 */
package welratec.flion.ui.activity.report.trip

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import welratec.startupvts.R
import welratec.flion.adapter.TripSummaryAdapter
import welratec.flion.databinding.StopReportFragmentBinding
import welratec.flion.extra.Utility
import welratec.flion.models.TripSummaryItem
import welratec.flion.remote.ApiResponse
import welratec.flion.remote.ApiResult
import welratec.flion.widget.BaseFragment
import welratec.flion.widget.slideDatePicker.SlideDateTimeListener
import welratec.flion.widget.slideDatePicker.SlideDateTimePicker

/**
 * The fragment is its own click, row-click, text-change and pull-to-refresh listener, so onClick
 * and onItemClick choose what to do by the id of the view that raised the event.
 */
class TripSummaryReport : BaseFragment<StopReportFragmentBinding>(StopReportFragmentBinding::inflate),

    View.OnClickListener,
    AdapterView.OnItemClickListener,
    TextWatcher,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the adapter last built for a filter list; loadGroups also stores its group adapter in
     * this field.
     */
    private lateinit var companyAdapter: ArrayAdapter<String>
    private lateinit var branchAdapter: ArrayAdapter<String>
    /**
     * Text of the checked company rows. applyCompanySelection replays it whenever the company list
     * is shown again or reloaded, so ticks survive closing the list.
     */
    private var selectedCompanyNames: String? = ""
    /**
     * companyIds and companyNames are filled in step, so index i of each describes row i of
     * lvCompany, and index 0 is the "All" row with id "0"; the group and branch pairs below follow
     * the same layout.
     */
    private lateinit var companyIds: ArrayList<String>
    private lateinit var companyNames: ArrayList<String>
    private lateinit var groupNames: ArrayList<String>
    private lateinit var groupIds: ArrayList<String>
    private lateinit var branchIds: ArrayList<String>
    private lateinit var branchNames: ArrayList<String>
    /**
     * Scratch lists rebuilt by the apply*Selection methods from the stored name strings, split on
     * commas.
     */
    private lateinit var checkedCompanyNames: ArrayList<String>
    private lateinit var checkedGroupNames: ArrayList<String>
    private lateinit var checkedBranchNames: ArrayList<String>
    private var selectedGroupNames: String? = ""
    /**
     * These id strings go with every trip summary request; they start empty and are reset by the
     * company and branch row handlers.
     */
    private var selectedGroupIds = ""
    private var selectedCompanyIds = ""
    private var selectedBranchIds = ""
    private var selectedBranchNames: String? = ""
    /**
     * Created in initViews and only replaced there, so it is set for the whole life of the views.
     */
    private var tripAdapter: TripSummaryAdapter? = null
    private lateinit var displayDateFormat: SimpleDateFormat
    /**
     * Bounds of the report range: the date pickers write into them, and validateDateRange,
     * loadTripSummary and the row tap read them.
     */
    private lateinit var fromCalendar: Calendar
    private lateinit var toCalendar: Calendar
    /**
     * Set from the "vehicleId" argument; while blank, the filter menu is offered. It is sent with
     * every trip request.
     */
    private var vehicleId = ""
    /**
     * Request format with seconds; displayDateFormat below only formats the two button labels.
     */
    private lateinit var dateTimeFormat: SimpleDateFormat
    /**
     * Built in initViews; the pickers only update a calendar and its label, and nothing reloads
     * until apply, refresh or a row tap.
     */
    private lateinit var fromDateListener: SlideDateTimeListener
    private lateinit var toDateListener: SlideDateTimeListener


    /**
     * Runs initViews first because every later step relies on the lists, calendars and adapter it
     * creates; the report is then fetched once if a connection exists, and row taps are wired to
     * open the detail screen.
     */
    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.TRIP_SUMMARY))
        setHasOptionsMenu(true) // Declare that this fragment wants to add menu items to the toolbar

        initViews()
        // Created after initViews, since only the apply*Selection methods use them.
        checkedCompanyNames = ArrayList()
        checkedGroupNames = ArrayList()
        // initViews sets these two listeners too; setting the same listener again just replaces
        // it.
        binding.btnFromDate.setOnClickListener(this)
        binding.btnToDate.setOnClickListener(this)
        binding.swipeRefresh.setOnRefreshListener(this)
        if (arguments != null) {
            // Read only when arguments exist; otherwise vehicleId stays blank and the report uses
            // the selected filters.
            vehicleId = requireArguments().getString("vehicleId").toString()
        }
        // Without a connection nothing is fetched, and the list stays empty until a refresh or an
        // apply.
        if (isInternetAvailable()) loadTripSummary()
        // Attached after initViews has created tripAdapter, so the ?. call finds an adapter here.
        tripAdapter?.setOnItemClickListener { _, model ->
            if (validateDateRange()) {
                if (isInternetAvailable()) {
                    try {
                        val intent = Intent(requireContext(), TripDetail::class.java)
                        // The range goes as epoch milliseconds; the vehicle fields come from the
                        // tapped row model.
                        intent.putExtra("fromDate", fromCalendar.timeInMillis)
                        intent.putExtra("toDate", toCalendar.timeInMillis)
                        intent.putExtra("vehicleId", model.vehicleId)
                        intent.putExtra("vehicleNumber", model.vehicleNo)
                        intent.putExtra("vehicletype", model.vehicleType)
                        intent.putExtra(" ", model.spedUnit)
                        startActivity(intent)

                    } catch (e: Exception) {
                        // Any failure while starting the activity is only printed, and the user
                        // stays on this screen.
                        e.printStackTrace()
                    }

                } else showNoInternet()
            }

        }

    }

    /**
     * Each dropdown button toggles its own list and swaps its arrow between drop_down_icon when
     * closed and rotatedrawable when open. The two apply buttons share the date check before
     * reloading, and the two date buttons open pickers.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCompany -> {
                // With no companies cached, a fetch starts here but answers later, so the list
                // opened below may still be empty on this tap.
                if (companyIds.size == 0) loadCompanies()
                // A visible list means this tap closes it.
                if (binding.lvCompany.visibility == View.VISIBLE) {
                    binding.lvCompany.visibility = View.GONE
                    binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.drop_down_icon,
                        0
                    )

                } else {
                    // Opening companies collapses the group and branch lists and resets their
                    // arrows.
                    binding.lvCompany.visibility = View.VISIBLE
                    binding.lvGroup.visibility = View.GONE
                    binding.lvBranch.visibility = View.GONE
                    binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.rotatedrawable,
                        0
                    )
                    binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.drop_down_icon,
                        0
                    )
                    binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.drop_down_icon,
                        0
                    )
                    // Re-ticks rows from the saved company names, so earlier choices show again
                    // after closing and reopening.
                    applyCompanySelection(selectedCompanyNames, binding.lvCompany)

                }
                return
            }

            R.id.btnGroup -> {

                // A visible group list is simply closed; opening is left to loadGroups, which
                // shows the list only once rows arrive.
                if (binding.lvGroup.visibility == View.VISIBLE) {
                    binding.lvGroup.visibility = View.GONE
                    binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.drop_down_icon,
                        0
                    )

                } else {
                    // Groups need at least one chosen company; the branch ids picked so far are
                    // sent too and narrow the request.
                    if (selectedCompanyIds.isNotBlank()) {
                        loadGroups(selectedCompanyIds, selectedBranchIds)
                    } else {
                        // With no company chosen, a toast asks for one and the company list is
                        // opened instead.
                        Utility.showTopToast(
                            requireContext(),

                            requireContext().getString(R.string.please_select_company),

                            )
                        binding.lvCompany.visibility = View.VISIBLE
                        binding.lvGroup.visibility = View.INVISIBLE
                        binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.rotatedrawable,
                            0
                        )
                        binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.drop_down_icon,
                            0
                        )

                    }
                }

                return
            }
            R.id.btn_apply -> {
                // Both apply buttons reload only after the date check; btnFilterApply also closes
                // the panel.
                if (validateDateRange()) {
                    loadTripSummary()
                }
            }

            R.id.btnFilterApply -> {
                if (validateDateRange()) {
                    loadTripSummary()
                    hideFilterPanel()
                }
            }

            // Tapping the dimmed overlay closes the panel the way hideFilterPanel does, but
            // without refreshing the adapter.
            R.id.iv_overlay -> {
                // Clicking the overlay closes the drawer
                if (binding.filterPanel.visibility == View.VISIBLE) {
                    binding.filterPanel.visibility = View.INVISIBLE
                    binding.ivOverlay.visibility = View.GONE
                    setOverlayTranslation(0f)
                }
            }

            R.id.btn_from_date -> {

                // The picker opens at the current start value, cannot go past the present moment
                // and hands its result to fromDateListener, which updates fromCalendar and the
                // button label.
                SlideDateTimePicker.Builder(childFragmentManager)
                    .setListener(fromDateListener)
                    .setInitialDate(fromCalendar.time)
                    .setTheme(2)
                    .setIs24HourTime(true)
                    .setMaxDate(Calendar.getInstance().time)
                    .setIndicatorColor(Color.parseColor("#12243a"))
                    .build()
                    .show()
            }

            R.id.btn_to_date -> {
                // Same picker for the end of the range, writing through toDateListener into
                // toCalendar.
                SlideDateTimePicker.Builder(childFragmentManager)
                    .setListener(toDateListener)
                    .setInitialDate(toCalendar.time)
                    .setTheme(2)
                    .setIs24HourTime(true)
                    .setMaxDate(Calendar.getInstance().time)
                    .setIndicatorColor(Color.parseColor("#12243a"))
                    .build()
                    .show()
            }

            R.id.btn_branch -> {
                // A visible branch list is closed; opening goes through loadBranches, which shows
                // the list when rows arrive.
                if (binding.lvBranch.visibility == View.VISIBLE) {
                    binding.lvBranch.visibility = View.GONE
                    binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.drop_down_icon,
                        0
                    )


                } else {
                    // Branches are fetched for the chosen company ids only.
                    if (selectedCompanyIds.isNotBlank()) loadBranches(selectedCompanyIds)
                    else {
                        // With no company chosen, a toast is shown and the company and branch
                        // lists are opened with their arrows turned.
                        Utility.showTopToast(
                            requireContext(),
                            requireContext().getString(R.string.please_select_company),
                        )
                        binding.lvCompany.visibility = View.VISIBLE
                        binding.lvGroup.visibility = View.GONE
                        binding.lvBranch.visibility = View.VISIBLE
                        binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.drop_down_icon,
                            0
                        )

                        binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.rotatedrawable,
                            0
                        )
                        binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.rotatedrawable,
                            0
                        )


                    }
                    return
                }
            }

        }

    }

    /** Hide overlay filter panel and notify adapter */
    private fun hideFilterPanel() {
        // notifyDataSetChanged redraws the report rows, then the panel and overlay are hidden, and
        // a translation of 0 puts the main content back in place.
        tripAdapter?.notifyDataSetChanged()
        binding.filterPanel.visibility = View.INVISIBLE
        binding.ivOverlay.visibility = View.GONE
        setOverlayTranslation(0f)

    }

    /**
     * vehicleId is read when the menu is built, so its value at that moment decides whether the
     * filter item exists.
     */
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)

        // The menu is only added when no single vehicle was passed in; the filter item inside it
        // is then shown.
        if (vehicleId.isBlank()) {
            inflater.inflate(R.menu.menu_livetracking, menu)
            menu.findItem(R.id.menu_filter).isVisible = true

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true) // Enable the menu in this fragment
    }

    /**
     * Handles a tap on a filter row. A ListView in CHOICE_MODE_MULTIPLE flips the tapped row's
     * checked state before calling this listener, so isItemChecked already reports the new state.
     * Each case keeps the "All" row in step with the others, rebuilds the selected names and ids
     * from the checked rows and then re-derives the "All" tick.
     */
    override fun onItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {

        when (parent.id) {


            R.id.lvCompany -> {

                // A company tap resets the group and branch ids too, so a request right after it
                // carries only the new company ids until groups or branches are picked again;
                // selectedBranchNames is not reset here.
                selectedCompanyNames = ""
                selectedGroupNames = ""
                selectedCompanyIds = ""
                selectedGroupIds = ""
                selectedBranchIds = ""

                // Example: with rows All, A, B, a tap that unticks All unticks A and B; a tap that
                // ticks All ticks all three rows.
                if (position == 0 && !binding.lvCompany.isItemChecked(0)) {
                    // If "Select All" is unchecked, deselect all other items
                    for (i in 0 until binding.lvCompany.adapter.count) {
                        binding.lvCompany.setItemChecked(i, false)
                    }
                } else if (position == 0) {
                    // If "Select All" is checked, select all other items
                    for (i in 0 until binding.lvCompany.adapter.count) {
                        binding.lvCompany.setItemChecked(i, true)
                    }

                } else {
                    // If any other item is unchecked, ensure "Select All" is also unchecked
                    binding.lvCompany.setItemChecked(0, false)
                }


                // An open group list was built for the old company choice, so it is hidden and its
                // cached rows are dropped; the next group tap fetches again.
                if (binding.lvGroup.visibility == View.VISIBLE) {
                    binding.lvGroup.visibility = View.GONE
                    groupIds.clear()
                    groupNames.clear()
                }

                // checkedItemPositions is null only when the list has no choice mode, and
                // loadCompanies sets multiple choice before binding, so the selection is rebuilt
                // on every tap once the list is loaded.
                if (binding.lvCompany.checkedItemPositions != null) {
                    selectedCompanyNames =
                        Utility.getCheckedItemsText(binding.lvCompany)
                    selectedCompanyIds =
                        Utility.getCheckedItems(binding.lvCompany, companyIds)
                }


                // Finally, check if all other items are checked, then select "Select All"
                val allItemsChecked = areAllItemsChecked(binding.lvCompany, companyNames)
                // Example: rows All, A, B with A and B ticked give true, so All is ticked;
                // unticking B gives false and clears All.
                binding.lvCompany.setItemChecked(0, allItemsChecked)

            }

            R.id.lvGroup -> {  // Handle click on the group list item
                // Works like the company case but touches only group state; company and branch
                // selections stay as they are.
                selectedGroupNames = ""
                selectedGroupIds = ""

                if (position == 0 && !binding.lvGroup.isItemChecked(0)) {
                    // If "Select All" is unchecked, deselect all other items
                    for (i in 0 until binding.lvGroup.adapter.count) {
                        binding.lvGroup.setItemChecked(i, false)
                    }
                } else if (position == 0) {
                    // If "Select All" is checked, select all other items
                    for (i in 0 until binding.lvGroup.adapter.count) {
                        binding.lvGroup.setItemChecked(i, true)
                    }

                } else {
                    // If any other item is unchecked, ensure "Select All" is also unchecked
                    binding.lvGroup.setItemChecked(0, false)
                }


                // Check if the selected group is checked

                if (binding.lvGroup.checkedItemPositions != null) {
                    selectedGroupNames = Utility.getCheckedItemsText(binding.lvGroup)
                    selectedGroupIds = Utility.getCheckedItems(binding.lvGroup, groupIds)
                }


                // Finally, check if all other items are checked, then select "Select All"
                val allItemsChecked = areAllItemsChecked(binding.lvGroup, groupNames)
                // Syncs the "All" row from rows 1 onward, e.g. groups All, G1, G2 with both G1 and
                // G2 ticked tick All.
                binding.lvGroup.setItemChecked(0, allItemsChecked)

            }

            R.id.lv_branch -> {  // Handle click on the branch list item
                // Besides the branch ids, any tapped branch row also clears selectedGroupIds, so
                // groups picked earlier are left out of the next request until a group row is
                // tapped again.
                selectedBranchIds = ""
                selectedGroupIds = ""

                if (position == 0 && !binding.lvBranch.isItemChecked(0)) {
                    // If "Select All" is unchecked, deselect all other items
                    for (i in 0 until binding.lvBranch.adapter.count) {
                        binding.lvBranch.setItemChecked(i, false)
                    }
                } else if (position == 0) {
                    // If "Select All" is checked, select all other items
                    for (i in 0 until binding.lvBranch.adapter.count) {
                        binding.lvBranch.setItemChecked(i, true)
                    }

                } else {
                    // If any other item is unchecked, ensure "Select All" is also unchecked
                    binding.lvBranch.setItemChecked(0, false)
                }


                // Check if the selected branch is checked

                if (binding.lvBranch.checkedItemPositions != null) {
                    // selectedBranchNames is only rewritten here, so loadBranches can replay these
                    // names when the branch list is fetched again.
                    selectedBranchNames = Utility.getCheckedItemsText(binding.lvBranch)
                    selectedBranchIds =
                        Utility.getCheckedItems(binding.lvBranch, branchIds)

                }


                // Finally, check if all other items are checked, then select "Select All"
                val allItemsChecked = areAllItemsChecked(binding.lvBranch, branchNames)
                // Same "All" sync as the other lists, based on branchNames.
                binding.lvBranch.setItemChecked(0, allItemsChecked)

            }
        }
    }


    /**
     * Reports whether every row after position 0 is checked; the row count comes from the backing
     * list, not the adapter. allChecked starts false, so a list with no rows or only the "All" row
     * returns false. Otherwise each row overwrites it, and the first unchecked row returns false
     * at once. Example: All, A, B checks rows 1 and 2; both ticked gives true, and either one
     * unticked gives false.
     */
    private fun areAllItemsChecked(listView: ListView, list: ArrayList<String>): Boolean {
        // Skip the first item, it's the "Select All" checkbox
        var allChecked = false
        if (list.size > 0) {

            for (i in 1 until list.size) {
                allChecked = listView.isItemChecked(i)
                if (!allChecked) {
                    return false
                }
            }

        }
        return allChecked
    }


    /**
     * The filter item toggles the panel. Opening it shows the overlay, shifts the main content
     * left by the panel width, disables the company and group buttons (and apply when no companies
     * are cached) and refetches companies; a non-empty answer enables them again. The result is
     * always taken from the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_filter -> {
                // Handle the filter menu item click
                Utility.hideKeyboard(requireContext(), binding.edSearch)
                if (binding.filterPanel.visibility == View.INVISIBLE) {
                    binding.filterPanel.visibility = View.VISIBLE
                    binding.ivOverlay.visibility = View.VISIBLE
                    // A negative width moves the content left by exactly the panel width; for
                    // example, a 300 px panel gives -300.
                    setOverlayTranslation(-binding.filterPanel.width.toFloat())
                    if (companyIds.size == 0) binding.btnApply.isClickable = false
                    binding.btnCompany.isClickable = false
                    binding.btnGroup.isClickable = false
                    // Companies are refetched on every open, replacing the cached company rows.
                    loadCompanies()

                } else {
                    // Closing resets the content translation to 0, the same as the overlay tap.
                    binding.filterPanel.visibility = View.INVISIBLE
                    binding.ivOverlay.visibility = View.GONE
                    setOverlayTranslation(0f)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Only onTextChanged does any work; these two callbacks are required by TextWatcher and do
     * nothing.
     */
    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Filtering runs on every keystroke; itemCount is read once the filter results are published.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        try {
            // Scrolls to the top first, so matches start in view.
            binding.rvStopReport.smoothScrollToPosition(0)
            // The field text, lowercased with the English locale, is the filter keyword; s is used
            // below only to build the message.
            val keyword = binding.edSearch.text.toString().lowercase(Locale.ENGLISH)
            // The lambda runs once the filter results have been published, so itemCount reflects
            // the filtered rows.
            tripAdapter!!.filter.filter(keyword) { _ ->
                if (tripAdapter!!.itemCount == 0 && keyword.isNotEmpty()) {
                    // Only a non-empty keyword with no rows left reaches this branch; clearing the
                    // field hides the message again.
                    val noMatchFound = requireContext().getString(R.string.no_match_found_for)
                    binding.txtNoDataAvailable.text = noMatchFound
                    // Highlights from the end of the message to the end of the text: a
                    // 10-character message and s "abc" give a 14-character text and a range of 10
                    // to 14, covering the space and the keyword.
                    Utility.highlightText(
                        "$noMatchFound $s",
                        noMatchFound.length,
                        s.length + noMatchFound.length + 1,
                        binding.txtNoDataAvailable
                    )
                    binding.txtNoDataAvailable.visibility = View.VISIBLE
                } else binding.txtNoDataAvailable.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Errors from filtering or updating the message are only printed.
            e.printStackTrace()
        }
    }

    /**
     * Fetches the user's companies and rebuilds companyNames and companyIds with "All" and "0" at
     * index 0, so list position i maps to companyIds[i]. The progress indicator is hidden as soon
     * as any answer arrives. A missing body or a result other than SUCCESS shows a server error.
     * An empty data array leaves the lists, the adapter and any disabled buttons as they were.
     * After binding, saved names are re-ticked and the "All" row is re-derived.
     */
    private fun loadCompanies() {
        showProgress()
        try {
            vtsService.getUserByReseller("getCompany", helper.userId, "")
                .enqueue(object : Callback<ApiResult> {
                    override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                        try {
                            hideProgress()
                            val result = response.body()
                            if (result != null) {
                                if (result.result == "SUCCESS") {
                                    if (result.data.size > 0) {
                                        // Both lists are cleared together so they stay the same
                                        // length and in step.
                                        companyNames.clear()
                                        companyIds.clear()
                                        companyIds.add("0")
                                        companyNames.add("All")
                                        for (i in 0 until result.data.size) {
                                            val jsonObject = result.data[i]
                                            val id =
                                                jsonObject.get("COMPANYID").asString
                                            val name =
                                                jsonObject.get("COMPANYNAME").asString
                                            companyNames.add(name)
                                            companyIds.add(id)
                                        }

                                        // A new adapter is built over companyNames on each load,
                                        // so the list shows the rebuilt rows.
                                        companyAdapter = ArrayAdapter(
                                            requireContext(),
                                            android.R.layout.simple_list_item_multiple_choice,
                                            companyNames
                                        )

                                        // Multiple-choice mode must be set for the tick handling
                                        // in onItemClick and for checkedItemPositions to be
                                        // non-null.
                                        binding.lvCompany.choiceMode = ListView.CHOICE_MODE_MULTIPLE
                                        binding.lvCompany.adapter = companyAdapter
                                        // Always true here because "All" was just added, so the
                                        // buttons disabled when the panel opened become clickable
                                        // again.
                                        if (companyNames.size > 0) {
                                            binding.btnApply.isClickable = true
                                            binding.btnCompany.isClickable = true
                                            binding.btnGroup.isClickable = true
                                        }
                                        // Re-ticking has to run after the adapter is set, because
                                        // it walks the adapter rows.
                                        applyCompanySelection(
                                            selectedCompanyNames, binding.lvCompany
                                        )
                                        binding.lvCompany.setItemChecked(
                                            0, areAllItemsChecked(
                                                binding.lvCompany, companyNames
                                            )
                                        )

                                    }


                                } else showMessage(getString(R.string.oops_something_wrong_server))
                            } else showMessage(getString(R.string.oops_something_wrong_server))
                        } catch (e: Exception) {
                            // Parse errors, such as a missing COMPANYID or COMPANYNAME key, are
                            // only printed, and the progress indicator was already hidden above.
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                        // A transport failure hides the progress indicator and shows the generic
                        // server error.
                        hideProgress()
                        showMessage(
                            requireContext().getString(R.string.oops_something_wrong_server)
                        )
                    }
                }
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches groups for the chosen company ids and branch ids and rebuilds groupIds and
     * groupNames with "All" and "0" first. It then opens the group list with its arrow turned and
     * the other lists closed, and re-ticks saved group names. An empty answer shows a toast and
     * empties the cached group rows instead. Any exception while handling the answer shows a short
     * "error" message.
     */
    private fun loadGroups(companyId: String, branchId: String?) {

        showProgress()
        try {

            // Every caller in this fragment passes selectedBranchIds, a non-null String, so the !!
            // never throws here.
            vtsService.getBranchAccess("getGroup", helper.userId, companyId, branchId!!)
                .enqueue(object : Callback<ApiResult> {
                    override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                        try {
                            hideProgress()
                            val result = response.body()
                            if (result != null) {
                                if (result.result == "SUCCESS") {
                                    if (result.data.size > 0) {
                                        groupIds.clear()
                                        groupNames.clear()
                                        groupIds.add("0")
                                        groupNames.add("All")
                                        for (i in 0 until result.data.size) {
                                            val jsonObject = result.data[i]
                                            val id = jsonObject.get("GROUPID").asString
                                            val name =
                                                jsonObject.get("GROUPNAME").asString
                                            // These visibility and icon changes repeat for every
                                            // row; the end state is the same as doing them once.
                                            binding.lvCompany.visibility = View.GONE
                                            binding.lvBranch.visibility = View.GONE
                                            groupNames.add(name)
                                            groupIds.add(id)
                                            binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(
                                                0,
                                                0,
                                                R.drawable.drop_down_icon,
                                                0
                                            )
                                            binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(
                                                0,
                                                0,
                                                R.drawable.drop_down_icon,
                                                0
                                            )
                                            binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(
                                                0,
                                                0,
                                                R.drawable.rotatedrawable,
                                                0
                                            )

                                        }
                                        // The group list becomes visible only when the answer has
                                        // rows.
                                        binding.lvGroup.visibility = View.VISIBLE
                                        companyAdapter = ArrayAdapter(
                                            requireContext(),
                                            android.R.layout.simple_list_item_multiple_choice,
                                            android.R.id.text1,
                                            groupNames
                                        )

                                        binding.lvGroup.choiceMode = ListView.CHOICE_MODE_MULTIPLE
                                        binding.lvGroup.adapter = companyAdapter
                                        // Replays the saved group names onto the new rows before
                                        // the "All" row is synced.
                                        if (selectedCompanyNames != null) applyGroupSelection(
                                            selectedGroupNames, binding.lvGroup
                                        )
                                        binding.lvGroup.setItemChecked(
                                            0, areAllItemsChecked(
                                                binding.lvGroup, groupNames
                                            )
                                        )


                                    } else {
                                        // With no groups, the company list is closed, the cached
                                        // group rows are dropped and both arrows are reset,
                                        // leaving the group list closed.
                                        Utility.showTopToast(
                                            requireContext(),
                                            requireContext().getString(R.string.no_group_available),
                                        )

                                        binding.lvCompany.visibility = View.GONE
                                        groupIds.clear()
                                        groupNames.clear()
                                        binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(
                                            0, 0, R.drawable.drop_down_icon, 0
                                        )
                                        binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(
                                            0, 0, R.drawable.drop_down_icon, 0
                                        )
                                    }

                                } else showMessage(getString(R.string.oops_something_wrong_server))
                            } else showMessage(getString(R.string.oops_something_wrong_server))
                        } catch (e: Exception) {
                            // Unlike loadCompanies, this path shows a short message as well as
                            // printing the error.
                            showMessage("error")
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(
                        call: Call<ApiResult>,
                        t: Throwable
                    ) {
                        hideProgress()
                        showMessage(requireContext().getString(R.string.oops_something_wrong_server))
                    }
                }

                    )
        } catch (e: Exception) {

            e.printStackTrace()
        }
    }


    /**
     * The swipe spinner is stopped right away whether or not a load starts; progress during
     * loading shows through showProgress, and an invalid range only shows a toast.
     */
    override fun onRefresh() {
        if (validateDateRange()) {
            loadTripSummary()
        }
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Creates the backing lists, wires the listeners, sets the default range from today at
     * 00:00:00 to now, builds the date formats and the trip adapter. It must run before any method
     * that touches these lateinit fields.
     */
    private fun initViews() {
        companyIds = ArrayList()
        companyNames = ArrayList()
        groupIds = ArrayList()
        groupNames = ArrayList()
        checkedBranchNames = ArrayList()
        branchIds = ArrayList()
        branchNames = ArrayList()

        binding.lvBranch.onItemClickListener = this
        binding.btnBranch.setOnClickListener(this)
        binding.lvCompany.onItemClickListener = this
        binding.lvGroup.onItemClickListener = this
        binding.btnCompany.setOnClickListener(this)
        binding.btnGroup.setOnClickListener(this)
        binding.btnFilterApply.setOnClickListener(this)
        binding.ivOverlay.setOnClickListener(this)
        binding.btnFromDate.setOnClickListener(this)
        binding.btnToDate.setOnClickListener(this)
        fromCalendar = Calendar.getInstance(Locale.getDefault())
        toCalendar = Calendar.getInstance(Locale.getDefault())
        // Only hour, minute and second are zeroed, so the default range starts at midnight of the
        // current day.
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0)
        fromCalendar.set(Calendar.MINUTE, 0)
        fromCalendar.set(Calendar.SECOND, 0)
        // Request format with seconds; loadTripSummary zeroes the seconds before formatting.
        dateTimeFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
        displayDateFormat =
            SimpleDateFormat("dd-MM-yyyy\nHH:mm", Locale.ENGLISH)
        // Digits and colons are literal in SimpleDateFormat, so this pattern always prints 00:00
        // on the second line, matching the midnight start set above.
        val dateFormat = SimpleDateFormat("dd-MM-yyyy\n00:00", Locale.ENGLISH)
        binding.btnFromDate.text = dateFormat.format(fromCalendar.time)

        binding.btnToDate.text =
            SimpleDateFormat("dd-MM-yyyy\nHH:mm", Locale.ENGLISH).format(toCalendar.time)

        // Each listener writes the picked date into its calendar and relabels its button in the
        // two-line display format.
        toDateListener = object : SlideDateTimeListener() {
            override fun onDateTimeSet(date: Date) {
                toCalendar.time = date
                binding.btnToDate.text = displayDateFormat.format(date)
            }
        }
        fromDateListener = object : SlideDateTimeListener() {
            override fun onDateTimeSet(date: Date) {
                fromCalendar.time = date
                binding.btnFromDate.text = displayDateFormat.format(date)
            }

        }
        // The same adapter is kept for the whole fragment; loadTripSummary clears and refills it
        // rather than replacing it.
        tripAdapter = TripSummaryAdapter(requireContext())
        binding.rvStopReport.adapter = tripAdapter
        binding.rvStopReport.layoutManager = LinearLayoutManager(activity)
        // The fragment itself watches the search field, so each keystroke runs onTextChanged.
        binding.edSearch.addTextChangedListener(this)
        binding.btnApply.setOnClickListener(this)

    }

    /**
     * Fetches branches for the chosen companies and rebuilds branchIds and branchNames with "All"
     * and "0" first, using the lay_live_track_filter row layout. A non-empty answer opens the
     * branch list and re-ticks saved branch names. An empty one shows a toast at the end edge,
     * clears the cached rows and resets the branch arrow.
     */
    private fun loadBranches(companyId: String) {
        showProgress()
        try {
            vtsService.getUsersByCompany("getBranch", helper.userId, companyId)
                .enqueue(object : Callback<ApiResult> {
                    override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                        try {
                            val result = response.body()
                            // The body is read before the progress indicator is hidden; both
                            // happen before any parsing.
                            hideProgress()
                            if (result != null) {
                                if (result.result == "SUCCESS") {

                                    if (result.data.size > 0) {
                                        branchIds.clear()
                                        branchNames.clear()
                                        branchIds.add("0")
                                        branchNames.add("All")
                                        for (i in 0 until result.data.size) {
                                            val jsonObject = result.data[i]
                                            val id =
                                                jsonObject.get("branch_id").asString
                                            var name = jsonObject.get("branch_name").asString
                                            binding.lvCompany.visibility = View.GONE
                                            binding.lvGroup.visibility = View.GONE
                                            if (branchNames.contains(id)) name = "$name "
                                            branchNames.add(name)
                                            branchIds.add(id)
                                            // The branch list is shown, and its arrow turned, only
                                            // when at least one row arrives.
                                            binding.lvBranch.visibility = View.VISIBLE
                                            binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(
                                                0,
                                                0,
                                                R.drawable.rotatedrawable,
                                                0
                                            )
                                            binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(
                                                0,
                                                0,
                                                R.drawable.drop_down_icon,
                                                0
                                            )

                                        }

                                        // Uses the text1 view inside the custom row layout for
                                        // each branch name.
                                        branchAdapter = ArrayAdapter(
                                            requireContext(),
                                            R.layout.lay_live_track_filter,
                                            android.R.id.text1,
                                            branchNames
                                        )
                                        binding.lvBranch.choiceMode = ListView.CHOICE_MODE_MULTIPLE
                                        binding.lvBranch.adapter = branchAdapter
                                        // Replays the saved branch names before the "All" row is
                                        // synced.
                                        if (selectedCompanyNames != null) applyBranchSelection(
                                            selectedBranchNames, binding.lvBranch
                                        )
                                        binding.lvBranch.setItemChecked(
                                            0, areAllItemsChecked(
                                                binding.lvBranch, branchNames
                                            )
                                        )


                                    } else {
                                        val toast = (Toast.makeText(
                                            requireContext(),
                                            requireContext().getString(R.string.no_branch_available),
                                            Toast.LENGTH_SHORT
                                        ))
                                        // Gravity.END with an x offset of 50 places the toast 50
                                        // px in from the end edge.
                                        toast.setGravity(Gravity.END, 50, 0)
                                        toast.show()
                                        branchIds.clear()
                                        branchNames.clear()
                                        binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(
                                            0, 0, R.drawable.drop_down_icon, 0
                                        )
                                    }

                                } else showMessage(getString(R.string.oops_something_wrong_server))
                            } else showMessage(getString(R.string.oops_something_wrong_server))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Parse errors here are printed and also reported with a short "error"
                            // message.
                            showMessage("error")
                        }
                    }

                    override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                        hideProgress()
                        showMessage(requireContext().getString(R.string.oops_something_wrong_server))
                    }
                }
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Splits the given name string on commas into checkedBranchNames and ticks each adapter row
     * whose text equals one piece exactly, unticking all other rows. For example, "A,B" against
     * rows All, A, B, C ticks only A and B. A null string clears the cache and leaves the ticks
     * unchanged.
     */
    private fun applyBranchSelection(checkedGroupNames: String?, listView: ListView) {
        this.checkedBranchNames.clear()
        checkedGroupNames?.let {
            val groupNames = it.split(",")
            this.checkedBranchNames.addAll(groupNames)
            for (i in 0 until listView.adapter.count) {
                val item = listView.adapter.getItem(i) as String
                listView.setItemChecked(i, this.checkedBranchNames.contains(item))
            }
        }
    }

    /**
     * Same matching as applyBranchSelection, applied to the company list through
     * checkedCompanyNames.
     */
    private fun applyCompanySelection(checkedGroupNames: String?, listView: ListView) {
        this.checkedCompanyNames.clear()
        checkedGroupNames?.let {
            val groupNames = it.split(",")
            this.checkedCompanyNames.addAll(groupNames)
            for (i in 0 until listView.adapter.count) {
                val item = listView.adapter.getItem(i) as String
                listView.setItemChecked(i, this.checkedCompanyNames.contains(item))
            }
        }
    }

    /**
     * Same matching as applyBranchSelection, applied to the group list through checkedGroupNames.
     */
    private fun applyGroupSelection(checkedGroupNames: String?, listView: ListView) {
        this.checkedGroupNames.clear()
        checkedGroupNames?.let {
            val groupNames = it.split(",")
            this.checkedGroupNames.addAll(groupNames)
            for (i in 0 until listView.adapter.count) {
                val item = listView.adapter.getItem(i) as String
                listView.setItemChecked(i, this.checkedGroupNames.contains(item))
            }
        }
    }

    /** Applies translation to the drawer */
    private fun setOverlayTranslation(moveFactor: Float) {
        // Moves relativeStoppageMain sideways by the given number of pixels; 0 restores it, and
        // negative values shift it left.
        binding.relativeStoppageMain.translationX =
            moveFactor
    }

    /**
     * Clears the search and current rows, trims seconds from both bounds and requests the summary
     * for the range, the vehicle and the selected ids. The request runs on the io scheduler and
     * answers on the main thread, where rows fill the adapter or the no-data text shows. An error
     * shows a server message. Every caller except setupViews checks validateDateRange first.
     */
    private fun loadTripSummary() {
        Utility.hideKeyboard(requireContext(), binding.edSearch)
        // Clearing the field fires onTextChanged, which runs the adapter filter with an empty
        // keyword.
        binding.edSearch.setText(null)
        // Seconds are zeroed in place, so the bounds match the HH:mm labels; a time of 10:15:42 is
        // sent as 10:15:00.
        fromCalendar.set(Calendar.SECOND, 0)
        toCalendar.set(Calendar.SECOND, 0)
        val fromDateString = dateTimeFormat.format(fromCalendar.time)
        val toDateString = dateTimeFormat.format(toCalendar.time)
        showProgress()
        // After a no-match search message the text view is non-empty, so the field is cleared
        // again and the message hidden before loading.
        if (binding.txtNoDataAvailable.text.isNotEmpty()) {
            binding.edSearch.setText("")
            binding.edSearch.clearFocus()
            binding.txtNoDataAvailable.visibility = View.GONE
        }
        // Rows are cleared before the request, so an error or an empty answer never leaves the
        // previous range's rows on screen.
        tripAdapter?.clearItems()
        try {
            vtsService.getTripSummary(
                "getTripSummary",
                helper.userId,
                fromDateString,
                toDateString,
                vehicleId,
                selectedCompanyIds,
                selectedGroupIds,
                selectedBranchIds,
                "26"

            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(
                    object : Observer<ApiResponse<ArrayList<TripSummaryItem>>> {
                        override fun onComplete() {
                            /*No Statement*/
                        }

                        override fun onSubscribe(d: Disposable) {
                            /*No Statement*/
                        }

                        // Success with rows shows the list; success with zero rows, or any result
                        // not flagged as success, shows the no-data text and hides the list.
                        override fun onNext(response: ApiResponse<ArrayList<TripSummaryItem>>) {
                            hideProgress()
                            if (response.isSuccess && response.data.size > 0) {
                                tripAdapter!!.setItems(response.data)
                                binding.rvStopReport.visibility = View.VISIBLE
                                binding.txtNoDataAvailable.visibility = View.GONE

                            } else {
                                binding.txtNoDataAvailable.visibility = View.VISIBLE
                                binding.rvStopReport.visibility = View.GONE
                            }
                        }

                        // On a network or parsing error, the progress indicator is hidden and the
                        // list stays empty from the clear above.
                        override fun onError(e: Throwable) {
                            hideProgress()
                            showMessage(getString(R.string.oops_something_wrong_server))
                        }
                    }
                )
        } catch (e: Exception) {

            e.printStackTrace()
        }

    }

    /**
     * Accepts a range when its end is not before its start and the difference in whole days is at
     * most 7. Both differences use integer division and truncate toward zero: 7 days 23 hours 59
     * minutes gives diffInDay 7 and passes, while exactly 8 days gives 8 and fails. An end 30
     * seconds before the start gives -30000 / 60000, which truncates to 0, so diffInMin is not
     * negative and the range passes.
     */
    private fun validateDateRange(): Boolean {
        val diffInMillisec = toCalendar.timeInMillis - fromCalendar.timeInMillis
        val diffInMin: Long = (diffInMillisec) / (60 * 1000)
        val diffInDay: Long = (diffInMillisec) / (24 * 60 * 60 * 1000)
        // A negative minute difference means the end is at least a full minute before the start.
        if (diffInMin < 0) {
            Toast.makeText(
                requireContext(),
                requireContext().getString(R.string.to_date_must_be_grater_then_from_date),
                Toast.LENGTH_LONG
            ).show()
            return false
        } else if (diffInDay > 7) {
            Toast.makeText(
                requireContext(),

                requireContext().getString(R.string.date_difference_not_allow_more_then_seven_day),
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        return true
    }
}
