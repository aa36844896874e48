package welratec.flion.widget.slideDatePicker

import java.util.Date

/**
 * Receives the date and time picked in a SlideDateTimePicker.
 */
abstract class SlideDateTimeListener {
    /**
     * Called on OK with the picked day and minute; seconds are zero.
     */
    abstract fun onDateTimeSet(date: Date)
}
