/*
 * Defines an analytics event made of a key, a type and an optional payload. create() builds the
 * concrete value class, which rejects a null key or type but allows a null payload.
 */
package com.renvodex.te2.core;

public abstract class AnalyticsEvent {

    public abstract String getEventKey();

    public abstract AnalyticsEventType getEventType();

    public abstract AnalyticsPayload getPayload();

    public static AnalyticsEvent create(final String eventKey,
                                        final AnalyticsEventType eventType,
                                        final AnalyticsPayload payload) {
        return new AutoValue_AnalyticsEvent(eventKey, eventType, payload);
    }

    public enum AnalyticsEventType {
        PAGE_VIEW,
        CLICK,
        CALLBACK_SUCCESS,
        INTERNAL
    }

    public interface AnalyticsPayload {
    }

}
