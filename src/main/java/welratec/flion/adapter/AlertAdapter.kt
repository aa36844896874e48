/*
 * Shows alert rows in a list built on the shared recycler base adapter. The constructor registers
 * the vehicle number and location as text extractors for filtering, getFilterViews names the two
 * TextViews that show those fields, and bindItem fills one row per AlertItem.
 */
package welratec.flion.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import welratec.flion.databinding.LayAlertItemBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.models.AlertItem
import welratec.flion.widget.BaseRecyclerAdapter

class AlertAdapter(private val mContext: Context) : BaseRecyclerAdapter<AlertItem, LayAlertItemBinding>(LayAlertItemBinding::inflate) {
    init {
        addFilterConsumer(object : FilterConsumer<AlertItem> {
            override fun apply(item: AlertItem): String = item.vehicleno
        })

        addFilterConsumer(object : FilterConsumer<AlertItem> {
            override fun apply(item: AlertItem): String = item.location
        })
    }

    override fun getFilterViews(itemView: LayAlertItemBinding): ArrayList<TextView> = arrayListOf(itemView.tvVehicleNo, itemView.tvLocation)

    override fun bindItem(binding: LayAlertItemBinding, item: AlertItem, position: Int) {
        // A new ImageHelper is built on every bind, and getDrawerIcon maps the item's category to
        // the drawable resource id for the type icon.
        binding.imgAlertType.setImageDrawable(ContextCompat.getDrawable(mContext, ImageHelper(mContext).getDrawerIcon(item.category)))
        binding.tvVehicleNo.text = item.vehicleno
        binding.tvAlertDateTime.text = item.alertdate
        binding.tvAlertType.text = item.alert
        binding.tvLocation.text = item.location
    }

}
