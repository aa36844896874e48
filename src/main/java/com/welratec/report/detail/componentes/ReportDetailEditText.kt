/*
 * Builds a form row with a label on the left and an input field on the right, split by a thin
 * vertical divider, with a horizontal divider underneath. The init block reads the XML attributes
 * into the fields first and then builds the child views from them, so that order must hold. An
 * inner TextWatcher passes every callback on to an optional outside watcher and keeps a trimmed
 * copy of the text in valueText. In decimal mode it also swaps the key listener so only one
 * decimal separator can be typed. Each setter updates its field and also the child view, if one
 * exists.
 */
package com.welratec.report.detail.componentes

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.welratec.report.R
import com.welratec.report.detail.core.ReportEditText
import com.welratec.report.detail.core.ReportTextView
import com.welratec.report.detail.widget.TooltipBottomSheetDialog
import java.text.DecimalFormat
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.text.NumberFormat

class ReportDetailEditText(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var labelText: String? = null
    private var labelStyle = 0
    private var labelTooltipText: String? = null
    private var labelTextColor = 0
    /**
     * Both child views stay null until setupLayout creates them, which is why the public setters
     * use safe calls.
     */
    private var labelTextView: ReportTextView? = null
    private var valueEditText: ReportEditText? = null
    /**
     * Holds the attribute's initial text; after that it holds the trimmed text written by the
     * inner watcher.
     */
    private var valueText: String? = null
    private var valueStyle = 0
    private var valueTextColor = 0
    /**
     * Read on every callback rather than captured, so a watcher set after construction still gets
     * later edits.
     */
    private var textWatcher: TextWatcher? = null
    private var isEditable = true
    private var decimalAllowed = false
    /**
     * Set only when decimalAllowed is true, from the default locale's number symbols.
     */
    private var decimalSeparator: String? = null
    private var length = 0
    private var hint: String? = null
    private var inputType = 0
    private var asteriskMark = false
    /**
     * A value of 1 selects the fixed-height single-line layout; any other value selects the
     * wrapping multi-line layout.
     */
    private var maxLines = 1
    private var labelGravity = 0

    /**
     * Gives the divider thickness as whole pixels, truncated from the dimension; both dividers use
     * it.
     */
    private fun getPixelValueFromDp(): Int {
        return resources.getDimension(R.dimen.divider_size).toInt()
    }

    /**
     * The label row is added before the divider, so the divider draws beneath the row.
     */
    private fun setupLayout(context: Context) {
        orientation = VERTICAL
        val divider = View(context)
        val dividerParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dividerParams.height = getPixelValueFromDp()
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.divider_color))
        divider.layoutParams = dividerParams
        addView(createLabelRow(context))
        addView(divider)
    }

    /**
     * Both child views are created before they are added. Each has zero width, so weights 0.7 and
     * 0.3 split the width left after the fixed-width divider.
     */
    private fun createLabelRow(context: Context): LinearLayout {
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = HORIZONTAL
        linearLayout.weightSum = 1f
        setupLabelView(context)
        setupValueView(context)
        linearLayout.addView(labelTextView)
        linearLayout.addView(createDivider(context))
        linearLayout.addView(valueEditText)
        return linearLayout
    }

    private fun setupLabelView(context: Context) {
        val height = getDimenPixels(R.dimen.item_height)
        labelTextView = ReportTextView(context, null)
        // A single-line label gets the fixed item height and is centred; a multi-line label wraps
        // its content below a top margin, so long text makes the row taller.
        if (maxLines == 1) {
            val layoutParams = LayoutParams(
                0, height, 0.7f
            )
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            labelTextView!!.layoutParams = layoutParams
        } else {
            val layoutParams = LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.7f
            )
            layoutParams.setMargins(0, getDimenPixels(R.dimen.item_margin), 0, 0)
            labelTextView!!.layoutParams = layoutParams
        }
        labelTextView!!.setTextColor(labelTextColor)
        labelTextView!!.setAsteriskMark(asteriskMark)
        labelTextView!!.text = labelText
        labelTextView!!.gravity = labelGravity
        labelTextView!!.applyStyle()
        // onLabelClicked uses only the context; the other two arguments are ignored.
        labelTextView!!.setOnClickListener {
            onLabelClicked(this, context, it)
        }
    }

    private fun setupValueView(context: Context) {
        val height = getDimenPixels(R.dimen.item_height)
        valueEditText = ReportEditText(context, null)
        if (maxLines == 1) {
            val layoutParams = LayoutParams(
                0, height, 0.3f
            )

            valueEditText!!.layoutParams = layoutParams
            valueEditText!!.setSingleLine(true)
            valueEditText!!.inputType = mapInputType(inputType)
            valueEditText!!.gravity = Gravity.CENTER_VERTICAL
        } else {
            valueEditText!!.setSingleLine(false)
            val layoutParams = LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.3f
            )
            val padding = getDimenPixels(R.dimen.item_margin)
            layoutParams.setMargins(0, padding, 0, padding)
            valueEditText!!.layoutParams = layoutParams
            valueEditText!!.inputType = mapInputType(inputType)
            valueEditText!!.gravity = Gravity.NO_GRAVITY
            valueEditText!!.minLines = 1
            valueEditText!!.setHorizontallyScrolling(false)
            valueEditText!!.setRawInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE)
            valueEditText!!.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }
        valueEditText!!.maxLines = maxLines
        valueEditText!!.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        valueEditText!!.length = length
        valueEditText!!.hint = hint
        valueEditText!!.isEnabled = isEditable

        valueEditText!!.setTextColor(valueTextColor)
        valueEditText!!.setEditTextLines(maxLines)


        // Runs after both branches, so decimal mode replaces whatever input type was set above.
        // With a comma-separator locale, decimalSeparator becomes ",".
        if (decimalAllowed) {
            valueEditText!!.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            val formatSymbols = (NumberFormat.getInstance(Locale.getDefault()) as DecimalFormat).decimalFormatSymbols
            decimalSeparator = formatSymbols.decimalSeparator.toString()
        }
        valueEditText!!.applyStyle()
        valueEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // With separator "." the text "12" still allows digits and "."; once it reads
                // "12.5", only digits are allowed. Deleting the "." allows it again on the next
                // change.
                if (decimalAllowed) {
                    if (s.toString().contains(decimalSeparator.toString())) {
                        valueEditText?.keyListener = DigitsKeyListener.getInstance("0123456789")
                    } else {
                        valueEditText?.keyListener =
                            DigitsKeyListener.getInstance("0123456789" + decimalSeparator)
                    }
                }
                // The outside watcher runs before valueText is updated, so calling getValueText
                // inside it returns the previous value.
                textWatcher?.afterTextChanged(s)
                val value = s.toString()
                //Trim the value here
                val trimmedValue = value.trim { it <= ' ' }
                valueText = trimmedValue
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                textWatcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                textWatcher?.onTextChanged(s, start, before, count)
            }
        })
        // The text is set after the watcher is attached, so valueText ends up trimmed. No outside
        // watcher can be set yet during init.
        valueText?.let { valueEditText!!.setText(it) }
    }

    /**
     * Fixed width from the divider dimension, full height of the row.
     */
    private fun createDivider(context: Context): View {
        val divider = View(context)
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutParams.width = getPixelValueFromDp()
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.divider_color))
        divider.layoutParams = layoutParams
        return divider
    }

    /**
     * Opens the sheet only when tooltip text is non-empty; labelText must then be non-null or the
     * !! throws.
     */
    private fun onLabelClicked(text: ReportDetailEditText, context: Context, view: View) {
        if (labelTooltipText.isNullOrEmpty().not()) {
            val dialog = TooltipBottomSheetDialog(
                context, labelText!!, labelTooltipText!!
            )
            dialog.show()
        }
    }
    /**
     * Attributes left out of the XML fall back to defaults: length 100, input type 1, editable,
     * one line, not decimal. The array is recycled in every case, even when reading throws.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReportDetailEditText)
        try {
            labelText = typedArray.getString(R.styleable.ReportDetailEditText_labelText)
            labelTooltipText = typedArray.getString(R.styleable.ReportDetailEditText_labelTooltipText)
            labelStyle = typedArray.getInt(
                R.styleable.ReportDetailEditText_labelStyle, ContextCompat.getColor(
                    context, R.color.label_style_color
                )
            )
            valueStyle = typedArray.getInt(
                R.styleable.ReportDetailEditText_valueStyle, ContextCompat.getColor(
                    context, R.color.value_style_color
                )
            )
            valueText = typedArray.getString(R.styleable.ReportDetailEditText_valueText)
            labelTextColor = typedArray.getColor(
                R.styleable.ReportDetailEditText_labelTextColor, ContextCompat.getColor(
                    context, R.color.label_text_color
                )
            )
            labelGravity = typedArray.getInt(
                R.styleable.ReportDetailEditText_labelTextGravity, Gravity.CENTER_VERTICAL
            )
            valueTextColor = typedArray.getColor(
                R.styleable.ReportDetailEditText_valueTextColor, ContextCompat.getColor(
                    context, R.color.value_text_color
                )
            )
            length = typedArray.getInt(R.styleable.ReportDetailEditText_length, 100)
            hint = typedArray.getString(R.styleable.ReportDetailEditText_hint)
            inputType = typedArray.getInt(R.styleable.ReportDetailEditText_inputType, 1)
            isEditable = typedArray.getBoolean(R.styleable.ReportDetailEditText_isEditable, true)
            asteriskMark = typedArray.getBoolean(R.styleable.ReportDetailEditText_asteriskMark, false)
            maxLines = typedArray.getInt(R.styleable.ReportDetailEditText_maxLines, 1)
            decimalAllowed = typedArray.getBoolean(R.styleable.ReportDetailEditText_isDecimal, false)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }

    fun getHint(): String? {
        return hint
    }

    fun getInputType(): Int {
        return inputType
    }

    fun getIsEditable(): Int {
        return labelGravity
    }

    fun getLabelText(): String? {
        return labelText
    }

    fun getLabelTextColor(): Int {
        return labelTextColor
    }

    fun getLabelTextGravity(): Int {
        return labelGravity
    }

    fun getLabelTextView(): ReportTextView? {
        return labelTextView
    }

    fun getLength(): Int {
        return length
    }

    fun getValueEditText(): ReportEditText? {
        return valueEditText
    }

    fun getValueText(): String? {
        return valueText
    }

    fun getValueTextColor(): Int {
        return valueTextColor
    }

    fun setHint(hint: String) {
        this.hint = hint
        valueEditText?.hint = hint
    }

    fun setInputType(inputType: Int) {
        this.inputType = inputType
        valueEditText?.inputType = mapInputType(inputType)
    }

    /**
     * Enabling also sets the text to "", which goes through the inner watcher and sets valueText
     * to "", and turns the text black. Disabling keeps the text and uses the disabled colour.
     * Neither case brings back valueTextColor.
     */
    fun setIsEditable(editable: Boolean) {
        isEditable = editable
        if (editable) {
            valueEditText?.isEnabled = isEditable
            valueEditText?.setText("")
            valueEditText?.setTextColor(ContextCompat.getColor(context, android.R.color.black))
        } else {
            valueEditText?.isEnabled = isEditable
            valueEditText?.setTextColor(ContextCompat.getColor(context, R.color.disabled_text_color))
        }
    }

    fun setLabelText(labelText: String) {
        this.labelText = labelText
        labelTextView?.text = labelText
    }

    fun setLabelTextColor(labelTextColor: Int) {
        this.labelTextColor = labelTextColor
        labelTextView?.setTextColor(labelTextColor)
    }

    fun setLabelTextGravity(labelTextGravity: Int) {
        labelGravity = labelTextGravity
        labelTextView?.gravity = labelTextGravity
    }

    /**
     * Only swaps the stored reference; the view already in the layout stays, and later setters act
     * on the new reference.
     */
    fun setLabelTextView(view: ReportTextView?) {
        labelTextView = view
    }

    /**
     * Read only when the label is tapped, so it applies from the next tap.
     */
    fun setLabelTooltipText(labelToolTipText: String) {
        labelTooltipText = labelToolTipText
    }

    fun setLength(length: Int) {
        this.length = length
        valueEditText?.length = length
    }

    /**
     * Holds a single watcher; calling this again replaces the previous one.
     */
    fun setTextWatcher(valueTextWatcher: TextWatcher) {
        textWatcher = valueTextWatcher
    }

    /**
     * As with setLabelTextView, the field already on screen stays in the layout.
     */
    fun setValueEditText(valueEditText: ReportEditText?) {
        this.valueEditText = valueEditText
    }

    /**
     * setText triggers the inner watcher, which overwrites valueText with the trimmed text:
     * setValueText(" a ") leaves getValueText returning "a".
     */
    fun setValueText(value: String) {
        valueText = value
        valueEditText?.setText(valueText)
    }

    fun setValueTextColor(valueTextColor: Int) {
        this.valueTextColor = valueTextColor
        valueEditText?.setTextColor(valueTextColor)
    }

    /**
     * Turns three attribute codes into combined InputType flags; any other code is passed through
     * unchanged.
     */
    private fun mapInputType(textInputType: Int): Int {
        return when (textInputType) {
            81 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            91 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            12 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            else -> textInputType
        }
    }

    class DecimalDigitsInputFilter : InputFilter {
        private var pattern: Pattern? = null

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val matcher: Matcher = pattern!!.matcher(dest)
            return if (!matcher.matches()) "" else null
        }
    }

    /**
     * The same truncation to whole pixels as getPixelValueFromDp, but for any dimension resource.
     */
    private fun getDimenPixels(dimenResourceId: Int): Int {
        return resources.getDimension(dimenResourceId).toInt()
    }

    /**
     * Attributes must be read before setupLayout, because the view setup reads every field they
     * fill.
     */
    init {
        readAttributes(attrs)
        setupLayout(context)
    }

}
