/*
 * Lists TravelDetailItem rows, each showing its date and running distance, and registers
 * vehicleNumber as the filter key and tvVehicleNo as the view list handed to the base adapter.
 */
package welratec.flion.adapter

import android.content.Context
import android.widget.TextView
import welratec.flion.databinding.LayDistanceDetailBinding
import welratec.flion.models.TravelDetailItem
import welratec.flion.widget.BaseRecyclerAdapter

class DistanceDetailAdapter(context: Context) :
    BaseRecyclerAdapter<TravelDetailItem, LayDistanceDetailBinding>(LayDistanceDetailBinding::inflate) {

    init {
        addFilterConsumer { it.vehicleNumber }
    }

    override fun getFilterViews(itemView: LayDistanceDetailBinding): ArrayList<TextView> {
        return arrayListOf(itemView.tvVehicleNo)
    }

    override fun bindItem(binding: LayDistanceDetailBinding, item: TravelDetailItem, position: Int) {
        // The vehicle-number view is used here to display the date.
        binding.tvVehicleNo.text = item.date
        binding.tvTotalDistance.text = item.runningdistance
    }
}
