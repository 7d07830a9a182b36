package app.analytics.events;

import app.poidetails.AnalyticsEvent;

/**
 * Receives an event together with the platform that should handle it.
 */
public interface PlatformEventListener {
    public abstract void dispatch(AnalyticsEvent event, AnalyticsPlatform platform);
}
