/*
 * Runs the Google Pay express payment as a coroutine body. It is built with the activity,
 * component and state, logs the amount, awaits payWithGooglePay once, then completes with Unit.
 */
package app.root;

import com.zenvinix.mobile.cedarfair.router.MainActivity;

import checkout.payment.CfGooglePayComponent;

import com.adyen.checkout.googlepay.GooglePayComponentState;

import logging.Logger;

/**
 * What the main activity does with a valid Google Pay state: the
 * express payment of the cached amount (GooglePayPayment.kt's payWithGooglePay).
 */
public final class SessionStateUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final CfGooglePayComponent component;
    public final GooglePayComponentState state;
    /**
     * Resume point: 0 before the payment call, 1 once the call has started.
     */
    public int label;

    public SessionStateUpdateCoroutine(MainActivity activity, CfGooglePayComponent component, GooglePayComponentState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.component = component;
        this.state = state;
    }

    /**
     * Each start gets a fresh instance with the same activity, component and state and the new
     * continuation; the first argument is ignored.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SessionStateUpdateCoroutine(activity, component, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SessionStateUpdateCoroutine) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            Logger.INSTANCE.info("Google Pay: payment data for " + component.amount);
            // Set before the call, so a resume after suspension goes to the else branch and does
            // not pay again.
            label = 1;
            if (GooglePayPaymentKt.payWithGooglePay(activity, component, state, this) == suspended) {
                return suspended;
            }
        } else {
            // Reached on resume after payWithGooglePay suspended: its failure, if any, is rethrown
            // here, otherwise the coroutine ends.
            kotlin.ResultKt.throwOnFailure(result);
        }
        return kotlin.Unit.INSTANCE;
    }
}
