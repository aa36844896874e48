/*
 * Shares tooltip state through LiveData: a String in tooltipVisible and the TooltipItem to show.
 */
package welratec.flion.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import welratec.flion.models.TooltipItem

class TooltipViewModel : ViewModel() {

    val tooltipVisible = MutableLiveData<String>()

    val tooltip = MutableLiveData<TooltipItem>()
}
