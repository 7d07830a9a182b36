package app.map.events;

import i60.b0_2;

import app.wallet.ui.d0_2;

import panels.ScreenComposables3;

import screens.ScreenComposables2;
import app.screens.ScreenComposablesKt;

import v60.k_2;

/**
 * One class for three composable callbacks, selected by kind: 0 is ActionContent, 1 is CartScreen,
 * and any other value is ShopScreen.
 */
public final class ParkingSpotStateLambda implements v60.n_2 {
  public final k_2 $action;
  public final FindMyParkingSpotState $state;
  public final int changedBits;
  public final int kind;

  public ParkingSpotStateLambda(k_2 action, FindMyParkingSpotState state, int changedBits, int kind) {
    this.kind = kind;
    this.$action = action;
    this.$state = state;
    this.changedBits = changedBits;
  }

  /**
   * This constructor always selects kind 0.
   */
  public ParkingSpotStateLambda(FindMyParkingSpotState state, k_2 action, int changedBits) {
    this.kind = 0;
    this.$state = state;
    this.$action = action;
    this.changedBits = changedBits;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    b0_2 unit = b0_2.a;
    int i = this.kind;
    int changedBits = this.changedBits;
    FindMyParkingSpotState state = this.$state;
    k_2 action = this.$action;
    switch (i) {
      case 0:
        v1.n_2 composer2 = (v1.n_2) composer;
        int intValue = ((Integer) changed).intValue();
        d0_2.m(state, "$state");
        d0_2.m(action, "$action");
        // OR-ing 1 into the changed bits forces recomposition when the callback runs again.
        ScreenComposablesKt.ActionContent(v1.s_2.r(changedBits | 1), composer2, state, action);
        return unit;
      case 1:
        v1.n_2 composer3 = (v1.n_2) composer;
        int intValue2 = ((Integer) changed).intValue();
        d0_2.m(action, "$action");
        d0_2.m(state, "$state");
        ScreenComposables2.CartScreen(v1.s_2.r(changedBits | 1), composer3, state, action);
        return unit;
      default:
        v1.n_2 composer4 = (v1.n_2) composer;
        int intValue3 = ((Integer) changed).intValue();
        d0_2.m(action, "$action");
        d0_2.m(state, "$state");
        ScreenComposables3.ShopScreen(v1.s_2.r(changedBits | 1), composer4, state, action);
        return unit;
    }
  }
}
