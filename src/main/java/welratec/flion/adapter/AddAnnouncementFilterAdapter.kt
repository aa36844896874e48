/*
 * Lists filter names with one checkbox each, and only one name is selected at a time. Checking a
 * row stores its name in selected and rebinds the list, so every other box is cleared. Names are
 * matched ignoring case, and selectedItem and getSelectedIndex fall back to the first item when
 * nothing matches.
 */
package welratec.flion.adapter

import android.view.ViewGroup
import welratec.flion.common.setOnClick
import welratec.flion.databinding.LayFilterBinding
import welratec.flion.widget.BaseRecyclerAdapter

class AddAnnouncementFilterAdapter :
    BaseRecyclerAdapter<String, LayFilterBinding>(
        { inflater, parent: ViewGroup?, attachToRoot ->
            LayFilterBinding.inflate(
                inflater,
                parent,
                attachToRoot
            )
        }) {
    private var selected = ""
    val selectedItem: String
        get() {
            for (i in getItems().indices) {
                if (selected.equals(getItems()[i], ignoreCase = true)) {
                    return getItems()[i]
                }
            }
            return getItems()[0]
        }

    fun getSelectedIndex(): Int {
        for (i in getItems().indices) {
            if (selected.equals(getItems()[i], ignoreCase = true)) {
                return i
            }
        }
        return 0
    }

    override fun bindItem(
        binding: LayFilterBinding,
        item: String,
        position: Int
    ) {
        binding.name.text = item
        // The listener is removed before isChecked is set, so binding a recycled row does not fire
        // the previous row's listener and change the selection.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = selected.equals(item, ignoreCase = true)
        // The new checked state is ignored, so unchecking the selected row keeps it selected after
        // the rebind.
        binding.checkBox.setOnCheckedChangeListener { compoundButton, b ->
            selected = item
            notifyDataSetChanged()
        }
        binding.root.setOnClick {
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }
    }

    fun setSelected(sSelected: String) {
        selected = sSelected
        notifyDataSetChanged()
    }
}
