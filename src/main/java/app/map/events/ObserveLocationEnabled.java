package app.map.events;

import com.zenvinix.mobile.cedarfair.view.iwantto.findmyparkingspot.FindMyParkingSpotViewModel;

import i60.b0_2;

import m60.e_2;

import n60.a_2;

import o90.e2_2;

/**
 * Coroutine step that copies each emitted location-enabled value into the view model state.
 */
public final class ObserveLocationEnabled extends o60.i_2 implements v60.n_2 {
  public boolean Z$0;
  public final FindMyParkingSpotViewModel $viewModel;

  public ObserveLocationEnabled(FindMyParkingSpotViewModel findMyParkingSpotViewModel, e_2 continuation) {
    super(2, continuation);
    this.$viewModel = findMyParkingSpotViewModel;
  }

  @Override
  public final e_2 create(Object value, e_2 continuation) {
    ObserveLocationEnabled observeLocationEnabled = new ObserveLocationEnabled(this.$viewModel, continuation);
    // The emitted Boolean is unboxed here; a null value would throw.
    observeLocationEnabled.Z$0 = ((Boolean) value).booleanValue();
    return observeLocationEnabled;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ObserveLocationEnabled) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (e_2) obj2)).invokeSuspend(b0_2.a);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
    at.i_2.F(obj);
    boolean locationEnabled = this.Z$0;
    e2_2 mutableStateFlow = this.$viewModel.state;
    // Retry until the state update is applied atomically.
    while (true) {
      Object value = mutableStateFlow.getValue();
      // Mask 1023 keeps fields 0 to 9, so only isLocationEnabled changes.
      if (mutableStateFlow.i(value, FindMyParkingSpotState.copy((FindMyParkingSpotState) value, null, null, false, false, null, false, false, locationEnabled, 1023))) {
        return b0_2.a;
      }
    }
  }
}
