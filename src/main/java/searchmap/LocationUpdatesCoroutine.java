/*
 * Starts location tracking for the search map inside a coroutine. It registers the view model's
 * locationCallback with the given client, then launches LocationSettingsCoroutine in the view
 * model's scope. Nothing in the body suspends, so one run of invokeSuspend does all the work and
 * ends with Unit. create and invoke let each launch build a fresh instance that is bound to the
 * same view model and client.
 */
package searchmap;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.zenvinix.mobile.cedarfair.view.search.map.SearchMapViewModel;
import com.google.android.gms.location.LocationRequest;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import fusedlocation.FusedLocationClient;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LocationUpdatesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FusedLocationClient locationServices;
    public final SearchMapViewModel viewModel;

    public LocationUpdatesCoroutine(SearchMapViewModel searchMapViewModel, FusedLocationClient locationServiceProvider, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchMapViewModel;
        this.locationServices = locationServiceProvider;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LocationUpdatesCoroutine(this.viewModel, this.locationServices, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, never kept; the new instance takes its view model and
        // client from this one.
        LocationUpdatesCoroutine locationUpdatesCoroutine = (LocationUpdatesCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Dropping the return value is consistent here, because invokeSuspend always returns Unit
        // and never a suspension marker.
        locationUpdatesCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any location work starts.
        kotlin.ResultKt.throwOnFailure(result);
        SearchMapViewModel searchMapViewModel = this.viewModel;
        FusedLocationClient locationServiceProvider = this.locationServices;
        Intrinsics.checkNotNullParameter(locationServiceProvider, "locationServices");
        // Requests updates every 1000 ms with no expiry and no limit on the number of updates (the builder checks
        // priority 100).
        LocationRequest locationRequest = new LocationRequest.Builder(100, 1000L).build();
        // Updates from the client go to the view model's locationCallback; this coroutine keeps no
        // handle for removing them later.
        locationServiceProvider.requestLocationUpdates(locationRequest, searchMapViewModel.locationCallback);
        // The coroutine runs in viewModelScope with the default start and no extra context, so it
        // is independent of this one and is cancelled when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(searchMapViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LocationSettingsCoroutine(searchMapViewModel, null));
        return Unit.INSTANCE;
    }
}
