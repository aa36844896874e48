package welratec.flion.adapter

import androidx.recyclerview.widget.RecyclerView
import welratec.flion.databinding.LayReceiverListBinding
import welratec.flion.widget.BaseRecyclerAdapter

class MissingContactDetailAdapter :
    BaseRecyclerAdapter<String, LayReceiverListBinding>(LayReceiverListBinding::inflate) {

    fun setItems(alData: ArrayList<String>) {
        setData(alData)
    }

    /**
     * This holder is never created here; rows are bound through bindItem on the generated binding.
     */
    inner class ViewHolder protected constructor() : RecyclerView.ViewHolder(null)

    override fun bindItem(binding: LayReceiverListBinding, item: String, position: Int) {
        binding.tvScheduleName.text = item
    }
}
