/*
 * Predicate that decides whether one event satisfies a pattern step.
 */
package com.renvodex.te2.core.analytics.processor;

import com.renvodex.te2.core.AnalyticsEvent;

public interface AnalyticsStep {
	boolean matches(AnalyticsEvent analyticsEvent);
}
