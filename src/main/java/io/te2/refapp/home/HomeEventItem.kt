/*
 * Wraps a CompleteEvent as a HomeItem whose equality and hash combine HomeItem's own ones with the
 * wrapped event.
 */
package io.te2.refapp.home

import com.renvodex.android.te2.events.events2.CompleteEvent

class HomeEventItem(val event: CompleteEvent) : HomeItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeEventItem) return false
        // Both items must also be equal as HomeItems, which matches hashCode starting from
        // super.hashCode.
        if (!super.equals(other)) return false

        val that = other as HomeEventItem?
        return if (event != null) {
            event == that!!.event
        } else that!!.event == null
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (event?.hashCode() ?: 0)
        return result
    }
}
