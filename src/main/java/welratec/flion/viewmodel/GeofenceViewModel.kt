/*
 * Holds a LiveData geofence list for sharing; nothing here loads or changes it.
 */
package welratec.flion.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import welratec.flion.models.GeofenceDataBean

class GeofenceViewModel : ViewModel() {
    val geofences = MutableLiveData<ArrayList<GeofenceDataBean>>()
}
