/*
 * Toolbar that passes its title and the titles of the menus it inflates through label translation.
 */
package com.welratec.report.detail.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import com.welratec.report.utils.RenameLabelUtility

open class CustomToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {

    /**
     * A null title is passed on as null.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title?.let { RenameLabelUtility.renameLabel(it.toString()) })
    }

    override fun inflateMenu(resId: Int) {
        super.inflateMenu(resId)
        // Translation runs after inflation, so only items present at that point are renamed; items
        // added later keep their text.
        translateMenuTitles()
    }

    private fun translateMenuTitles() {
        (0 until menu.size()).forEach {
            val menuItem = menu.findItem(menu.getItem(it).itemId)
            menuItem.title = RenameLabelUtility.renameLabel(menuItem.title.toString())
        }
    }
}
