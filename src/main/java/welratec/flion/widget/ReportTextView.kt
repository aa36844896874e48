/*
 * Compound view that shows a label, a value and an optional value caption from a bound layout. The
 * constructor first reads the XML attributes into fields, then inflates the binding, then pushes
 * those fields into the views through the public setters and adds the layout as its only child.
 * This order matters: the setters read the colour fields and the lateinit binding, so both must be
 * filled before setupViews runs. Text colours come only from attributes; the setters reapply them
 * each time text changes.
 */
package welratec.flion.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import welratec.flion.R
import welratec.flion.databinding.LayReportTextviewBinding

class ReportTextView(context:Context, attrs:AttributeSet?) : FrameLayout(context,attrs) {

    /**
     * Text fields become null when the attribute is absent, because getString returns null;
     * setupViews then skips the matching setter.
     */
    private var labelText:String?= ""
    private var valueText:String?=""
    private var valueLabel:String?=""
    private lateinit var binding:LayReportTextviewBinding
    private var showValueLabel:Boolean= true
    /**
     * Colour fields stay 0 until readAttributes fills them.
     */
    private var labelTextColor:Int=0
    private var labelBackgroundColor:Int=0
    private var valueTextColor:Int=0
    private var labelValueTextColor:Int=0
    private var valueBackgroundColor:Int=0

    init{
        readAttributes(attrs)
        binding= LayReportTextviewBinding.inflate(LayoutInflater.from(context))
        setupViews(context)
    }
    private fun setupViews(context: Context){

        labelText?.let {
            setLabelText(it)
        }
        valueText?.let {
            setValueText(it)
        }
        valueLabel?.let {
            setValueLabel(it)
        }
        // Visibility is always applied, whether or not the flag came from XML.
        setValueLabelVisible(showValueLabel)

        setLabelBackground(labelBackgroundColor)
        setValueBackground(valueBackgroundColor)

        addView(binding.root)

    }

    private fun readAttributes(attrs: AttributeSet?) {
        // Indices below are positions in the ReportTextView styleable. Text colours default to
        // black, the label background to white and the value background to black.
        val typedArray=context.obtainStyledAttributes(attrs, R.styleable.ReportTextView)

        try{
            labelText= typedArray.getString(2)
            labelTextColor= typedArray.getColor(3, ContextCompat.getColor(
                context,welratec.startupvts.R.color.black))
            labelBackgroundColor= typedArray.getColor(1, ContextCompat.getColor(
                context,welratec.startupvts.R.color.white))
            valueText= typedArray.getString(5)
            valueTextColor= typedArray.getColor(6, ContextCompat.getColor(
                context,welratec.startupvts.R.color.black))
            valueLabel= typedArray.getString(7)
            labelValueTextColor= typedArray.getColor(8, ContextCompat.getColor(
                context,welratec.startupvts.R.color.black))
            valueBackgroundColor= typedArray.getColor(4, ContextCompat.getColor(
                context,welratec.startupvts.R.color.black))
            showValueLabel= typedArray.getBoolean(0, true)
        }catch (e:Exception){
            e.printStackTrace()
        }finally {
            typedArray.recycle()
        }
    }


    fun setValueLabelVisible(showLabelValue: Boolean){
        // GONE removes the caption from layout entirely instead of leaving a gap.
        binding.tvValueLabel.visibility= if(showLabelValue) VISIBLE else GONE
    }
    fun setLabelBackground(labelBackground:Int){
        labelBackgroundColor= labelBackground
        // Tints the existing background of layLabel rather than replacing it, so the drawable's
        // shape is kept.
        binding.layLabel.backgroundTintList = ColorStateList.valueOf(labelBackground)
    }

    fun setLabelText(labelText:String){
        binding.tvLabel.text = labelText
        binding.tvLabel.setTextColor(labelTextColor)
    }
    fun setValueBackground(valueBackground:Int){
        valueBackgroundColor= valueBackground
        (binding.layValue.background as GradientDrawable).apply {
            setStroke(2, valueBackground)
        }
    }
    fun setValueLabel(labelValueText:String){
        binding.tvValueLabel.text = labelValueText
        binding.tvValueLabel.setTextColor(labelValueTextColor)
    }
    fun setValueText(valueText:String){
        binding.tvValue.text = valueText
        binding.tvValue.setTextColor(valueTextColor)
    }

}
