/*
 * Shows a vehicle travel summary for a chosen from/to date-time range, with a search box that
 * filters the loaded list. Setup builds the list, sets the range from today at 00:00 to now, and
 * loads data at once; the Apply button, the item clicks and each load all check the range first.
 * Both date pickers write into the shared calendarFrom and calendarTo, which later loads and the
 * detail screen read. The pending request's Disposable is kept so onDestroyView can drop a call
 * that is still running.
 */
package welratec.flion.ui.activity.report.travel

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND
import java.util.Date
import java.util.Locale
import welratec.flion.adapter.TravelSummaryAdapter
import welratec.flion.databinding.FragmentReportsBinding
import welratec.flion.extra.Utility
import welratec.flion.models.TravelSummaryItem
import welratec.flion.remote.ApiResponse
import welratec.flion.ui.activity.AlertActivity
import welratec.flion.widget.BaseFragment
import welratec.flion.widget.slideDatePicker.SlideDateTimeListener
import welratec.flion.widget.slideDatePicker.SlideDateTimePicker
import welratec.startupvts.R

class TravelSummary :BaseFragment<FragmentReportsBinding>(FragmentReportsBinding::inflate),
    View.OnClickListener,TextWatcher{
    private var adapter: TravelSummaryAdapter? = null
    /**
     * Formats dates as "dd-MM-yyyy HH:mm:ss" both for the API request and for the extras passed to
     * TravelDetail, so both get the same text form.
     */
    private var dateFormat: SimpleDateFormat? = null
    private var fromDateListener:FromDateListener? = null
    private var toDateListener:ToDateListener? = null
    /**
     * Holds the subscription of the latest load so it can be disposed when the view is torn down.
     */
    private var disposable: Disposable? = null
    /**
     * Only assigned in setupViews, so every method that reads calendarFrom or calendarTo must run
     * after setup.
     */
    private lateinit var calendarFrom: Calendar
    private lateinit var calendarTo: Calendar
    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.travel_summary))
        setHasOptionsMenu(true)
        adapter = TravelSummaryAdapter(requireContext())

        binding.rvReport.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@TravelSummary.adapter
            setHasFixedSize(true)
        }
        // Starts the range as today from midnight to the current moment; milliseconds are not
        // zeroed here, only seconds.
        calendarFrom = Calendar.getInstance(Locale.getDefault())
        calendarTo = Calendar.getInstance(Locale.getDefault())

        calendarFrom.set(HOUR_OF_DAY,0)
        calendarFrom.set(MINUTE,0)
        calendarFrom.set(SECOND,0)


        dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)

        // The from label hard-codes 00:00 instead of formatting the time, which matches the hour
        // and minute zeroed just above.
        binding.btnFromDate.text = SimpleDateFormat("dd-MM-yyyy\n00:00", Locale.ENGLISH).format(calendarFrom.time)
        binding.btnToDate.text = SimpleDateFormat("dd-MM-yyyy\nHH:mm", Locale.ENGLISH).format(calendarTo.time)

        fromDateListener = FromDateListener()
        toDateListener = ToDateListener()

        binding.edSearch.addTextChangedListener(this)

        // Loads before the click listeners are attached, so the first list appears without a tap
        // on Apply.
        loadTravelSummary()

        binding.btnFromDate.setOnClickListener(this)
        binding.btnToDate.setOnClickListener(this)
        binding.btnApply.setOnClickListener(this)

        // Uses the range currently held in the calendars, even if it was changed after the last
        // load, and checks it again before opening the detail screen.
        adapter?.setOnItemClickListener{ _: Int, data: TravelSummaryItem ->
            if (validateDateRange()) {
                if(isInternetAvailable()){
                    val from = dateFormat!!.format(calendarFrom.time)
                    val to = dateFormat!!.format(calendarTo.time)
                    val intent = Intent(requireContext(), TravelDetail::class.java)
                    intent.putExtra("fromDate", from)
                    intent.putExtra("toDate", to)
                    intent.putExtra("vehicleId", data.vehicleId)
                    intent.putExtra("vehicleNo", data.vehicleNumber)
                    startActivity(intent)
                }else{
                    showNoInternet()
                }

            }

        }
    }
    override fun onClick(view: View) {
        when(view.id){
            R.id.btn_from_date ->{

                // Limits the picker to the current moment so no future start can be chosen; the
                // chosen value comes back through fromDateListener.
                SlideDateTimePicker.Builder(childFragmentManager)
                    .setListener(fromDateListener)
                    .setInitialDate(calendarFrom.time)
                    .setTheme(2).setIs24HourTime(true)
                    .setMaxDate(Calendar.getInstance().time)
                    .setIndicatorColor(Color.parseColor("#12243a"))
                    .build().show()


            }
            R.id.btn_to_date ->{
                // Same picker setup as for the from date, but the result goes to toDateListener.
                SlideDateTimePicker.Builder(childFragmentManager)
                    .setListener(toDateListener)
                    .setInitialDate(calendarTo.time)
                    .setTheme(2).setIs24HourTime(true)
                    .setMaxDate(Calendar.getInstance().time)
                    .setIndicatorColor(Color.parseColor("#12243a"))
                    .build().show()


            }
            R.id.btn_apply ->{
                if (validateDateRange()) {
                    if(isInternetAvailable()){
                        // Clears right away so old rows vanish before the new response arrives;
                        // loadTravelSummary runs the range and network checks again.
                        adapter!!.clearItems()
                        loadTravelSummary()
                        Utility.hideKeyboard(requireActivity(), binding.edSearch)
                        // Setting the text fires onTextChanged, which runs the adapter filter
                        // again with an empty query.
                        binding.edSearch.setText(null)
                        binding.edSearch.clearFocus()
                    }else{
                        showNoInternet()
                    }
                }
            }
        }
    }
    /**
     * Sends one request per call. Items are cleared before the call, and only a SUCCESS result
     * with a non-empty list fills the adapter and enables search. An empty list shows the no-data
     * view and disables search. Null data, any other result, or an error shows a server error. The
     * progress view is hidden in every path.
     */
    private fun loadTravelSummary() {
        if(validateDateRange()){
            if(isInternetAvailable()){
                showProgress()
                if (adapter!!.itemCount > 0) adapter!!.clearItems()
                // Zeroes the seconds of both ends so the formatted times end in ":00", matching
                // the minute precision shown on the buttons.
                calendarFrom.set(SECOND,0)
                calendarTo.set(SECOND,0)
                // The call runs on the IO scheduler and its results arrive on the main thread,
                // where onNext may safely touch the views.
                vtsService.getTravelSummary(
                    "getTravelSummary",
                    helper.userId,
                    dateFormat!!.format(calendarFrom.timeInMillis),
                    dateFormat!!.format(calendarTo.timeInMillis)
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ApiResponse<ArrayList<TravelSummaryItem>>> {
                        override fun onNext(arrayListApiResponse: ApiResponse<ArrayList<TravelSummaryItem>>) {
                            hideProgress()
                            if (arrayListApiResponse.result == "SUCCESS") {
                                if (arrayListApiResponse.data != null) {
                                    if (arrayListApiResponse.data!!.size > 0) {
                                        binding.tvNoData.visibility = View.GONE
                                        adapter!!.setItems(arrayListApiResponse.data!!)
                                        binding.edSearch.isEnabled = true
                                    } else {
                                        binding.tvNoData.visibility = View.VISIBLE
                                        binding.edSearch.isEnabled = false
                                    }
                                } else {
                                    showServerError()
                                }
                            } else {
                                showServerError()
                            }

                        }

                        override fun onError(e: Throwable) {
                            hideProgress()
                            showServerError()
                        }

                        override fun onSubscribe(d: Disposable) {
                            disposable = d
                        }

                        override fun onComplete() = Unit
                    })
            }else{
                showNoInternet()
            }
        }
    }

    /**
     * Opens the alerts screen for the notification item but still returns the superclass result,
     * so the selection is not marked as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_notification) {
            startActivity(Intent(requireContext(), AlertActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stores the picked start date and refreshes the button label; no reload happens until Apply
     * is pressed.
     */
    private inner class FromDateListener : SlideDateTimeListener() {
        override fun onDateTimeSet(date: Date) {
            calendarFrom.time = date
            binding.btnFromDate.text = SimpleDateFormat("dd-MM-yyyy\nHH:mm", Locale.ENGLISH).format(calendarFrom.time)
        }
    }

    private inner class ToDateListener : SlideDateTimeListener() {
        override fun onDateTimeSet(date: Date) {
            calendarTo.time = date
            binding.btnToDate.text = SimpleDateFormat("dd-MM-yyyy\nHH:mm", Locale.ENGLISH).format(calendarTo.time)
        }
    }

    /**
     * Checks the range with integer division, which truncates toward zero. A to-date up to 59
     * seconds before the from-date still gives minutes 0 and passes. From the 1st at 00:00 to the
     * 8th at 23:00 gives a diff of 7 days 23 hours, so days is 7 and passes; a full 8 days fails.
     * Each failure shows a toast and returns false.
     */
    private fun validateDateRange():Boolean{
        val diff = calendarTo.timeInMillis - calendarFrom.timeInMillis
        val minutes = diff / (60 * 1000)
        val days = diff / ((60 * 1000)*60*24)
        return when {
            minutes < 0 -> {
                Toast.makeText(requireContext(),requireContext().getString(R.string.to_date_must_be_grater_then_from_date),Toast.LENGTH_LONG).show()
                false
            }
            days > 7 -> {
                Toast.makeText(requireContext(),requireContext().getString(R.string.date_difference_not_allow_more_then_seven_day),Toast.LENGTH_LONG).show()
                false
            }
            else -> true
        }
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_report,menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Runs on every return to the screen, so a search typed before leaving is cleared and the
     * filter is run again with an empty query.
     */
    override fun onResume() {
        super.onResume()
        /**
         * hide keyboard if open and reset search text to initial value
         */
        Utility.hideKeyboard(requireActivity(),binding.edSearch)
        binding.edSearch.setText(null)
        binding.edSearch.clearFocus()

    }

    /**
     * The filter callback gets the number of matching rows. The no-data view is shown only when a
     * non-empty query matches nothing. Otherwise it becomes INVISIBLE, which still takes layout
     * space, unlike the GONE used after a load.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        adapter?.filter?.filter(s.toString()){ i: Int ->
            binding.tvNoData.visibility = if (i == 0 && s.toString() != "") View.VISIBLE else View.INVISIBLE
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable) = Unit


    /**
     * Disposes only the subscription of the most recent load, since each new load replaces the
     * stored disposable.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        /**
         * dispose api call if still not complete
         */
        disposable?.dispose()
    }
}
