/*
 * A suspend lambda bound to one MyFavouritesViewModel. It reads the time zone id from the view
 * model's favouritesUseCase and writes it into the view model's state flow, keeping every other
 * field. create and invoke build a fresh lambda per continuation and run the body straight
 * through, with no suspension point.
 */
package favourites;

import com.zenvinix.mobile.cedarfair.view.myfavourites.MyFavouritesViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine: this.state.update { state -> state.copy(zoneId = zoneId) }
 */
public final class UpdateZoneCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MyFavouritesViewModel $viewModel;

    public UpdateZoneCoroutine(MyFavouritesViewModel myFavouritesViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = myFavouritesViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new UpdateZoneCoroutine(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateZoneCoroutine coroutine = (UpdateZoneCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure it is rethrown here, so the state is never touched
        // on a failed resume.
        kotlin.ResultKt.throwOnFailure(result);
        MyFavouritesViewModel myFavouritesViewModel = this.$viewModel;

        // remote config timezone
        String zoneId = myFavouritesViewModel.favouritesUseCase.getTimeZone();
        kotlinx.coroutines.flow.MutableStateFlow stateFlow1;
        Object value1;
        // This is a retry loop. It reads the current state, builds a copy and commits it only if
        // the flow still holds what was read; if another writer got in between, compareAndSet
        // fails and the loop reads again, so no concurrent update is lost.
        do {
            stateFlow1 = myFavouritesViewModel.state;
            // update zoneId and re-emit state
        } while (!stateFlow1.compareAndSet(value1 = stateFlow1.getValue(), MyFavouritesState.copy(
                (MyFavouritesState) value1, false, false, false,
                null, 0, zoneId, null,
                null, 479)));

        return kotlin.Unit.INSTANCE;
    }
}
