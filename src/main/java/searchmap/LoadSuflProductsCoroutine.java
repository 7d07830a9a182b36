/*
 * Runs SearchMapViewModel.loadSuflProducts as a coroutine body and finishes with Unit, whatever
 * the load returns. invoke uses create to get a new instance tied to the same view model, then
 * starts it with Unit. invokeSuspend switches on label, so a suspended load resumes into the
 * second branch instead of being requested again.
 */
package searchmap;

import com.zenvinix.mobile.cedarfair.view.search.map.SearchMapViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * The start's load of the park's single-use fast-lane products (called by the start
 * lambda): runs SearchMapViewModel.loadSuflProducts in the view model's scope.
 */
public final class LoadSuflProductsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means the load has not yet been called and 1 means it has. Any other value throws, as
     * resume came before invoke.
     */
    public int label;
    public final SearchMapViewModel viewModel;

    public LoadSuflProductsCoroutine(SearchMapViewModel searchMapViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchMapViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadSuflProductsCoroutine(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadSuflProductsCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // Advanced first, because a suspending call returns COROUTINE_SUSPENDED and the
                // next resumption must land in case 1.
                this.label = 1;
                if (SearchMapViewModel.loadSuflProducts(this.viewModel, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // Any error from the suspended load is carried in result and thrown here, ending
                // the coroutine with that failure.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
