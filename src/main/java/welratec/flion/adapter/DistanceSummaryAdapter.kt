/*
 * Lists TravelSummaryItem rows showing the vehicle number, the running distance and a vehicle
 * icon. It registers vehicleNumber as the filter key and tvVehicleNo as the filter view list
 * passed to the base adapter.
 */
package welratec.flion.adapter

import android.content.Context
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import welratec.flion.databinding.LayDistanceSummaryBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.models.TravelSummaryItem
import welratec.flion.widget.BaseRecyclerAdapter

class DistanceSummaryAdapter(private val context: Context) :
    BaseRecyclerAdapter<TravelSummaryItem, LayDistanceSummaryBinding>(LayDistanceSummaryBinding::inflate),
    Filterable {

    private var imageHelper: ImageHelper = ImageHelper(context)

    init {
        addFilterConsumer { it.vehicleNumber }
        imageHelper = ImageHelper(context)
    }

    override fun getFilterViews(itemView: LayDistanceSummaryBinding): ArrayList<TextView> {
        return arrayListOf(itemView.tvVehicleNo)
    }

    override fun bindItem(binding: LayDistanceSummaryBinding, item: TravelSummaryItem, position: Int) {
        binding.tvVehicleNo.text = item.vehicleNumber
        binding.tvTotalDistance.text = item.runningdistance
        // ImageHelper picks the icon resource from the item's vehicleType together with the fixed
        // status "running", and ContextCompat then loads it as a drawable using this adapter's
        // context.
        binding.ivVehicle.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                imageHelper.getVehicleIconResource(item.vehicleType, "running")
            )
        )
    }
}
