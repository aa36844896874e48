/*
 * Lists removable string entries. Each row shows a title and a close button that reports its
 * position to the listener set with setClickListener, and the caller can then drop that row with
 * removeAt.
 */
package welratec.flion.adapter

import welratec.flion.databinding.LayAddActionBinding
import welratec.flion.widget.BaseRecyclerAdapter

class AlertAddActionAdapter : BaseRecyclerAdapter<String, LayAddActionBinding>(LayAddActionBinding::inflate) {
    private var clickListener: ((position: Int) -> Unit)? = null
    fun containsItem(data: String): Boolean = getItems().contains(data)

    override fun bindItem(binding: LayAddActionBinding, item: String, position: Int) {
        binding.title.text = item
        binding.close.setOnClickListener {
            clickListener?.invoke(position)
            // The handler removes itself after one tap, so a second tap before the row is rebound
            // cannot report the same position again.
            binding.close.setOnClickListener(null)
        }
    }

    fun removeAt(position: Int) {
        getItems().removeAt(position)
        getFilteredItems().removeAt(position)
        notifyItemRemoved(position)
        // Rebinding every row after the removed one refreshes the positions captured in their
        // close handlers.
        notifyItemRangeChanged(position, itemCount - position)
    }

    fun replaceItems(data: ArrayList<String>) {
        clearItems()
        data.map{ addItem(it) }
        notifyDataSetChanged()
    }

    fun setClickListener(listener: ((position: Int) -> Unit)?) {
        this.clickListener = listener
    }
}
