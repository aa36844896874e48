/*
 * Wraps StringJoiner construction so a caller gets a joiner with the given delimiter, prefix and
 * suffix.
 */
package util;

import java.util.StringJoiner;

public abstract class JoinerFactory {

    public static StringJoiner create(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
        return new StringJoiner(delimiter, prefix, suffix);
    }
}
