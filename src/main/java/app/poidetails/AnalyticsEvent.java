package app.poidetails;

/**
 * Base of the analytics events of app.analytics.events; a dispatcher hands each one to the handlers of its platform.
 */
public abstract class AnalyticsEvent {
}
