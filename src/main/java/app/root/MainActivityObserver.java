/*
 * Observes payment component state. For each state that is non-null and reports itself valid, it
 * starts SessionStateUpdateCoroutine in the activity's lifecycle scope, passing the activity, the
 * component and that state.
 */
package app.root;

import com.zenvinix.mobile.cedarfair.router.MainActivity;

import checkout.payment.CfGooglePayComponent;

import com.adyen.checkout.googlepay.GooglePayComponentState;

public final class MainActivityObserver implements androidx.lifecycle.Observer {
    public final MainActivity activity;
    public final CfGooglePayComponent component;

    public MainActivityObserver(MainActivity activity, CfGooglePayComponent googlePayComponent) {
        this.activity = activity;
        this.component = googlePayComponent;
    }

    @Override
    public final void onChanged(Object obj) {
        GooglePayComponentState sessionState = (GooglePayComponentState) obj;
        MainActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        CfGooglePayComponent component = this.component;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(component, "$component");
        // Null or invalid states are dropped without any call. Each valid emission starts its own
        // coroutine, and the lifecycle scope cancels it when the activity is destroyed.
        if (sessionState != null && sessionState.isValid()) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SessionStateUpdateCoroutine(activity, component, sessionState, null));
        }
    }
}
