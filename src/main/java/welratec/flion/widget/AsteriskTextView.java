/*
 * Shows a text view's XML-supplied text followed by a space and a red asterisk. The text is built
 * once in the constructor through a span builder kept as a field.
 */
package welratec.flion.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class AsteriskTextView extends TextView {
    String asteriskText = "*";
    /**
     * Kept across calls and never cleared, so each applyAsterisk call appends after whatever
     * earlier calls built.
     */
    SpannableStringBuilder builder = new SpannableStringBuilder();

    public AsteriskTextView(Context context, AttributeSet attrs ) {
        super(context, attrs);

        applyAsterisk();
    }

    public void applyAsterisk() {
        try {
            builder.append(getText());
            builder.append(" ");
            // start and end bracket only the asterisk. For text "Name" the result is "Name *", so
            // the span covers index 5 to 6.
            int start = builder.length();
            builder.append(asteriskText);
            int end = builder.length();
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the asterisk from turning
            // red.
            builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
