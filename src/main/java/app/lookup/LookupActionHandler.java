/*
 * Adapts one-argument callbacks from the lookup form into calls on the view model's action
 * handler, with kind choosing how the argument is wrapped.
 */
package app.lookup;

import com.zenvinix.mobile.cedarfair.wallet.lookup.lookupform.LookupViewModel;

import dates.BirthdayDate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class LookupActionHandler implements Function1 {
    public final int kind;
    public final LookupViewModel viewModel;

    public LookupActionHandler(LookupViewModel lookupViewModel, int kind) {
        this.kind = kind;
        this.viewModel = lookupViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Kind 0 forwards a PaymentSubmitter unchanged; any other kind wraps a BirthdayDate in
        // OnBirthdayChange. Passing the wrong argument type for the kind throws ClassCastException
        // at the cast.
        switch (this.kind) {
            case 0:
                PaymentSubmitter paymentSubmitter = (PaymentSubmitter) obj;
                // A null view model or argument fails these checks before the handler is called.
                Intrinsics.checkNotNullParameter(this.viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(paymentSubmitter, "it");
                this.viewModel.actionHandler.invoke(paymentSubmitter);
                return unit;
            default:
                BirthdayDate birthdayDate = (BirthdayDate) obj;
                Intrinsics.checkNotNullParameter(this.viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(birthdayDate, "it");
                this.viewModel.actionHandler.invoke(new OnBirthdayChange(birthdayDate));
                return unit;
        }
    }
}
