/*
 * Routes legacy analytics events to the Application when it implements AnalyticsListener.
 * Otherwise the event is dropped without notice.
 */
package com.renvodex.te2.core.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

@Deprecated
public final class AnalyticsHelper {

	private AnalyticsHelper() {
	}

	@Deprecated
	public static void registerAnalyticsEvent(Activity activity, AnalyticsEvent eventId, String label, Object extraInfo) {
		if (activity.getApplication() instanceof AnalyticsListener) {
			((AnalyticsListener) activity.getApplication()).registerAnalyticsEvent(eventId, label, extraInfo);
		}
	}

	/**
	 * Delegates with a null extraInfo.
	 */
	public static void registerAnalyticsEvent(Context c, AnalyticsEvent eventId, String label) {
		registerAnalyticsEvent(c, eventId, label, null);
	}

	public static void registerAnalyticsEvent(Context c, AnalyticsEvent eventId, String label, Object extraInfo) {
		AnalyticsListener listener = getAnalyticsListener(c);
		if (listener != null) {
			listener.registerAnalyticsEvent(eventId, label, extraInfo);
		}
	}

	/**
	 * Unwraps ContextWrapper layers until it reaches an Activity whose Application is a listener.
	 * Returns null if no such Activity is reached.
	 */
	private static AnalyticsListener getAnalyticsListener(Context c) {
		while ((c instanceof ContextWrapper)) {
			if (c instanceof Activity) {
				Activity a = (Activity) c;
				if (a.getApplication() instanceof AnalyticsListener) {
					return (AnalyticsListener) a.getApplication();
				}
			}
			// Stepping to the base context lets wrapped Activity contexts still resolve to their
			// Application.
			c = ((ContextWrapper) c).getBaseContext();
		}
		return null;
	}

}
