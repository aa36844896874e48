/*
 * Requests the privacy policy URL for a fixed package name and posts the outcome to privacyPolicy,
 * which is typed Any so it can carry a Result.
 */
package welratec.flion.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.flion.base.BaseViewModel
import welratec.flion.base.Result
import welratec.flion.base.toResult

class PrivacyPolicyViewModel : BaseViewModel() {

    val privacyPolicy = MutableLiveData<Any>()

    fun getPrivacyPolicy() {
        viewModelScope.launch {
            try {
                val model = getVtsService().getPrivacyPolicyUrl(
                    buildRequest(
                        "package_name" to "welratec.startupvts"
                    )
                )
                privacyPolicy.value = model.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures still reach observers as a Result.Error wrapping the exception, so the
                // UI gets a reply either way.
                privacyPolicy.value = Result.Error(IllegalStateException(e))
            }
        }
    }
}
