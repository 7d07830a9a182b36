/*
 * Emits analytics events onto an injected RxJava Subject, so anything subscribed to that subject
 * receives each event. Each public method fixes one event type (internal, click, page view or
 * callback success). The one-argument overloads pass a null payload to the two-argument ones.
 * Those hand off to registerEvent, which builds the event with AnalyticsEvent.create and pushes it
 * with onNext. With @Singleton scope, callers injected from the same component share one manager
 * and one subject.
 */
package com.renvodex.android.te2.user.analytics

import com.renvodex.te2.core.AnalyticsEvent
import com.renvodex.te2.core.AnalyticsEvent.AnalyticsEventType.CALLBACK_SUCCESS
import com.renvodex.te2.core.AnalyticsEvent.AnalyticsEventType.CLICK
import com.renvodex.te2.core.AnalyticsEvent.AnalyticsEventType.INTERNAL
import com.renvodex.te2.core.AnalyticsEvent.AnalyticsEventType.PAGE_VIEW
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsManager @Inject constructor(private val analyticsEventSubject: Subject<AnalyticsEvent>) {

    fun registerInternalEvent(@AnalyticsConstants eventKey: String) {
        registerInternalEvent(eventKey, null)
    }

    fun registerClickEvent(@AnalyticsConstants eventKey: String) {
        registerClickEvent(eventKey, null)
    }

    fun registerPageViewEvent(@AnalyticsConstants eventKey: String) {
        registerPageViewEvent(eventKey, null)

    }

    fun registerCallbackSuccessEvent(@AnalyticsConstants eventKey: String) {
        registerCallbackSuccessEvent(eventKey, null)
    }

    fun registerClickEvent(@AnalyticsConstants eventKey: String, payload: UsersPayload?) {
        registerEvent(eventKey, CLICK, payload)
    }

    fun registerPageViewEvent(@AnalyticsConstants eventKey: String, payload: UsersPayload?) {
        registerEvent(eventKey, PAGE_VIEW, payload)
    }

    fun registerCallbackSuccessEvent(@AnalyticsConstants eventKey: String, payload: UsersPayload?) {
        registerEvent(eventKey, CALLBACK_SUCCESS, payload)
    }

    fun registerInternalEvent(@AnalyticsConstants eventKey: String, payload: UsersPayload?) {
        registerEvent(eventKey, INTERNAL, payload)
    }

    private fun registerEvent(@AnalyticsConstants eventKey: String, type: AnalyticsEvent.AnalyticsEventType, payload: UsersPayload?) {
        if (eventKey != null) {
            // A null payload passes the nullable cast unchanged. A non-null UsersPayload must also
            // be an AnalyticsEvent.AnalyticsPayload, or the cast throws ClassCastException.
            analyticsEventSubject.onNext(AnalyticsEvent.create(eventKey, type, payload as AnalyticsEvent.AnalyticsPayload?))
        }
    }
}
