/*
 * Holds one required, non-null label, which Moshi reads under the key "label".
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LabelHolder(@Json(name = "label") val label: String)
