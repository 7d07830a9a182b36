/*
 * Argument checks that throw IllegalArgumentException naming the field, and otherwise return the
 * value so a check can be inlined in an assignment.
 */
package com.renvodex.te2.core.util;

import android.text.TextUtils;

public class Preconditions {
    public static <T> T throwIfNull(T reference, String fieldName) {
        if (reference == null) {
            throw new IllegalArgumentException(fieldName + " cannot be null");
        }
        return reference;
    }

    public static String throwIfNullOrEmpty(String stringValue, String fieldName) {
        // TextUtils.isEmpty rejects both null and "", but a whitespace-only string such as " "
        // passes.
        if (TextUtils.isEmpty(stringValue)) {
            throw new IllegalArgumentException(fieldName + " cannot be null or empty");
        }
        return stringValue;
    }
}
