// Stand-in for the MaskedEditText widget library (not served by any registry here): an edit text
// that, once a mask is set, formats what is typed: '#' in the mask takes one digit and every other
// mask character is a literal put in as the digits reach it. Without a mask it is a plain field.
package com.vicmikhailau.maskededittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {

    private String mask = "";
    private boolean formatting;

    public MaskedEditText(Context context) {
        super(context);
        init();
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                applyMask(s);
            }
        });
    }

    /** Sets the mask ('#' = a digit, anything else a literal) and reformats the current text. */
    public void setMask(String mask) {
        this.mask = mask == null ? "" : mask;
        Editable text = getText();
        if (text != null) applyMask(text);
    }

    /** The typed characters without the mask's literals (the whole text when there is no mask). */
    public String getUnMaskedText() {
        String text = getText() == null ? "" : getText().toString();
        return mask.isEmpty() ? text : unmask(text);
    }

    private void applyMask(Editable s) {
        if (formatting || mask.isEmpty()) return;
        String text = s.toString();
        int cursor = getSelectionEnd() < 0 ? text.length() : Math.min(getSelectionEnd(), text.length());
        int digitsBeforeCursor = unmask(text.substring(0, cursor)).length();
        String formatted = format(unmask(text));
        if (formatted.equals(text)) return;
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        setSelection(positionAfterDigits(formatted, digitsBeforeCursor));
    }

    // Walks the text against the mask: literals in their places are dropped, digits kept, anything
    // else dropped.
    private String unmask(String text) {
        StringBuilder out = new StringBuilder();
        int p = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (p < mask.length() && mask.charAt(p) != '#' && c == mask.charAt(p)) {
                p++;
            } else if (Character.isDigit(c)) {
                out.append(c);
                while (p < mask.length() && mask.charAt(p) != '#') p++;
                p++;
            }
        }
        return out.toString();
    }

    // Lays the digits into the mask; a literal is written only when a digit follows it, and digits
    // beyond the mask's '#' places are dropped.
    private String format(String digits) {
        StringBuilder out = new StringBuilder();
        int d = 0;
        for (int p = 0; p < mask.length() && d < digits.length(); p++) {
            char m = mask.charAt(p);
            out.append(m == '#' ? digits.charAt(d++) : m);
        }
        return out.toString();
    }

    private int positionAfterDigits(String formatted, int digits) {
        if (digits == 0) return 0;
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (mask.charAt(i) == '#' && ++seen == digits) return i + 1;
        }
        return formatted.length();
    }
}
