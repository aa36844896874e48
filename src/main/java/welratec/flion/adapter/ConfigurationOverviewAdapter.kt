/*
 * Shows a list of ConfigurationItem rows, binding each item's name into the reseller-name text
 * view of the row layout that the base adapter inflates.
 */
package welratec.flion.adapter

import welratec.flion.databinding.LayResellerOverviewItemBinding
import welratec.flion.models.ConfigurationItem
import welratec.flion.widget.BaseRecyclerAdapter

class ConfigurationOverviewAdapter :
    BaseRecyclerAdapter<ConfigurationItem, LayResellerOverviewItemBinding>(LayResellerOverviewItemBinding::inflate) {

    override fun bindItem(binding: LayResellerOverviewItemBinding, item: ConfigurationItem, position: Int) {
        binding.tvResellerName.text = item.name
    }
}
