package cn.com.minofen.store.util;

import java.lang.reflect.Array;
import java.util.Collection;

/**
 * 通用的空值判断和字符串转换
 */
public class CommonUtils {

    /**
     * True for null, a blank string, an empty collection and an empty array.
     */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            // Text of only whitespace counts as empty. Numbers and other objects are never empty.
            return value.toString().trim().length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        // Reflection also covers primitive arrays, which cannot be cast to Object[].
        if (value.getClass().isArray()) {
            return Array.getLength(value) == 0;
        }
        return false;
    }

    /** Null becomes "", so joined text shows nothing for a missing part. */
    public static String safeString(String value) {
        return value == null ? "" : value;
    }

    /** Any value as text; null becomes "null" rather than a null string. */
    public static String asString(Object value) {
        // For example, asString(null) is "null".
        return String.valueOf(value);
    }
}
