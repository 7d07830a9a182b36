/*
 * Relays user actions from the info screens to whatever observes analytics: each report call puts
 * a new Event into a private MutableLiveData, which callers see only as read-only LiveData. The
 * values are assigned through setValue, so report calls must run on the main thread, as the class
 * comment assumes. Screen views skip LiveData and go straight to DefaultFirebaseAnalytics.
 */
package com.renvodex.android.te2.infos.analytics

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.te2.core.analytics.DefaultFirebaseAnalytics
import com.renvodex.te2.core.livedata.Event

/**
 * Helper object used for communicating event data for analytics reporting.
 *
 * There is an assumption that items that need to be observed for analytics data collection are triggered from the
 * Android main thread.
 */
object InfoAnalytics {

    // Event items
    private val reportTalviLioTappedFromHomeMutableLiveData = MutableLiveData<Event<Unit>>()
    /**
     * Exposed as LiveData so only this object can emit; the four streams below follow the same
     * pattern.
     */
    val reportTalviLioTappedFromHomeLiveData: LiveData<Event<Unit>> =
        reportTalviLioTappedFromHomeMutableLiveData

    private val reportTalviLioTappedFromInfoMutableLiveData = MutableLiveData<Event<Unit>>()
    val reportTalviLioTappedFromInfoLiveData: LiveData<Event<Unit>> =
        reportTalviLioTappedFromInfoMutableLiveData

    private val reportGetDirectionToParkTappedMutableLiveData = MutableLiveData<Event<Unit>>()
    val reportGetDirectionToParkTappedLiveData: LiveData<Event<Unit>> = reportGetDirectionToParkTappedMutableLiveData

    private val reportDatesScrollArrowsTappedMutableLiveData = MutableLiveData<Event<Unit>>()
    val reportDatesScrollArrowsTappedLiveData: LiveData<Event<Unit>> = reportDatesScrollArrowsTappedMutableLiveData

    private val reportDatesScrollSwipedMutableLiveData = MutableLiveData<Event<Unit>>()
    val reportDatesScrollSwipedLiveData: LiveData<Event<Unit>> = reportDatesScrollSwipedMutableLiveData

    /**
     * The name string, not the class, is what gets reported, so WebView is sent as "Webview".
     */
    sealed class InfoAnalyticsItem(val name: String) {
        object ParkHours : InfoAnalyticsItem("ParkHours")
        object WebView : InfoAnalyticsItem("Webview")
    }

    fun reportTalviLioTappedFromHome() {
        // A new Event is set on every tap, so each tap notifies active observers even though the
        // payload is always Unit.
        reportTalviLioTappedFromHomeMutableLiveData.value = Event(Unit)
    }

    fun reportTalviLioTappedFromInfo() {
        reportTalviLioTappedFromInfoMutableLiveData.value = Event(Unit)
    }

    fun reportGetDirectionToParkTapped() {
        reportGetDirectionToParkTappedMutableLiveData.value = Event(Unit)
    }

    fun reportDatesScrollArrowsTapped() {
        reportDatesScrollArrowsTappedMutableLiveData.value = Event(Unit)
    }

    fun reportDatesScrollSwiped() {
        reportDatesScrollSwipedMutableLiveData.value = Event(Unit)
    }

    fun sendInfoAnalyticsItem(
        activity: Activity,
        item: InfoAnalyticsItem,
        isUserInVenue: Boolean,
        uiVenueId: String,
        itemId: String? = ""
    ) {
        // A null itemId is sent as an empty string, the same as the default when it is omitted.
        DefaultFirebaseAnalytics.screenDisplayed(
            activity,
            item.name,
            isUserInVenue,
            uiVenueId,
            itemId ?: ""
        )
    }
}
