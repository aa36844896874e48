/*
 * A labeled row widget: a label on the left, a thin vertical divider, and a vertical column of
 * check boxes on the right, with a horizontal divider drawn underneath. Construction reads the
 * styled attributes first and then builds the views. Because values starts empty, no check boxes
 * exist until setValueCheckBoxes stores a list, removes every child and rebuilds the whole layout
 * from the stored fields. Every check box change goes to one optional listener. The position-based
 * accessors index into the check box column, so positions must lie within the current values list.
 */
package com.welratec.report.detail.componentes

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.welratec.report.R
import com.welratec.report.detail.core.ReportCheckBox
import com.welratec.report.detail.core.ReportTextView
import com.welratec.report.detail.widget.TooltipBottomSheetDialog

class ReportDetailCheckBox(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private lateinit var labelView: ReportTextView

    private lateinit var checkBoxContainer: LinearLayout

    private var checkChangeListener: CompoundButton.OnCheckedChangeListener? = null
    private var label: String? = null
    private var tooltipText: String? = null
    private var secondaryColor: Int = 0
    private var tertiaryColor: Int = 0

    private var labelColor: Int = 0
    private var showAsterisk: Boolean = false
    private var valueColor: Int = 0
    private var labelGravity: Int = 0
    /**
     * Decides how many check boxes createCheckBoxes builds and how far the accessors below
     * iterate; the list passed to setValueCheckBoxes is stored as is.
     */
    private var values: ArrayList<String> = ArrayList()

    init {
        // Must run before setupViews, because setupLabel and createCheckBoxes read label,
        // labelColor, labelGravity and valueColor; at this point values is still empty, so the
        // column has no check boxes.
        readAttributes(attrs)
        setupViews(context)
    }

    private fun createContainerLayout(context: Context): LinearLayout {
        val mainContainer = LinearLayout(context)
        mainContainer.orientation = HORIZONTAL
        mainContainer.weightSum = 1f

        // These two calls assign the lateinit labelView and checkBoxContainer, which the addView
        // calls below read, so they must come first.
        setupLabel(context)

        createCheckBoxes(context)

        // Add components to container
        mainContainer.addView(labelView)
        mainContainer.addView(createDivider(context))
        mainContainer.addView(checkBoxContainer)

        return mainContainer
    }

    private fun setupLabel(context: Context) {

        // Fixed label height; setValueCheckBoxes swaps it for WRAP_CONTENT when there is more than
        // one value.
        val labelLayoutHeight = getDimenPixelSize(R.dimen.a)
        labelView = ReportTextView(context, null)

        // Width 0 with weight 0.7 in a weightSum of 1 gives the label 70% of the space left after
        // the fixed-width divider; the check box column takes the other 0.30.
        val params = LayoutParams(
            0,
            labelLayoutHeight, //dimen
            0.7f // Weight
        )
        labelView.layoutParams = params
        labelView.setTextColor(labelColor)
        labelView.setAsteriskMark(showAsterisk)
        labelView.text = label
        labelView.gravity = labelGravity
        labelView.applyStyle()

        labelView.setOnClickListener {
            // isEmpty is true for null and for "", so a tap only opens the dialog when tooltip
            // text exists; the check runs at click time, so setLabelTooltipText needs no rebuild.
            if (!TextUtils.isEmpty(tooltipText)) {
                val mBottomSheetDialog = TooltipBottomSheetDialog(context, label!!, tooltipText!!)
                mBottomSheetDialog.show()
            }
        }
    }

    private fun createCheckBoxes(context: Context) {
        checkBoxContainer = LinearLayout(context)
        checkBoxContainer.orientation = VERTICAL

        val checkBoxParams =
            LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.30f)

        checkBoxContainer.layoutParams = checkBoxParams

        for (i in values.indices) {
            val checkBox = ReportCheckBox(context, null)
            checkBox.setButtonDrawable(R.drawable.a)
            checkBox.id = ViewCompat.generateViewId()
            // The tag holds the index into values, so a listener that receives buttonView can
            // recover the position.
            checkBox.tag = i
            checkBox.maxLines = 1
            checkBox.ellipsize = TextUtils.TruncateAt.END
            checkBox.setTextColor(valueColor)
            checkBox.text = values[i]
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            )

            val margin = getDimenPixelSize(R.dimen.d)
            // With three values, items 0 and 1 get start and top margins only, and item 2 also
            // gets a bottom margin; a single value is both first and last, so it gets all three.
            if (i == values.size - 1) {
                // Last item: bottom margin
                params.setMargins(margin, margin, 0, margin)
                checkBox.layoutParams = params
            } else {
                // Normal items: only top margin
                params.setMargins(margin, margin, 0, 0)
                checkBox.layoutParams = params
            }

            checkBox.applyStyle()

            checkBoxContainer.addView(checkBox)
            // dispatchCheckedChange reads checkChangeListener when the state changes, so a
            // listener set after the rebuild still receives events, including changes made through
            // setValueChecked.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                dispatchCheckedChange(isChecked, buttonView)
            }
        }
    }

    private fun dispatchCheckedChange(isChecked: Boolean, buttonView: CompoundButton) {
        checkChangeListener?.onCheckedChanged(buttonView, isChecked)
    }

    private fun getDimenPixelSize(dimenRes: Int): Int {
        // getDimension returns float pixels and toInt truncates, so 7.8 px becomes 7.
        return resources.getDimension(dimenRes).toInt()
    }

    private fun createDivider(context: Context): View {
        val divider = View(context)
        val dividerParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT,
        )
        // The WRAP_CONTENT width is only a placeholder; it is replaced by the divider thickness
        // from R.dimen.f.
        dividerParams.width = getPixelValueFromDp()
        divider.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.m,
            ),
        )
        divider.layoutParams = dividerParams
        return divider
    }

    /**
     * The same dimension gives both the vertical divider's width and the horizontal divider's
     * height.
     */
    private fun getPixelValueFromDp(): Int = resources.getDimension(R.dimen.f).toInt()

    private fun setupViews(context: Context) {
        orientation = VERTICAL

        val horizontalDivider = View(context)
        val horizontalDividerParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
        horizontalDividerParams.height = getPixelValueFromDp()
        horizontalDivider.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.m,
            ),
        )
        horizontalDivider.layoutParams = horizontalDividerParams

        val mainContainer = createContainerLayout(context)
        // The row is added before the divider, so in this vertical layout the divider sits beneath
        // the row.
        addView(mainContainer)
        addView(horizontalDivider)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.A1)
        try {
            label = typedArray.getString(R.styleable.A1_C1)

            labelColor = typedArray.getColor(
                R.styleable.A1_D1,
                ContextCompat.getColor(context, R.color.n),
            )
            tooltipText = typedArray.getString(R.styleable.A1_G1)
            secondaryColor = typedArray.getInt(
                R.styleable.A1_H1,
                ContextCompat.getColor(context, R.color.p),
            )
            tertiaryColor = typedArray.getInt(
                R.styleable.A1_F1,
                ContextCompat.getColor(context, R.color.o),
            )
            labelGravity = typedArray.getInt(R.styleable.A1_E1, Gravity.CENTER_VERTICAL)

            valueColor = typedArray.getColor(
                R.styleable.A1_I1,
                ContextCompat.getColor(context, R.color.r),
            )

            showAsterisk = typedArray.getBoolean(R.styleable.A1_B1, false)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }

    fun setValueTextColor(selectedValueTextColor: Int) {
        valueColor = selectedValueTextColor
        //using loop update selected value
        for (index in 0 until values.size) {
            // Child index i is the check box for values[i], because createCheckBoxes adds exactly
            // one check box per value, in order.
            val checkBox = checkBoxContainer.getChildAt(index) as ReportCheckBox
            checkBox.setTextColor(selectedValueTextColor)
        }
    }

    fun getValueTextColor(): Int {
        return valueColor
    }

    fun setLabelTextGravity(selectedValueTextGravity: Int) {
        // Stored so that a rebuild in setValueCheckBoxes applies the same gravity again.
        labelGravity = selectedValueTextGravity
        if (::labelView.isInitialized) { // Check if the label view is initialized

            labelView.gravity = labelGravity
        }
    }

    fun getLabelTextGravity(): Int {
        return labelGravity
    }

    fun setLabelTextColor(selectedLabelTextColor: Int) {
        // Stored as well as applied, so that a later rebuild keeps the color.
        labelColor = selectedLabelTextColor
        labelView.setTextColor(selectedLabelTextColor)
    }

    fun getLabelTextColor(): Int {
        return labelColor
    }

    fun getLabelText(): String? = label

    fun setLabelText(labelText: String) {
        // setupLabel reads this field when it rebuilds, so the text survives setValueCheckBoxes.
        label = labelText
        labelView.text = labelText
    }

    fun setValueChecked(position: Int, status: Boolean) {
        // position must be in 0 until values.size: getChildAt returns null outside that range, and
        // the cast then throws.
        val checkBox = checkBoxContainer.getChildAt(position) as ReportCheckBox
        // If this changes the state, the registered listener is notified as if the user had tapped
        // the box.
        checkBox.isChecked = status
    }

    fun isValueChecked(position: Int): Boolean {
        val checkBox = checkBoxContainer.getChildAt(position) as ReportCheckBox
        return checkBox.isChecked
    }

    /**
     * Collects the text of each checked box in display order; for values ["A","B","C"] with 0 and
     * 2 checked, the result is ["A","C"].
     */
    fun getSelectedCheckBox(): ArrayList<String> {
        val updateValueCheckBoxes = ArrayList<String>()

        for (index in 0 until values.size) {
            val checkBox = checkBoxContainer.getChildAt(index) as ReportCheckBox
            if (checkBox.isChecked) {
                updateValueCheckBoxes.add(checkBox.text.toString())
            }
        }

        return updateValueCheckBoxes
    }

    fun setLabelTooltipText(labelToolTipText: String) {
        tooltipText = labelToolTipText
    }

    /**
     * Set a listener to monitor changes in the checked state of the value check boxes.
     *
     * @param onValueCheckChangeListener Listener to notify when a value check box's checked state changes.
     */
    fun setOnValueCheckChangeListener(onValueCheckChangeListener: CompoundButton.OnCheckedChangeListener) {
        checkChangeListener = onValueCheckChangeListener
    }

    fun setValueCheckBoxes(valueCheckBoxes: ArrayList<String>) {
        this.values = valueCheckBoxes

        // The old check boxes are discarded along with their checked state; setupViews builds a
        // new label, column and dividers from the stored fields, while checkChangeListener is
        // kept.
        removeAllViews()

        val context = getContext() // Get the context
        setupViews(context)

        // Only with two or more values does the label switch from the fixed height to wrap content
        // and get start and top padding from R.dimen.d, the same value used for the check box
        // margins; a single value keeps the fixed height.
        if (valueCheckBoxes.size > 1) {
            val updatedLabelPadding = resources.getDimension(R.dimen.d)

            val labelViewParams = LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT,
                0.7f, // Weight
            )
            // These new params replace the ones from setupLabel, which drops the fixed R.dimen.a
            // height.
            labelView.layoutParams = labelViewParams
            labelView
                .setPadding(
                    updatedLabelPadding.toInt(),
                    updatedLabelPadding.toInt(),
                    0,
                    0,
                )
        }
    }
}
