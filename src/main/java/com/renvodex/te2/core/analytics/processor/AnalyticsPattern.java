/*
 * Matches a fixed sequence of steps against a stream of events. It reports true when the last step
 * matches and then starts over.
 */
package com.renvodex.te2.core.analytics.processor;

import com.renvodex.te2.core.AnalyticsEvent;

import java.util.List;

public class AnalyticsPattern {

	private List<AnalyticsStep> analyticsSteps;
	/**
	 * Position of the next step to match. Being transient, it is left out of serialization.
	 */
	private transient int index = 0;
	private String tag;
	private String appAnalyticsEventType;

	public AnalyticsPattern(List<AnalyticsStep> analyticsSteps, String tag) {
		this.analyticsSteps = analyticsSteps;
		this.tag = tag;
	}

	public AnalyticsPattern(List<AnalyticsStep> analyticsSteps, String appAnalyticsEventType, String tag) {
		this.analyticsSteps = analyticsSteps;
		this.tag = tag;
		this.appAnalyticsEventType = appAnalyticsEventType;
	}

	public List<AnalyticsStep> getAnalyticsSteps() {
		return analyticsSteps;
	}

	public String getTag() {
		return tag;
	}

	public String getAppAnalyticsEventType() {
		return appAnalyticsEventType;
	}

	/**
	 * Requires at least one step. A mismatch resets to step zero without retrying that event as
	 * the first step. For example, with steps A,B and events A,A,B, the second A fails B and
	 * resets, and B then fails A.
	 */
	public boolean evaluate(AnalyticsEvent event) {
		AnalyticsStep step = getAnalyticsSteps().get(index);
		if (step.matches(event)) {
			index = index + 1;
		} else {
			index = 0;
		}
		if (index >= analyticsSteps.size()) {
			index = 0;
			return true;
		}
		return false;
	}

}
