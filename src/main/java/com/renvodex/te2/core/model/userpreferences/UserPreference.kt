package com.renvodex.te2.core.model.userpreferences

/**
 * Data class holding a preference title and value along with its question.
 */
data class UserPreference(
        val preferenceTitle: String?,
        val preferenceValue: String?,
        val question: Question
)
