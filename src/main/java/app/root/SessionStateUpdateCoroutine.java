package app.root;

import com.zenvinix.mobile.cedarfair.router.MainActivity;

import checkout.payment.CfGooglePayComponent;

import com.adyen.checkout.googlepay.GooglePayComponentState;

import logging.Logger;

/**
 * What the main activity does with a valid Google Pay state (written from MainActivityObserver, its one caller): the
 * express payment of the cached amount is noted in the app's log. Submitting it needs the cart's checkout, which no
 * file holds (README); the Google Pay stand-in never hands back a valid state, so nothing is paid.
 */
public final class SessionStateUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final CfGooglePayComponent component;
    public final GooglePayComponentState state;

    public SessionStateUpdateCoroutine(MainActivity activity, CfGooglePayComponent component, GooglePayComponentState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.component = component;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SessionStateUpdateCoroutine(activity, component, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionStateUpdateCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Logger.INSTANCE.info("Google Pay: payment data for " + component.amount);
        return kotlin.Unit.INSTANCE;
    }
}
