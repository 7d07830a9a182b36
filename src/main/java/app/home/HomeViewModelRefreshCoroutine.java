package app.home;

import androidx.lifecycle.ViewModelKt;

import app.ui.common.ComposableLambda2;
import app.util.ResultHandler;
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel;

/**
 * Two-argument coroutine body that starts a fresh HomeViewModelLaunchedCoroutine in the view
 * model's scope. It then returns at once without waiting for that work to finish.
 */
public final class HomeViewModelRefreshCoroutine extends o60.i_2 implements ComposableLambda2 {
    public final HomeViewModel viewModel;

    public HomeViewModelRefreshCoroutine(HomeViewModel model, m60.e_2 completion) {
        super(2, completion);
        this.viewModel = model;
    }

    @Override
    public final m60.e_2 create(Object obj, m60.e_2 continuation) {
        return new HomeViewModelRefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create, so this object is never reused across
        // invocations.
        HomeViewModelRefreshCoroutine coroutine = (HomeViewModelRefreshCoroutine) create(obj, (m60.e_2) obj2);
        i60.b0_2 unit = i60.b0_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n60.a_2 coroutineSingletons = n60.a_2.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in as the resumed result before doing any work.
        ResultHandler.throwOnFailure(obj);
        HomeViewModel homeViewModel = this.viewModel;
        homeViewModel.getClass();
        // The final argument 3 means the default context and start mode are used. The launched job
        // is tied to the view model's lifecycle.
        bb.l0_2.f0(ViewModelKt.getViewModelScope(homeViewModel), null, null, new HomeViewModelLaunchedCoroutine(homeViewModel, null), 3);
        return i60.b0_2.a;
    }
}
