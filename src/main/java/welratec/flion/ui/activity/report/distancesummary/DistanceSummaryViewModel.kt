/*
 * Fetches a travel summary and per-vehicle travel detail from the service for the session's user,
 * and posts each outcome as a Result to its own LiveData. Both requests run in viewModelScope.
 * Every path, including a thrown exception, posts exactly one value. The fetch methods take their
 * own string bounds and do not read the fromDate and toDate fields.
 */
package welratec.flion.ui.activity.report.distancesummary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.flion.base.BaseViewModel
import welratec.flion.base.Result
import welratec.flion.models.TravelDetailItem
import welratec.flion.models.TravelSummaryItem

class DistanceSummaryViewModel : BaseViewModel() {
    val summaryLiveData = MutableLiveData<Result<ArrayList<TravelSummaryItem>>>()
    val detailLiveData = MutableLiveData<Result<ArrayList<TravelDetailItem>>>()
    /**
     * Holds epoch millis and defaults to 0; the fragment stores the range here so it can reuse it
     * for the detail screen.
     */
    var fromDate: Long? = 0L
    var toDate: Long? = 0L

    fun getDistanceDetail(vehicleID: Int, fromDate: String, toDate: String) {
        viewModelScope.launch {
            try {
                // The request names the remote method as a string and passes the date bounds
                // exactly as the caller formatted them.
                val response = getVtsService().fetchTravelDetail(
                    method = "getTravelDetailSummary",
                    userId = getSessionHelper().userId,
                    vehicleId = vehicleID,
                    fromDate = fromDate,
                    toDate = toDate
                )
                if (response.isSuccess)
                    // As with the summary, null data is posted as an empty list.
                    detailLiveData.value = Result.Success(response.data ?: ArrayList())
                else
                    detailLiveData.value = Result.Error(IllegalStateException(response.message))
            } catch (e: Exception) {
                detailLiveData.value = Result.Error(e)
            }
        }
    }

    fun getDistanceSummary(fromDate: String, toDate: String) {
        viewModelScope.launch {
            try {
                val response = getVtsService().fetchTravelSummary(
                    method = "getTravelSummary",
                    userId = getSessionHelper().userId,
                    fromDate = fromDate,
                    toDate = toDate
                )
                // When isSuccess is false, the server's message is wrapped in an
                // IllegalStateException for the observer.
                if (response.isSuccess)
                    // A successful response with null data posts an empty list, so observers
                    // still get a result.
                    summaryLiveData.value = Result.Success(response.data ?: ArrayList())
                else
                    summaryLiveData.value = Result.Error(IllegalStateException(response.message))
            } catch (e: Exception) {
                // Any exception from the call is posted as an error instead of propagating out of
                // the coroutine.
                summaryLiveData.value = Result.Error(e)
            }
        }
    }
}
