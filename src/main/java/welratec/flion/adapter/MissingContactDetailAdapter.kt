/*
 * Shows a list of strings in a RecyclerView through BaseRecyclerAdapter. Each string is written
 * into the tvScheduleName view of a LayReceiverListBinding row, and setItems only passes the list
 * on to the base class.
 */
package welratec.flion.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import welratec.flion.databinding.LayReceiverListBinding
import welratec.flion.widget.BaseRecyclerAdapter

class MissingContactDetailAdapter :
    BaseRecyclerAdapter<String, LayReceiverListBinding>(LayReceiverListBinding::inflate) {

    override fun setItems(alData: ArrayList<String>) {
        super.setItems(alData)
    }

    inner class ViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun bindItem(binding: LayReceiverListBinding, item: String, position: Int) {
        binding.tvScheduleName.text = item
    }
}
