/*
 * Two-argument suspend body that performs a single navigation through the view model's navigator
 * and completes in one call, as it has no suspension point.
 */
package app.checkout.screens;

import app.navigation.AccountTarget;
import app.ui.compose2.LaunchScope;
import com.zenvinix.mobile.cedarfair.checkout.screens.ordersummary.OrderSummaryViewModel;
import common.NoValue;
import continuation.SuspendContinuation;
import kotlin.jvm.functions.Function2;
import navigation.StringArg;
import outcome.ResultHandler;
import suspendimpl.SuspendBody;
import suspendstate.SuspendMarker;

// Navigates to AccountTarget with the order summary as the next route.
public final class NavigateToOrderSummaryCoroutine extends SuspendBody implements Function2 {
    public final OrderSummaryViewModel viewModel;

    public NavigateToOrderSummaryCoroutine(OrderSummaryViewModel vm, SuspendContinuation cont) {
        super(2, cont);
        this.viewModel = vm;
    }

    @Override
    public final SuspendContinuation create(Object value, SuspendContinuation cont) {
        // The value argument is dropped; each call gives a fresh body tied to the same view model.
        return new NavigateToOrderSummaryCoroutine(this.viewModel, cont);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        NavigateToOrderSummaryCoroutine pair = (NavigateToOrderSummaryCoroutine) create((LaunchScope) scope, (SuspendContinuation) cont);
        NoValue unit = NoValue.INSTANCE;
        // The body runs on the fresh instance, and invoke always returns NoValue.INSTANCE,
        // discarding invokeSuspend's result.
        pair.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultHandler.throwOnFailure(result);
        // The extra argument is a StringArg keyed NEXT_ROUTE with value orderSummary; changing
        // either string changes what navigate receives.
        this.viewModel.navigator.navigate(AccountTarget.INSTANCE, new StringArg("NEXT_ROUTE", "orderSummary"));
        return NoValue.INSTANCE;
    }
}
