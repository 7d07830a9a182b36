package app.lookup;

import com.zenvinix.mobile.cedarfair.wallet.lookup.lookupform.LookupViewModel;

/**
 * Effect that forwards a non-null validation result to the view model as OnValidationResult; a
 * null result sends nothing.
 */
public final class BirthdayChangeEffect extends o60.i_2 implements v60.n_2 {
    public final Boolean $result;
    public final LookupViewModel this$0;

    public BirthdayChangeEffect(Boolean bool, LookupViewModel lookupViewModel, m60.e_2 continuation) {
        super(2, continuation);
        this.$result = bool;
        this.this$0 = lookupViewModel;
    }

    @Override
    public final m60.e_2 create(Object obj, m60.e_2 continuation) {
        return new BirthdayChangeEffect(this.$result, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BirthdayChangeEffect) create((l90.e0_2) coroutineScope, (m60.e_2) continuation)).invokeSuspend(i60.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n60.a_2 coroutineSingletons = n60.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, before any action is dispatched.
        at.i_2.F(obj);
        Boolean bool = this.$result;
        if (bool != null) {
            this.this$0.onAction.invoke(new OnValidationResult(bool.booleanValue()));
        }
        return i60.b0_2.a;
    }
}
