/*
 * Fills one expiry row by copying the vehicle number, expiry date and status text from the item,
 * then using the status string to choose an icon and a circle background.
 */
package welratec.flion.adapter

import android.content.Context
import welratec.flion.databinding.LayVehicleExpiryBinding
import welratec.flion.models.ExpiryVehicleItem
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.startupvts.R

class VehicleExpiryAdapter(private val context: Context) : BaseRecyclerAdapter<ExpiryVehicleItem, LayVehicleExpiryBinding>(LayVehicleExpiryBinding::inflate){
    override fun bindItem(binding: LayVehicleExpiryBinding, item: ExpiryVehicleItem, position: Int) {
        binding.tvVehicle.text = item.vehicleNo
        binding.tvExpireDate.text = item.expireDate
        binding.tvExpiryStatus.text = item.status

        // The status must exactly match the text of R.string.expired, active or inactive_license
        // in the current locale. Any other value sets no images, so the row keeps the icons left
        // by the last item bound to this recycled view.
        item.status.let {
            when(it){
                context.getString(R.string.expired)->{
                    binding.ivVehicleStatus.setImageResource(R.drawable.ic_expired)
                    binding.ivStatus.setImageResource(R.drawable.bg_expire_circle)
                }
                context.getString(R.string.active)->{
                    binding.ivVehicleStatus.setImageResource(R.drawable.ic_active)
                    binding.ivStatus.setImageResource(R.drawable.bg_active_circle)
                }
                context.getString(R.string.inactive_license)->{
                    binding.ivVehicleStatus.setImageResource(R.drawable.ic_inactive)
                    binding.ivStatus.setImageResource(R.drawable.bg_inactive_circle)
                }
            }
        }
    }
}
