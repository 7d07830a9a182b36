package app.lookup;

import com.zenvinix.mobile.cedarfair.wallet.lookup.lookupform.LookupViewModel;

/**
 * Effect that asks the view model to validate fields once the calendar state reads Closed; any
 * other state does nothing.
 */
public final class CloseWhenClosedEffect extends o60.i_2 implements v60.n_2 {
    public final v1.x3_2 $calendarState;
    public final LookupViewModel this$0;

    public CloseWhenClosedEffect(LookupViewModel lookupViewModel, v1.x3_2 stateHolder, m60.e_2 continuation) {
        super(2, continuation);
        this.this$0 = lookupViewModel;
        this.$calendarState = stateHolder;
    }

    @Override
    public final m60.e_2 create(Object obj, m60.e_2 continuation) {
        return new CloseWhenClosedEffect(this.this$0, this.$calendarState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CloseWhenClosedEffect) create((l90.e0_2) coroutineScope, (m60.e_2) continuation)).invokeSuspend(i60.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n60.a_2 coroutineSingletons = n60.a_2.COROUTINE_SUSPENDED;
        at.i_2.F(obj);
        if (((jm.c_2) this.$calendarState.getValue()) == jm.c_2.Closed) {
            this.this$0.onAction.invoke(OnValidateFields.INSTANCE);
        }
        return i60.b0_2.a;
    }
}
