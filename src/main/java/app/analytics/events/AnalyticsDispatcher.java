/*
 * Routes each analytics event to the handlers in an injected set, chosen by the target
 * AnalyticsPlatform's ordinal. None drops the event, Firebase and Airship send it to the first
 * handler reporting that platform, and All sends it to every handler. The set is kept as given, so
 * its own iteration order decides which handler receives the event when two handlers share a
 * platform.
 */
package app.analytics.events;

import analytics.events.EventHandler;
import app.poidetails.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class AnalyticsDispatcher implements PlatformEventListener {
    /**
     * Holds EventHandler elements, and each one is cast on use, so any other element type would
     * throw ClassCastException.
     */
    public final Set listeners;

    public AnalyticsDispatcher(Set analyticsHelpers) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsHelpers, "analyticsHelpers");
        listeners = analyticsHelpers;
    }

    @Override
    public void dispatch(AnalyticsEvent event, AnalyticsPlatform platform) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(platform, "platform");
        // Ordinals follow declaration order in AnalyticsPlatform: 0 None, 1 Firebase, 2 Airship, 3
        // All.
        int ordinal = platform.ordinal();
        switch (ordinal) {
            case 0:
                break;
            default:
                Set listeners = this.listeners;
                switch (ordinal) {
                    case 1:
                    case 2:
                        // Forward to the first handler registered for this platform
                        Iterator iterator = ((Iterable) listeners).iterator();
                        Object obj;
                        // Stops at the first match. If no handler matches, obj becomes null and
                        // nothing is sent.
                        do {
                            if (!iterator.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = iterator.next();
                        } while (((EventHandler) obj).getPlatform() != platform);
                        EventHandler backStackEntry = (EventHandler) obj;
                        if (backStackEntry != null) {
                            backStackEntry.handleEvent(event);
                        }
                        break;
                    case 3:
                        // Forward to every handler
                        Iterator iterator2 = ((Iterable) listeners).iterator();
                        while (iterator2.hasNext()) {
                            ((EventHandler) iterator2.next()).handleEvent(event);
                        }
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
        }
    }
}
