package welratec.flion.adapter

import android.content.Context
import android.widget.TextView
import welratec.flion.databinding.LayDistanceDetailBinding
import welratec.flion.models.TravelDetailItem
import welratec.flion.widget.BaseRecyclerAdapter

class DistanceDetailAdapter(context: Context) :
    BaseRecyclerAdapter<TravelDetailItem, LayDistanceDetailBinding>(LayDistanceDetailBinding::inflate) {

    init {
        // Search filters on vehicleNumber, but the highlighted tvVehicleNo shows the date, so
        // highlights may not line up with matches.
        setFilterConsumer { it.vehicleNumber }
    }

    override fun getSearchTextViews(itemView: LayDistanceDetailBinding): ArrayList<TextView?>? {
        return arrayListOf(itemView.tvVehicleNo)
    }

    /**
     * The vehicle-number view is reused to display the row's date.
     */
    override fun bind(binding: LayDistanceDetailBinding, item: TravelDetailItem, position: Int) {
        binding.tvVehicleNo.text = item.date
        binding.totalDistance.text = item.runningdistance
    }
}
