/*
 * Shows one StopReportItem per row, with company, vehicle, distance, running, idle, stop, average,
 * maximum, alert and total-stop values, plus a vehicle icon for the stop state. The init block
 * registers vehicle and company as filter keys with BaseRecyclerAdapter. getFilterViews returns
 * the two matching text views in the same order.
 */
package welratec.flion.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import welratec.flion.databinding.LayStopreportBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.models.StopReportItem
import welratec.flion.widget.BaseRecyclerAdapter

class StopReportAdapter(private val context: Context) :
    BaseRecyclerAdapter<StopReportItem, LayStopreportBinding>(LayStopreportBinding::inflate) {

    private val imageHelper: ImageHelper = ImageHelper(context)

    init {
        // The consumers are added in order, vehicle then company, which is the same order as the
        // views returned by getFilterViews.
        addFilterConsumer(object : BaseRecyclerAdapter.FilterConsumer<StopReportItem> {
            override fun apply(item: StopReportItem): String {
                return item.vehicle
            }
        })

        addFilterConsumer(object : BaseRecyclerAdapter.FilterConsumer<StopReportItem> {
            override fun apply(item: StopReportItem): String {
                return item.company
            }
        })
    }

    override fun getFilterViews(itemView: LayStopreportBinding): ArrayList<TextView> {
        return arrayListOf(itemView.tvVehicle, itemView.tvCompany)
    }

    override fun bindItem(binding: LayStopreportBinding, item: StopReportItem, position: Int) {

        binding.apply {
            tvCompany.text = item.company
            tvVehicle.text = item.vehicle
            tvDistanceValue.text = item.distance
            tvRunningValue.text = item.running
            tvIdleValue.text = item.idle
            tvStopValue.text = item.stop
            tvAvgValue.text = item.avg
            tvMaxValue.text = item.max
            tvAlertValue.text = item.alerts
            tvTotalStop.text = item.totalstop

            // ImageHelper maps the vehicle type plus the fixed state "stop" to a drawable resource
            // id, which ContextCompat then turns into the drawable.
            imgVehicle.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    imageHelper.getVehicleIconResource(item.vehicleType, "stop")
                )
            )
        }
    }

}
