/*
 * Coroutine body that clears activity.sessionStateData when the current Park in sessionState is
 * non-null and is the very same object held by previousSessionState. It runs straight through in
 * one pass without suspending, reading both States at the moment it runs.
 */
package app.root;

import com.zenvinix.mobile.cedarfair.router.MainActivity;

import app.park.Park;

import androidx.compose.runtime.State;

public final class SessionStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final State sessionState;
    public final State previousSessionState;

    public SessionStateCollector(MainActivity activity, State sessionState, State previousSessionState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.sessionState = sessionState;
        this.previousSessionState = previousSessionState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // create builds a fresh instance that carries the same activity and States; the scope
        // argument is not kept.
        State currentState = sessionState;
        State previousState = previousSessionState;
        return new SessionStateCollector(activity, currentState, previousState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a new instance through create, runs its body at once and returns Unit
        // rather than a suspension marker.
        SessionStateCollector collector = (SessionStateCollector) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before any state is read.
        kotlin.ResultKt.throwOnFailure(result);
        Park currentSession = (Park) sessionState.getValue();
        // When the current value is null nothing happens, whatever the previous value is.
        if (currentSession != null) {
            Park previousSession = (Park) previousSessionState.getValue();
            Park latestSession = (Park) sessionState.getValue();
            // This is a reference comparison, not equals, so two distinct Park objects that are
            // equal leave sessionStateData untouched. For example, previous A with current A
            // clears it, while previous A with current B, or previous null with current A, keeps
            // it.
            if (previousSession == latestSession) {
                activity.sessionStateData.setValue(null);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
