/*
 * Empty abstract base marking bridge classes as AnalyticsBackend implementations.
 */
package analytics.bridge;

import app.automation.parse.AnalyticsBackend;

public abstract class AnalyticsBridgeBase implements AnalyticsBackend {}
