/*
 * Tells whether a value is null, or non-null with content: text, collections and maps by their
 * size, and arrays by their length.
 */
package com.velnetia.yihao.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Null and emptiness checks for any object (text, collections, maps, arrays).
 */
public class EmptyUtils {

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean isNotEmpty(Object obj) {
        if (obj == null) return false;
        if (obj instanceof CharSequence) return ((CharSequence) obj).length() > 0;
        if (obj instanceof Collection) return !((Collection<?>) obj).isEmpty();
        if (obj instanceof Map) return !((Map<?, ?>) obj).isEmpty();
        // Array.getLength also covers primitive arrays, so an int[0] counts as empty; any other
        // object counts as not empty.
        if (obj.getClass().isArray()) return Array.getLength(obj) > 0;
        return true;
    }
}
