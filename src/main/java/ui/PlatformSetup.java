package ui;

import kotlin.jvm.internal.Intrinsics;

import app.poidetails.vc_2;

public final class PlatformSetup implements si.b_2 {
    @Override
    public final void a(vc_2 analyticsEvent, si.a_2 analyticsPlatform) {
        // Only the platform argument is checked for null; the event is not checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsPlatform, "platform");
    }
}
