/*
 * Registers a completion handler on the Job of the scope it runs in, tied to a session state.
 * invoke builds a fresh instance through create, which records the scope, then runs invokeSuspend
 * once with Unit. invokeSuspend first rethrows a failed result. It then attaches a
 * CancelJobOnError built from sessionState to the scope's Job and returns Unit without suspending.
 */
package app.checkout.compose;

import app.ui.compose2.CoroutineScope;
import app.util.AppUtils;
import app.wallet.ui2.CancelJobOnError;

import at.ResultHandler;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import session.SessionState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SessionObserverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create. It must hold a CoroutineScope before invokeSuspend runs, or the cast there
     * fails.
     */
    public Object scope;
    public final SessionState sessionState;

    public SessionObserverCoroutine(SessionState sessionState, Continuation completion) {
        super(2, completion);
        this.sessionState = sessionState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance, so the scope field is never shared between runs.
        SessionObserverCoroutine sessionObserverCoroutine = new SessionObserverCoroutine(this.sessionState, continuation);
        sessionObserverCoroutine.scope = obj;
        return sessionObserverCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SessionObserverCoroutine sessionObserverCoroutine = (SessionObserverCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is always returned.
        sessionObserverCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHandler.throwOnFailure(obj);
        // The handler is attached to the scope's Job, so it runs when that Job completes.
        AppUtils.requireJob(((CoroutineScope) this.scope).getCoroutineContext()).invokeOnCompletion(new CancelJobOnError(this.sessionState, 1));
        return Unit.INSTANCE;
    }
}
