/*
 * Supplies each vehicle's status string as the text a BaseRecyclerAdapter filter matches against.
 */
package welratec.flion.adapter

import welratec.flion.models.VehicleListItem
import welratec.flion.widget.BaseRecyclerAdapter

class VehicleStatusFilterConsumer : BaseRecyclerAdapter.FilterConsumer<VehicleListItem> {

    override fun apply(item: VehicleListItem): String {
        return item.vehiclestatus
    }
}
