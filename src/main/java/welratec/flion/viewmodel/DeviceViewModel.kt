/*
 * Requests vehicle types for the user and project stored in the given SessionHelper, and posts the
 * converted Result to getVehicleTypes.
 */
package welratec.flion.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.flion.base.BaseViewModel
import welratec.flion.base.Result
import welratec.flion.base.toResult
import welratec.flion.extra.SessionHelper

class DeviceViewModel : BaseViewModel() {
    val getVehicleTypes = MutableLiveData<Result<*>>()

    fun getVehicleType(helper: SessionHelper) {
        viewModelScope.launch {
            try {
                val reqParam = buildRequest(
                    "user_id" to helper.userId,
                    "project_id" to helper.projectId,
                )
                // toResult turns the response into the Result that is posted.
                getVehicleTypes.value =
                    getVtsService().getVehicleTypes(reqParam).toResult()
            } catch (e: Exception) {
                // Exceptions are posted as Result.Error without printing the stack trace.
                getVehicleTypes.value = (Result.Error(e))
            }
        }
    }
}
