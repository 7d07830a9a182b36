/*
 * Reads whether device location is switched on and hands the answer to the search map's view model
 * as an OnLocationChanged action. Unlike the load coroutines, this keeps no label because it never
 * suspends. The whole body runs in the first call to invokeSuspend and returns Unit.
 */
package searchmap;

import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import com.zenvinix.mobile.cedarfair.view.search.map.SearchMapViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * The location settings check that follows the location request: whether the
 * device's location is switched on (the platform's LocationManager) reaches the map as OnLocationChanged.
 */
public final class LocationSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchMapViewModel viewModel;

    public LocationSettingsCoroutine(SearchMapViewModel searchMapViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchMapViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LocationSettingsCoroutine(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LocationSettingsCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // With nothing awaited, only the starting result can carry a failure, and it is rethrown
        // before any system call.
        kotlin.ResultKt.throwOnFailure(result);
        LocationManager locationManager = this.viewModel.appContext.getSystemService(LocationManager.class);
        // One read of the current setting per run, so the map gets the state at that moment, not
        // later toggles.
        this.viewModel.actionHandler.invoke(new OnLocationChanged(LocationManagerCompat.isLocationEnabled(locationManager)));
        return Unit.INSTANCE;
    }
}
