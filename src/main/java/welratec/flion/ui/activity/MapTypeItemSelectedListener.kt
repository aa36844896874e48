/*
 * Bridges a spinner's selection to map setup: the chosen entry's typeId goes into the session
 * helper, then the activity rebuilds its map provider.
 */
package welratec.flion.ui.activity

import android.view.View
import android.widget.AdapterView
import welratec.flion.models.MapTypeBean

class MapTypeItemSelectedListener : AdapterView.OnItemSelectedListener {

    /**
     * Both lateinit fields must be assigned before the first selection, or accessing them throws.
     */
    lateinit var activity: PlayBackActivity
    lateinit var mapTypeBean: MapTypeBean

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        activity.sessionHelper.mapTypePosition = mapTypeBean.types[position].typeId
        activity.setupMapProvider()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
