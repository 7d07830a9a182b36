/*
 * Coroutine body that attaches a completion handler to the Job of the scope it runs in, passing
 * the captured SearchController to CancelJobOnError. It finishes in one step without suspending.
 */
package search;

import app.wallet.ui2.CancelJobOnError;
import controls.SearchController;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import app.util.AppUtils;

public final class SearchCollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the value the coroutine is started with and read later as a
     * CoroutineScope in invokeSuspend.
     */
    public Object scope;
    public final SearchController handler;

    public SearchCollectLambda(SearchController handler, Continuation continuation) {
        super(2, continuation);
        this.handler = handler;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SearchCollectLambda lambda = new SearchCollectLambda(this.handler, continuation);
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance bound to the given scope and continuation and runs
        // its body at once, returning Unit regardless of what invokeSuspend returns.
        SearchCollectLambda lambda =
                (SearchCollectLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit u = Unit.INSTANCE;
        lambda.invokeSuspend(u);
        return u;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, so the handler is not registered in
        // that case.
        ResultKt.throwOnFailure(obj);
        Job j = AppUtils.requireJob(((CoroutineScope) this.scope).getCoroutineContext());
        j.invokeOnCompletion(new CancelJobOnError(this.handler, 3));
        return Unit.INSTANCE;
    }
}
