/*
 * Exposes a Boolean location flag through LiveData; nothing here sets it.
 */
package welratec.flion.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LocateMeViewModel : ViewModel() {
    val location = MutableLiveData<Boolean>()
}
