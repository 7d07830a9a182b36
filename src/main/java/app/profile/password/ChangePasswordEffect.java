/*
 * Suspend lambda that, once run in a coroutine scope, attaches a completion handler to that
 * scope's job. When the job completes, a CancelJobOnError built from the navigation dispatcher
 * runs. It never suspends: it rethrows a failed result, registers the handler and finishes with
 * Unit.
 */
package app.profile.password;

import app.ui.compose2.CoroutineScope;

import app.util.AppUtils;

import app.wallet.ui2.CancelJobOnError;

import results.ResultHandler;

import kotlin.Unit;

import navigation.NavigationDispatcher;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ChangePasswordEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavigationDispatcher dispatcher;
    /**
     * Set only by create, from the scope passed as receiver. invokeSuspend casts it to
     * CoroutineScope.
     */
    public Object scope;

    public ChangePasswordEffect(NavigationDispatcher navigationDispatcher, Continuation continuation) {
        super(2, continuation);
        this.dispatcher = navigationDispatcher;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a fresh instance, so the captured scope belongs to one run and the
        // prototype stays unchanged.
        ChangePasswordEffect changePasswordEffect = new ChangePasswordEffect(this.dispatcher, continuation);
        changePasswordEffect.scope = value;
        return changePasswordEffect;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // The receiver must be this app's CoroutineScope type, or the cast throws.
        ChangePasswordEffect changePasswordEffect = (ChangePasswordEffect) create((CoroutineScope) receiver, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned. This is fine only because
        // the body never suspends.
        changePasswordEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any handler is registered.
        ResultHandler.throwOnFailure(result);
        // The handler is registered on the job taken from the scope's context, so it runs whenever
        // that job finishes.
        AppUtils.requireJob(((CoroutineScope) this.scope).getCoroutineContext()).invokeOnCompletion(new CancelJobOnError(this.dispatcher, 2));
        return Unit.INSTANCE;
    }
}
