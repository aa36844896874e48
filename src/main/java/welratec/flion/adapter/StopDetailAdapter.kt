/*
 * Fills a stop-detail row from a StopReportDetailItem: arrival and departure date and time,
 * parking, duration, distance, alert count and location as text, plus a stop marker image.
 */
package welratec.flion.adapter

import android.content.Context
import welratec.flion.databinding.LayStopdetailBinding
import welratec.flion.extra.MapHelper
import welratec.flion.models.StopReportDetailItem
import welratec.flion.widget.BaseRecyclerAdapter

class StopDetailAdapter(context: Context) :
    BaseRecyclerAdapter<StopReportDetailItem, LayStopdetailBinding>(LayStopdetailBinding::inflate) {
    private val mapHelper: MapHelper

    /**
     * One MapHelper is created per adapter from the given context and reused for every row.
     */
    init {
        mapHelper = MapHelper(context)
    }

    override fun bindItem(binding: LayStopdetailBinding, item: StopReportDetailItem, position: Int) {
        binding.tvArrDate.text = item.arrivaldate
        binding.tvArrTime.text = item.arrivaltime

        binding.tvDepDate.text = item.departuredate
        binding.tvDepTime.text = item.departuretime

        binding.tvParkingValue.text = item.parking
        binding.tvDurationValue.text = item.duration

        binding.tvDistanceValue.text = item.distance
        binding.tvAlertValue.text = item.noofalert

        binding.tvLocationValue.setText(item.location)

        // MapHelper builds the marker bitmap from the stop number on every bind, with false passed
        // as its second argument.
        binding.imgStop.setImageBitmap(mapHelper.getStoppageMarker(item.stopno, false))
    }
}
