/*
 * Pairs an event id with a selected Date; both are immutable.
 */
package com.renvodex.android.te2.events.events2

import java.util.Date

class SelectedDateEvent(val eventId: String, val dateSelected: Date)
