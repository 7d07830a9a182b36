package searchmap;

import android.os.WorkSource;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.zenvinix.mobile.cedarfair.view.search.map.SearchMapViewModel;
import com.google.android.gms.location.LocationRequest;

import common.LocationPriorities;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import launcher.CoroutineLauncher;

import locationclient.LocationClient;

import locationservice.LocationServiceProvider;

import results.ResultHandler;

import app.ui.compose2.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine that subscribes to location updates and then checks location settings.
 */
public final class LocationUpdatesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationServiceProvider locationServices;
    public final SearchMapViewModel viewModel;

    public LocationUpdatesCoroutine(SearchMapViewModel searchMapViewModel, LocationServiceProvider locationServiceProvider, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchMapViewModel;
        this.locationServices = locationServiceProvider;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocationUpdatesCoroutine(this.viewModel, this.locationServices, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly on a fresh instance and returns Unit, never a suspended marker.
        LocationUpdatesCoroutine locationUpdatesCoroutine = (LocationUpdatesCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        locationUpdatesCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHandler.throwOnFailure(obj);
        SearchMapViewModel searchMapViewModel = this.viewModel;
        LocationServiceProvider locationServiceProvider = this.locationServices;
        Intrinsics.checkNotNullParameter(locationServiceProvider, "locationServices");
        // Priority 100 is checked before being used to build the request.
        LocationPriorities.validate(100);
        // Requests updates every 1000 ms with no expiry and no limit on the number of updates.
        LocationRequest locationRequest = new LocationRequest(100, 1000L, 1000L, Math.max(0L, 1000L), Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0f, true, 1000L, 0, 0, null, false, new WorkSource(null), null);
        ((LocationClient) locationServiceProvider).requestLocationUpdates(locationRequest, searchMapViewModel.locationCallback);
        // Settings check starts only after updates are requested.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(searchMapViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LocationSettingsCoroutine(searchMapViewModel, null));
        return Unit.INSTANCE;
    }
}
