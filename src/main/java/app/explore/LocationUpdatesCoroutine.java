package app.explore;

import android.os.WorkSource;

import com.zenvinix.mobile.cedarfair.view.explore.root.ExploreViewModel;
import com.google.android.gms.location.LocationRequest;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.poidetails.lc_2;
import uu.b_2;

public final class LocationUpdatesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ExploreViewModel model;
    public final b_2 locationServices;

    public LocationUpdatesCoroutine(ExploreViewModel exploreViewModel, b_2 services, kotlin.coroutines.Continuation continuation) {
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
        at.i_2.F(obj);
        ExploreViewModel exploreViewModel = this.model;
        exploreViewModel.getClass();
        b_2 services = this.locationServices;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(services, "locationServices");
        // Checks priority 100 before it is used in the request below.
        lc_2.H(100);
        // One second, used as the update interval, the fastest interval and the max delay alike.
        long intervalMillis = 1000;
        // Priority 100 with no expiry, no duration limit and no cap on the number of updates; the
        // minimum distance is 0, so every fix is delivered.
        LocationRequest locationRequest = new LocationRequest(100, intervalMillis, intervalMillis, Math.max(0L, intervalMillis), Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0f, true, intervalMillis, 0, 0, null, false, new WorkSource(null), null);
        ((mu.e_2) services).g(locationRequest, exploreViewModel.stateUpdater);
        // Both loads start only after location updates are requested, and each runs on the view
        // model scope, so they are cancelled when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(exploreViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadAttractionsCoroutine(exploreViewModel, null));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(exploreViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadPoisCoroutine(exploreViewModel, null));
        return kotlin.Unit.INSTANCE;
    }
}
