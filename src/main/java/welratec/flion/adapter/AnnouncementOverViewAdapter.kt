/*
 * Configures a fixed-header table of announcement overview rows on top of BaseTableAdapter. The
 * left column text gets a status colour. Each row bind wires column 5 to a user icon, column 1 to
 * a blue clickable count, and column 6 to an edit icon or a placeholder. Clicks go to three
 * callbacks: the constructor listener for the user icon, and the optional itemClickListener and
 * editClickListener lambdas, which do nothing while null.
 */
package welratec.flion.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.flion.models.AnnouncementOverViewItem
import welratec.startupvts.R

@SuppressLint("ResourceAsColor")
class AnnouncementOverViewAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<TitleItem>,
    cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<AnnouncementOverViewItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val iconClickListener = listener
    private val context: Context = fixTableLayout.context
    var itemClickListener: ((item: AnnouncementOverViewItem) -> Unit)? = null
    var editClickListener: ((item: AnnouncementOverViewItem) -> Unit)? = null

    init {
        setLeftViewBinder { position, textView: TextView, _: View, _ ->
            textView.setTextColor(ContextCompat.getColor(context, R.color.object_status_color1))
        }
        setRowBindListener { position, textViews, imageViews ->
            val item = getItem(position)
            // Indexing columns 5 and 6 requires each row to have at least seven text views and
            // seven image views.
            val checkThisObject = textViews[5]
            val checkThisObjectIcon = imageViews[5]
            val params = checkThisObjectIcon.layoutParams
            // Converts 14dp to pixels for the screen density; for example, at density 2.0 the icon
            // becomes 28 px wide.
            params.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, context.resources.displayMetrics).toInt()
            checkThisObjectIcon.layoutParams = params
            showImage(R.drawable.ic_user, checkThisObjectIcon, checkThisObject)
            checkThisObjectIcon.setOnClickListener {
                iconClickListener.onIconClick(item)
            }

            val viewLinkCount = textViews[1]
            viewLinkCount.setOnClickListener {
                itemClickListener?.invoke(item)
            }
            viewLinkCount.setTextColor(Color.parseColor("#0079ff"))
            val editVehicleText = textViews[6]
            val editVehicleIcon = imageViews[6]
            // Only rows with a non-zero scheduleType get an edit icon and click handler; for zero,
            // the cell shows "--" and no edit click is wired.
            if (item.scheduleType != 0) {
                showImage(R.drawable.ic_edit, editVehicleIcon, editVehicleText)
                editVehicleIcon.setOnClickListener {
                    editClickListener?.invoke(item)
                }
            } else {
                editVehicleText.text = "--"
            }
        }
    }

    interface OnIconClickListener {
        fun onIconClick(item: AnnouncementOverViewItem)
    }
}
