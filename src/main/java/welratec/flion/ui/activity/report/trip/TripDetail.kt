/*
 * Shows one vehicle's trips for a date window and lets the user choose a new window and reload. On
 * create, initializeVariable reads the vehicle and date extras into the base class's from and to
 * calendars, sets up the adapter and sticky headers, and loads once. The picker listeners only
 * update the calendars and button texts; only Apply validates the range and fetches again.
 * loadTripDetails flattens the server's per-date groups into one list of trip rows, each stamped
 * with its date, and the header callback groups rows by that date. Tapping a row with playback
 * data opens the map screen.
 */
package welratec.flion.ui.activity.report.trip

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import welratec.flion.adapter.TripDetailAdapter
import welratec.flion.databinding.ActivityReportsBinding
import welratec.flion.models.TripListItem
import welratec.flion.remote.ApiResponse
import welratec.flion.widget.BaseActivity
import welratec.flion.widget.StickyItemDecorationTripDetail
import welratec.flion.widget.slideDatePicker.SlideDateTimeListener
import welratec.flion.widget.slideDatePicker.SlideDateTimePicker
import welratec.startupvts.R

/**
 * Registered as the click listener for the from, to and apply buttons; onClick dispatches on the
 * view id.
 */
class TripDetail : BaseActivity<ActivityReportsBinding>(ActivityReportsBinding::inflate),
    View.OnClickListener {

    /**
     * Created in initializeVariable before the first load, which the non-null assertions below
     * depend on.
     */
    private var tripAdapter: TripDetailAdapter? = null

    private var vehicleId: String? = null
    private var vehicleNumber: String? = ""
    private var vehicleType: String? = ""
    private var compositeInfo: String? = ""
    private var speedUnit: String? = ""

    /**
     * Both formats are assigned in initializeVariable: dateTimeFormat builds the strings sent to
     * the server, displayFormat the two-line button labels.
     */
    private lateinit var dateTimeFormat: SimpleDateFormat
    private lateinit var displayFormat: SimpleDateFormat

    private lateinit var fromDateListener: SlideDateTimeListener
    private lateinit var toDateListener: SlideDateTimeListener

    /**
     * Integer division truncates, so only a span of eight full days or more is refused: 1 Jan
     * 00:00 to 8 Jan 23:59 gives diffInDays 7 and passes. Equal dates give 0 minutes and pass, and
     * a to-date under a minute before the from-date also truncates to 0 minutes and passes.
     */
    private fun validateDateRange(): Boolean {
        val fromDate = getFromCalendar().timeInMillis
        val toDate = getToCalendar().timeInMillis
        val diffInMillis = toDate - fromDate
        val diffInMinutes = diffInMillis / (60 * 1000)
        val diffInDays = diffInMillis / (1000 * 24 * 60 * 60)

        return if (diffInMinutes < 0) {
            Toast.makeText(
                this,
                getString(R.string.to_date_must_be_grater_then_from_date),
                Toast.LENGTH_LONG
            ).show()
            false
        } else if (diffInDays > 7) {
            Toast.makeText(
                this,
                getString(R.string.date_difference_not_allow_more_then_seven_day),
                Toast.LENGTH_LONG
            ).show()
            false
        } else {
            true
        }
    }

    private fun loadTripDetails() {
        // Returns before the progress dialog is shown, so no dialog is left open while offline.
        if (!isInternetAvailable) {
            checkInternet()
            return
        }

        showProgressDialog()

        // Seconds are zeroed on the shared calendars themselves, so the change persists: 10:15:42
        // is sent as 10:15:00.
        getFromCalendar().set(Calendar.SECOND, 0)
        getToCalendar().set(Calendar.SECOND, 0)

        val fromDate = dateTimeFormat.format(getFromCalendar().time)
        val toDate = dateTimeFormat.format(getToCalendar().time)

        // Rows are cleared before the request, so the old list disappears even when the call
        // fails.
        tripAdapter?.clearItems()

        try {
            // The request runs on the io scheduler and its callbacks on the main thread, so they
            // can touch the binding. A null vehicleId throws here, inside the try, and no request
            // is made.
            vtsService.getTripList(
                "getTripDetail",
                helper.userId, fromDate, toDate, vehicleId!!, "26"
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<ArrayList<TripListItem>>> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(response: ApiResponse<ArrayList<TripListItem>>) {
                        hideProgress()
                        // A null or any other result value goes to showServerError, with the list
                        // left empty.
                        if ("SUCCESS".equals(response.getResult(), ignoreCase = true)) {
                            if (response.getData().size > 0) {
                                binding.txtNoDataAvalable.visibility = View.GONE

                                // Two groups, A with two trips and B with one, become the rows A,
                                // A, B; apply sets tripDate on each existing row object. The
                                // headers rely on rows of one date staying together.
                                val flattenedTripData = response.getData().flatMap { item ->
                                    item.tripData.map { tripData ->
                                        tripData.apply { tripDate = item.date }
                                    }
                                }
                                // The adapter receives a new ArrayList built from the flattened
                                // list.
                                tripAdapter!!.setItems(ArrayList(flattenedTripData))
                            } else {
                                binding.txtNoDataAvalable.visibility = View.VISIBLE
                            }
                        } else {
                            showServerError()
                        }
                    }

                    // The progress dialog is hidden on both the success and the error path.
                    override fun onError(e: Throwable) {
                        hideProgress()
                        showServerError()
                    }

                    override fun onComplete() {}
                })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun setupStickyHeaders() {
        val headerHeight = resources.getDimensionPixelSize(R.dimen.sticky_header_height)
        val decoration =
            StickyItemDecorationTripDetail(headerHeight, true, object : StickyItemDecorationTripDetail.SectionCallback {
                // Headers depend on the list order: a section starts whenever tripDate differs
                // from the row above, so rows of one date must stay adjacent.
                override fun isSectionStart(position: Int): Boolean {
                    // The first row has no row above it, so it always starts a section.
                    if (position == 0) return true
                    val currentDate = tripAdapter!!.getItem(position).tripDate
                    val previousDate =
                        tripAdapter!!.getItem(position - 1).tripDate
                    return currentDate != previousDate
                }

                override fun getSectionHeader(position: Int): CharSequence {
                    // The header text is the raw tripDate string taken from the group.
                    return tripAdapter!!.getItem(position).tripDate
                }
            })

        // Called once from initializeVariable; each call adds one more decoration.
        binding.rvReport.addItemDecoration(decoration)
    }

    private fun initializeVariable() {
        initToolbar()
        enableHomeButton()
        binding.panelSearch.visibility = View.GONE

        tripAdapter = TripDetailAdapter(this)
        binding.rvReport.adapter = tripAdapter
        binding.rvReport.layoutManager = LinearLayoutManager(this)
        setupStickyHeaders()

        intent?.let {
            // A missing date extra makes getLongExtra return 0, so that calendar is set to epoch
            // time 0.
            getFromCalendar().timeInMillis = it.getLongExtra("fromDate", 0)
            getToCalendar().timeInMillis = it.getLongExtra("toDate", 0)
            vehicleId = it.getStringExtra("vehicleId")
            vehicleNumber = it.getStringExtra("vehicleNumber")
            vehicleType = it.getStringExtra("vehicletype")
            compositeInfo = it.getStringExtra(" ")
        }

        // The part before the first "/" is passed on as the speed unit
        val cominfo = compositeInfo!!
        speedUnit = if (cominfo.contains("/")) {
            // For "abc/def" speedUnit is "abc"; a value with no slash gives "".
            cominfo.split("/").get(0)
        } else {
            ""
        }
        vehicleNumber?.let { setActionBarTitle(it) }

        dateTimeFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
        displayFormat = SimpleDateFormat("dd-MM-yyyy\nHH:mm", Locale.ENGLISH)

        // Initialize button texts
        val startFormat = SimpleDateFormat("dd-MM-yyyy\n00:00", Locale.ENGLISH)
        binding.btnFromDate.text = startFormat.format(getFromCalendar().time)
        binding.btnToDate.text = displayFormat.format(getToCalendar().time)

        if (isInternetAvailable) {
            loadTripDetails()
        } else {
            checkInternet()
        }

        // The listeners change only a calendar and its button text; nothing reloads until Apply is
        // pressed.
        toDateListener = object : SlideDateTimeListener() {
            override fun onDateTimeSet(date: Date) {
                getToCalendar().time = date
                binding.btnToDate.text = displayFormat.format(date)
            }

        }

        fromDateListener = object : SlideDateTimeListener() {
            override fun onDateTimeSet(date: Date) {
                getFromCalendar().time = date
                binding.btnFromDate.text = displayFormat.format(date)
            }

        }

        binding.btnFromDate.setOnClickListener(this)
        binding.btnToDate.setOnClickListener(this)
        binding.btnApply.setOnClickListener(this)

        tripAdapter!!.setOnItemClickListener { _, data: TripListItem.TripData ->
            try {
                // Rows whose playbackEndTime is 0 or less show a message instead of opening the
                // map.
                if (data.playbackEndTime > 0) {
                    val intent = Intent(this, TripDetailMapActivity::class.java)
                    intent.putExtra("vehicleNo", vehicleNumber)
                    intent.putExtra("vehicleId", vehicleId)
                    intent.putExtra("vehicletype", vehicleType)
                    // Passes on the same " " key and value read from the launching intent.
                    intent.putExtra(" ", compositeInfo)
                    intent.putExtra("speedUnitFirst", speedUnit)
                    intent.putExtra("tripDetailData", data)
                    startActivity(intent)
                } else {
                    showMessage("No data found.")
                }
            } catch (ex: Exception) {
                // Any exception while building or starting the intent is reported as "No address
                // found."
                ex.printStackTrace()
                showMessage("No address found.")
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_from_date -> {
                // Both pickers stop at the current time but not at each other, so the order of the
                // two dates is checked only by validateDateRange.
                SlideDateTimePicker.Builder(supportFragmentManager)
                    .setListener(fromDateListener)
                    .setInitialDate(getFromCalendar().time)
                    .setTheme(2)
                    .setIs24HourTime(true)
                    .setMaxDate(Calendar.getInstance().time)
                    .setIndicatorColor(Color.parseColor("#12243a"))
                    .build().show()
            }

            R.id.btn_to_date -> {
                SlideDateTimePicker.Builder(supportFragmentManager)
                    .setListener(toDateListener)
                    .setInitialDate(getToCalendar().time)
                    .setTheme(2)
                    .setIs24HourTime(true)
                    .setMaxDate(Calendar.getInstance().time)
                    .setIndicatorColor(Color.parseColor("#12243a"))
                    .build().show()
            }

            R.id.btn_apply -> {
                // A refused range keeps the current list and shows only the toast.
                if (validateDateRange()) {
                    loadTripDetails()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All setup, including the first load, runs after the base class has set up the activity.
        initializeVariable()
    }
}
