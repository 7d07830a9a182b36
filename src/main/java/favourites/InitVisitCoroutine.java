package favourites;

import androidx.lifecycle.ViewModelKt;

import bb.l0_2;

import com.zenvinix.mobile.cedarfair.view.myfavourites.MyFavouritesViewModel;

import i60.b0_2;

import app.ui.compose2.e0_2;

/**
 * Launches a NavigationDispatcher job in the view model's scope.
 */
public final class InitVisitCoroutine extends o60.i_2 implements v60.n_2 {
    public final MyFavouritesViewModel $viewModel;

    public InitVisitCoroutine(MyFavouritesViewModel myFavouritesViewModel, m60.e_2 continuation) {
        super(2, continuation);
        this.$viewModel = myFavouritesViewModel;
    }

    @Override
    public final m60.e_2 create(Object obj, m60.e_2 continuation) {
        return new InitVisitCoroutine(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InitVisitCoroutine coroutine = (InitVisitCoroutine) create((e0_2) obj, (m60.e_2) obj2);
        b0_2 unit = b0_2.a;
        // Runs the body directly on the new instance, and invoke always returns unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n60.a_2 coroutineSingletons = n60.a_2.COROUTINE_SUSPENDED;
        at.i_2.F(obj);
        MyFavouritesViewModel myFavouritesViewModel = this.$viewModel;
        myFavouritesViewModel.getClass();
        // The viewModelScope ties the job to the view model, so the job is cancelled when the view
        // model is cleared.
        l0_2.f0(ViewModelKt.getViewModelScope(myFavouritesViewModel), null, null, new NavigationDispatcher(myFavouritesViewModel, null), 3);
        return b0_2.a;
    }
}
