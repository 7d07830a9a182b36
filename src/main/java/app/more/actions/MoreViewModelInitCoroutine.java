/*
 * A coroutine body that starts the More view model's background work. It launches two coroutines
 * in the view model's scope, MoreFlowCollector and MoreContentLoader, with an empty context and
 * default start, and returns at once without waiting for either. Both are tied to viewModelScope,
 * so clearing the ViewModel cancels them. invoke creates a fresh instance and runs its body
 * directly with Unit.
 */
package app.more.actions;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import com.zenvinix.mobile.cedarfair.view.more.root.MoreViewModel;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MoreViewModelInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MoreViewModel viewModel;

    public MoreViewModelInitCoroutine(MoreViewModel moreViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = moreViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MoreViewModelInitCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        MoreViewModelInitCoroutine moreViewModelInitCoroutine = (MoreViewModelInitCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        moreViewModelInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result rethrows here, so neither coroutine is launched.
        ResultKt.throwOnFailure(result);
        MoreViewModel moreViewModel = this.viewModel;
        moreViewModel.getClass();
        // The two launches run concurrently; launching this one first does not make the collector
        // finish or even start before the loader.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(moreViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MoreFlowCollector(moreViewModel, null));
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(moreViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MoreContentLoader(moreViewModel, null));
        return Unit.INSTANCE;
    }
}
