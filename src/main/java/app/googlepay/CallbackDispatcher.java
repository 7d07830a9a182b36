/*
 * Routes one task-success callback to one of two behaviours, picked by the kind given at
 * construction. Kind 0 passes a Google Pay availability result to a holder that is only weakly
 * held. Any other kind builds active rollouts from the stored task's config snapshot and delivers
 * them to a subscriber on the handler's executor. The three untyped slots are cast separately in
 * each branch, so the constructor's argument order must match what the chosen kind expects.
 */
package app.googlepay;

import android.util.Log;

import app.cart.actions.GooglePayAvailabilityHolder;
import app.configdata.ConfigSnapshot;
import app.notify.NotifyTask;
import app.remoteconfig.RolloutsStateBuilder;
import app.rollouts.ActiveRollouts;
import app.shared.RolloutsSubscriptionHandler;
import app.subscriber.RolloutsSubscriber;
import app.tasks.SuccessListener;
import app.tasks.TaskResult;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackDispatcher implements SuccessListener {
    // 0: reports Google Pay availability; otherwise publishes the rollouts state to a subscriber
    public final int kind;
    /**
     * For kind 0 this is a WeakReference to the availability holder; for other kinds it is the
     * RolloutsSubscriptionHandler.
     */
    public final Object first;
    /**
     * For kind 0 this is the PaymentMethod; for other kinds it is the TaskResult whose result gets
     * published.
     */
    public final Object second;
    /**
     * For kind 0 this is the GooglePayConfig, passed on without a null check; for other kinds it
     * is the RolloutsSubscriber.
     */
    public final Object third;

    public CallbackDispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                Reference reference = (WeakReference) this.first;
                PaymentMethod paymentMethod = (PaymentMethod) this.second;
                GooglePayConfig config = (GooglePayConfig) this.third;
                Boolean result = (Boolean) obj;
                // Kotlin parameter checks throw at once if the captured reference or payment
                // method is null.
                Intrinsics.checkNotNullParameter(reference, "$callbackWeakReference");
                Intrinsics.checkNotNullParameter(paymentMethod, "$paymentMethod");
                // The holder may already have been collected, since only a weak reference is kept;
                // in that case the availability result is dropped without notice.
                GooglePayAvailabilityHolder googlePayAvailabilityHolder = (GooglePayAvailabilityHolder) reference.get();
                if (googlePayAvailabilityHolder != null) {
                    Intrinsics.checkNotNullExpressionValue(result, "result");
                    googlePayAvailabilityHolder.updateAvailability(result, paymentMethod, config);
                    break;
                }
                break;
            // Every kind other than 0 lands here, not only 1.
            default:
                RolloutsSubscriptionHandler handler = (RolloutsSubscriptionHandler) this.first;
                TaskResult task = (TaskResult) this.second;
                RolloutsSubscriber subscriber = (RolloutsSubscriber) this.third;
                ConfigSnapshot results = (ConfigSnapshot) obj;
                // getClass() acts as a null check: a null handler throws NullPointerException
                // before any work is done.
                handler.getClass();
                try {
                    // The published snapshot is read from the stored task, not from the value
                    // passed to onSuccess; a null task result publishes nothing.
                    ConfigSnapshot rolloutsResult = (ConfigSnapshot) task.getResult();
                    if (rolloutsResult != null) {
                        // The state is built on the calling thread, and only the delivery to the
                        // subscriber runs on the handler's executor.
                        ActiveRollouts rollouts = ((RolloutsStateBuilder) handler.stateBuilder).buildActiveState(rolloutsResult);
                        ((Executor) handler.executor).execute(new NotifyTask(subscriber, rollouts, 1));
                    }
                } catch (FirebaseRemoteConfigException e) {
                    // A remote config failure is logged as a warning and swallowed, so it never
                    // escapes onSuccess.
                    Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
                }
                break;
        }
    }
}
