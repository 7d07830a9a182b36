/*
 * Two-argument composable callback that calls, according to kind,
 * ScreenComposablesKt.ActionContent (kind 0), ScreenComposables2.CartScreen (kind 1) or, for any
 * other kind, ScreenComposables3.ShopScreen. Each call gets the captured state and action
 * function. The second constructor fixes kind at 0 and takes state before action.
 */
package app.map.events;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import panels.ScreenComposables3;

import screens.ScreenComposables2;
import app.screens.ScreenComposablesKt;

import kotlin.jvm.functions.Function1;

public final class ParkingSpotStateLambda implements kotlin.jvm.functions.Function2 {
  public final Function1 $action;
  public final FindMyParkingSpotState $state;
  /**
   * Flags saved when the callback was built. Every branch ORs in 1 and passes the result through
   * updateChangedFlags before forwarding it; for example, a stored 6 becomes 7 before that call.
   */
  public final int changedBits;
  public final int kind;

  public ParkingSpotStateLambda(Function1 action, FindMyParkingSpotState state, int changedBits, int kind) {
    this.kind = kind;
    this.$action = action;
    this.$state = state;
    this.changedBits = changedBits;
  }

  public ParkingSpotStateLambda(FindMyParkingSpotState state, Function1 action, int changedBits) {
    this.kind = 0;
    this.$state = state;
    this.$action = action;
    this.changedBits = changedBits;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Unit unit = kotlin.Unit.INSTANCE;
    int i = this.kind;
    int changedBits = this.changedBits;
    FindMyParkingSpotState state = this.$state;
    Function1 action = this.$action;
    switch (i) {
      case 0:
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int intValue = ((Integer) changed).intValue();
        // Both captured values are checked before use, so a null state or action fails here
        // instead of inside the screen composable.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$state");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
        ScreenComposablesKt.ActionContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), composer2, state, action);
        return unit;
      case 1:
        androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
        int intValue2 = ((Integer) changed).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$state");
        ScreenComposables2.CartScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), composer3, state, action);
        return unit;
      // Any kind other than 0 or 1 lands here, so an unexpected kind shows the shop screen rather
      // than failing.
      default:
        androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composer;
        int intValue3 = ((Integer) changed).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$state");
        ScreenComposables3.ShopScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), composer4, state, action);
        return unit;
    }
  }
}
