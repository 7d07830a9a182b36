/*
 * Read a key as a Double or a String, returning null when the key is missing or holds JSON null.
 */
package com.pelvirel.maplayr.model.utils

import org.json.JSONObject

fun JSONObject.nullableDouble(name: String) = if (this.isNull(name)) {
    null
} else {
    this.getDouble(name)
}

fun JSONObject.nullableString(name: String) = if (this.isNull(name)) {
    null
} else {
    this.getString(name)
}
