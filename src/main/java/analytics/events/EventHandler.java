/*
 * Contract for an analytics backend: consume one AnalyticsEvent, report its platform.
 */
package analytics.events;

import app.analytics.events.AnalyticsPlatform;
import app.poidetails.AnalyticsEvent;

public interface EventHandler {
   void handleEvent(AnalyticsEvent analyticsEvent);

   AnalyticsPlatform getPlatform();
}
