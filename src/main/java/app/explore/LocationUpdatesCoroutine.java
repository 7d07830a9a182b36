package app.explore;

import com.zenvinix.mobile.cedarfair.view.explore.root.ExploreViewModel;
import com.google.android.gms.location.LocationRequest;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import fusedlocation.FusedLocationClient;

public final class LocationUpdatesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ExploreViewModel model;
    public final FusedLocationClient locationServices;

    public LocationUpdatesCoroutine(ExploreViewModel exploreViewModel, FusedLocationClient services, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = exploreViewModel;
        this.locationServices = services;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LocationUpdatesCoroutine(this.model, this.locationServices, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver scope is not used; the body runs to completion without suspending and
        // returns Unit.
        LocationUpdatesCoroutine coroutine = (LocationUpdatesCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ExploreViewModel exploreViewModel = this.model;
        exploreViewModel.getClass();
        FusedLocationClient services = this.locationServices;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(services, "locationServices");
        // Priority 100 (the builder checks it) every second, used as the update interval, the fastest interval and
        // the max delay alike, with no expiry, no duration limit and no cap on the number of updates; the minimum
        // distance is 0, so every fix is delivered.
        LocationRequest locationRequest = new LocationRequest.Builder(100, 1000L).build();
        services.requestLocationUpdates(locationRequest, exploreViewModel.stateUpdater);
        // The loads of the attractions and POIs that this form started here (LoadAttractionsCoroutine,
        // LoadPoisCoroutine) run in the view model's init.
        return kotlin.Unit.INSTANCE;
    }
}
