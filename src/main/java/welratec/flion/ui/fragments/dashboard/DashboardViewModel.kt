/*
 * Loads the user's dashboard counts with the suspend call getDashboardData. It posts to
 * dashboardData a Success holding the data, or an Error holding the reply's message or any thrown
 * exception.
 */
package welratec.flion.ui.fragments.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.flion.base.Result
import welratec.flion.models.DashboardItem
import welratec.flion.remote.VtsService

/**
 * Loads the status counts of the user's vehicles (getDashboardData) and posts the outcome.
 */
class DashboardViewModel : ViewModel() {
    val dashboardData = MutableLiveData<Result<ArrayList<DashboardItem>>>()

    fun fetchDashboard(vtsService: VtsService, userId: Int) {
        // viewModelScope runs on the main thread, so value can be assigned directly, and the call
        // is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            dashboardData.value = try {
                val response = vtsService.getDashboardData("getDashboardData", userId.toString())
                if (response.isSuccess) Result.Success(response.data) else Result.Error(IllegalStateException(response.message))
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }
}
