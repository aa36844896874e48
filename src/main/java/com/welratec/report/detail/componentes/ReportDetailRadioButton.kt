/*
 * Shows a row of a labelled single-choice field: the label on the left, a thin vertical divider, a
 * vertical radio group of options on the right and a horizontal line underneath. Construction
 * reads the XML attributes into fields and then builds every child view from those fields.
 * `setValueRadioButtons` replaces the option list and rebuilds the whole hierarchy, so fields
 * changed before it (such as the read-only flag) take effect there. When not read-only, check
 * changes in the group go through `dispatchCheckedChange` to whichever listener is stored at that
 * moment. Tapping the label opens a tooltip sheet when tooltip text is present.
 */
package com.welratec.report.detail.componentes

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.welratec.report.R
import com.welratec.report.detail.core.ReportRadioButton
import com.welratec.report.detail.core.ReportTextView
import com.welratec.report.detail.widget.TooltipBottomSheetDialog
import java.util.ArrayList

class ReportDetailRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private var labelText: String? = null
    private var labelTooltipText: String? = null
    private var labelStyle: Int = 0
    private var valueStyle: Int = 0
    private var labelTextColor: Int = 0
    private var labelTextView: ReportTextView? = null
    private var valueRadioGroup: RadioGroup? = null
    private var valueCheckChangeListener: RadioGroup.OnCheckedChangeListener? = null
    private var valueTextColor: Int = 0
    /**
     * Option texts; position i in this list matches child i of the radio group and the tag of that
     * button.
     */
    private var valueRadioButtons: ArrayList<String> = arrayListOf()
    private var asteriskMark: Boolean = false
    private var labelTextGravity: Int = 0
    /**
     * Read only while the buttons are being built, so changing it later needs a rebuild to show.
     */
    private var readOnlyMode: Boolean = false


    /**
     * Attributes must be read first because the view builders below copy colors, text, gravity and
     * flags from the fields.
     */
    init {
        readAttributes(attrs)
        initViews(context)
    }

    /**
     * weightSum 1 with label weight 0.7 and group weight 0.3 shares the width left after the
     * fixed-width divider 70/30.
     */
    private fun createContentLayout(context: Context): LinearLayout {
        val contentLayout = LinearLayout(context).apply {
            orientation = HORIZONTAL
            weightSum = 1f
        }

        // Both builders assign the fields that the addView calls below read, so they must run
        // first.
        initLabelTextView(context)
        initValueRadioGroup(context)

        contentLayout.addView(labelTextView)
        contentLayout.addView(createVerticalDivider(context))
        contentLayout.addView(valueRadioGroup)

        return contentLayout
    }

    private fun initLabelTextView(context: Context) {
        // Fixed label height; setValueRadioButtons swaps this for wrap-content when there is more
        // than one option.
        val height = getDimensionPixelValue(R.dimen.a)
        labelTextView = ReportTextView(context, null).apply {
            layoutParams = LayoutParams(
                0,
                height,
                0.7f
            )
            setTextColor(labelTextColor)
            setAsteriskMark(this@ReportDetailRadioButton.asteriskMark)
            setText(labelText)
            setGravity(labelTextGravity)
            applyStyle()
        }
        labelTextView?.setOnClickListener { showTooltip(context, it) }
    }


    /**
     * Builds one radio button per entry of valueRadioButtons; an empty list leaves the group with
     * no children.
     */
    private fun initValueRadioGroup(context: Context) {
        valueRadioGroup = RadioGroup(context).apply {
            orientation = VERTICAL
        }
        val icLayoutParams = LayoutParams(
            0,
            LayoutParams.WRAP_CONTENT,
            0.3f
        )
        valueRadioGroup!!.layoutParams = icLayoutParams
        valueRadioButtons.forEachIndexed { index, text ->
            val radioButton = ReportRadioButton(context, null).apply {
                setButtonDrawable(if (readOnlyMode) R.drawable.b else R.drawable.a)
                // RadioGroup tracks the checked button by id, so each button needs its own id for
                // check() and checkedRadioButtonId to work.
                id = ViewCompat.generateViewId()
                // The tag stores the button's position so callers can map a checked button back to
                // its option index.
                tag = index
                ellipsize= TextUtils.TruncateAt.END
                maxLines = 1
                setText(valueRadioButtons[index])
                isEnabled = !readOnlyMode
                setTextColor(if (readOnlyMode) ContextCompat.getColor(context, R.color.q) else valueTextColor)
                val checkboxParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                val marginInDp = getDimensionPixelValue(R.dimen.d)
                // Margins depend on whether this is the last button in the list
                post {
                    applyButtonMargins(
                        index, checkboxParams, marginInDp, this
                    )
                }
                applyStyle()
            }
            valueRadioGroup!!.addView(radioButton)
            if(!readOnlyMode){
                // The group forwards changes to dispatchCheckedChange, which reads the listener at
                // dispatch time, so a listener set after construction is still reached; in
                // read-only mode no group listener is installed.
                valueRadioGroup!!.setOnCheckedChangeListener { group, checkedId ->
                    dispatchCheckedChange(
                        group,
                        checkedId
                    )
                }
            }
        }
    }

    /**
     * Looks up the child whose id the group reports as checked, so a button must be checked before
     * calling this.
     */
    fun getCheckedRadioButton(): ReportRadioButton =
        valueRadioGroup!!.findViewById(valueRadioGroup!!.checkedRadioButtonId)


    private fun getPixelValueFromDp(): Int {
        // Truncated pixel thickness shared by the vertical divider and the bottom line.
        return resources.getDimension(R.dimen.f).toInt()
    }

    /**
     * Called from init and again by setValueRadioButtons after removeAllViews, producing the
     * content row followed by the bottom line.
     */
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
        // getDimension returns pixels as a float; toInt truncates, e.g. 12.75 becomes 12.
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


    /**
     * If reading throws, the stack trace is printed and any field not yet read keeps its initial
     * value; recycle runs in every case.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.a2)
        try {
            labelText = typedArray.getString(R.styleable.a2_d2)
            labelTextColor = typedArray.getColor(
                R.styleable.a2_e2,
                ContextCompat.getColor(context, R.color.n)
            )
            labelTextGravity = typedArray.getInt(R.styleable.a2_f2, Gravity.CENTER_VERTICAL)
            labelTooltipText = typedArray.getString(R.styleable.a2_h2)
            labelStyle =
                typedArray.getInt(
                    R.styleable.a2_i2,
                    ContextCompat.getColor(context,R.color.p)
                )
            valueStyle =
                typedArray.getInt(
                    R.styleable.a2_g2,
                    ContextCompat.getColor(context,R.color.o)
                )
            valueTextColor =
                typedArray.getColor(
                    R.styleable.a2_j2,
                    ContextCompat.getColor(context,R.color.r)
                )
            asteriskMark = typedArray.getBoolean(R.styleable.a2_c2, false)
            readOnlyMode = typedArray.getBoolean(R.styleable.a2_b2, false)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }

    fun getLabelText(): String? {
        return labelText
    }


    fun getLabelTextColor(): Int {
        return labelTextColor
    }

    fun getLabelTextGravity(): Int {
        return labelTextGravity
    }

    fun getOnValueCheckChangeListener() = valueCheckChangeListener

    /**
     * Returns the same list instance that was stored, so changing it does not add or remove
     * buttons.
     */
    fun getValueRadioButtons(): ArrayList<String>? {
        return valueRadioButtons
    }

    fun getValueTextColor(): Int {
        return valueTextColor
    }

    /**
     * Positions outside the list range make getChildAt return null and the cast then throws.
     */
    fun getRadioButtonAt(position: Int): ReportRadioButton {
        return valueRadioGroup!!.getChildAt(position) as ReportRadioButton
    }

    /**
     * Checks child 0 and unchecks all others; with an empty list nothing happens.
     */
    fun checkFirstRadioButton() {
        valueRadioButtons.forEachIndexed { index, s ->
            val rb = valueRadioGroup!!.getChildAt(index) as ReportRadioButton
            rb.isChecked = index == 0
        }
    }

    fun setRadioButtonChecked(position: Int, status: Boolean) {
        val rb = valueRadioGroup!!.getChildAt(position) as ReportRadioButton
        rb.isChecked = status
    }

    /**
     * Stores the list by reference and rebuilds all views. Example: ["Yes", "No"] with the default
     * flag checks "Yes" through check(id), which also reaches the change listener when not
     * read-only, and since size 2 > 1 the label gets wrap-content height and padding.
     */
    fun setValueRadioButtons(
        valueRadioButtons: ArrayList<String>,
        defaultFirstRadioButtonCheck: Boolean = true,
    ) {
        this.valueRadioButtons = valueRadioButtons
        removeAllViews()
        initViews(context)
        // The size check keeps getChildAt(0) from being called on an empty group.
        if (defaultFirstRadioButtonCheck && valueRadioButtons.size > 0) {
            valueRadioGroup!!.let { it.check(it.getChildAt(0).id) }
        }
        // With a single option the label keeps the fixed height set in initLabelTextView.
        if (valueRadioButtons.size > 1) {
            val margin = resources.getDimension(R.dimen.d)
            val labelTextViewLp = LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT,
                0.7f // labelTextView weight
            )
            labelTextView?.layoutParams = labelTextViewLp
            labelTextView?.setPadding(margin.toInt(), margin.toInt(), 0, 0)
        }
    }

    /**
     * labelTextView is always set by the constructor's build, so the !! holds after construction.
     */
    fun setLabelText(labelText: String) {
        this.labelText = labelText
        labelTextView!!.text = labelText
    }

    fun setLabelTextColor(labelTextColor: Int) {
        this.labelTextColor = labelTextColor
        labelTextView!!.setTextColor(labelTextColor)
    }

    fun setLabelTextGravity(labelTextGravity: Int) {
        this.labelTextGravity = labelTextGravity
        labelTextView?.setGravity(labelTextGravity)
    }


    /**
     * Read at tap time by showTooltip, so no view update is needed.
     */
    fun setLabelTooltipText(labelToolTipText: String) {
        this.labelTooltipText = labelToolTipText
    }

    fun setOnValueCheckChangeListener(valueCheckChangeListener: RadioGroup.OnCheckedChangeListener?) {
        this.valueCheckChangeListener = valueCheckChangeListener
    }

    /**
     * Only stores the flag; buttons pick it up when setValueRadioButtons next rebuilds them.
     */
    fun setReadOnlyMode(readOnlyMode: Boolean) {
        this.readOnlyMode = readOnlyMode
    }

    /**
     * Applies the color to every current button, including when read-only, where the build step
     * had used the read-only color instead.
     */
    fun setValueTextColor(valueTextColor: Int) {
        this.valueTextColor = valueTextColor
        valueRadioButtons.forEachIndexed { index, s ->
            val rb = valueRadioGroup!!.getChildAt(index) as ReportRadioButton
            rb.setTextColor(valueTextColor)
        }
    }

    /**
     * Does nothing when tooltip text is null or empty; otherwise labelText must also be non-null.
     */
    private fun showTooltip(context: Context, view: View) {
        if (labelTooltipText.isNullOrEmpty()) return
        TooltipBottomSheetDialog(context, labelText!!, labelTooltipText!!).show()
    }

    /**
     * The last button also gets a bottom margin. Example with 3 options and margin m: indices 0
     * and 1 get (m, m, 0, 0), index 2 gets (m, m, 0, m).
     */
    private fun applyButtonMargins(
        index: Int,
        checkboxParams: LayoutParams,
        marginInDp: Int,
        reportRadioButton: ReportRadioButton
    ) {
        if (index == valueRadioButtons.size - 1) {
            checkboxParams.setMargins(marginInDp, marginInDp, 0, marginInDp)
            reportRadioButton.layoutParams = checkboxParams
        } else {
            checkboxParams.setMargins(marginInDp, marginInDp, 0, 0)
            reportRadioButton.layoutParams = checkboxParams
        }
    }

    private fun dispatchCheckedChange(group: RadioGroup, checkedId: Int) {
        valueCheckChangeListener?.onCheckedChanged(group, checkedId)
    }

}
