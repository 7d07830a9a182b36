/*
 * Coroutine body that launches RefreshPassesTask for the view model in the view model's own scope
 * and returns without waiting for it. The new job belongs to viewModelScope, not to the scope this
 * body runs in, so cancelling the caller does not cancel the task. The task ends when it finishes
 * or when the view model is cleared.
 */
package app.passes.ui;

import androidx.lifecycle.ViewModelKt;

import com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.PassesAndTicketsViewModel;

// Continuation lambda that starts a task in the view model's scope
public final class RefreshPassesSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PassesAndTicketsViewModel viewModel;

    /**
     * Arity 2 covers the scope and the continuation expected by Function2.
     */
    public RefreshPassesSuspend(PassesAndTicketsViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A new instance per call, all bound to the same view model.
        return new RefreshPassesSuspend(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Non-matching argument types throw ClassCastException; the body then runs at once and
        // invoke returns Unit.
        RefreshPassesSuspend continuation = (RefreshPassesSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        at.i_2.F(obj);

        PassesAndTicketsViewModel _this = viewModel;

        // Launch a new coroutine in the view model's scope
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(_this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshPassesTask(_this, null));

        return kotlin.Unit.INSTANCE;
    }
}
