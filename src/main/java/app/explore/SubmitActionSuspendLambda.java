/*
 * A coroutine body that, when run, calls the submit callback once with
 * NavigationDispatcher.INSTANCE and then completes without suspending. create builds a fresh
 * instance per start that shares the same callback. invoke creates that instance and runs its body
 * directly with Unit.
 */
package app.explore;

import app.ui.compose2.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import results.ResultHandler;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SubmitActionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 submitAction;

    public SubmitActionSuspendLambda(Function1 clickHandler, Continuation continuation) {
        super(2, continuation);
        this.submitAction = clickHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the callback and the continuation carry over into
        // the new instance.
        return new SubmitActionSuspendLambda(this.submitAction, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubmitActionSuspendLambda submitActionSuspendLambda = (SubmitActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Running the body directly means the callback fires during invoke itself, before invoke
        // returns Unit.
        submitActionSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result rethrows here, before the callback is reached.
        ResultHandler.throwOnFailure(obj);
        this.submitAction.invoke(NavigationDispatcher.INSTANCE);
        return Unit.INSTANCE;
    }
}
