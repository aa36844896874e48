package welratec.flion.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GeofenceViewModel : ViewModel() {
    /**
     * Untyped holder; observers must cast whatever value is posted.
     */
    val geofences = MutableLiveData<Any>()
}
