package welratec.flion.widget

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * RecyclerView adapter whose rows are view bindings. It keeps the full list (getItems, the list
 * given to setItems itself) and the rows shown (getFilteredItems, a copy). Its filter shows the
 * items for which any FilterConsumer's text contains the query, ignoring case, and marks the query
 * in red bold in the views that getFilterViews names.
 */
abstract class BaseRecyclerAdapter<T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : RecyclerView.Adapter<BaseRecyclerAdapter<T, VB>.MyViewHolder>(), Filterable {

    private var allItems = ArrayList<T>()
    private var filteredItems = ArrayList<T>()
    private val filterConsumers = ArrayList<FilterConsumer<T>>()
    private var searchText = ""
    private var itemClickListener: ((Int, T) -> Unit)? = null

    /**
     * Gives the text of an item that the search is matched against.
     */
    fun interface FilterConsumer<T> {
        fun apply(item: T): String
    }

    inner class MyViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    abstract fun bindItem(binding: VB, item: T, position: Int)

    /**
     * The row's views in which the search text is marked.
     */
    open fun getFilterViews(itemView: VB): ArrayList<TextView> = arrayListOf()

    fun getItems(): ArrayList<T> = allItems

    fun getFilteredItems(): ArrayList<T> = filteredItems

    fun getItem(position: Int): T = filteredItems[position]

    open fun setItems(items: ArrayList<T>) {
        allItems = items
        filteredItems = ArrayList(items)
        notifyDataSetChanged()
    }

    fun addItem(item: T) {
        addItem(allItems.size, item)
    }

    /**
     * Inserts into the full list at index and into the shown rows at the same index (or at their
     * end when they are fewer).
     */
    fun addItem(index: Int, item: T) {
        allItems.add(index, item)
        filteredItems.add(minOf(index, filteredItems.size), item)
        notifyDataSetChanged()
    }

    fun clearItems() {
        allItems.clear()
        filteredItems.clear()
        notifyDataSetChanged()
    }

    fun addFilterConsumer(consumer: FilterConsumer<T>) {
        filterConsumers.add(consumer)
    }

    fun setOnItemClickListener(listener: (position: Int, item: T) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = filteredItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = filteredItems[position]
        itemClickListener?.let { listener ->
            holder.itemView.setOnClickListener { listener(position, item) }
        }
        bindItem(holder.binding, item, position)
        if (searchText.isNotEmpty()) {
            for (view in getFilterViews(holder.binding)) {
                val text = view.text.toString()
                val start = text.indexOf(searchText, ignoreCase = true)
                if (start < 0) continue
                val spannable = Spannable.Factory.getInstance().newSpannable(text)
                spannable.setSpan(ForegroundColorSpan(Color.RED), start, start + searchText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + searchText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                view.setText(spannable, TextView.BufferType.SPANNABLE)
            }
        }
    }

    private val itemFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString() ?: ""
            val matches = if (query.isEmpty()) ArrayList(allItems) else ArrayList(allItems.filter { item ->
                filterConsumers.any { it.apply(item).contains(query, ignoreCase = true) }
            })
            return FilterResults().apply {
                values = matches
                count = matches.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            searchText = constraint?.toString() ?: ""
            filteredItems = results.values as ArrayList<T>
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = itemFilter
}
