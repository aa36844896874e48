/*
 * Displays announcements as collapsible rows, each with a formatted date, a message clipped to two
 * lines unless expanded, an unread marker and an arrow. Tapping a row toggles the expanded flag
 * stored on the item itself, so the state survives rebinding. For an unread item, the tap also
 * passes the position and item to the listener. updateItems replaces the whole list and redraws
 * it.
 */
package welratec.flion.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Filterable
import welratec.flion.databinding.LayAnnouncementBinding
import welratec.flion.extra.DateUtility
import welratec.flion.extra.SessionHelper
import welratec.flion.models.AnnouncementItem
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.startupvts.R

class AnnouncementAdapter(
    context: Context,
    private val onAnnouncementItemListener: OnAnnouncementItemListener
) : BaseRecyclerAdapter<AnnouncementItem, LayAnnouncementBinding>(LayAnnouncementBinding::inflate), Filterable {
    private var sessionHelper = SessionHelper(context)
    override fun bindItem(binding: LayAnnouncementBinding, item: AnnouncementItem, position: Int) {
        // The time part of the pattern follows the 24-hour setting read through SessionHelper and
        // is appended after a fixed day-month-year date.
        binding.tvDate.text = DateUtility.formatMillis("dd-MM-yyyy " + DateUtility.getTimePattern(DateUtility.is24HourFormat(sessionHelper)), item.millis)
        binding.tvMessage.text = item.message
        binding.tvMessage.maxLines = if (item.isExpand) Integer.MAX_VALUE else 2
        binding.tvMessage.ellipsize = if (item.isExpand) null else TextUtils.TruncateAt.END
        // INVISIBLE keeps the marker's space in the layout, so the row does not shift once the
        // item is read.
        binding.ivStatus.visibility = if (item.isRead) View.INVISIBLE else View.VISIBLE
        binding.ivAnnouncementArrow.setImageResource(if (item.isExpand) R.drawable.ic_faq_up_arrow else R.drawable.ic_faq_down_arrow)

        binding.root.setOnClickListener {

            // The row expands only when it is collapsed both on screen and on the item; any other
            // combination collapses it.
            if (binding.tvMessage.maxLines == 2 && !item.isExpand) {
                item.isExpand = true
                binding.tvMessage.maxLines = Integer.MAX_VALUE
                binding.tvMessage.ellipsize = null
                binding.ivAnnouncementArrow.setImageResource(R.drawable.ic_faq_up_arrow)
            } else {
                item.isExpand = false
                binding.tvMessage.maxLines = 2
                binding.tvMessage.ellipsize = TextUtils.TruncateAt.END
                binding.ivAnnouncementArrow.setImageResource(R.drawable.ic_faq_down_arrow)
            }
            // The adapter never sets isRead itself, so the marker stays until the listener updates
            // the item and the row is rebound.
            if (!item.isRead) {
                onAnnouncementItemListener.onItemRead(position, item)
            }
        }
    }

    fun updateItems(arrayList: ArrayList<AnnouncementItem>) {
        setItems(arrayList)
        notifyDataSetChanged()
    }

    interface OnAnnouncementItemListener {
        fun onItemRead(position: Int, item: AnnouncementItem)
    }
}
