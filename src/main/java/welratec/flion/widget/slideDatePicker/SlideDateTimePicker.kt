/*
 * Shows a dialog with a date picker above a time picker, both set from a start date, and on OK
 * hands the combined moment to a listener. Builder gathers the settings, and show() gives a fresh
 * PickerDialog a reference to this picker, from which onCreateDialog reads them. A PickerDialog
 * re-created without that reference closes itself in onCreate.
 */
package welratec.flion.widget.slideDatePicker

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.util.Calendar
import java.util.Date
import welratec.startupvts.R

/**
 * A dialog picking a date (not after maxDate) and a time, then handing them to the listener.
 * Theme 1 is light, 2 is dark; the indicator colour tints the dialog's buttons.
 */
class SlideDateTimePicker private constructor(private val builder: Builder) {

    /**
     * A new fragment is made on each call and added under the tag "SlideDateTimePicker"; picker is
     * set before show() because onCreateDialog needs it.
     */
    fun show() {
        PickerDialog().also { it.picker = this }.show(builder.fragmentManager, "SlideDateTimePicker")
    }

    /**
     * Setters return this Builder through apply, so calls chain. Defaults: the initial date is the
     * moment the Builder was made, no date limit, theme 1, 12-hour time and no tint.
     */
    class Builder(internal val fragmentManager: FragmentManager) {
        internal var listener: SlideDateTimeListener? = null
        internal var initialDate = Date()
        internal var maxDate: Date? = null
        internal var theme = 1
        internal var is24HourTime = false
        internal var indicatorColor: Int? = null

        fun setListener(listener: SlideDateTimeListener?) = apply { this.listener = listener }
        fun setInitialDate(date: Date) = apply { initialDate = date }
        fun setMaxDate(date: Date) = apply { maxDate = date }
        fun setTheme(theme: Int) = apply { this.theme = theme }
        fun setIs24HourTime(is24HourTime: Boolean) = apply { this.is24HourTime = is24HourTime }
        fun setIndicatorColor(color: Int) = apply { indicatorColor = color }
        fun build() = SlideDateTimePicker(this)
    }

    class PickerDialog : DialogFragment() {
        /**
         * Held only in this field, so it is null in a fragment restored from saved state.
         */
        internal var picker: SlideDateTimePicker? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Restored by the system without its picker and listener: it closes instead of showing.
            if (picker == null) {
                // With showsDialog false no dialog is built, so the non-null assertion in
                // onCreateDialog is not reached.
                showsDialog = false
                dismissAllowingStateLoss()
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = picker!!.builder
            val inflater = LayoutInflater.from(requireContext())
            val root = inflater.inflate(R.layout.slide_date_time_picker, null) as LinearLayout
            root.orientation = LinearLayout.VERTICAL
            val datePicker = inflater.inflate(R.layout.fragment_date, root, false) as CustomDatePicker
            val timePicker = inflater.inflate(R.layout.fragment_time, root, false) as CustomTimePicker
            // This one Calendar seeds the pickers and also builds the result, so fields the OK
            // handler leaves unset keep the start's values: from 10:15:42.350, picking 11:00 gives
            // 11:00:00.350.
            val calendar = Calendar.getInstance().apply { time = builder.initialDate }
            // Calendar and DatePicker both count months from 0.
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null)
            builder.maxDate?.let { datePicker.maxDate = it.time }
            timePicker.setIs24HourView(builder.is24HourTime)
            timePicker.hour = calendar.get(Calendar.HOUR_OF_DAY)
            timePicker.minute = calendar.get(Calendar.MINUTE)
            root.addView(datePicker)
            root.addView(timePicker)
            // Only theme 2 is dark; 1 and any other value give the light theme.
            val dialog = AlertDialog.Builder(
                requireContext(),
                if (builder.theme == 2) AlertDialog.THEME_DEVICE_DEFAULT_DARK else AlertDialog.THEME_DEVICE_DEFAULT_LIGHT
            )
                .setView(root)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    calendar.set(datePicker.year, datePicker.month, datePicker.dayOfMonth, timePicker.hour, timePicker.minute, 0)
                    // Seconds become 0; with no listener, OK only closes the dialog.
                    builder.listener?.onDateTimeSet(calendar.time)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
            // The buttons are tinted on show, when getButton first returns them; without a colour
            // they keep the theme's colours.
            builder.indicatorColor?.let { color ->
                dialog.setOnShowListener {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color)
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color)
                }
            }
            return dialog
        }
    }
}
