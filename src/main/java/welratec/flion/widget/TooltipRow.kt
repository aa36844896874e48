/*
 * Compound row that inflates a layout holding a label, a value, a start icon, a navigation arrow
 * and a divider, and configures it from XML attributes. The init block reads the attributes into
 * fields, inflates the binding and then applies those fields in setupViews, so the attributes must
 * be read before any view is touched. The public setters change the texts and the arrow icon later
 * and reuse the colors read from XML.
 */
package welratec.flion.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import welratec.flion.databinding.LayTooltipRowBinding
import welratec.startupvts.R

class TooltipRow constructor(
    context: Context, attrs: AttributeSet?
    ) : LinearLayout(context, attrs) {
    private lateinit var binding: LayTooltipRowBinding
    private var labelText : String? = null
    /**
     * The field starts as empty, but readAttributes sets it to null when the value attribute is
     * absent, and setupViews treats null as no value to show.
     */
    private var valueText : String? = ""
    private var navigationVisible : Boolean = true
    private var labelColor : Int = 0
    private var valueColor : Int = 0
    private var startIcon : Drawable? = null
    private var navigationIcon : Drawable? = null
    private var compact : Boolean = false

    init {
        readAttributes(attrs)
        // The layout is inflated without a parent, so its root joins this row only through the
        // addView call at the end of setupViews.
        binding = LayTooltipRowBinding.inflate(LayoutInflater.from(context))
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        orientation = VERTICAL
        labelText?.let {
            setLabelText(it)
        }
        valueText?.let {
            setValueText(it)
        }
        binding.ivLabelIcon.setImageDrawable(startIcon)
        if (navigationIcon != null){
            binding.ivNavigateIcon.setImageDrawable(navigationIcon)
        } else {
            binding.ivNavigateIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_entering_arrow))
        }
        // With navigation visible, the value view shows only when a value was given, so a row
        // without a value attribute shows just the arrow. With navigation hidden, the value view
        // always stays visible, even if it is empty.
        if (navigationVisible){
            if (valueText == null) {
                binding.ivNavigateIcon.visibility = View.VISIBLE
                binding.tvValue.visibility = View.GONE
            } else {
                binding.ivNavigateIcon.visibility = View.VISIBLE
                binding.tvValue.visibility = View.VISIBLE
            }
        } else {
            binding.ivNavigateIcon.visibility = View.GONE
            binding.tvValue.visibility = View.VISIBLE
        }
        // Compact rows swap the anchored divider for the full-width one.
        if (compact){
            binding.lineAnchor.visibility = View.GONE
            binding.lineFull.visibility = View.VISIBLE
        } else {
            binding.lineAnchor.visibility = View.VISIBLE
            binding.lineFull.visibility = View.GONE
        }
        addView(binding.root)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, welratec.flion.R.styleable.TooltipRow)
        try {
            // Indices into the TooltipRow styleable
            labelText = typedArray.getString(2)
            valueText = typedArray.getString(6)
            labelColor = typedArray.getColor(3,ContextCompat.getColor(context, R.color.black))
            valueColor = typedArray.getColor(7,ContextCompat.getColor(context, R.color.black))
            startIcon = typedArray.getDrawable(1)
            navigationIcon = typedArray.getDrawable(4)
            navigationVisible = typedArray.getBoolean(5, true)
            compact = typedArray.getBoolean(0, false)
        } catch (e: Exception){
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * The text color is set again on every call (black unless set in XML), so a label set from
     * code looks like one set from attributes.
     */
    fun setLabelText(labelText: String) {
        binding.tvLabel.text = labelText
        binding.tvLabel.setTextColor(labelColor)
    }

    /**
     * This takes a drawable resource id and replaces whichever icon setupViews chose, but it does
     * not change the arrow's visibility.
     */
    fun setNavigationIcon(drawable: Int) {
        binding.ivNavigateIcon.setImageDrawable(ContextCompat.getDrawable(context, drawable))
    }

    fun setValueText(valueText: String) {
        binding.tvValue.text = valueText
        binding.tvValue.setTextColor(valueColor)
    }
}
