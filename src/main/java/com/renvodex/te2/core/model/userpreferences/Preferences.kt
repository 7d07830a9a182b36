/*
 * Parsed by Moshi: an optional description title and text, plus a non-null list of questions.
 */
package com.renvodex.te2.core.model.userpreferences

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Preferences(
        val descriptionTitle: String?,
        val descriptionText: String?,
        val questions: List<Question>
)
