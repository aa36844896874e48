/*
 * Shows one vehicle's distance breakdown for a date range: the summary item and range arrive as
 * intent extras, the header shows the running distance and dates, and the view model is asked for
 * detail rows. Results come back through detailLiveData, whose observer hides the progress dialog
 * and either fills the list, shows a no-data message, or shows a server error.
 */
package welratec.flion.ui.activity.report.distancesummary

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import java.util.Locale
import welratec.flion.adapter.DistanceDetailAdapter
import welratec.flion.base.Result
import welratec.flion.databinding.ActivityDistanceDetailBinding
import welratec.flion.models.TravelSummaryItem
import welratec.flion.widget.BaseActivity

class DistanceDetailActivity : BaseActivity<ActivityDistanceDetailBinding>(ActivityDistanceDetailBinding::inflate) {

    private lateinit var distanceItem: TravelSummaryItem
    private lateinit var distanceSummaryViewModel: DistanceSummaryViewModel
    private lateinit var dateFormat: SimpleDateFormat
    /**
     * Epoch milliseconds from the intent; a missing extra yields 0, which formats as the epoch
     * start in the device time zone.
     */
    private var fromDate: Long = 0L
    private var toDate: Long = 0L
    private lateinit var distanceDetailAdapter: DistanceDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableHomeButton()
        distanceSummaryViewModel =
            ViewModelProvider(this@DistanceDetailActivity).get(DistanceSummaryViewModel::class.java)
        distanceDetailAdapter = DistanceDetailAdapter(this@DistanceDetailActivity)
        // The caller must put a TravelSummaryItem under travelItem; a missing extra makes this
        // cast throw.
        distanceItem =
            intent.getSerializableExtra("travelItem") as TravelSummaryItem

        setToolbarTitle(distanceItem.vehicleNumber)

        fromDate = intent.getLongExtra("fromDate", 0L)
        toDate = intent.getLongExtra("toDate", 0L)
        binding.tvDistance.text = distanceItem.runningdistance

        dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        binding.rvDistanceDetail.adapter = distanceDetailAdapter
        binding.tvDate.text =
            "${dateFormat.format(fromDate)} - ${dateFormat.format(toDate)}"
        // Reassigned after the header text is set, so the header shows dates only while
        // loadDetails sends both bounds with time, for example 05-03-2024  00:00:00 with two
        // spaces.
        dateFormat = SimpleDateFormat("dd-MM-yyyy  HH:mm:ss", Locale.getDefault())
        distanceSummaryViewModel.detailLiveData.observe(this@DistanceDetailActivity) { userResponse ->
            hideProgress()
            when (userResponse) {
                is Result.Success -> {
                    // An empty success list shows tvNoData and hides the list instead.
                    if (userResponse.data.size > 0) {
                        distanceDetailAdapter.setItems(userResponse.data)
                        binding.tvNoData.visibility = View.GONE
                        binding.rvDistanceDetail.visibility = View.VISIBLE
                    } else {
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.rvDistanceDetail.visibility = View.GONE
                    }
                }
                is Result.Error -> {
                    showServerError()
                }
            }
        }
        loadDetails()
    }

    private fun loadDetails() {
        // Offline, no request is made and no progress dialog is shown, so the observer is not
        // triggered.
        if (isInternetAvailable) {
            showProgressDialog()
            distanceSummaryViewModel.getDistanceDetail(
                distanceItem.vehicleId,
                dateFormat.format(fromDate),
                dateFormat.format(toDate)
            )
        }else{
            checkInternet()
        }
    }
}
