/*
 * Two-argument suspend lambda whose body starts one Checks coroutine in the view model's
 * viewModelScope and returns Unit at once, without waiting for Checks to run or finish.
 */
package app.checkout.screens;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;
import com.zenvinix.mobile.cedarfair.checkout.screens.ordersummary.OrderSummaryViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Coroutine body that launches the Checks coroutine in the view model's scope.
public final class LaunchFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OrderSummaryViewModel viewModel;

    public LaunchFetchCoroutine(OrderSummaryViewModel vm, Continuation cont) {
        super(2, cont);
        this.viewModel = vm;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
        // The value argument is ignored because this lambda keeps no receiver; each call yields a
        // fresh instance bound to the same view model.
        return new LaunchFetchCoroutine(this.viewModel, cont);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        LaunchFetchCoroutine pair = (LaunchFetchCoroutine) create((CoroutineScope) scope, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is discarded; invoke always hands back Unit.
        pair.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        OrderSummaryViewModel vm = this.viewModel;
        // getClass() throws NullPointerException on a null view model, so that failure surfaces
        // before anything is launched.
        vm.getClass();
        // Because the launch uses viewModelScope rather than the caller's scope, Checks becomes a
        // child of the view model's job and is cancelled with it, not with this coroutine.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new Checks(vm, null));
        return Unit.INSTANCE;
    }
}
