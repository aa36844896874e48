package welratec.flion.widget.slideDatePicker

import android.content.Context
import android.util.AttributeSet
import android.widget.DatePicker

/**
 * The date page of SlideDateTimePicker (layout fragment_date).
 */
class CustomDatePicker(context: Context, attrs: AttributeSet?) : DatePicker(context, attrs)
