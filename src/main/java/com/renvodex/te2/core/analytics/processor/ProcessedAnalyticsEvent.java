/*
 * Pairs the event that completed a pattern with that pattern's tag and app event type.
 */
package com.renvodex.te2.core.analytics.processor;

import com.renvodex.te2.core.AnalyticsEvent;

public class ProcessedAnalyticsEvent {

	private AnalyticsEvent event;
	private String tag;
	private String appAnalyticsEventType;

	public ProcessedAnalyticsEvent(AnalyticsEvent event, String appAnalyticsEventType, String tag) {
		this.event = event;
		this.tag = tag;
		this.appAnalyticsEventType = appAnalyticsEventType;
	}

	/**
	 * Leaves the app event type null; AnalyticsProcessor uses the three-argument form instead.
	 */
	public ProcessedAnalyticsEvent(AnalyticsEvent event, String tag) {
		this.event = event;
		this.tag = tag;
	}

	public AnalyticsEvent getEvent() {
		return event;
	}

	public String getTag() {
		return tag;
	}

	public String getAppAnalyticsEventType() {
		return appAnalyticsEventType;
	}

}
