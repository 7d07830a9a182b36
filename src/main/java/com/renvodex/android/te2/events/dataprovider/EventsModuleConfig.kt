/*
 * Holds the settings the events module is built from: base settings, the interactor, a day limit,
 * the thumbor URL and event filters that map labels to icon ids. EventsDataProvider reads
 * baseSettings and eventsModuleInteractor in its constructor, so both must be set first.
 */
package com.renvodex.android.te2.events.dataprovider

import com.renvodex.te2.core.network.BaseModuleConfig

import java.util.HashMap

class EventsModuleConfig {
    lateinit var baseSettings: BaseModuleConfig
    private var eventFilters: MutableMap<String, Int> = HashMap()

    lateinit var thumborFullURL: String

    private var hasPromotedEvents = true
    fun hasPromotedEvents() = hasPromotedEvents
    fun setHasPromotedEvents(hasPromotedEvents: Boolean) {
        this.hasPromotedEvents = hasPromotedEvents
    }

    var dayLimit: Int = 0
    lateinit var eventsModuleInteractor: EventsModuleInteractor

    fun addEventFilter(label: String, iconId: Int) {
        eventFilters[label] = iconId
    }

    fun setEventFilters(map: MutableMap<String, Int>) {
        eventFilters = map
    }

    fun getEventFilters(): MutableMap<String, Int> = eventFilters

}
