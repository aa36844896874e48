package welratec.flion.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LocateMeViewModel : ViewModel() {
    /**
     * Untyped holder; observers must cast whatever value is posted.
     */
    val location = MutableLiveData<Any>()
}
