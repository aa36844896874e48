/*
 * Renders the navigation drawer from ReportDrawerItem rows. Each row gets an icon that ImageHelper
 * chooses from its screenId, plus a label looked up as a string resource. The row with screenId
 * "001100" instead shows the logout text followed by the session user name. Clicking any row
 * passes its screenId to the RecyclerViewClickIntegration given at construction.
 */
package welratec.flion.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import welratec.flion.databinding.LayDrawerBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.SessionHelper
import welratec.flion.models.ReportDrawerItem
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.startupvts.R

class DrawerAdapter(
    mContext: Context,
    private val clickIntegration: RecyclerViewClickIntegration
) : BaseRecyclerAdapter<ReportDrawerItem, LayDrawerBinding>(LayDrawerBinding::inflate) {

    private val context = mContext
    private val imageHelper: ImageHelper = ImageHelper(mContext)

    /**
     * Labels resolve to a string resource named "drawer_<id>" in the welratec.startupvts package.
     * If no such resource exists, the raw id is shown.
     */
    private fun getDrawerLabel(screenId: String): String {
        // These screens share the label of screen "1258"
        val normalizedId = when (screenId) {
            "1258",
            "1694",
            "1697",
            "1749" -> "1258"
            else -> screenId
        }
        // getIdentifier returns 0 when no resource matches, and that triggers the fallback to the
        // id itself.
        val resId = context.resources.getIdentifier("drawer_$normalizedId", "string", "welratec.startupvts")
        return if (resId != 0) context.getString(resId) else normalizedId
    }

    interface RecyclerViewClickIntegration {
        fun onScreenIdClicked(screenId: String)
    }

    private fun onItemClick(item: ReportDrawerItem, view: View) {
        clickIntegration.onScreenIdClicked(item.screenId)
    }

    override fun bindItem(binding: LayDrawerBinding, item: ReportDrawerItem, position: Int) {
        binding.title.setCompoundDrawablesWithIntrinsicBounds(
            ResourcesCompat.getDrawable(
                context.resources,
                imageHelper.getDrawerIcon(item.screenId),
                null
            ), null, null, null
        )
        // The name is read on every bind, so the logout row shows the current session user; a null
        // name appears as the text "null".
        val userName: String? = SessionHelper.getInstance(context).userName
        val logout: String = context.getString(R.string.log_out)
        if (item.screenId == "001100") {
            val spannable: Spannable = Spannable.Factory.getInstance().newSpannable("$logout : $userName")
            // Bold starts where the logout text ends, so only " : " and the name are bold. For
            // example, with a six-character logout label and the user "admin", the text has 14
            // characters and is bold from 6 to 14.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                logout.length,
                spannable.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.title.setText(spannable, TextView.BufferType.SPANNABLE)
        } else {
            binding.title.text = getDrawerLabel(item.screenId)
        }
        binding.root.setOnClickListener { view -> onItemClick(item, view) }
    }
}
