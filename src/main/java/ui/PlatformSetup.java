/*
 * Analytics listener whose dispatch null-checks the platform argument and does nothing else with
 * either argument.
 */
package ui;

import kotlin.jvm.internal.Intrinsics;

import app.poidetails.AnalyticsEvent;

public final class PlatformSetup implements app.analytics.events.PlatformEventListener {
    @Override
    public final void dispatch(AnalyticsEvent analyticsEvent, app.analytics.events.AnalyticsPlatform analyticsPlatform) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsPlatform, "platform");
    }
}
