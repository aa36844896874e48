/*
 * Password field that removes every character listed in Constants.htmlEscapeChars from typed or
 * pasted text and caps the length. On construction it reads a maximum length from the view's
 * styled attributes. It then installs two input filters in order: the character filter and a
 * length filter built from that maximum.
 */
package welratec.flion.widget

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import welratec.flion.R
import welratec.flion.extra.Constants

private const val DEFAULT_MAX_PASSWORD_LENGTH = 100

class PasswordTextInputEditText(context: Context, attrs: AttributeSet) : TextInputEditText(context, attrs) {

    /**
     * Forwards each edit to filterSpecialChars. Kept as a field so the same instance is placed in
     * the filters array.
     */
    internal var filter =
        InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
            filterSpecialChars(
                source,
                start,
                end,
                dest,
                dstart,
                dend
            )
        }
    private var maxLength: Int = DEFAULT_MAX_PASSWORD_LENGTH

    init {
        applyAttributes(context, attrs)
    }
    /* ===========================================
   *          Private helper methods
   * =========================================== */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(attrs, R.styleable.PasswordTextInputEditText, 0, 0)
            try {
                // Reads index 0 of the styleable array and falls back to 1000 when the attribute
                // is not set in XML.
                maxLength = array.getInt(0, 1000)
            } finally {
                array.recycle()
            }
        }
        // Activate Input Filter
        filters = arrayOf(filter, InputFilter.LengthFilter(maxLength))
    }

    private fun filterSpecialChars(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Returning null tells Android to accept the source unchanged. A replacement is built only
        // when a listed character is found.
        var result: CharSequence? = null
        // The scan stops at the first listed character and then rebuilds the whole range. Pasting
        // three characters of which one is listed keeps the other two.
        for (i in start until end) {
            // Reject any character listed in Constants.htmlEscapeChars
            if (Constants.htmlEscapeChars.concatToString().contains(source[i].toString(),false)) {
                // Drop every rejected character from the input
                result = source.subSequence(start, end)
                    .filterNot { Constants.htmlEscapeChars.concatToString().contains(it.toString(), false) }
                break
            }
        }
        return result
    }

}
