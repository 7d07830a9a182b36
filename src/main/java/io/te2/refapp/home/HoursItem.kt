/*
 * One opening-hours row, where hours may be null, flagged when first or last.
 */
package io.te2.refapp.home

import com.renvodex.te2.core.model.openinghours.OpeningHours

data class HoursItem(val hours: OpeningHours? = null, val isFirstItem: Boolean, val isLastItem: Boolean)
