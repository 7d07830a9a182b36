/*
 * String constants for the two park states, open and closed.
 */
package com.renvodex.te2.core.model.openinghours

object ParkStatus {
    const val OPEN = "OPEN"
    const val CLOSED = "CLOSED"
}
