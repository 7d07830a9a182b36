/*
 * Coroutine body that starts three background jobs of the review-order view model in the given
 * scope: PaymentSubmitter, ReviewOrderLoader and ReviewOrderObserver, launched in that order. Each
 * launch returns at once, so the three run concurrently and this block finishes without
 * suspending. Its result is the Job of the observer launch.
 */
package app.checkout.reviewOrder;

import bb.CoroutineLauncher;

import com.zenvinix.mobile.cedarfair.checkout.screens.revieworder.ReviewOrderViewModel;

import at.ResultHandler;

import kotlin.Unit;

import app.ui.compose2.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ReviewOrderLaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. invokeSuspend casts it to the scope, so create must run before
     * invokeSuspend.
     */
    public Object scope;
    public final ReviewOrderViewModel model;

    public ReviewOrderLaunchBlock(ReviewOrderViewModel reviewOrderViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = reviewOrderViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReviewOrderViewModel reviewOrderViewModel = this.model;
        ReviewOrderLaunchBlock reviewOrderLaunchBlock2 = new ReviewOrderLaunchBlock(reviewOrderViewModel, continuation);
        reviewOrderLaunchBlock2.scope = obj;
        return reviewOrderLaunchBlock2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy bound to the given scope and continuation, so one
        // instance can be invoked repeatedly without sharing a scope.
        return ((ReviewOrderLaunchBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failure result, before any job is launched.
        ResultHandler.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ReviewOrderViewModel reviewOrderViewModel = this.model;
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PaymentSubmitter(reviewOrderViewModel, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReviewOrderLoader(reviewOrderViewModel, null));
        return kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReviewOrderObserver(reviewOrderViewModel, null));
    }
}
