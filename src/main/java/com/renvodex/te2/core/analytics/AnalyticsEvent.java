package com.renvodex.te2.core.analytics;

/**
 * Legacy event ids carried by AnalyticsHelper to AnalyticsListener.
 */
@Deprecated
public enum AnalyticsEvent {

	// A PAGE_VIEW occurs when a new screen is shown
	PAGE_VIEW,

	// A CLICK occurs when a button is pressed
	CLICK,

	PAGE_EXITED,

	SWIPE_GESTURE,

	ROTATE_GESTURE,

	ZOOM_GESTURE,

	UNKNOWN,

}
