/*
 * Masks strings for logs: values longer than four characters keep their first four, e.g. "abcdef"
 * becomes "abcd***"; anything else becomes "***".
 */
package com.amplifyframework.statemachine.util

internal fun String?.mask(): String {
    return if (this != null && length > 4) substring(0, 4) + "***" else "***"
}

internal fun Map<String, String>.mask(
    vararg keys: String
): Map<String, String> {
    return mapValues { (key, value) ->
        if (keys.contains(key)) value.mask() else value
    }
}
