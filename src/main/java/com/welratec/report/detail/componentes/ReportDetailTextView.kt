/*
 * Shows a row of a labelled value: the label on the left, a thin vertical divider, a clickable
 * value text on the right and a horizontal line underneath. Construction reads the XML attributes
 * into fields and then builds the child views from them. Setters store the new value and, where
 * the child view exists, apply it at once. A tap on the value calls the stored callback only while
 * not read-only, the flag being checked at click time; a tap on the label opens a tooltip sheet
 * when tooltip text is present.
 */
package com.welratec.report.detail.componentes

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.welratec.report.R
import com.welratec.report.detail.core.ReportTextView
import com.welratec.report.detail.core.ReportTextViewSimple
import com.welratec.report.detail.widget.TooltipBottomSheetDialog

class ReportDetailTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    /**
     * During readAttributes the label view does not exist yet, so only the field is stored and
     * initLabelTextView picks it up; afterwards the setter updates the view and re-applies the
     * asterisk.
     */
    var labelText: String? = null
        set(value) {
            field = value
            labelTextView?.text = value
            labelTextView?.setAsteriskMark(asteriskMark)
        }
    var labelTooltipText: String? = null
    private var labelStyle: Int = 0
    private var valueStyle: Int = 0
    private var labelTextColor: Int = 0
    private var labelTextView: ReportTextView? = null
    private var valueTextView: ReportTextViewSimple? = null
    /**
     * getString in readAttributes can replace this default with null when the attribute is absent.
     */
    private var valueText: String? = ""
    private var onValueTextViewClick: (() -> Unit)? = null
    private var valueTextColor: Int = 0
    private var asteriskMark: Boolean = false
    private var labelTextGravity: Int = 0
    private var readOnlyMode: Boolean = false
    private var arrowShow: Boolean = true

    init {
        readAttributes(attrs)
        initViews(context)
    }

    private fun createContentLayout(context: Context): LinearLayout {
        val contentLayout = LinearLayout(context).apply {
            orientation = HORIZONTAL
            weightSum = 1f
        }

        initValueTextView(context)
        initLabelTextView(context)

        contentLayout.addView(labelTextView)
        contentLayout.addView(createVerticalDivider(context))
        contentLayout.addView(valueTextView)

        return contentLayout
    }

    private fun initLabelTextView(context: Context) {
        val height = getDimensionPixelValue(R.dimen.a)
        labelTextView = ReportTextView(context, null).apply {
            layoutParams = LayoutParams(
                0,
                height,
                0.7f
            ).also {
                // Centers the fixed-height label vertically within the row.
                it.gravity = Gravity.CENTER_VERTICAL
            }

            setTextColor(labelTextColor)
            setAsteriskMark(this@ReportDetailTextView.asteriskMark)
            text = labelText
            setGravity(labelTextGravity)
            applyStyle()
        }

        labelTextView?.setOnClickListener { showTooltip(context, it) }

    }

    private fun initValueTextView(context: Context) {
        val height = getDimensionPixelValue(R.dimen.a)
        // Assigned before configuring, since updateReadOnlyMode works on the field
        valueTextView = ReportTextViewSimple(context, null)
        valueTextView?.apply {
            layoutParams = LayoutParams(
                0,
                height,
                0.3f
            )
            // With the default hideArrow this first clears the end drawable; the next line then
            // sets it from arrowShow. Example: arrowShow true gives setEndDrawable(false) then
            // setEndDrawable(true), so the arrow shows.
            updateReadOnlyMode(readOnlyMode)
            setEndDrawable(arrowShow)
            text = valueText
            applyStyle()
            setGravity(Gravity.CENTER_VERTICAL)
        }

        // Clicks go through onValueClick so the read-only check happens on each tap.
        valueTextView?.setOnClickListener { onValueClick(it) }

    }


    private fun getPixelValueFromDp(): Int {
        return resources.getDimension(R.dimen.f).toInt()
    }

    private fun initViews(context: Context) {
        orientation = VERTICAL
        val horizontalLine =
            View(context).apply {
                val horizontalLineParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { height = getPixelValueFromDp() }
                setBackgroundColor(ContextCompat.getColor(context, R.color.m))
                layoutParams = horizontalLineParams
            }
        addView(createContentLayout(context))
        addView(horizontalLine)
    }

    private fun getDimensionPixelValue(dimenResourceId: Int): Int {
        return resources.getDimension(dimenResourceId).toInt()
    }


    private fun createVerticalDivider(context: Context): View {
        val view = View(context)
        view.let {
            it.setBackgroundColor(ContextCompat.getColor(context, R.color.m))
            it.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            ).apply { width = getPixelValueFromDp() }
            it
        }
        return view
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.k2)
        try {
            // Goes through the labelText setter, whose view update is skipped because the label
            // view is still null here.
            labelText = typedArray.getString(R.styleable.k2_o2)
            labelTooltipText = typedArray.getString(R.styleable.k2_s2)
            labelStyle = typedArray.getInt(
                R.styleable.k2_t2,
                ContextCompat.getColor(context, R.color.p)
            )
            valueStyle = typedArray.getInt(
                R.styleable.k2_r2,
                ContextCompat.getColor(context, R.color.o)
            )
            valueText = typedArray.getString(R.styleable.k2_u2)

            labelTextColor = typedArray.getColor(
                R.styleable.k2_p2,
                ContextCompat.getColor(context, R.color.n)
            )
            valueTextColor = typedArray.getColor(
                R.styleable.k2_v2,
                ContextCompat.getColor(context, R.color.r)
            )

            readOnlyMode = typedArray.getBoolean(R.styleable.k2_m2, false)
            asteriskMark = typedArray.getBoolean(R.styleable.k2_n2, false)
            labelTextGravity = typedArray.getInt(R.styleable.k2_q2, Gravity.CENTER_VERTICAL)
            // Missing attribute defaults to showing the arrow.
            arrowShow = typedArray.getBoolean(R.styleable.k2_l2, true)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }


    fun getLabelTextColor(): Int {
        return labelTextColor
    }

    fun getLabelTextGravity(): Int {
        return labelTextGravity
    }

    fun getLabelTextView(): ReportTextView? {
        return labelTextView
    }

    fun getOnValueTextViewClick(): (() -> Unit)? {
        return onValueTextViewClick
    }

    fun getValueText(): String? {
        return valueText
    }

    fun getValueTextColor(): Int {
        return valueTextColor
    }

    fun getValueTextView(): ReportTextViewSimple? {
        return valueTextView
    }

    /**
     * Both branches set the end drawable to !hideArrow, so with the default the arrow is hidden
     * either way; only the text color differs. arrowShow is not changed.
     */
    fun updateReadOnlyMode(readOnlyMode: Boolean, hideArrow: Boolean = true) {
        this.readOnlyMode = readOnlyMode
        if (readOnlyMode) {
            valueTextView?.setEndDrawable(!hideArrow)
            valueTextView?.setTextColor(ContextCompat.getColor(context, R.color.q))
        } else {
            valueTextView?.setEndDrawable(!hideArrow)
            valueTextView?.setTextColor(valueTextColor)
        }
    }
    fun setArrowShow(isArrowShow: Boolean) {
        this.arrowShow = isArrowShow
        valueTextView?.setEndDrawable(isArrowShow)
    }

    fun setAsteriskMark(asteriskMark: Boolean) {
        this.asteriskMark = asteriskMark
        labelTextView?.setAsteriskMark(asteriskMark)
    }

    fun setLabelTextColor(labelTextColor: Int) {
        this.labelTextColor = labelTextColor
        labelTextView?.setTextColor(labelTextColor)
    }

    fun setLabelTextGravity(labelTextGravity: Int) {
        this.labelTextGravity = labelTextGravity
        labelTextView?.gravity = labelTextGravity
    }

    /**
     * Replaces the stored reference only; the view already placed in the row stays, and later
     * setters act on the new reference.
     */
    fun setLabelTextView(labelTextView: ReportTextView?) {
        this.labelTextView = labelTextView
    }
    
    fun setOnValueTextViewClick(onValueTextViewClick: (() -> Unit)?) {
        this.onValueTextViewClick = onValueTextViewClick
    }

    fun setValueText(valueText: String) {
        this.valueText = valueText
        valueTextView?.text = valueText
    }

    fun setValueTextColor(valueTextColor: Int) {
        this.valueTextColor = valueTextColor
        valueTextView?.setTextColor(valueTextColor)
    }

    /**
     * Replaces the stored reference only; the view already in the row and its click handler are
     * unchanged.
     */
    fun setValueTextView(valueTextView: ReportTextViewSimple?) {
        this.valueTextView = valueTextView
    }

    /**
     * Does nothing when tooltip text is null or empty; otherwise labelText must also be non-null.
     */
    private fun showTooltip(context: Context, view: View) {
        if (labelTooltipText.isNullOrEmpty()) return
        TooltipBottomSheetDialog(context, labelText!!, labelTooltipText!!).show()
    }

    /**
     * readOnlyMode is read at click time, so updateReadOnlyMode blocks or allows the callback
     * immediately.
     */
    private fun onValueClick(view: View) {
        if (!readOnlyMode) { onValueTextViewClick?.invoke() }
    }
}
