package app.root;

import com.zenvinix.mobile.cedarfair.router.MainActivity;

import checkout.payment.GooglePayComponent;

import td.SessionState;

/**
 * This observes session state for the activity and refreshes it when asked to.
 */
public final class MainActivityObserver implements androidx.lifecycle.Observer {
    public final MainActivity activity;
    public final GooglePayComponent component;

    public MainActivityObserver(MainActivity activity, GooglePayComponent googlePayComponent) {
        this.activity = activity;
        this.component = googlePayComponent;
    }

    @Override
    public final void onChanged(Object obj) {
        SessionState sessionState = (SessionState) obj;
        int stability = MainActivity.stability;
        MainActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        GooglePayComponent component = this.component;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(component, "$component");
        // A null state, or one that does not ask for a refresh, does nothing. Each refresh
        // launches a new coroutine, so repeated emissions can overlap.
        if (sessionState != null && sessionState.shouldRefresh()) {
            kotlinx.coroutines.BuildersKt.launch(l90.h0_2.v(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SessionStateUpdateCoroutine(activity, component, sessionState, null));
        }
    }
}
