package ui;

import app.wallet.ui.d0_2;

import app.poidetails.vc_2;

public final class PlatformSetup implements si.b_2 {
    @Override
    public final void a(vc_2 analyticsEvent, si.a_2 analyticsPlatform) {
        // Only the platform argument is checked for null; the event is not checked.
        d0_2.m(analyticsPlatform, "platform");
    }
}
