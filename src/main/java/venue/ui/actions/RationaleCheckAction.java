/*
 * Picks one of three outcomes each time it is invoked. If b() on the captured g_2 equals k_2.a, it
 * calls ExploreComposables.openCalendarEvent with the start time, title, context and listener.
 * Otherwise, if CoroutineUtils.shouldShowRationale accepts b()'s result, it sets the
 * shouldShowRationale state to true. Failing both, it calls c() on the g_2. All six captured
 * values are null-checked on every call.
 */
package venue.ui.actions;

import android.content.Context;

import app.analytics.events.PlatformEventListener;
import app.commerce2.ExploreComposables;

import app.poidetails.CoroutineUtils;

import app.ui.lambdas.g_2;
import app.ui.lambdas.h_2;
import app.ui.lambdas.k_2;
import app.ui.lambdas.l_2;

import events.EventTime;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class RationaleCheckAction implements Function0 {

    /**
     * Declared as h_2 but only ever assigned the g_2 the constructor takes, which is what lets
     * invoke cast it back to g_2.
     */
    public final h_2 permissionState;
    public final PlatformEventListener analytics;
    public final EventTime startTime;
    public final String title;
    public final Context context;
    public final MutableState shouldShowRationale;

    public RationaleCheckAction(g_2 permissionState, PlatformEventListener analytics, EventTime startTime, String title, Context context, MutableState shouldShowRationale) {
        this.permissionState = permissionState;
        this.analytics = analytics;
        this.startTime = startTime;
        this.title = title;
        this.context = context;
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override
    public final Object invoke() {
        h_2 permissionState = this.permissionState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionState, "$permissionState");
        PlatformEventListener analytics = this.analytics;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analytics, "$analytics");
        EventTime startTime = this.startTime;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startTime, "$startTime");
        String title = this.title;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "$title");
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        MutableState shouldShowRationale = this.shouldShowRationale;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shouldShowRationale, "$shouldShowRationale$delegate");
        g_2 permissionState2 = (g_2) permissionState;
        // b() is called again for the rationale test instead of reusing this result.
        l_2 result = permissionState2.b();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "<this>");
        // Granted: open the event; otherwise show the rationale or ask for the permission.
        if (kotlin.jvm.internal.Intrinsics.areEqual(result, k_2.a)) {
            // DeferredUiAction variant 0 passes the same kinds of values to openCalendarEvent in
            // the same order.
            ExploreComposables.openCalendarEvent(startTime, title, context, analytics);
        } else if (CoroutineUtils.shouldShowRationale(permissionState2.b())) {
            shouldShowRationale.setValue(Boolean.TRUE);
        } else {
            permissionState2.c();
        }
        return Unit.INSTANCE;
    }
}
