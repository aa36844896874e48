/*
 * Binds alert settings rows in a fixed table by passing the title, bottom and corner texts to
 * BaseTableAdapter and setting a row listener in init. For each row, body columns 2, 3 and 4 take
 * the item's sms, email and notification flags, and each flag becomes a check or uncheck drawable
 * that is passed to showImage with that column's image and text views.
 */
package welratec.flion.adapter

import android.content.Context
import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.flion.models.AddAlertOverViewItem
import welratec.startupvts.R

class AddAlertOverViewAdapter(
        fixTableLayout: FixTableLayout,
        titles: ArrayList<TitleItem>,
        bottomText: ArrayList<TitleItem>,
        cornerText: String
) : BaseTableAdapter<AddAlertOverViewItem>(
        fixTableLayout,
        titles,
        bottomText,
        cornerText
) {
    /**
     * Taken from the table layout so the icon size can be converted from dp using its resources.
     */
    private val context: Context = fixTableLayout.getContext()

    init{

        setRowBindListener { position, bodyTextViews, bodyImageViews ->
                val item = getItem(position)
                val smsTv = bodyTextViews[2]
                val emailTv = bodyTextViews[3]
                val notificationTv = bodyTextViews[4]
                val smsIv = bodyImageViews[2]
                val emailIv = bodyImageViews[3]
                val notificationIv = bodyImageViews[4]
                // One LayoutParams object is read from the SMS icon, given a 14dp width and set on
                // all three icons, so they share the same params instance.
                val params = smsIv.getLayoutParams()
                // Converts 14dp to pixels using the display density, for example 28 px at density
                // 2.0.
                val sizeSmall = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 14f, this@AddAlertOverViewAdapter
                                .context.getResources().displayMetrics
                ).toInt()
                params.width = sizeSmall
                smsIv.setLayoutParams(params)
                emailIv.layoutParams = params
                notificationIv.layoutParams = params
                showImage(
                        iconForFlag(item.sms),
                        smsIv,
                        smsTv
                )
                showImage(
                        iconForFlag(item.email),
                        emailIv,
                        emailTv
                )
                showImage(
                        iconForFlag(item.notification),
                        notificationIv,
                        notificationTv
                )

        }
    }


    /**
     * Any value other than "true" in any case, the empty string included, gives the uncheck icon.
     */
    private fun iconForFlag(value: String): Int {
        return if (value.equals("true", ignoreCase = true)) R.drawable.ic_alert_check else R.drawable.ic_alert_uncheck
    }
}
