/*
 * Converts between epoch milliseconds, Date objects and date strings, and builds Calendar
 * instances for today. Errors are printed and replaced with fallback values, never thrown.
 * Formatting uses the English locale, while parsing uses the device default locale. The
 * time-pattern helpers read the time format setting from SessionHelper.
 */
package welratec.flion.extra

import android.annotation.SuppressLint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtility {

     @SuppressLint("SimpleDateFormat")
    fun formatMillis(dateFormat: String, millis: Long?): String {
        val format = SimpleDateFormat(dateFormat, Locale.ENGLISH)
        var formattedDate = ""
        try {
            formattedDate = format.format(Date(millis!!))
        }catch (ex: Exception){
            ex.printStackTrace()
        }

        return formattedDate
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDate(dateFormat: String, date: Date?): String {
        val format = SimpleDateFormat(dateFormat, Locale.ENGLISH)
        var formattedDate = ""
        try {
            formattedDate = format.format(date)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return formattedDate
    }

    @SuppressLint("SimpleDateFormat")
    fun parseToMillis(dateTime: String): Long {
        // Accepts only dd-MM-yyyy text. Unparseable input returns 0L, the same value as the epoch
        // itself.
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return try {
            format.parse(dateTime)!!.time
        } catch (ex: Exception) {
            ex.printStackTrace()
            0L
        }
    }

    fun getStartOfDay(): Calendar {
        val calendarForm = Calendar.getInstance()
        calendarForm[Calendar.HOUR_OF_DAY] = 0
        calendarForm[Calendar.MINUTE] = 0
        calendarForm[Calendar.SECOND] = 0
        return calendarForm
    }
    fun getTimeFormat(helper: SessionHelper): String {
        val timeFormat = helper.timeFormat
        // Any setting containing "12", such as "12 hour", selects the zero-padded 12-hour pattern
        // with a colon before the AM/PM marker. Every other value gets the 24-hour pattern.
        return if (timeFormat.contains("12", ignoreCase = true))
            "hh:mm:a"
        else "HH:mm"
    }
    fun getDayEndCalendar(): Calendar {
        var calendarTo = Calendar.getInstance()
        val currentDt = formatDate("dd-MM-yyyy", Calendar.getInstance().time)
        val fromDt = formatDate("dd-MM-yyyy", calendarTo.time)
        // Both strings come from the current time, so they normally match and the else branch
        // returns a fresh current-time Calendar. The 23:59:59 values apply only when the two
        // strings differ.
        if (!currentDt.equals(fromDt, ignoreCase = true)) {
            calendarTo[Calendar.HOUR_OF_DAY] = 23
            calendarTo[Calendar.MINUTE] = 59
            calendarTo[Calendar.SECOND] = 59
        } else {
            calendarTo = Calendar.getInstance()
        }
        return calendarTo
    }
    fun getTimePattern(is24HourFormate: Boolean): String {
        return if (is24HourFormate) "HH:mm" else "h:mm a"
    }


    fun is24HourFormat(helper: SessionHelper): Boolean {
        // Only a case-insensitive exact match of "24 hour" returns true.
        return helper.timeFormat.equals("24 hour", ignoreCase = true)
    }
}
