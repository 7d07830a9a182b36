/*
 * Runs SearchMapViewModel.loadPois as a coroutine body and completes with Unit, discarding
 * whatever the load returns. A launcher calls invoke, which uses create to build a fresh instance
 * bound to the same view model and then runs it. invokeSuspend is a small state machine on label,
 * so the load can suspend and resume without being started twice.
 */
package searchmap;

import com.zenvinix.mobile.cedarfair.view.search.map.SearchMapViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * The start's load of the shown POIs' wait times (called by the start lambda): runs
 * SearchMapViewModel.loadPois in the view model's scope.
 */
public final class LoadPoisCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the load is called, 1 after it; any other value falls to the default
     * branch and throws.
     */
    public int label;
    public final SearchMapViewModel viewModel;

    public LoadPoisCoroutine(SearchMapViewModel searchMapViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchMapViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadPoisCoroutine(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadPoisCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // Set before the call so that, if loadPois suspends, resuming enters case 1 rather
                // than calling the load again.
                this.label = 1;
                if (SearchMapViewModel.loadPois(this.viewModel, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // Resumed here after the load finished; a failed load arrives as a failure result
                // and is rethrown.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
