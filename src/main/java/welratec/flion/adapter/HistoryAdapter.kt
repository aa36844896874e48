/*
 * Binds one row of command history: the command text, green for "on" and red otherwise, the time,
 * the user, a localized result, an icon for where the command came from, and a failure reason only
 * for failed entries. Status, command and remark matching all ignore case.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import welratec.flion.databinding.LayHistoryBinding
import welratec.flion.extra.Utility
import welratec.flion.models.HistoryBean
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.startupvts.R

class HistoryAdapter(mContext: Context) :
    BaseRecyclerAdapter<HistoryBean, LayHistoryBinding>(LayHistoryBinding::inflate) {

    private val context: Context = mContext

    override fun bindItem(binding: LayHistoryBinding, item: HistoryBean, position: Int) {
        binding.tvCommand.text = Utility.getOnOffText(context, item.command)
        binding.tvDateTime.text = "${item.time}"
        binding.tvActionBy.text = "${context.resources.getString(R.string.by)} : ${item.userName}"

        // Any status other than SUCCESS or FAIL keeps the send label.
        var statusText = context.resources.getString(R.string.send)

        if (item.status.equals("SUCCESS", true)) {
            statusText = context.resources.getString(R.string.success)
        } else if (item.status.equals("FAIL", true)) {
            statusText = context.resources.getString(R.string.fail)
        }
        binding.tvStatus.text = "${context.resources.getString(R.string.result)} : $statusText"

        if (item.command.equals("on", true)) {
            binding.tvCommand.setTextColor(ContextCompat.getColor(context, R.color.greenrefres))
        } else {
            binding.tvCommand.setTextColor(ContextCompat.getColor(context, R.color.red))
        }

        // The icon is reset to visible first, because a recycled row may have been made invisible
        // by an earlier item with another remark.
        binding.imgFrom.visibility = View.VISIBLE
        // "M" or "From Mobile App" shows the phone icon and "W" shows the web icon; any other
        // remark hides the icon but keeps its space, since INVISIBLE is used.
        if (item.remark.equals("M", true) || item.remark.equals("From Mobile App", true)) {
            binding.imgFrom.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources, R.drawable.mobile_phone, null
                )
            )
        } else if (item.remark.equals("W", true)) {
            binding.imgFrom.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources, R.drawable.web, null
                )
            )
        } else {
            binding.imgFrom.visibility = View.INVISIBLE
        }

        // The reason is shown only for FAIL, with "--" in place of an empty reason; for other
        // statuses the view is removed with GONE.
        if (item.status.equals("FAIL", true)) {
            binding.tvFailReason.visibility = View.VISIBLE
            binding.tvFailReason.text =
                context.getString(R.string.fail_reason) + " : ${if (item.failReason.equals("")) "--" else item.failReason}"
        } else {
            binding.tvFailReason.visibility = View.GONE
        }
    }


}
