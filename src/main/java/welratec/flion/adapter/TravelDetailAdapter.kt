/*
 * Fills one travel-detail row from a TravelDetailItem: text fields, a vehicle icon and two
 * seven-cell odometer readouts, with a slide-in animation on each bind. The animation direction
 * depends on lastPosition, which each bind updates, so the result depends on the order rows are
 * bound. showStartOdometer and showEndOdometer split a reading into decimal digits and write one
 * digit per cell. The whole bind runs inside a try block, so any exception stops it at the failing
 * step and later fields of that row are not set.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import welratec.flion.databinding.LayTravelDetailBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.models.TravelDetailItem
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.startupvts.R

class TravelDetailAdapter(private val context: Context) :
    BaseRecyclerAdapter<TravelDetailItem, LayTravelDetailBinding>(LayTravelDetailBinding::inflate) {
    /**
     * Gives the vehicle icon resource for the item's vehicle type, always in its "running" form.
     */
    private var imageHelper: ImageHelper = ImageHelper(context)
    /**
     * Position of the most recently bound row, starting at -1 so the first bind (position 0)
     * counts as moving down the list.
     */
    private var lastPosition = -1

    /**
     * Writes endOdometer into the tvEndValue cells, with the ones digit in cell Seven and the
     * millions digit in cell One. Higher digits are dropped, so 12345678 shows as 2345678.
     */
    private fun showEndOdometer(odometer: Long, binding: LayTravelDetailBinding) {
        val s = ArrayList<String>()
        var no = odometer
        // Collects digits least significant first, e.g. 1234 gives [4, 3, 2, 1]. A value of 0 or
        // less adds no digits; the list is then padded with zeros to seven entries.
        while (no > 0) {
            val num = no % 10
            s.add(num.toString())
            no /= 10
        }
        while (s.size < 7) s.add("0")

        // Only the first seven digits have a cell. For 1234, cells Seven to Four get 4, 3, 2, 1,
        // and cells One to Three get 0.
        for ((i, e) in s.withIndex()) {
            when (i) {
                0 -> binding.tvEndValueSeven.text = e
                1 -> binding.tvEndValueSix.text = e
                2 -> binding.tvEndValueFive.text = e
                3 -> binding.tvEndValueFour.text = e
                4 -> binding.tvEndValueThree.text = e
                5 -> binding.tvEndValueTwo.text = e
                6 -> binding.tvEndValueOne.text = e
            }
        }
    }

    /**
     * Same digit split and zero padding as showEndOdometer, written to the tvStartValue cells.
     */
    private fun showStartOdometer(odometer: Long, binding: LayTravelDetailBinding) {
        val s = ArrayList<String>()
        var no = odometer
        while (no > 0) {
            val num = no % 10
            s.add(num.toString())
            no /= 10
        }
        while (s.size < 7) s.add("0")

        for ((i, e) in s.withIndex()) {
            when (i) {
                0 -> binding.tvStartValueSeven.text = e
                1 -> binding.tvStartValueSix.text = e
                2 -> binding.tvStartValueFive.text = e
                3 -> binding.tvStartValueFour.text = e
                4 -> binding.tvStartValueThree.text = e
                5 -> binding.tvStartValueTwo.text = e
                6 -> binding.tvStartValueOne.text = e
            }
        }
    }

    override fun bindItem(binding: LayTravelDetailBinding, item: TravelDetailItem, position: Int) {
        try {
            /*Set Animation*/
            val anim = AnimationUtils.loadAnimation(
                context, if (position > lastPosition)
                    R.anim.up_from_bottom
                else
                    R.anim.down_from_top
            )
            binding.root.startAnimation(anim)
            // Must follow the direction check, which compares against the previous row's position.
            lastPosition = position

            binding.tvCompany.text = item.company
            binding.tvDate.text = item.date
            binding.tvRunning.text = item.runningtime
            binding.tvIdle.text = item.ideltime
            binding.tvStop.text = item.stoptime
            binding.tvInactive.text = item.inactivetime
            binding.tvAvg.text = item.avgspeed
            binding.tvMax.text = item.maxspeed
            binding.tvDistance.text = item.runningdistance
            binding.tvAlert.text = item.alert
            binding.imgVehicle.setImageDrawable(
                ContextCompat.getDrawable(
                    context.applicationContext,
                    imageHelper.getVehicleIconResource(item.vehicleType, "running")
                )
            )
            binding.tvStartLocation.text = item.startLocation
            binding.tvEndLocation.text = item.endLocation

            // The toLong conversions are inside the try, so a failed conversion skips both
            // odometers and nothing else is set after it.
            showStartOdometer(item.startOdometer.toLong(), binding)
            showEndOdometer(item.endOdometer.toLong(), binding)
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * Cancels any slide still running on a row that leaves the window, so the row is not
     * reattached partway through the animation.
     */
    override fun onViewDetachedFromWindow(holder: MyViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.itemView.clearAnimation()
    }
}
