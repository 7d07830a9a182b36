/*
 * Coroutine body that receives a boolean and writes it into the isLocationEnabled field of the
 * find-my-parking-spot view model's state, leaving every other field as it was. It never suspends.
 */
package app.map.events;

import com.zenvinix.mobile.cedarfair.view.iwantto.findmyparkingspot.FindMyParkingSpotViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ObserveLocationEnabled extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public boolean Z$0;
  public final FindMyParkingSpotViewModel $viewModel;

  public ObserveLocationEnabled(FindMyParkingSpotViewModel findMyParkingSpotViewModel, Continuation continuation) {
    super(2, continuation);
    this.$viewModel = findMyParkingSpotViewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    ObserveLocationEnabled observeLocationEnabled = new ObserveLocationEnabled(this.$viewModel, continuation);
    // The boolean argument is stored on the new instance because invokeSuspend reads it from Z$0,
    // not from its parameter.
    observeLocationEnabled.Z$0 = ((Boolean) value).booleanValue();
    return observeLocationEnabled;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ObserveLocationEnabled) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if obj holds a failed result; otherwise the value is ignored.
    kotlin.ResultKt.throwOnFailure(obj);
    boolean locationEnabled = this.Z$0;
    MutableStateFlow mutableStateFlow = this.$viewModel.state;
    // Retry until the state update is applied atomically.
    while (true) {
      Object value = mutableStateFlow.getValue();
      // Mask 1023 keeps the first ten fields from the current value. On a lost compareAndSet race
      // the loop rereads and retries, so concurrent writes to other fields are kept.
      if (mutableStateFlow.compareAndSet(value, FindMyParkingSpotState.copy((FindMyParkingSpotState) value, null, null, false, false, null, false, false, locationEnabled, 1023))) {
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
