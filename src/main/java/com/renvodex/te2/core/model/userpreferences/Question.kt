/*
 * Parcelable preference question whose answer options default to an empty list.
 */
package com.renvodex.te2.core.model.userpreferences

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Question(
        val key: String,
        val label: String?,
        val title: String?,
        val questionType: String?,
        val required: Boolean,
        val displayOrder: Int,
        val venueId: String?,
        val answers: List<Answer> = listOf()
) : Parcelable {
    /**
     * Declared in the body, so it is left out of equals and Parcel data and is recomputed from
     * questionType on each construction.
     */
    val isMultiselect: Boolean = questionType == "MULTISELECT"
}
