package app.passes.ui;

import androidx.lifecycle.ViewModelKt;

import com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.PassesAndTicketsViewModel;

// Continuation lambda that starts a task in the view model's scope
public final class RefreshPassesSuspend extends o60.i_2 implements v60.n_2 {
    public final PassesAndTicketsViewModel viewModel;

    public RefreshPassesSuspend(PassesAndTicketsViewModel viewModel, m60.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final m60.e_2 create(Object obj, m60.e_2 continuation) {
        return new RefreshPassesSuspend(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshPassesSuspend continuation = (RefreshPassesSuspend) create((l90.e0_2) obj, (m60.e_2) obj2);
        i60.b0_2 unit = i60.b0_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    /**
     * Does not refresh directly: it launches RefreshPassesTask in the view model's scope and
     * returns at once.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        n60.a_2 suspendState = n60.a_2.COROUTINE_SUSPENDED;
        at.i_2.F(obj);

        PassesAndTicketsViewModel _this = viewModel;

        // Launch a new coroutine in the view model's scope
        bb.l0_2.f0(ViewModelKt.getViewModelScope(_this), null, null, new RefreshPassesTask(_this, null), 3);

        return i60.b0_2.a;
    }
}
