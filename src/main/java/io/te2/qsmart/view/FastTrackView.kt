/*
 * Immutable display model for one fast-track item, with an optional Image, a drawable resource ID,
 * and ordering and status fields. startDate defaults to the moment of construction.
 */
package io.te2.qsmart.view

import androidx.annotation.DrawableRes
import com.renvodex.te2.core.model.Image
import io.te2.qsmart.model.EntitlementType
import java.util.Date

data class FastTrackView(
        val id: String,
        val entitlementId: String,
        val name: String,
        val icon: Image?,
        @DrawableRes
        val drawableIcon: Int,
        val color: String? = "",
        val type: FastTrackType,
        val status: EntitlementType = EntitlementType.ACTIVE,
        val orderPriority: Int = 0,
        val startDate: Date = Date()
)
