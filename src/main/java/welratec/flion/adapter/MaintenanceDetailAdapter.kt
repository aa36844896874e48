/*
 * Sets up how rows of a fixed table of MaintenanceDetailItem are drawn. The constructor registers
 * two binders with the base class. One sets the text of the TextView passed to setLeftViewBinder
 * to the object_status_color1 color. The other writes a maintenance-state label into a text cell
 * of each row.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.flion.models.MaintenanceDetailItem
import welratec.startupvts.R

class MaintenanceDetailAdapter(
    tableLayout: FixTableLayout,
    mTitle: ArrayList<TitleItem>,
    alBottomText: ArrayList<TitleItem>,
    cornerText: String
) : BaseTableAdapter<MaintenanceDetailItem>(
    tableLayout,
    mTitle,
    alBottomText,
    cornerText
) {
    private val context: Context = tableLayout.context

    init {
        setLeftViewBinder { _: Int, textView: TextView, _: View, _: View ->
            textView.setTextColor(ContextCompat.getColor(context, R.color.object_status_color1))
        }
        setRowBindListener { row: Int, textViews: ArrayList<TextView>, _: ArrayList<ImageView> ->
            val item = getItem(row)
            // Index 3 is the fourth text cell, counting from zero, so each row must supply at
            // least four TextViews.
            val viewToShow = textViews[(4 - 1)]
            // A true flag gives the in-maintenance label and a false flag the out-of-maintenance
            // label, so the cell never keeps an old value.
            if (item.isVehicleInMaintenance){
                viewToShow.text = "Vehicle In Maintenance"
            }else{
                viewToShow.text = "Vehicle Out of Maintenance"

            }
        }
    }
}
