/*
 * Holds the saved viewModel, result and resume point of a suspended validateForm call;
 * invokeSuspend records the result and calls validateForm on the stored model with this object.
 */
package app.checkout.screens;

import com.zenvinix.mobile.cedarfair.checkout.screens.ordersummary.OrderSummaryViewModel;

import continuation.SuspendContinuation;
import suspendimpl.ContinuationBase;

// Continuation state for the suspend function OrderSummaryViewModel.validateForm.
public final class ValidateFormContinuation extends ContinuationBase {
    public OrderSummaryViewModel viewModel;
    public Object result;
    public int label;
    public final OrderSummaryViewModel model;

    public ValidateFormContinuation(OrderSummaryViewModel vm, SuspendContinuation cont) {
        super(cont);
        this.model = vm;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets only the sign bit of label, so the resume point in the lower bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.model.validateForm(this);
    }
}
