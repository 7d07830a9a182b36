package favourites;

import com.zenvinix.mobile.cedarfair.view.myfavourites.MyFavouritesViewModel;

import i60.b0_2;

import app.ui.compose2.e0_2;

import app.remoteconfig.RemoteConfigRepository;

/**
 * Coroutine: this.state.update { state -> state.copy(zoneId = zoneId) }
 */
public final class UpdateZoneCoroutine extends o60.i_2 implements v60.n_2 {
    public final MyFavouritesViewModel $viewModel;

    public UpdateZoneCoroutine(MyFavouritesViewModel myFavouritesViewModel, m60.e_2 continuation) {
        super(2, continuation);
        this.$viewModel = myFavouritesViewModel;
    }

    @Override
    public final m60.e_2 create(Object obj, m60.e_2 continuation) {
        return new UpdateZoneCoroutine(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateZoneCoroutine coroutine = (UpdateZoneCoroutine) create((e0_2) obj, (m60.e_2) obj2);
        b0_2 unit = b0_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body never suspends, so it runs straight through to completion.
        n60.a_2 coroutineSingletons = n60.a_2.COROUTINE_SUSPENDED;
        at.i_2.F(obj);
        MyFavouritesViewModel myFavouritesViewModel = this.$viewModel;

        // remote config timezone
        String zoneId = ((RemoteConfigRepository) myFavouritesViewModel.favouritesUseCase).getTimeZone();
        // This is a compare-and-set retry loop: it rereads the state and tries again until no
        // other writer changed it in between.
        o90.e2_2 stateFlow1;
        Object value1;
        do {
            stateFlow1 = myFavouritesViewModel.state;
            // update zoneId and re-emit state
        } while (!stateFlow1.i(value1 = stateFlow1.getValue(), MyFavouritesState.copy(
                (MyFavouritesState) value1, false, false, false,
                null, 0, zoneId, null,
                null, 479)));

        return b0_2.a;
    }
}
