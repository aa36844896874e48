/*
 * Shows DrawerItem entries as settings rows, each a label with its image resource drawn at the
 * label's start, and passes a row tap to the optional RecyclerViewClickIntegration along with the
 * position and item.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import welratec.flion.databinding.LaySettingBinding
import welratec.flion.interfaces.RecyclerViewClickIntegration
import welratec.flion.models.DrawerItem
import welratec.flion.widget.BaseRecyclerAdapter

class SettingAdapter(private val mContext: Context, private val clickIntegration: RecyclerViewClickIntegration?) :
    BaseRecyclerAdapter<DrawerItem, LaySettingBinding>(LaySettingBinding::inflate) {

    /**
     * Does nothing when no click integration was given; otherwise it fetches the item at that
     * position again and hands both to the integration.
     */
    private fun onRowClick(position: Int, v: View?) {
        if (clickIntegration != null) {
            val item = getItem(position)
            clickIntegration.onItemClick(position, item)
        }
    }

    override fun bindItem(binding: LaySettingBinding, item: DrawerItem, position: Int) {
        binding.tvLabel.text = item.label
        binding.tvLabel.setCompoundDrawablesWithIntrinsicBounds(
            ResourcesCompat.getDrawable(mContext.resources, item.imageId, null), null, null, null
        )
        // The listener keeps the position from this bind call, so a tap reports the position the
        // row had when it was last bound.
        binding.root.setOnClickListener { view -> this@SettingAdapter.onRowClick(position, view) }
    }

}
