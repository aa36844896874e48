/*
 * Shows a value as a row of odometer digit cells. Each call to setValue rebuilds the row, turning
 * every character into its own text cell with a thin coloured divider between neighbours, then
 * restyles the panel.
 */
package welratec.flion.widget

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import welratec.startupvts.R

class OdometerPanel : LinearLayout {
	protected constructor() : super(null)
	constructor(context: Context) : super(context)

	fun setValue(value: String) {
		var value = value
		// Clearing first lets repeated calls replace the old cells instead of adding to them.
		removeAllViews()

		//pad with leading zeros
		if (value.length < 8) {
			val numberPrefix = StringBuilder()
			// Shorter values are padded to seven characters: "45" gets 7 - 2 = 5 zeros and becomes
			// "0000045". Values of eight or more characters are left as they are.
			val prefixLength: Int = 7 - value.length
			for (i in 0 until prefixLength) numberPrefix.append("0")

			value = numberPrefix.toString() + value
		}

		for (i in 0 until value.length) {
			val dial = AppCompatTextView(context)
			dial.text = value[i].toString()
			dial.setPadding(10, 0, 10, 0)

			dial.setTextColor(ContextCompat.getColor(context,R.color.black))
			dial.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)

			addView(dial)

			// Dividers go only between cells, so n characters give n - 1 dividers. Each is 0.5 dp
			// wide and 11 dp tall, one less than the digit text size.
			if (i < value.length - 1) {
				val v = View(context)
				v.layoutParams = ViewGroup.LayoutParams(
					TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, context.resources.displayMetrics).roundToInt(),
					TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f-1, context.resources.displayMetrics).roundToInt())
				v.setBackgroundColor(ContextCompat.getColor(context,R.color.colorOdometerInnerLine))
				addView(v)
			}
		}

		gravity = Gravity.CENTER
		val p = 8
		setPadding(p, p-2, p, p-2)
		background = ContextCompat.getDrawable(context,R.drawable.bg_widget_odometer)

		invalidate()
	}
}
