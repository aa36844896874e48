/*
 * Inflates the table layout into this frame when the view is built, and exposes fixed drawing
 * settings as read-only properties: text and background colours for each kind of header, divider
 * colours, cell colours and cell heights. All values are read once during construction, so a later
 * theme or resource change only shows up on a new instance. The three feature switches return
 * constants and cannot be changed at run time.
 */
package com.welratec.report.overview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.welratec.report.R
import com.welratec.report.databinding.LayTableViewBinding

/**
 * Table frame filled by BaseTableAdapter: fixed header row, fixed left column, scrolling body,
 * with the colours and cell heights the adapter draws with.
 */
class FixTableLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * With attachToParent set to true, the inflated layout becomes a child of this frame, so the
     * binding's root sits inside the view itself.
     */
    val binding: LayTableViewBinding = LayTableViewBinding.inflate(LayoutInflater.from(context), this, true)

    val horizontalHeaderTextColor = Color.BLACK
    val horizontalHeaderBackgroundColor = Color.parseColor("#EEEEEE")
    val verticalHeaderTextColor = Color.BLACK
    val verticalHeaderBackgroundColor = Color.WHITE
    val bottomHeaderTextColor = Color.BLACK
    val bottomHeaderBackgroundColor = Color.parseColor("#EEEEEE")
    /**
     * Resource colours go through ContextCompat, which resolves them against the context's theme
     * on every API level.
     */
    val dividerColor = ContextCompat.getColor(context, R.color.divider_color)
    val dividerColorHeader = Color.LTGRAY
    val cellTextColor = ContextCompat.getColor(context, R.color.value_text_color)
    val cellBackgroundColor = Color.WHITE
    val customCellTextColor = Color.WHITE
    val customCellBackgroundColor = ContextCompat.getColor(context, R.color.colorPrimary)
    /**
     * getDimension returns a Float in pixels, already scaled for the display density; header and
     * body cells read the same dimension, so they are equally tall.
     */
    val cellHeight = resources.getDimension(R.dimen.item_height)
    val headerCellHeight = resources.getDimension(R.dimen.item_height)

    /**
     * The top line is shown, while the checkbox column and the bottom row are off; none of these
     * can be set from outside.
     */
    fun isTopLineEnabled() = true

    fun isCheckboxEnabled() = false

    fun isBottomViewEnabled() = false
}
