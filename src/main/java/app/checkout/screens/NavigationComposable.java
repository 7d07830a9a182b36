/*
 * Holds one argument, the caller's change flags and a selector, and on each invoke redraws one of
 * six composables with that argument and the composer it is given. The selector picks both the
 * target and the cast of the argument, so the stored object must match the type its case expects,
 * or invoke throws ClassCastException. The change parameter is not read; the stored flags are
 * reused instead.
 */
package app.checkout.screens;

import app.navigation.ScreenProvider;
import app.poi2.Poi;
import app.poi2.PoiWaitTime;
import app.poi2.PoiWithWaitTime;
import app.poidetails.PoiDetailsContentKt;
import app.poidetails.PoiDetailsKt;
import kotlin.jvm.functions.Function2;
import app.ui.provider.ProviderContentKt;
import app.ui.screens.AppNavigationKt;
import app.ui.sheets.BottomSheetHostKt;
import kotlin.Unit;

// Restarts one of several composables with the caller's changed flags on recomposition.
public final class NavigationComposable implements Function2 {
   /**
    * Change flags from the original call; each case passes them on with the lowest bit set, so 6
    * becomes 7 while 7 stays 7.
    */
   public final int composableLambda2;
   /**
    * The single parameter handed to the selected composable; its runtime type must fit the case
    * that switching_field chooses.
    */
   public final Object argument;
   public final int switching_field;

   @Override
   public Object invoke(Object composer, Object change) {
       Unit unit = kotlin.Unit.INSTANCE;
       int switching_field = this.switching_field;
       int composableLambda2 = this.composableLambda2;
       Object obj = this.argument;
       // Values 0 to 4 each pick a named target; any other value, such as 5, 9 or -1, falls to
       // PoiMediaContent and casts the argument to Poi.
       switch (switching_field) {
           case 0:
               AppNavigationKt.AppNavigation((i6.f0_2) obj, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(composableLambda2 | 1));
               return unit;
           case 1:
               ProviderContentKt.ProviderContent((ScreenProvider) obj, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(composableLambda2 | 1));
               return unit;
           case 2:
               PoiDetailsContentKt.PoiWaitTimeContent((PoiWithWaitTime) obj, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(composableLambda2 | 1));
               return unit;
           case 3:
               PoiDetailsContentKt.WaitTimeContent((PoiWaitTime) obj, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(composableLambda2 | 1));
               return unit;
           case 4:
               BottomSheetHostKt.BottomSheetHost((at.h_2) obj, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(composableLambda2 | 1));
               return unit;
           default:
               PoiDetailsKt.PoiMediaContent((Poi) obj, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(composableLambda2 | 1));
               return unit;
       }
   }

   /**
    * The parameters come in a different order from the fields: argument, then flags, then
    * selector.
    */
   public NavigationComposable(Object argument, int composableLambda2, int switching_field) {
      this.switching_field = switching_field;
      this.argument = argument;
      this.composableLambda2 = composableLambda2;
   }
}
