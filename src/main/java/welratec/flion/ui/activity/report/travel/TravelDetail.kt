/*
 * Shows one vehicle's per-day travel rows for a date range inside the shared reports layout.
 * onCreate hides that layout's date-time and search panels and attaches a TravelDetailAdapter. It
 * then fetches getTravelDetail with the vehicleId, fromDate and toDate extras on the io scheduler
 * and fills the list on the main thread.
 */
package welratec.flion.ui.activity.report.travel

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.flion.adapter.TravelDetailAdapter
import welratec.flion.databinding.ActivityReportsBinding
import welratec.flion.widget.BaseActivity

/**
 * One vehicle's travel detail per day for the range picked in TravelSummary (getTravelDetail).
 */
class TravelDetail : BaseActivity<ActivityReportsBinding>(ActivityReportsBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableHomeButton()
        intent.getStringExtra("vehicleNo")?.let { setActionBarTitle(it) }
        // The range is fixed by the caller's extras, so the picker and search panels are hidden.
        binding.panelDateTime.visibility = View.GONE
        binding.panelSearch.visibility = View.GONE
        val adapter = TravelDetailAdapter(this)
        binding.rvReport.layoutManager = LinearLayoutManager(this)
        binding.rvReport.adapter = adapter
        if (!isInternetAvailable) {
            checkInternet()
            return
        }
        showProgressDialog()
        // fromDate and toDate must be present, and a missing one throws NullPointerException
        // before any request is made.
        addDisposable(
            vtsService.getTravelDetail(
                "getTravelDetail", helper.userId, intent.getIntExtra("vehicleId", 0),
                intent.getStringExtra("fromDate")!!, intent.getStringExtra("toDate")!!
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    hideProgress()
                    // A reply counts only when result is "SUCCESS" and data is non-null. A SUCCESS
                    // with null data is shown as a server error, while an empty list shows the
                    // no-data text.
                    if (response.result == "SUCCESS" && response.data != null) {
                        adapter.setItems(response.data!!)
                        binding.tvNoData.visibility = if (response.data!!.isEmpty()) View.VISIBLE else View.GONE
                    } else {
                        showServerError()
                    }
                }, {
                    hideProgress()
                    showServerError()
                })
        )
    }
}
