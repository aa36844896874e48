package welratec.flion.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TooltipViewModel : ViewModel() {

    /**
     * Untyped holder; observers must cast whatever value is posted.
     */
    val tooltipVisible = MutableLiveData<Any>()

    val tooltip = MutableLiveData<Any>()
}
