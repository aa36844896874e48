/*
 * Shows vehicle rows with an entry animation, status colors, an optional image, and one of two
 * metric layouts chosen by Utility.isFeatureDisabled(). Search filtering matches on vehicle number
 * and location, and getFilterViews returns the two text views showing those fields. setItems
 * replaces the data and reports the first status and the count to the callback. toggleSort
 * switches the filtered list between ascending and descending vehicle-number order. lastPosition
 * carries over between binds to pick the animation direction, and onViewDetachedFromWindow clears
 * any animation still running.
 */
package welratec.flion.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import welratec.flion.databinding.LayVehicleListBinding
import welratec.flion.extension.colorForStatus
import welratec.flion.extension.setLabelValue
import welratec.flion.extension.textForStatus
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.Utility
import welratec.flion.interfaces.VehicleListCallback
import welratec.flion.models.VehicleListItem
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.startupvts.R

class VehicleListAdapter(mContext: Context,vehicleListCallback:VehicleListCallback?) :
    BaseRecyclerAdapter<VehicleListItem, LayVehicleListBinding>(LayVehicleListBinding::inflate),
    Filterable {
    private val context: Context = mContext
    private val imageHelper: ImageHelper = ImageHelper(mContext)
    /**
     * Position of the previous bind. A higher position slides up from the bottom; an equal or
     * lower one slides down from the top.
     */
    private var lastPosition = -1
    /**
     * false means the next toggleSort sorts ascending.
     */
    private var sortAscending = false
    private var callback: VehicleListCallback? = null

    init {
        // These supply the text that filtering matches, and getFilterViews lists the views for the
        // same two fields in the same order.
        addFilterConsumer { it.vehicleNumber }
        addFilterConsumer { it.location }
        vehicleListCallback?.let {
            setCallback(it)
        }
    }


    fun setCallback(callback: VehicleListCallback) {
        this.callback = callback
    }

    /**
     * Replaces the list, redraws every row and tells the callback how many rows are shown.
     */
    override fun setItems(items: ArrayList<VehicleListItem>) {
        super.setItems(items)
        notifyDataSetChanged()
        // An empty list reports ("", 0). Otherwise it reports the first item's status and the full
        // size.
        callback?.onVehicleSelected(items.firstOrNull()?.vehiclestatus ?: "", items.size)
    }


    private fun compareByNumberAscending(lhs: VehicleListItem, rhs: VehicleListItem) =
        lhs.vehicleNumber.compareTo(rhs.vehicleNumber, ignoreCase = true)

    private fun compareByNumberDescending(lhs: VehicleListItem, rhs: VehicleListItem) =
        rhs.vehicleNumber.compareTo(lhs.vehicleNumber, ignoreCase = true)

    /**
     * Sorts the filtered list in place with a case-insensitive comparison, so "ab12" and "AB03"
     * become AB03, ab12 when ascending. The first call sorts ascending. With an empty list the
     * flag stays unchanged, but the adapter is still refreshed.
     */
    fun toggleSort() {
        if (getFilteredItems().size > 0) {
            if (!sortAscending) {
                getFilteredItems().sortWith { lhs, rhs ->
                    compareByNumberAscending(lhs, rhs)
                }
                sortAscending = true
            } else {
                getFilteredItems().sortWith { lhs, rhs ->
                    compareByNumberDescending(lhs, rhs)
                }
                sortAscending = false
            }
        }
        notifyDataSetChanged()
    }
    override fun getFilterViews(itemView: LayVehicleListBinding): ArrayList<TextView> {
        return arrayListOf(itemView.tvVehicleNumber,itemView.txtLocation)
    }
    @SuppressLint("SetTextI18n")
    override fun bindItem(binding: LayVehicleListBinding, item: VehicleListItem, position: Int) {
        // Example: binding 5 after 4, as when scrolling down, uses up_from_bottom. Binding 3 after
        // 5 uses down_from_top.
        val animation = AnimationUtils.loadAnimation(
            context, if (position > lastPosition) R.anim.up_from_bottom else R.anim.down_from_top
        )
        binding.root.startAnimation(animation)
        lastPosition = position

        binding.tvVehicleNumber.text = item.vehicleNumber
        binding.tvDateTime.text = item.dataReceivedTime
        binding.tvSpeed.text = if (Utility.isFeatureDisabled()){
            // Keeps only the text before the first space, so "45 km/h" shows "45" and the unit
            // goes to tvSpeedUnit. A value with no space is shown whole.
            val speed = item.speed
            speed.split(" ")[0]
        } else item.speed
        binding.txtLocation.text = item.location +" "+item.duration

        binding.tvDurationSince.setTextColor(ContextCompat.getColor(context,item.vehiclestatus.colorForStatus))
        binding.tvDurationSince.setLabelValue(
            "${context.getString(item.vehiclestatus.textForStatus)} ${context.getString(R.string.since)}",
            item.durationSince
        )
        if (binding.imgVehicle.isVisible)
        {
            // A null image is passed as an empty string, and the status and type are passed along
            // with it.
            imageHelper.loadImage(context,binding.imgVehicle,item.vehicleImage ?: "",item.vehicletype,item.vehiclestatus)
        }

        // The feature-disabled layout uses compound views that take a value and a label
        // separately. The other layout adds the unit to plain text, so todaysKm "12.5" shows "12.5
        // km".
        if (Utility.isFeatureDisabled())
        {
            binding.tvDistance.setValueText(item.todaysKm)
            binding.tvDistance.setValueLabel("km")
            binding.tvDuration.setValueText(item.duration)
            binding.tvDuration.setValueLabel("hrs")
            binding.tvFuelConsumed.setValueText(item.fuelConsumed)
            binding.tvFuelConsumed.setValueLabel("ltr")

        binding.tvSpeedUnit.text = item.speedUnit
        }else{
            binding.tvDistanceValue.text = "${item.todaysKm} km"
            binding.tvDurationValue.text = "${item.duration} hrs"
            binding.tvFuelConsumedValue.text = "${item.fuelConsumed} ltr"
        }

        // Matches NODATA ignoring case. INVISIBLE keeps each view's space, so row height stays
        // fixed. Both branches set every view explicitly because rows are recycled, and a hidden
        // state from a NODATA row would otherwise carry over.
        if (item.vehiclestatus.equals("NODATA", true)) {
            binding.tvSpeed.visibility = View.INVISIBLE
            binding.txtLocation.visibility = View.INVISIBLE
            binding.tvDateTime.visibility = View.INVISIBLE
            binding.tvDurationSince.visibility = View.INVISIBLE


            if (Utility.isFeatureDisabled()){
                binding.constraintSpeed.visibility = View.INVISIBLE
                binding.tvFuelConsumed.visibility = View.INVISIBLE
                binding.tvDistance.visibility = View.INVISIBLE
                binding.tvDuration.visibility = View.INVISIBLE
                binding.viewDivider.visibility = View.INVISIBLE
            }else{
                binding.tvDistanceValue.visibility = View.INVISIBLE
                binding.tvDistanceLabel.visibility = View.INVISIBLE
                binding.ivDistance.visibility = View.INVISIBLE

                binding.tvDurationValue.visibility = View.INVISIBLE
                binding.tvDurationLabel.visibility = View.INVISIBLE
                binding.ivDuration.visibility = View.INVISIBLE

                binding.tvFuelConsumedValue.visibility = View.INVISIBLE
                binding.tvFuelConsumedLabel.visibility = View.INVISIBLE
                binding.ivFuelConsumed.visibility = View.INVISIBLE
            }
        }else{
            binding.tvSpeed.visibility = View.VISIBLE
            binding.txtLocation.visibility = View.VISIBLE
            binding.tvDateTime.visibility = View.VISIBLE
            binding.tvDurationSince.visibility = View.VISIBLE

            if (Utility.isFeatureDisabled()){
                binding.constraintSpeed.visibility = View.VISIBLE
                binding.tvFuelConsumed.visibility = View.VISIBLE
                binding.tvDistance.visibility = View.VISIBLE
                binding.tvDuration.visibility = View.VISIBLE
                binding.viewDivider.visibility = View.VISIBLE
            }else{
                binding.tvDistanceValue.visibility = View.VISIBLE
                binding.tvDurationValue.visibility = View.VISIBLE
                binding.tvFuelConsumedValue.visibility = View.VISIBLE

                binding.tvDistanceLabel.visibility = View.VISIBLE
                binding.tvDurationLabel.visibility = View.VISIBLE
                binding.tvFuelConsumedLabel.visibility = View.VISIBLE

                binding.ivDistance.visibility = View.VISIBLE
                binding.ivDuration.visibility = View.VISIBLE
                binding.ivFuelConsumed.visibility = View.VISIBLE
            }
        }

        // Runs after the visibility block, so in the non-disabled layout the distance views end up
        // hidden even when the branch above has just made them VISIBLE.
        if (!Utility.isFeatureDisabled())
        {
            binding.tvDistance.isVisible = false
            binding.tvDistanceValue.isVisible = false
            binding.tvDistanceLabel.isVisible = false
            binding.ivDistance.isVisible = false
        }
        setStrokeColor(binding.viewVehicleStatusRound,ContextCompat.getColor(context,item.vehiclestatus.colorForStatus))
        binding.viewStatus.setBackgroundColor(ContextCompat.getColor(context,item.vehiclestatus.colorForStatus))
    }


    private fun setStrokeColor(view: View, color: Int){
        // Assumes the view's background is a GradientDrawable; any other drawable makes this cast
        // throw. It is mutated first, so views using the same resource don't share the stroke.
        val background = view.background.mutate() as GradientDrawable
        // The stroke width of 5 is in pixels.
        background.setStroke(5, color)
    }

    override fun onViewDetachedFromWindow(holder: MyViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops an entry animation still running when the row scrolls off, so the recycled view
        // does not carry it into its next bind.
        holder.itemView.clearAnimation()
    }

}
