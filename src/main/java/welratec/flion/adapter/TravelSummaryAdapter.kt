/*
 * Fills one travel-summary row from a TravelSummaryItem and makes the list filterable by vehicle
 * number and by company. Binding follows the same pattern as the detail row: a direction-dependent
 * slide animation tracked by lastPosition, text fields, a "running" vehicle icon and seven-cell
 * start and end odometers. Utility.isFeatureDisabled() switches to a layout variant in which speed
 * strings are split into a number and a unit, and the rpt views receive the time values. Unlike
 * the detail adapter, binding is not wrapped in a try block, so an exception here reaches the
 * caller.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import welratec.flion.databinding.LayTravelSummaryBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.Utility
import welratec.flion.models.TravelSummaryItem
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.startupvts.R

class TravelSummaryAdapter(private val context: Context) :
    BaseRecyclerAdapter<TravelSummaryItem, LayTravelSummaryBinding>(LayTravelSummaryBinding::inflate) {
    private var imageHelper: ImageHelper = ImageHelper(context)
    /**
     * Position of the last bound row. It starts at -1, so the first row always uses the upward
     * slide.
     */
    private var lastPosition = -1

    init {
        // Items can be filtered by vehicle number and by company
        addFilterConsumer(object : BaseRecyclerAdapter.FilterConsumer<TravelSummaryItem> {
            override fun apply(item: TravelSummaryItem): String {
                return item.vehicleNumber
            }
        })
        addFilterConsumer(object : BaseRecyclerAdapter.FilterConsumer<TravelSummaryItem> {
            override fun apply(item: TravelSummaryItem): String {
                return item.company
            }
        })
    }

    /**
     * Returns the vehicle and company views in the same order the two filter consumers are added
     * in init.
     */
    override fun getFilterViews(itemView: LayTravelSummaryBinding): ArrayList<TextView> = arrayListOf(
        itemView.tvVehicle,
        itemView.tvCompany,
    )

    /**
     * Keeps only the seven least significant digits, so 12345678 displays as 2345678. A reading of
     * 0 or below fills every cell with 0.
     */
    private fun showEndOdometer(odometer: Long, binding: LayTravelSummaryBinding) {
        val s = ArrayList<String>()
        var no = odometer
        // For 905, the digits are [5, 0, 9], so Seven=5, Six=0, Five=9; the cells to the left get 0.
        while (no > 0) {
            val num = no % 10
            s.add(num.toString())
            no /= 10
        }
        while (s.size < 7) s.add("0")

        for ((i, e) in s.withIndex()) {
            when (i) {
                0 -> {
                    binding.tvEndValueSeven.text = e
                }

                1 -> {
                    binding.tvEndValueSix.text = e
                }

                2 -> {
                    binding.tvEndValueFive.text = e
                }

                3 -> {
                    binding.tvEndValueFour.text = e
                }

                4 -> {
                    binding.tvEndValueThree.text = e
                }

                5 -> {
                    binding.tvEndValueTwo.text = e
                }

                6 -> {
                    binding.tvEndValueOne.text = e
                }
            }
        }
    }

    /**
     * Instead of padding the digit list, this first sets every start cell to "0" and then
     * overwrites the cells that have a digit. The result is the same: for 905, cells Seven to Five
     * get 5, 0, 9 and the rest stay 0.
     */
    private fun showStartOdometer(odometer: Long, binding: LayTravelSummaryBinding) {
        val s = ArrayList<String>()
        var no = odometer
        while (no > 0) {
            val num = no % 10
            s.add(num.toString())
            no /= 10
        }

        // Resetting all seven cells first means digits from a longer reading bound earlier to this
        // row are not left in the high cells.
        listOf(
            binding.tvStartValueOne, binding.tvStartValueTwo, binding.tvStartValueThree,
            binding.tvStartValueFour, binding.tvStartValueFive, binding.tvStartValueSix,
            binding.tvStartValueSeven
        ).forEach { it.text = "0" }

        for ((i, e) in s.withIndex()) {
            when (i) {
                0 -> {
                    binding.tvStartValueSeven.text = e
                }

                1 -> {
                    binding.tvStartValueSix.text = e
                }

                2 -> {
                    binding.tvStartValueFive.text = e
                }

                3 -> {
                    binding.tvStartValueFour.text = e
                }

                4 -> {
                    binding.tvStartValueThree.text = e
                }

                5 -> {
                    binding.tvStartValueTwo.text = e
                }

                6 -> {
                    binding.tvStartValueOne.text = e
                }
            }
        }
    }

    override fun bindItem(binding: LayTravelSummaryBinding, item: TravelSummaryItem, position: Int) {
        /*Set Animation*/
        val anim = AnimationUtils.loadAnimation(
            context, if (position > lastPosition)
                R.anim.up_from_bottom
            else
                R.anim.down_from_top
        )
        binding.root.startAnimation(anim)
        lastPosition = position

        binding.tvVehicle.text = item.vehicleNumber
        binding.tvCompany.text = item.company
        binding.tvDistance.text = item.runningdistance
        binding.tvRunning.text = item.runningtime
        binding.tvIdle.text = item.ideltime
        binding.tvStop.text = item.stoptime
        binding.tvInactive.text = item.inactivetime
        binding.tvAlert.text = item.alert
        // When the check is true, only the text before the first space is shown. For example, "45
        // km/h" shows "45", and the unit is written to tvAvgUnit below.
        binding.tvAvg.text = if (Utility.isFeatureDisabled()) {
            item.avgspeed.split(" ")[0]
        } else {
            item.avgspeed
        }
        binding.tvMax.text = if (Utility.isFeatureDisabled()) {
            item.maxspeed.split(" ")[0]
        } else {
            item.maxspeed
        }
        // These views are only set when the check is true. Otherwise they keep whatever the layout
        // or an earlier bind left in them.
        if (Utility.isFeatureDisabled()) {
            binding.tvDistanceUnit.text = context.getString(R.string.km)
            binding.rptTvRunning.setValueText(item.runningtime)
            binding.rptTvIdle.setValueText(item.ideltime)
            binding.rptTvStop.setValueText(item.stoptime)
            binding.rptTvInactive.setValueText(item.inactivetime)
            // Index 1 needs a space in the speed string. A value like "45 km/h" gives "km/h", but
            // a value with no space has no second part.
            binding.tvAvgUnit.text = item.avgspeed.split(" ")[1]
            binding.tvMaxUnit.text = item.maxspeed.split(" ")[1]
        }
        binding.imgVehicle.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                imageHelper.getVehicleIconResource(item.vehicleType, "running")
            )
        )
        binding.tvStartLocation.text = item.startLocation
        binding.tvEndLocation.text = item.endLocation

        // The start odometer uses the reset-then-write path, and the end odometer uses the
        // padded-list path. Both show the same digits for the same reading.
        showStartOdometer(item.startOdometer.toLong(), binding)
        showEndOdometer(item.endOdometer.toLong(), binding)
    }

    override fun onViewDetachedFromWindow(holder: MyViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops any slide animation on a row leaving the window.
        holder.itemView.clearAnimation()
    }
}
