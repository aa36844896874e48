/*
 * Sets up a two-tab from/to date and time picker at construction, then acts as its own listener
 * and forwards the picked range to a DateTimePickerClickIntegration. Before a range is forwarded,
 * it can be checked against maxDays. setClickIntegration should be called before the user picks,
 * because until then no result reaches any callback and maxDays stays at 7. dialogShowing follows
 * the show, cancel, close and successful-pick callbacks so callers can query it.
 */
package welratec.flion.widget

import android.content.Context
import com.welratec.datetimepicker.dialog.DoubleDateAndTimePickerDialog
import java.util.Calendar
import java.util.Date
import welratec.flion.extra.SessionHelper
import welratec.flion.extra.Utility
import welratec.startupvts.R

class DateTimePickDialog(
    private val context: Context,
    private val fromSingleVehicle: Boolean = false,
    private val restrictMaxDateRange: Boolean = true
) : DoubleDateAndTimePickerDialog.Builder(context),
    DoubleDateAndTimePickerDialog.Listener {
    /**
     * Upper bound in whole days used by isValidRange; replaced in setClickIntegration.
     */
    private var maxDays: Int = 7

    private var clickIntegration: DateTimePickerClickIntegration? = null

    // Properties
    private var dialogShowing: Boolean = false
    fun isDialogShowing(): Boolean {
        return dialogShowing
    }

    init {
        initDefaults()
    }

    private fun initDefaults() {
        // Set pick time
        val calFrom = Calendar.getInstance()
        calFrom[Calendar.HOUR_OF_DAY] = 0
        calFrom[Calendar.MINUTE] = 0
        calFrom[Calendar.SECOND] = 0
        val calTo = Calendar.getInstance()

        // Set max date
        if (restrictMaxDateRange) {
            k(Calendar.getInstance().time)
        }

        // Set tab titles
        s(context.getString(R.string.from))
        u(context.getString(R.string.to))

        d()

        // Set positive button title
        h(context.getString(R.string.apply))

        n(true)

        // Pick range only
        m(1)

        // Set 12 OR 24 hour format
        g(SessionHelper.getInstance(context).timeFormat.contains("12", ignoreCase = true))

        r(calFrom.time)
        t(calTo.time)

        // Passes this instance, which implements DoubleDateAndTimePickerDialog.Listener.
        j(this)
    }

    private fun isValidRange(calFrom: Calendar, calTo: Calendar): Boolean {
        val timeDifferenceInMilliseconds: Long = calTo.timeInMillis - calFrom.timeInMillis
        // Despite its name, this holds whole hours; integer division truncates toward zero.
        val minDifference: Long = timeDifferenceInMilliseconds / 3600000
        val diff: Long = timeDifferenceInMilliseconds / (60 * 1000)
        val differenceDate: Long = timeDifferenceInMilliseconds / (24 * 60 * 60 * 1000)
        // Example: 10:00 to 09:30 gives 0 hours and -30 minutes, so it is rejected. A gap of under
        // an hour in the right order passes without the day check.
        if (minDifference <= 0) {
            if (diff < 0) {
                Utility.showShortToast(
                    context,
                    context.getString(R.string.to_date_must_be_grater_then_from_date)
                )
                return false
            }
        } else if (differenceDate >= maxDays) {

            Utility.showShortToast(
                context,
                context.resources.getString(R.string.date_time_diiference_not_allowed) + "\t" + maxDays + "\t" + context.resources.getString(
                    R.string.day
                )
            )
            return false

        }
        return true
    }

    /**
     * dates must hold at least two entries. When i() is true, the range is forwarded without
     * validation. A rejected range only shows a toast and leaves dialogShowing unchanged.
     */
    override fun a(dates: MutableList<Date>) {
        if (i()) {
            clickIntegration?.let {
                dialogShowing = false
                clickIntegration?.onDatesPicked(
                    Utility.getCalendar(dates[0]),
                    Utility.getCalendar(dates[1])
                )
            }
        } else {
            val calFrom = Utility.getCalendar(dates[0])
            val calTo = Utility.getCalendar(dates[1])
            if (isValidRange(calFrom, calTo)) {
                clickIntegration?.let {
                    dialogShowing = false
                    clickIntegration?.onDatesPicked(
                        Utility.getCalendar(dates[0]),
                        Utility.getCalendar(dates[1])
                    )
                }
            }
        }
    }

    /**
     * Runs super.e() first, then clears the flag and notifies the listener if one is set.
     */
    override fun e() {
        super.e()
        dialogShowing = false
        clickIntegration?.let {
            clickIntegration?.onCancelled()
        }
    }

    override fun f() {
        super.f()
        dialogShowing = true
    }

    override fun onClose() {
        dialogShowing = false
        clickIntegration?.let {
            clickIntegration?.onDialogClosed()
        }
    }

    fun setClickIntegration(
        clickIntegration: DateTimePickerClickIntegration,
        iMaxDayValidation: Int
    ) {
        // Single-vehicle mode ignores iMaxDayValidation. Passing 0 otherwise rejects every range
        // of one hour or more.
        if (fromSingleVehicle) {
            this.maxDays = 7
        } else {
            this.maxDays = iMaxDayValidation
        }
        this.clickIntegration = clickIntegration

    }

    fun setDateRange(calFrom: Calendar?, calTo: Calendar?) {
        // If either value is null, the call is ignored and the current range is kept.
        if (calFrom != null && calTo != null) {
            r(calFrom.time)
            t(calTo.time)
        }
    }

    interface DateTimePickerClickIntegration {
        fun onDatesPicked(calFrom: Calendar, calTo: Calendar)
        fun onDialogClosed()
        fun onCancelled()
    }

}
