/*
 * Shows the stops of one vehicle over a date range. onCreate sets the title from the vehicleNumber
 * extra and attaches an empty StopDetailAdapter. It then requests getStopReportDetail with the
 * vehicleId, fromDate and toDate extras on the io scheduler and handles the reply on the main
 * thread. The subscription is handed to addDisposable, and both reply paths hide the progress
 * dialog first.
 */
package welratec.flion.ui.activity.report.stoppage

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.flion.adapter.StopDetailAdapter
import welratec.flion.databinding.StopDetailFragmentBinding
import welratec.flion.widget.BaseActivity

/**
 * One vehicle's stops for the range picked in StoppageSummaryReport (getStopReportDetail).
 */
class StopDetail : BaseActivity<StopDetailFragmentBinding>(StopDetailFragmentBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableHomeButton()
        intent.getStringExtra("vehicleNumber")?.let { setActionBarTitle(it) }
        // The list is attached before the connectivity check, so an offline start still shows an
        // empty, laid-out list.
        val adapter = StopDetailAdapter(this)
        binding.rvStopDetailList.layoutManager = LinearLayoutManager(this)
        binding.rvStopDetailList.adapter = adapter
        if (!isInternetAvailable) {
            checkInternet()
            return
        }
        showProgressDialog()
        // fromDate and toDate are required extras, and a missing one throws NullPointerException
        // here. A missing vehicleId is sent as 0.
        addDisposable(
            vtsService.getStopReportDetail(
                "getStopPageDetail", helper.userId, intent.getIntExtra("vehicleId", 0),
                intent.getStringExtra("fromDate")!!, intent.getStringExtra("toDate")!!, "", "1217", "Overview", 0, ""
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    hideProgress()
                    if (response.isSuccess) {
                        adapter.setItems(response.data)
                        // A successful but empty reply shows the no-data label, and any rows hide
                        // it.
                        binding.txtNoDataAvailable.visibility = if (response.data.isEmpty()) View.VISIBLE else View.GONE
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
