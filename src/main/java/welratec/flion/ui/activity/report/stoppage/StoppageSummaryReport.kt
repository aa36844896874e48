/*
 * Shows a stoppage summary report. It sends the chosen date range, the company, branch and group
 * selections and any passed-in vehicle id to the stop report service, then lists the returned rows
 * in a searchable RecyclerView. A slide-in filter panel holds three multi-choice lists, each
 * filled by its own network call with a leading "All" row whose id is "0". Clicks on those lists
 * write the checked names and ids into the saved* strings, which the loaders and the report
 * request read later. Branches need a saved company selection, and groups are fetched with the
 * saved company and branch ids. Every report load except the first one in setupViews passes
 * validateDateRange first, and tapping a row opens StopDetail for that vehicle.
 */
package welratec.flion.ui.activity.report.stoppage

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

import welratec.flion.adapter.StopReportAdapter
import welratec.flion.databinding.StopReportFragmentBinding
import welratec.flion.extra.Utility
import welratec.flion.models.StopReportItem
import welratec.flion.remote.ApiResponse
import welratec.flion.remote.ApiResult
import welratec.flion.widget.BaseFragment
import welratec.flion.widget.slideDatePicker.SlideDateTimeListener
import welratec.startupvts.R
import welratec.flion.widget.slideDatePicker.SlideDateTimePicker

/**
 * Acts as its own listener for button clicks, filter list item clicks, search text changes and
 * pull to refresh, so onClick and onItemClick dispatch on the id of the view that fired.
 */
class StoppageSummaryReport : BaseFragment<StopReportFragmentBinding>(StopReportFragmentBinding::inflate),
    View.OnClickListener, AdapterView.OnItemClickListener,
    TextWatcher, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The full format includes seconds and is used for the report request and the StopDetail
     * extras. The display format below puts the date and the time on two lines for the date
     * buttons.
     */
    private lateinit var fullDateFormat: SimpleDateFormat
    private lateinit var displayDateFormat: SimpleDateFormat
    /**
     * The from calendar starts at today 00:00:00 and the to calendar at the moment initViews runs.
     * The pickers overwrite both, and loadStopReport zeroes their seconds before sending.
     */
    private lateinit var fromCalendar: Calendar
    private lateinit var toCalendar: Calendar
    /**
     * These saved strings carry the filter selection between list clicks, the three loaders and
     * the report request, and they start empty. savedCompanyNames is the only nullable one, and
     * the restore functions do nothing for a null value.
     */
    private var savedCompanyNames: String? = ""
    private var savedGroupNames = ""
    private var savedGroupIds = ""
    /**
     * Filled from the "vehicleId" argument. When it is not blank, onCreateOptionsMenu shows no
     * filter menu, so the report stays on that vehicle.
     */
    private var vehicleId = ""
    private var savedCompanyIds = ""
    private var savedBranchIds = ""
    private var savedBranchNames = ""
    private var reportAdapter: StopReportAdapter? = null
    private lateinit var fromDateListener: SlideDateTimeListener
    private lateinit var toDateListener: SlideDateTimeListener
    /**
     * Each id list runs in parallel with the name list for the same ListView. After a loader fills
     * them, index 0 holds "0" and "All", and a row position indexes both lists.
     */
    private var companyIds: ArrayList<String>? = null
    private var groupIds: ArrayList<String>? = null
    private var branchIds: ArrayList<String>? = null
    /**
     * These selected* lists are scratch buffers for the restore functions and are refilled from
     * the saved text on each call.
     */
    private var selectedCompanyIds: ArrayList<String>? = null
    private var companyNames: ArrayList<String>? = null
    private var groupNames: ArrayList<String>? = null
    private var branchNames: ArrayList<String>? = null
    private var selectedGroupNames: ArrayList<String>? = null
    private var selectedBranchNames: ArrayList<String>? = null
    private var companyAdapter: ArrayAdapter<String>? = null
    private var branchAdapter: ArrayAdapter<String>? = null



    /**
     * initViews must run before anything here that loads data, because it creates the calendars,
     * formats and adapter that loadStopReport reads. The first load skips validateDateRange, since
     * the default range from today midnight to now is under a day and never negative.
     */
    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.STOPPAGE_SUMMARY))

        initViews()
        selectedCompanyIds = ArrayList()
        selectedGroupNames = ArrayList()
        binding.btnFromDate.setOnClickListener(this)
        binding.btnToDate.setOnClickListener(this)
        binding.swipeRefresh.setOnRefreshListener(this)

        // Arguments are optional. Without them vehicleId stays empty and the report covers the
        // saved filter selection.
        if (arguments != null) {
            vehicleId = requireArguments().getString("vehicleId").toString()
        }
        if (isInternetAvailable()) {
            loadStopReport()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The filter menu is only inflated when the report is not fixed to a single vehicle.
        if (vehicleId.isBlank()) {
            inflater.inflate(R.menu.menu_livetracking, menu)
        }
    }

    /**
     * The filter item toggles the panel. Opening it shifts the main content by the panel width,
     * disables the company and group buttons and, while no companies are loaded, the apply button,
     * and then refetches companies. loadCompanies re-enables the buttons when it gets rows.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            Utility.hideKeyboard(requireContext(), binding.edSearch)
            if (binding.filterPanel.visibility == View.INVISIBLE) {
                binding.filterPanel.visibility = View.VISIBLE
                binding.ivOverlay.visibility = View.VISIBLE
                // Example: a panel 300 px wide gives translationX -300, moving the main content
                // 300 px to the left. Closing sets it back to 0.
                val moveFactor = -binding.filterPanel.width.toFloat()
                slideContent(moveFactor)
                if (companyIds?.size == 0) {
                    binding.btnFilterApply.isClickable = false
                }
                binding.btnCompany.isClickable = false
                binding.btnGroup.isClickable = false
                loadCompanies()
            } else {
                binding.filterPanel.visibility = View.INVISIBLE
                binding.ivOverlay.visibility = View.GONE
                slideContent(0F)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Moves only the main content view. The filter panel's own visibility is switched by the
     * callers.
     */
    private fun slideContent(moveFactor: Float) {
        binding.relativeStoppageMain.translationX = moveFactor
    }

    /**
     * Creates the id and name lists empty, so the size checks on companyIds elsewhere see 0 until
     * loadCompanies fills them.
     */
    private fun initViews() {
        companyIds = ArrayList()
        companyNames = ArrayList()
        groupIds = ArrayList()
        groupNames = ArrayList()
        selectedBranchNames = ArrayList()
        branchIds = ArrayList()
        branchNames = ArrayList()

        binding.lvBranch.onItemClickListener = this
        binding.btnCompany.setOnClickListener(this)
        binding.lvCompany.onItemClickListener = this
        binding.lvGroup.onItemClickListener = this
        binding.btnGroup.setOnClickListener(this)
        binding.btnBranch.setOnClickListener(this)
        binding.btnFilterApply.setOnClickListener(this)
        binding.ivOverlay.setOnClickListener(this)
        binding.btnFromDate.setOnClickListener(this)
        binding.btnToDate.setOnClickListener(this)

        // Example: opened at 14:35:20, the from button shows that day with "00:00" and the to
        // button shows 14:35. The from text uses a literal "00:00" pattern, which matches the
        // zeroed calendar.
        fromCalendar = Calendar.getInstance(Locale.getDefault())
        toCalendar = Calendar.getInstance(Locale.getDefault())
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0)
        fromCalendar.set(Calendar.MINUTE, 0)
        fromCalendar.set(Calendar.SECOND, 0)
        fullDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
        displayDateFormat = SimpleDateFormat("dd-MM-yyyy\nHH:mm", Locale.ENGLISH)
        binding.btnFromDate.text =
            SimpleDateFormat("dd-MM-yyyy\n00:00", Locale.ENGLISH).format(fromCalendar.time)
        binding.btnToDate.text = SimpleDateFormat("dd-MM-yyyy\nHH:mm", Locale.ENGLISH).format(toCalendar.time)
        // The picker listeners only update the calendar and the button text. Nothing reloads until
        // apply, filter apply or pull to refresh.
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
        reportAdapter = StopReportAdapter(requireActivity())
        binding.rvStopReport.adapter = reportAdapter
        binding.rvStopReport.layoutManager = LinearLayoutManager(activity)
        binding.edSearch.addTextChangedListener(this)
        binding.btnApply.setOnClickListener(this)


        // A row click passes the calendars as they stand at click time, formatted with seconds,
        // together with the row's vehicle id and vehicle number.
        reportAdapter?.setOnItemClickListener { _, data ->
            if (isInternetAvailable()) {
                try {
                    val intent = Intent(requireContext(), StopDetail::class.java)
                    intent.putExtra("fromDate", fullDateFormat.format(fromCalendar.time))
                    intent.putExtra("toDate", fullDateFormat.format(toCalendar.time))
                    intent.putExtra("vehicleId", data.vehicleId)
                    intent.putExtra("vehicleNumber", data.vehicle)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                showNoInternet()
            }
        }
    }



    /**
     * Branch, company and group buttons toggle their lists, apply buttons validate and then
     * reload, date buttons open pickers, and the overlay closes the panel.
     */
    override fun onClick(v: View) {
        when (v.id) {

            // Opening the branch list needs a saved company id string. With one, loadBranches
            // shows the list once rows arrive. Without one, a toast asks for a company, the
            // company and branch lists are shown and the group list is hidden.
            R.id.btn_branch -> {
                if (binding.lvBranch.visibility == View.VISIBLE) {
                    binding.lvBranch.visibility = View.GONE
                    binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231108, 0)
                } else {
                    if (savedCompanyIds.isNotBlank()) {
                        loadBranches(savedCompanyIds)
                    } else {
                        Utility.showTopToast(requireContext(),requireActivity().getString(R.string.please_select_company))
                        binding.lvCompany.visibility = View.VISIBLE
                        binding.lvGroup.visibility = View.GONE
                        binding.lvBranch.visibility = View.VISIBLE
                        binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231108, 0)
                        binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rotatedrawable, 0)
                        binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rotatedrawable, 0)
                    }
                }
            }
            // Companies are refetched only while the id list is empty. The toggle below runs at
            // once, before that fetch returns, and loadCompanies applies the saved checks again
            // when it finishes.
            R.id.btnCompany -> {
                if (companyIds?.size == 0) {
                    loadCompanies()
                }

                if (binding.lvCompany.visibility == View.VISIBLE) {
                    binding.lvCompany.visibility = View.GONE
                    binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231108, 0)

                } else {
                    binding.lvCompany.visibility = View.VISIBLE
                    binding.lvGroup.visibility = View.GONE
                    binding.lvBranch.visibility = View.GONE
                    binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rotatedrawable, 0)
                    binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231108, 0)
                    binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231108, 0)

                    // Shows the saved company names as ticks. The "All" row here follows only
                    // whether "All" appears in the saved text.
                    restoreCompanySelection(savedCompanyNames, binding.lvCompany)
                }
            }

            // Starts the report load and then closes the panel right away. Rows arrive later
            // through the observer in loadStopReport.
            R.id.btnFilterApply-> {
                if (validateDateRange()) {
                    loadStopReport()
                    clearReport()
                }
            }

            // The group list opens only through loadGroups, which sends whatever company and
            // branch ids are saved, including empty strings.
            R.id.btnGroup -> {
                if (binding.lvGroup.visibility == View.VISIBLE) {
                    binding.lvGroup.visibility = View.GONE
                    binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231108, 0)
                } else {
                    loadGroups(savedCompanyIds, savedBranchIds)
                }
            }
            // Reloads from the main screen with the current dates and saved filters, without
            // touching the filter panel.
            R.id.btn_apply->{
                if (validateDateRange()) {
                    loadStopReport()
                }
            }
            // The picker opens at the current from value, and its upper limit is the moment the
            // button is pressed. The chosen date reaches fromDateListener.
            R.id.btn_from_date->{
                SlideDateTimePicker.Builder(
                    childFragmentManager
                )
                    .setListener(fromDateListener)
                    .setInitialDate(fromCalendar.time)
                    .setTheme(2)
                    .setIs24HourTime(true)
                    .setMaxDate(Calendar.getInstance().time)
                    .setIndicatorColor(Color.parseColor("#12243a"))
                    .build()
                    .show()
            }
            // Same as the from picker, but it reports to toDateListener and starts from the to
            // calendar.
            R.id.btn_to_date->{
                SlideDateTimePicker.Builder(
                    childFragmentManager
                )
                    .setListener(toDateListener)
                    .setInitialDate(toCalendar.time)
                    .setTheme(2)
                    .setIs24HourTime(true)
                    .setMaxDate(Calendar.getInstance().time)
                    .setIndicatorColor(Color.parseColor("#12243a"))
                    .build()
                    .show()
            }
            // Tapping the overlay only closes the panel when it is open, and puts the content back
            // at translation 0.
            R.id.iv_overlay -> {
                if (binding.filterPanel.visibility == View.VISIBLE) {
                    binding.filterPanel.visibility = View.INVISIBLE
                    binding.ivOverlay.visibility = View.GONE
                    slideContent(0F)
                }
            }

        }
    }

    /**
     * The three lists share one pattern. The saved strings for the list and for its dependents are
     * cleared, "All" and the other rows are reconciled, the checked names and ids are saved again,
     * and then the "All" tick is recomputed.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        when (parent.id) {
            // A company change clears the saved company, group and branch ids and the group names,
            // because groups and branches are fetched per company.
            R.id.lvCompany -> {
                savedCompanyNames =""
                savedGroupNames =""
                savedCompanyIds =""
                savedGroupIds =""
                savedBranchIds =""
                // In multiple choice mode the ListView flips the tapped row before calling this.
                // So at position 0 the new state of "All" decides: unchecked clears every row and
                // checked ticks every row. A tap on any other row drops the "All" tick.
                if (position == 0 && !binding.lvCompany.isItemChecked(0)) {
                    for (i in 0 until binding.lvCompany.adapter.count) {
                        binding.lvCompany.setItemChecked(i, false)
                    }
                } else if (position == 0) {
                    for (i in 0 until binding.lvCompany.adapter.count) {
                        binding.lvCompany.setItemChecked(i, true)
                    }
                } else {
                    binding.lvCompany.setItemChecked(0, false)
                }

                // An open group list belongs to the old company selection, so it is hidden and its
                // ids and names are emptied.
                if (binding.lvGroup.visibility == View.VISIBLE) {
                    binding.lvGroup.visibility = View.GONE
                    groupIds?.clear()
                    groupNames?.clear()
                }

                if (binding.lvCompany.checkedItemPositions != null) {
                    savedCompanyNames = Utility.getCheckedItemsText(binding.lvCompany)
                    // The checked rows are read through Utility, passing companyIds so that the
                    // positions map to ids. Position 0 maps to "0" when "All" is checked.
                    savedCompanyIds = Utility.getCheckedItems(binding.lvCompany, companyIds)
                }
                // Example: with rows All, A and B, checking A and then B ticks "All" again, and
                // unchecking B clears it.
                binding.lvCompany.setItemChecked(0, areAllItemsChecked(binding.lvCompany, companyNames))
            }
            // Group changes reset only the group selection. Company and branch choices are kept.
            R.id.lvGroup -> {
                savedGroupNames =""
                savedGroupIds =""
                if (position == 0 && !binding.lvGroup.isItemChecked(0)) {
                    for (i in 0 until binding.lvGroup.adapter.count) {
                        binding.lvGroup.setItemChecked(i, false)
                    }
                } else if (position == 0) {
                    for (i in 0 until binding.lvGroup.adapter.count) {
                        binding.lvGroup.setItemChecked(i, true)
                    }
                } else {
                    binding.lvGroup.setItemChecked(0, false)
                }

                if (binding.lvGroup.checkedItemPositions != null) {
                    savedGroupNames = Utility.getCheckedItemsText(binding.lvGroup)
                    savedGroupIds = Utility.getCheckedItems(binding.lvGroup, groupIds)
                }
                binding.lvGroup.setItemChecked(0, areAllItemsChecked(binding.lvGroup, groupNames))
            }
            // A branch change also clears the saved group ids, since loadGroups fetches groups per
            // branch.
            R.id.lv_branch -> {
                savedBranchIds =""
                savedGroupIds =""
                if (position == 0 && !binding.lvBranch.isItemChecked(0)) {
                    for (i in 0 until binding.lvBranch.adapter.count) {
                        binding.lvBranch.setItemChecked(i, false)
                    }
                } else if (position == 0) {
                    for (i in 0 until binding.lvBranch.adapter.count) {
                        binding.lvBranch.setItemChecked(i, true)
                    }
                } else {
                    binding.lvBranch.setItemChecked(0, false)
                }
                if (binding.lvBranch.checkedItemPositions != null) {
                    savedBranchNames = Utility.getCheckedItemsText(binding.lvBranch)
                    savedBranchIds = Utility.getCheckedItems(binding.lvBranch, branchIds)
                }
                binding.lvBranch.setItemChecked(0, areAllItemsChecked(binding.lvBranch, branchNames))
            }
        }
    }

    /**
     * The swipe spinner is stopped at once, and the fragment's own progress view covers the load.
     * When validation fails, nothing reloads.
     */
    override fun onRefresh() {
        if (validateDateRange()) {
            loadStopReport()
        }
        binding.swipeRefresh.isRefreshing = false
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Filters the adapter with the lowercased text of the search box. The no-match message uses
     * the raw text s, so it shows the query as typed.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        try {
            binding.rvStopReport.smoothScrollToPosition(0)
            val query = binding.edSearch.text.toString().lowercase(Locale.ENGLISH)
            // The callback runs after filtering finishes. It shows the message only for a
            // non-empty query with no hits, and an empty query always hides it.
            reportAdapter?.filter?.filter(query) { _ ->
                if (reportAdapter!=null && reportAdapter!!.itemCount == 0 && query.isNotEmpty()) {
                    val noMatchFound = requireContext().getString(R.string.no_match_found_for)
                    binding.txtNoDataAvailable.text = noMatchFound
                    // Example: a message 10 characters long and the query "abc" build "message
                    // abc", 14 characters. The range 10 to 14 highlights the space and the query.
                    Utility.highlightText(
                        "$noMatchFound $s",
                        noMatchFound.length,
                        s.length + noMatchFound.length + 1,
                        binding.txtNoDataAvailable
                    )
                    binding.txtNoDataAvailable.visibility = View.VISIBLE
                } else {
                    binding.txtNoDataAvailable.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun afterTextChanged(s: Editable) {}

    /*Load Company list*/
    private fun loadCompanies() {
        // Progress is shown before the call, and both callbacks hide it. A SUCCESS reply with rows
        // rebuilds the company lists and adapter, and any other reply or a failure shows the
        // server error text.
        showProgress()
        try {
            // enqueue runs the request asynchronously and delivers onResponse or onFailure later,
            // so the code after this call does not wait for companies.
            vtsService.getUserByReseller("getCompany", helper.userId,"")
                .enqueue(object : Callback<ApiResult> {
                    override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                        try {
                            hideProgress()
                            val result = response.body()
                            if (result != null) {
                                if (result.result == "SUCCESS") {
                                    // A SUCCESS reply with no rows leaves the lists and adapter as
                                    // they were, and the buttons disabled by onOptionsItemSelected
                                    // stay disabled.
                                    if (result.data.size > 0) {
                                        companyNames?.clear()
                                        companyIds?.clear()
                                        // "All" goes in first, so company row i maps to
                                        // companyIds[i], and the real companies start at index 1.
                                        companyIds?.add("0")
                                        companyNames?.add("All")

                                        for (i in 0 until result.data.size) {
                                            val dataObject = result.data[i]
                                            // A row without either key throws here. The catch
                                            // below only prints it, so the rows read before it
                                            // stay in the lists and the adapter is not rebuilt.
                                            val companyId = dataObject.get("COMPANYID").asString
                                            val companyName = dataObject.get("COMPANYNAME").asString
                                            companyNames?.add(companyName)
                                            companyIds?.add(companyId)
                                        }
                                        companyAdapter = ArrayAdapter(
                                            requireContext(), android.R.layout.simple_list_item_multiple_choice,
                                            companyNames!!
                                        )
                                        binding.lvCompany.choiceMode = ListView.CHOICE_MODE_MULTIPLE
                                        binding.lvCompany.adapter = companyAdapter

                                        // companyNames already holds "All" at this point, so its
                                        // size is at least 1.
                                        if (companyNames!!.size > 0) {
                                            binding.btnFilterApply.isClickable = true
                                            binding.btnCompany.isClickable = true
                                            binding.btnGroup.isClickable = true
                                        }
                                        // Ticks the saved names on the new adapter and then
                                        // recomputes "All" from the other rows.
                                        restoreCompanySelection(savedCompanyNames, binding.lvCompany)
                                        binding.lvCompany.setItemChecked(0, areAllItemsChecked(binding.lvCompany, companyNames))
                                    }

                                } else {
                                    showError(requireContext().getString(R.string.oops_something_wrong_server))
                                }
                            } else {
                                showError(requireContext().getString(R.string.oops_something_wrong_server))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                        hideProgress()
                        showError(requireContext().getString(R.string.oops_something_wrong_server))
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches branches for the comma-joined company ids in savedCompanyIds. On rows it rebuilds
     * the branch lists and shows only the branch list; on an empty reply it shows a toast and
     * empties the lists.
     */
    private fun loadBranches(companyId: String) {
        showProgress()
        try {
            vtsService.getUsersByCompany("getBranch",helper.userId, companyId)
                .enqueue(object : Callback<ApiResult> {
                    override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                        try {
                            val result = response.body()
                            hideProgress()
                            if (result != null) {
                                if (result.result == "SUCCESS") {
                                    // As with companies, "All" and "0" are added first so that
                                    // branch positions index branchIds.
                                    if (result.data.size > 0) {
                                        branchIds?.clear()
                                        branchNames?.clear()
                                        branchIds?.add("0")
                                        branchNames?.add("All")
                                        for (i in 0 until result.data.size) {
                                            val dataObject = result.data[i]
                                            val branchId = dataObject.get("branch_id").asString
                                            var branchName = dataObject.get("branch_name").asString
                                            // These visibility and drawable updates run on every
                                            // loop pass. Their end state is the same as setting
                                            // them once: only the branch list is visible.
                                            binding.lvCompany.visibility = View.GONE
                                            binding.lvGroup.visibility = View.GONE
                                            branchName =
                                                if (branchNames?.contains(branchId) == true) "$branchName " else branchName
                                            branchNames?.add(branchName)
                                            branchIds?.add(branchId)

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
                                                2131231108,
                                                0
                                            )
                                        }
                                        // Uses the app's own row layout, with android.R.id.text1
                                        // as the view that shows each name.
                                        branchAdapter = ArrayAdapter(
                                            requireContext(), R.layout.lay_live_track_filter,
                                            android.R.id.text1, branchNames!!
                                        )
                                        binding.lvBranch.choiceMode = ListView.CHOICE_MODE_MULTIPLE
                                        binding.lvBranch.adapter = branchAdapter
                                        // Ticks saved branch names only while savedCompanyNames is
                                        // non-null, then sets "All" from the other rows.
                                        if (savedCompanyNames != null) {
                                            restoreBranchSelection(savedBranchNames, binding.lvBranch)
                                        }
                                        binding.lvBranch.setItemChecked(0, areAllItemsChecked(binding.lvBranch, branchNames))

                                    } else {
                                        // With no branches, a toast is shown and both lists are
                                        // emptied. The branch ListView keeps whatever adapter it
                                        // already had.
                                        val toast =
                                            Toast.makeText(requireContext(),
                                                requireContext().getString(R.string.no_branch_available), Toast.LENGTH_SHORT)
                                        toast.setGravity(Gravity.END, 50, 0)
                                        toast.show()
                                        branchIds?.clear()
                                        branchNames?.clear()
                                        binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(
                                            0,
                                            0,
                                            2131231108,
                                            0
                                        )
                                    }
                                } else {
                                    showError(requireContext().getString(R.string.oops_something_wrong_server))
                                }
                            } else {
                                showError(requireContext().getString(R.string.oops_something_wrong_server))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A parsing exception shows the literal text "error" rather than the
                            // server error string.
                            showError("error")
                        }
                    }

                    override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                        hideProgress()
                        showError(requireContext().getString(R.string.oops_something_wrong_server))
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Groups depend on both the saved company ids and the saved branch ids, and either may be
     * empty. On rows only the group list is shown; on an empty reply a toast appears and the group
     * lists are emptied.
     */
    private fun loadGroups(companyId: String, branchId: String) {
        showProgress()
        try {
            vtsService.getBranchAccess("getGroup", helper.userId,companyId, branchId)
                .enqueue(object : Callback<ApiResult> {
                    override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                        try {
                            hideProgress()
                            val result = response.body()
                            if (result != null) {
                                if (result.result == "SUCCESS") {
                                    if (result.data.size > 0) {
                                        groupIds?.clear()
                                        groupNames?.clear()
                                        groupIds?.add("0")
                                        groupNames?.add("All")
                                        // Group position i maps to groupIds[i] after the leading
                                        // "0"/"All" entry. The drawable updates repeat on each
                                        // pass with the same result.
                                        for (i in 0 until result.data.size) {
                                            val dataObject = result.data[i]
                                            val groupId = dataObject.get("GROUPID").asString
                                            val groupName = dataObject.get("GROUPNAME").asString
                                            binding.lvCompany.visibility = View.GONE
                                            binding.lvBranch.visibility = View.GONE
                                            groupNames?.add(groupName)
                                            groupIds?.add(groupId)
                                            binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231108, 0)
                                            binding.btnBranch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231108, 0)
                                            binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rotatedrawable, 0)
                                        }
                                        binding.lvGroup.visibility = View.VISIBLE
                                        companyAdapter = ArrayAdapter(
                                            requireContext(), android.R.layout.simple_list_item_multiple_choice,
                                            android.R.id.text1, groupNames!!
                                        )
                                        // Multiple choice mode is what lets onItemClick read and
                                        // flip several checks in this list.
                                        binding.lvGroup.choiceMode = ListView.CHOICE_MODE_MULTIPLE
                                        binding.lvGroup.adapter = companyAdapter

                                        // The guard checks savedCompanyNames, not savedGroupNames.
                                        // A null restore argument would be skipped anyway.
                                        if (savedCompanyNames != null) {
                                            restoreGroupSelection(savedGroupNames, binding.lvGroup)
                                        }
                                        binding.lvGroup.setItemChecked(0, areAllItemsChecked(binding.lvGroup, groupNames))
                                    } else {
                                        // With no groups, the company list is hidden and the group
                                        // lists are emptied, but the group ListView's visibility
                                        // is left unchanged.
                                        Utility.showTopToast(requireContext(),requireContext().getString(R.string.no_group_available))
                                        binding.lvCompany.visibility = View.GONE
                                        groupIds?.clear()
                                        groupNames?.clear()
                                        binding.btnGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231108, 0)
                                        binding.btnCompany.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231108, 0)
                                    }
                                } else {
                                    showError(requireContext().getString(R.string.oops_something_wrong_server))
                                }
                            }  else {
                                showError(requireContext().getString(R.string.oops_something_wrong_server))
                            }
                        } catch (e: Exception) {
                            showError("error")
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                        hideProgress()
                        showError(requireContext().getString(R.string.oops_something_wrong_server))
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /* Whether every entry after the leading "All" entry is checked */
    private fun areAllItemsChecked(listView: ListView?, list: ArrayList<String>?): Boolean {
        // The result starts false, and the loop stops at the first unchecked row. A null list, or
        // one holding only "All", returns false. Example: All, A and B with A and B checked
        // returns true.
        var isAllChecked = false
        if (list != null) {
            for (i in 1 until list.size) {
                isAllChecked = listView?.isItemChecked(i) as Boolean
                if (!isAllChecked) {
                    break
                }
            }
        }
        return isAllChecked
    }

    /**
     * Checks a row exactly when its label is one of the comma-separated parts of checkedList, and
     * unchecks every other row. Example: "A,B" ticks A and B only, and "All" is ticked only if
     * "All" itself is a part. A label containing a comma never matches.
     */
    private fun restoreCompanySelection(checkedList: String?, listView: ListView) {
        selectedCompanyIds?.clear()
        if (checkedList != null) {
            selectedCompanyIds?.addAll(checkedList.split(","))
            for (i in 0 until listView.adapter.count) {
                val listItem = listView.adapter.getItem(i) as String
                selectedCompanyIds?.let { listView.setItemChecked(i, it.contains(listItem)) }
            }
        }
    }

    /**
     * Uses the same matching as restoreCompanySelection, applied to branch labels and
     * savedBranchNames.
     */
    private fun restoreBranchSelection(checkedList: String?, listView: ListView) {
        selectedBranchNames?.clear()
        if (checkedList != null) {
            selectedBranchNames?.addAll(checkedList.split(","))
            for (i in 0 until listView.adapter.count) {
                val listItem = listView.adapter.getItem(i) as String
                selectedBranchNames?.let { listView.setItemChecked(i, it.contains(listItem)) }
            }
        }
    }

    /**
     * Uses the same matching as restoreCompanySelection, applied to group labels and
     * savedGroupNames.
     */
    private fun restoreGroupSelection(checkedList: String?, listView: ListView) {
        selectedGroupNames?.clear()
        if (checkedList != null) {
            selectedGroupNames?.addAll(checkedList.split(","))
            for (i in 0 until listView.adapter.count) {
                val listItem = listView.adapter.getItem(i) as String
                selectedGroupNames?.let { listView.setItemChecked(i, it.contains(listItem)) }
            }
        }
    }

    /*Load stop report data*/
    private fun loadStopReport() {
        // The search is cleared, seconds are zeroed, the old rows are dropped and then the request
        // is sent. The observer fills the list or shows the no-data text, and errors show the
        // server error message.
        Utility.hideKeyboard(requireContext(), binding.edSearch)
        // Clearing the search text fires onTextChanged, which runs the adapter filter with an
        // empty query before the new rows arrive.
        binding.edSearch.setText(null)
        // Zeroing the seconds keeps the range sent to the service on whole minutes. Example:
        // 14:35:20 is sent as 14:35:00.
        fromCalendar.set(Calendar.SECOND, 0)
        toCalendar.set(Calendar.SECOND, 0)
        val fromDate = fullDateFormat.format(fromCalendar.time)
        val toDate = fullDateFormat.format(toCalendar.time)
        showProgress()

        // Any text left in the no-data view, such as an earlier no-match message, makes this clear
        // the search box and focus and hide that view.
        if (binding.txtNoDataAvailable.length() > 0) {
            binding.edSearch.setText("")
            binding.edSearch.clearFocus()
            binding.txtNoDataAvailable.visibility = View.GONE
        }
        reportAdapter?.clearItems()

        try {
            // Sends the saved company, group and branch ids as they stand, even if the panel was
            // never opened, along with the optional vehicle id. The other positional values are
            // fixed.
            vtsService.getStopReport("getStopPageSummary",helper.userId, fromDate, toDate, vehicleId, savedCompanyIds, savedGroupIds, "", savedBranchIds,"","1217","Overview",0,"")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<ApiResponse<java.util.ArrayList<StopReportItem>>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(data: ApiResponse<java.util.ArrayList<StopReportItem>>) {
                        hideProgress()
                        // A SUCCESS reply with no rows is handled like a failed reply: the no-data
                        // text replaces the list.
                        if (data.isSuccess && data.data.size > 0) {
                            reportAdapter?.setItems(data.data)
                            binding.rvStopReport.visibility = View.VISIBLE
                            binding.txtNoDataAvailable.visibility = View.GONE
                        } else {
                            binding.txtNoDataAvailable.visibility = View.VISIBLE
                            binding.rvStopReport.visibility = View.GONE
                        }
                    }

                    override fun onError(e: Throwable) {
                        hideProgress()
                        showError(getString(R.string.oops_something_wrong_server))
                    }

                    override fun onComplete() {}
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*Clear Report*/
    private fun clearReport() {
        // Only refreshes the adapter and closes the panel. The rows were already dropped by
        // clearItems in loadStopReport.
        reportAdapter?.notifyDataSetChanged()
        binding.filterPanel.visibility = View.INVISIBLE
        binding.ivOverlay.visibility = View.GONE
        slideContent(0F)
    }

    /*Validate date*/
    private fun validateDateRange(): Boolean {
        // Rejects a to-date earlier than the from-date and any range of more than seven whole
        // days, with a toast for each case.
        val fDate = fromCalendar.timeInMillis
        val tDate = toCalendar.timeInMillis
        val diff = tDate - fDate
        // Example: from 10:00 to 09:58 gives -2 minutes and fails.
        val minute = (diff / 60000)
        // Whole days are truncated. Example: 7 days 23 hours gives 7 and passes, while 8 days
        // gives 8 and fails.
        val day = (diff / (1000 * 60 * 60 * 24))
        return if (minute < 0) {
            Toast.makeText(requireContext(), requireActivity().getString(R.string.to_date_must_be_grater_then_from_date),
                Toast.LENGTH_LONG).show()
            false
        } else if (day > 7) {
            Toast.makeText(requireContext(), requireActivity().getString(R.string.date_difference_not_allow_more_then_seven_day),
                Toast.LENGTH_LONG).show()
            false
        } else {
            true
        }
    }

}
