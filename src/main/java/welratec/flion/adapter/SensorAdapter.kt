/*
 * Binds each SensorData row into a LayItemSensorsBinding, copying its icon, value and name into
 * the row's image and two text views.
 */
package welratec.flion.adapter

import welratec.flion.databinding.LayItemSensorsBinding
import welratec.flion.models.SensorData
import welratec.flion.widget.BaseRecyclerAdapter

class SensorAdapter :
    BaseRecyclerAdapter<SensorData, LayItemSensorsBinding>(LayItemSensorsBinding::inflate) {

    override fun bindItem(binding: LayItemSensorsBinding, item: SensorData, position: Int) {
        binding.apply {
            ivIcon.setImageDrawable(item.icon)
            tvValue.text = item.value
            tvLabel.text = item.name
        }
    }

}
