package app.analytics.events;

import app.poidetails.AnalyticsEvent;

/**
 * Receives an event together with the platform that should handle it.
 */
public interface PlatformEventListener {
    public abstract void dispatch(AnalyticsEvent event, AnalyticsPlatform platform);

    /** The explore map's cluster was tapped (ExploreViewModel); no platform's handler reports it (each throws on an event it has no branch for), so it goes to None. */
    default void onClusterSelected(map.MapElement element) {
        dispatch(new ClusterSelected(element.pois.size()), AnalyticsPlatform.None);
    }

    /** The signature events' list was opened (ExploreViewModel); no platform's handler reports it (each throws on an event it has no branch for), so it goes to None. */
    default void onSignatureEventsOpened(java.util.List signatureEvents, app.poi2.SelectedPoiFilters filters) {
        dispatch(new SignatureEventsOpened(signatureEvents.size(), filters), AnalyticsPlatform.None);
    }
}
