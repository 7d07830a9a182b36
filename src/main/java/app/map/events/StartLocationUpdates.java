/*
 * Coroutine body that runs once against the find-my-parking-spot view model. When the captured
 * location-enabled state reads false, it flags a permission request in the view model's state.
 * When it reads true, it starts location updates on the fused location client with a
 * LocationUpdateCallback bound to the view model. It does not suspend and returns Unit.
 */
package app.map.events;

import com.zenvinix.mobile.cedarfair.view.iwantto.findmyparkingspot.FindMyParkingSpotViewModel;
import com.google.android.gms.location.LocationRequest;

import fusedlocation.FusedLocationClient;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.MutableStateFlow;

import parkingcallbacks.LocationUpdateCallback;

import androidx.compose.runtime.MutableState;

public final class StartLocationUpdates extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final MutableState $locationEnabled;
  public final FusedLocationClient $locationServices;
  public final FindMyParkingSpotViewModel $viewModel;

  public StartLocationUpdates(FindMyParkingSpotViewModel $viewModel, FusedLocationClient $locationServices,
      MutableState $locationEnabled, Continuation $completion) {
    super(2, $completion);
    this.$viewModel = $viewModel;
    this.$locationServices = $locationServices;
    this.$locationEnabled = $locationEnabled;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new StartLocationUpdates(this.$viewModel, this.$locationServices,
        this.$locationEnabled, completion);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    return ((StartLocationUpdates) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(obj);
    // The MutableState is read when the coroutine runs, not when it was captured, so the branch
    // follows its value at run time.
    if (!((Boolean) $locationEnabled.getValue()).booleanValue()) {
      MutableStateFlow mutableStateFlow = $viewModel.state;
      // Retry until the state update is applied atomically.
      while (true) {
        Object value = mutableStateFlow.getValue();
        // Mask 2039 keeps every field except triggerRequestPermissions, which becomes true. A lost
        // compareAndSet race makes the loop reread and rebuild the copy.
        if (mutableStateFlow.compareAndSet(value, FindMyParkingSpotState.copy((FindMyParkingSpotState) value, null, null, true, false, null, false, false, false, 2039))) {
          break;
        }
      }
    } else {
      LocationUpdateCallback callback = new LocationUpdateCallback($viewModel, 2);

      // High-accuracy request with one-second updates.
      LocationRequest locationRequest = new LocationRequest.Builder(100, 1000L).build();
      // A new callback object is registered each time a run reaches this branch.
      $locationServices.requestLocationUpdates(locationRequest, callback);
    }
    return kotlin.Unit.INSTANCE;
  }
}
