package welratec.flion.widget.slideDatePicker

import android.content.Context
import android.util.AttributeSet
import android.widget.TimePicker

/**
 * The time page of SlideDateTimePicker (layout fragment_time).
 */
class CustomTimePicker(context: Context, attrs: AttributeSet?) : TimePicker(context, attrs)
