/*
 * Shows the session's port list as status cells for one tooltip item, in a horizontal or a
 * vertical layout. The port names are read from the session once, at construction, and filtered.
 * setTooltipItem supplies the values that colour each cell and pick its icon, and
 * setSelectedPosition switches every row between the two layouts. Until a non-null tooltip item is
 * set, bound rows are left unchanged.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import welratec.flion.databinding.LayPortListBinding
import welratec.flion.databinding.LayVerticalPortListBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.SessionHelper
import welratec.flion.extra.Utility
import welratec.flion.models.TooltipItem
import welratec.startupvts.R

class PortTooltipAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Comma-separated names from the session, minus trailing empty pieces and any name containing
     * "SEATBELT" or "Fuel" in any case; for example "Ignition,AC,Fuel," yields Ignition and AC.
     */
    private val ports: Array<String> = SessionHelper.getInstance(mContext).portInfo
        .split(",")
        .dropLastWhile { it.isEmpty() }
        .filterNot { it.contains("SEATBELT", ignoreCase = true) || it.contains("Fuel", ignoreCase = true) }
        .toTypedArray()

    /**
     * Matching ignores case; a name outside these six gets an empty label.
     */
    private fun translatePortName(name: String) = when (name.lowercase()) {
        "ignition" -> mContext.getString(R.string.master_ign)
        "ac" -> mContext.getString(R.string.ac)
        "gps" -> mContext.getString(R.string.master_gps)
        "door" -> mContext.getString(R.string.master_door)
        "fuel" -> mContext.getString(R.string.master_fuel)
        "power" -> mContext.getString(R.string.master_pwr)
        else -> ""
    }

    /**
     * Matching ignores case; "na" and any value other than "off" or "on" share the no-data colour.
     */
    private fun getStatusColor(portStatus: String) = when (portStatus.lowercase(Locale.ENGLISH)) {
        "off" -> ContextCompat.getColor(mContext, R.color.stop)
        "on" -> ContextCompat.getColor(mContext, R.color.running)
        "na" -> ContextCompat.getColor(mContext, R.color.noData)
        else -> ContextCompat.getColor(mContext, R.color.noData)
    }

    /**
     * Returned as the view type of every row, so all rows share one layout: 0 picks the horizontal
     * holder, any other value the vertical one.
     */
    private var selectedPosition: Int = 0
    private var tooltipItem: TooltipItem? = null

    fun setTooltipItem(item: TooltipItem?) {
        tooltipItem = item
        notifyDataSetChanged()
    }

    override fun getItemCount() = ports.size

    override fun getItemViewType(position: Int) = selectedPosition

    /**
     * Splitting an empty string yields one empty element, which dropLastWhile removes. This check
     * is therefore true when no ports remain.
     */
    fun hasNoPorts() = ports.isEmpty() || (ports.size == 1 && ports[0] == "")
    /**
     * Rebinding everything lets RecyclerView supply holders of the new view type for all rows.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val mPort = ports[position]

        // Empty names are skipped, and a null tooltipItem returns before the holder is touched.
        if (mPort != "") {
            if (getItemViewType(position) == 0) {
                (viewHolder as ViewHolderPort).bindPort(mPort, tooltipItem ?: return)
            } else {
                (viewHolder as ViewHolderVerticalPort).bindPort(mPort, tooltipItem ?: return)
            }
        }
    }

    // view type 0 shows the horizontal port list, any other the vertical one
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) {
            val binding = LayPortListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolderPort(binding)
        } else {
            val binding = LayVerticalPortListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolderVerticalPort(binding)
        }

    inner class ViewHolderPort(private val binding: LayPortListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindPort(mPort: String, item: TooltipItem?) = binding.run {
            // Only the last cell gets start and end margins; the new ConstraintLayout params
            // replace the layout's existing ones.
            if (bindingAdapterPosition == ports.size - 1) {
                val margin = mContext.resources.getDimension(R.dimen.port_margin_start_end).toInt()
                val layoutParams: ViewGroup.MarginLayoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(margin, 0, margin, 0)
                layout.layoutParams = layoutParams
            }
            if (item != null) {
                tvPort.text = translatePortName(mPort)
                tvPort.setTextColor(getStatusColor(Utility.getPortValue(mPort, item)))
                ivPort.setImageResource(ImageHelper.getPortIcon(mPort, Utility.getPortValue(mPort, item)))
            }
        }
    }

    inner class ViewHolderVerticalPort(private val binding: LayVerticalPortListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindPort(mPort: String, item: TooltipItem?) = binding.run {
            if (item != null) {
                tvPort.text = translatePortName(mPort)
                tvPort.setTextColor(getStatusColor(Utility.getPortValue(mPort, item)))
                ivPort.setImageResource(ImageHelper.getPortIcon(mPort, Utility.getPortValue(mPort, item)))
            }

        }
    }
}
