/*
 * Coroutine body that, given a CoroutineScope, launches two coroutines,
 * ReviewOrderLaunchFirstLambda and ReviewOrderLaunchSecondLambda, both built from the same view
 * model and zoneId. invoke first calls create to get a fresh instance holding the scope, then runs
 * invokeSuspend on that instance. Neither launch is awaited, so the body finishes without
 * suspending and the two coroutines proceed on their own in that scope.
 */
package app.checkout.reviewOrder;

import com.zenvinix.mobile.cedarfair.checkout.screens.revieworder.ReviewOrderViewModel;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import results.ResultChecks;

public final class ReviewOrderLaunchLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Set only by create; invokeSuspend reads the scope from here.
     */
    public Object scope;
    public final ReviewOrderViewModel model;
    public final String zoneId;

    public ReviewOrderLaunchLambda(ReviewOrderViewModel reviewOrderViewModel, String zoneId, Continuation continuation) {
        // Arity 2 matches the scope and continuation parameters of invoke.
        super(2, continuation);
        this.model = reviewOrderViewModel;
        this.zoneId = zoneId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        ReviewOrderLaunchLambda reviewOrderLaunchLambda = new ReviewOrderLaunchLambda(this.model, this.zoneId, continuation);
        reviewOrderLaunchLambda.scope = value;
        return reviewOrderLaunchLambda;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ReviewOrderLaunchLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Starts both jobs in the scope; only the second job is returned
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the body was started with a failed result; when started through invoke the
        // value is always Unit.
        ResultChecks.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // EmptyCoroutineContext adds nothing, so each child runs with the scope's own context, and
        // DEFAULT schedules it at once.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReviewOrderLaunchFirstLambda(this.model, this.zoneId, null));
        return kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReviewOrderLaunchSecondLambda(this.model, this.zoneId, null));
    }
}
