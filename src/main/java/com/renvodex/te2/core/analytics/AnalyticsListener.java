/*
 * Receives legacy analytics events with a label and optional extra data.
 */
package com.renvodex.te2.core.analytics;

@Deprecated
public interface AnalyticsListener {

	void registerAnalyticsEvent(AnalyticsEvent eventId, String label, Object extraInfo);

}
