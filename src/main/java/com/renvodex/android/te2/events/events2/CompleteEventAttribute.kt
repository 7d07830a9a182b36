/*
 * Wraps an event attribute for display: a null label becomes "", and the image URL is the base URL
 * plus the first image's src, or "".
 */
package com.renvodex.android.te2.events.events2

import com.renvodex.android.te2.events.events2.rest.EventAttributes2

class CompleteEventAttribute(private val eventAttributes2: EventAttributes2, private val baseUrl: String) {
    val imageUrl get() = eventAttributes2.images?.run{
        if (isNotEmpty()) {
            baseUrl + this[0].src
        } else ""
    } ?: ""

    val value get() = eventAttributes2.value

    val label get() = eventAttributes2.label ?: ""
}
