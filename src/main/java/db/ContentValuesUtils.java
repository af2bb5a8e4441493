/*
 * Reads a ContentValues entry as a boolean, accepting a Boolean, text or a number and returning
 * false when the key is absent, null or of any other type.
 */
package db;

import android.content.ContentValues;

public class ContentValuesUtils {

    // "ContentValues values" holds key/value pairs of Objects.
    @SuppressWarnings({"SimplifiableIfStatement", "ConstantConditions"})
    public static boolean getBoolean(ContentValues values, String key) {
        Object o = values.get(key);
        if (o == null) return false;
        try {
            // Succeeds only for a Boolean; any other type throws ClassCastException and falls
            // through to the conversions below.
            return (boolean) o;
        } catch (ClassCastException ex) {
            if (o instanceof CharSequence) {
                return Boolean.valueOf(o.toString()) || "1".equals(o); // "1" counts as true
            } else if (o instanceof Number) {
                // intValue() truncates, so 0.5 becomes 0 and reads as false.
                return ((Number) o).intValue() != 0;
            } else {
                return false;
            }
        }
    }
}
