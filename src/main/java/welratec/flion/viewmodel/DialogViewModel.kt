/*
 * Holds a Boolean close signal that observers of closeEvent receive whenever setClose assigns it.
 */
package welratec.flion.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DialogViewModel : ViewModel() {

    val closeEvent = MutableLiveData<Boolean>()

    fun setClose(isClose: Boolean) {
        closeEvent.value = isClose
    }
}
