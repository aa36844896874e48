/*
 * Shows a checkable list of parking objects. setItems stores the list and selected ids, moves
 * selected vehicles to the front and reapplies the search text. bindItem draws each row's checkbox
 * and blink from that state and reports ticks to ClickIntegration. sortItems reorders by parking
 * flag and selection, and getParkingVehicleIds reads the flags back out.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import welratec.flion.databinding.LayParkingObjectItemBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.SessionHelper
import welratec.flion.models.ParkingObjectBean
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.startupvts.R

class ParkingObjectAdapter(
    private val mContext: Context, private val clickIntegration: ClickIntegration?
) : BaseRecyclerAdapter<ParkingObjectBean, LayParkingObjectItemBinding>(
    LayParkingObjectItemBinding::inflate), Filterable {
    private val sessionHelper = SessionHelper(mContext)
    private val imageHelper = ImageHelper(mContext)
    private var items: ArrayList<ParkingObjectBean> = arrayListOf()
    /**
     * Assigned the caller's list itself, so ids removed on uncheck also leave the list passed to
     * setItems.
     */
    private var selectedIds: ArrayList<Int> = arrayListOf()
    private var allItems: ArrayList<ParkingObjectBean> = arrayListOf()
    private var searchingText = ""

    /**
     * Object number and location are the texts searches are matched against.
     */
    init {
        addFilterConsumer { it.objectNumber }
        addFilterConsumer { it.location }

    }

    /**
     * The search text is re-run last so the filtered rows reflect the new items and selection.
     */
    fun setItems(
        items: ArrayList<ParkingObjectBean>, alIds: ArrayList<Int>, searchingText: String
    ) {
        this.searchingText = searchingText
        this.selectedIds = alIds
        this.items = items
        allItems = items
        setItems(this.items)
        // Sorts after setItems on the same list, so selected vehicles are moved to the front
        // before filtering redraws; two selected items compare as equal, so they keep their
        // relative order.
        this.items.sortWith { o1: ParkingObjectBean?, o2: ParkingObjectBean? ->
            when {
                // With alIds [5], comparing vehicle 3 to vehicle 5 reaches the next branch and
                // returns 1, so vehicle 5 sorts first.
                alIds.contains(o1!!.getVehicleId()) && !alIds.contains(o2!!.getVehicleId()) -> { // if true then return -1: object1 comes first
                    -1
                }

                alIds.contains(o2!!.getVehicleId()) && !alIds.contains(o1!!.getVehicleId()) -> { // if true then return 1: object2 comes first
                    1
                }

                else -> {
                    0
                }
            }
        }
        filter.filter(searchingText)
    }

    /**
     * Ids, as strings, of items whose parking flag is on, in current list order; empty if none.
     */
    fun getParkingVehicleIds(): ArrayList<String> {
        val arrayList = ArrayList<String>()
        for (item in items) {
            if (item.isParkingOnOff) {
                arrayList.add(item.getVehicleId().toString())
            }
        }
        return arrayList
    }

    override fun getFilterViews(itemView: LayParkingObjectItemBinding) =
        arrayListOf<TextView>(itemView.tvObjectNo, itemView.tvAddress)

    override fun bindItem(
        binding: LayParkingObjectItemBinding, item: ParkingObjectBean, position: Int
    ) {
        binding.tvObjectNo.text = item.getVehicleNumber()
        binding.tvAddress.text = item.location
        binding.ivVehicleIcon.setImageDrawable(
            ContextCompat.getDrawable(
                mContext, imageHelper.getVehicleIcon(item.getVehicleType(), item.getVehicleStatus())
            )
        )
        // Cleared before setting the checked state so a recycled row does not report a change for
        // its old item.
        binding.checkBox.setOnCheckedChangeListener(null)
        // Only stopped vehicles (any letter case) or selected ones get a usable box, ticked when
        // the session holds their id; others get a hidden, unticked one.
        if (item.getVehicleStatus().equals("stop", true) || selectedIds.contains(
                item.getVehicleId()
            )
        ) {
            binding.checkBox.isEnabled = true
            binding.checkBox.isChecked = sessionHelper.parkingObjectIds.contains(item.getVehicleId().toString())
            binding.checkBox.visibility = View.VISIBLE
        } else {
            binding.checkBox.visibility = View.INVISIBLE
            binding.checkBox.isEnabled = false
            binding.checkBox.isChecked = false
        }

        // Non-selected rows also clear any blink left over from a recycled row.
        val animation = AnimationUtils.loadAnimation(mContext, R.anim.blink)
        if (selectedIds.contains(item.getVehicleId())) {
            binding.blinkView.alpha = 1f
            binding.blinkView.startAnimation(animation)
        } else {
            binding.blinkView.alpha = 0f
            binding.blinkView.clearAnimation()
            animation.cancel()
            animation.reset()
        }

        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            clickIntegration?.onCheckChanged(
                position, item, isChecked
            )
            if (!isChecked) {
                binding.blinkView.alpha = 0f
                binding.blinkView.clearAnimation()
                animation.cancel()
                animation.reset()
                // A selected vehicle that is not stopped loses its box once unticked, since it no
                // longer qualifies after leaving selectedIds.
                if (item.getVehicleStatus().equals("stop", true).not() && selectedIds.contains(
                        item.getVehicleId()
                    )
                ) {
                    binding.checkBox.isEnabled = false
                    binding.checkBox.isChecked = false
                }
                selectedIds.remove(item.getVehicleId())
            }
        }
    }

    /**
     * Both sorts are stable, so the second keeps the first's order within each group: selected
     * vehicles come first, and parked-on items lead within each group.
     */
    fun sortItems() {
        // True compares above false; comparing o2 to o1 puts parked-on items first.
        items.sortWith { o1: ParkingObjectBean?, o2: ParkingObjectBean? ->
            //if both have same isParkingOnOff then return value 0
            o2!!.isParkingOnOff.compareTo(o1!!.isParkingOnOff)
        }
        items.sortWith { o1: ParkingObjectBean?, o2: ParkingObjectBean? ->
            when {
                selectedIds.contains(o1!!.getVehicleId()) && !selectedIds.contains(o2!!.getVehicleId()) -> { // if true then return -1: object1 comes first
                    -1
                }

                selectedIds.contains(o2!!.getVehicleId()) && !selectedIds.contains(o1!!.getVehicleId()) -> { // if true then return 1: object2 comes first
                    1
                }

                else -> {
                    0
                }
            }
        }
        notifyDataSetChanged()
    }

    interface ClickIntegration {
        fun onCheckChanged(position: Int, data: ParkingObjectBean, isChecked: Boolean)
    }
}
