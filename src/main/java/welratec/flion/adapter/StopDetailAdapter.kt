package welratec.flion.adapter

import android.content.Context
import welratec.flion.databinding.LayStopdetailBinding
import welratec.flion.extra.MapHelper
import welratec.flion.models.StopReportDetailItem
import welratec.flion.widget.BaseRecyclerAdapter

/**
 * Shows one stop per row with its arrival, departure, totals and a numbered marker image.
 */
class StopDetailAdapter(context: Context) :
    BaseRecyclerAdapter<StopReportDetailItem, LayStopdetailBinding>(LayStopdetailBinding::inflate) {
    private val mapHelper: MapHelper

    init {
        mapHelper = MapHelper(context)
    }

    override fun bindItem(binding: LayStopdetailBinding, item: StopReportDetailItem, position: Int) {
        binding.arrivalDateText.text = item.arrivaldate
        binding.arrivalTimeText.text = item.arrivaltime

        binding.departureDateText.text = item.departuredate
        binding.departureTimeText.text = item.departuretime

        binding.parkingValueText.text = item.parking
        binding.durationValueText.text = item.duration

        binding.distanceValueText.text = item.distance
        binding.alertValueText.text = item.noofalert

        binding.locationValueText.setText(item.location)

        // Renders the marker from the stop number on every bind, producing a new bitmap each time.
        binding.stopImage.setImageBitmap(mapHelper.createStoppageMarker(item.stopno, false))
    }
}
