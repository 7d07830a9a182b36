/*
 * Parcelable answer option in which only isSelected is mutable; it defaults to false.
 */
package com.renvodex.te2.core.model.userpreferences

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Answer (
        val key: String?,
        val label: String?,
        val displayOrder: Int?,
        var isSelected: Boolean = false
) : Parcelable
