/*
 * Stores an order summary state, an action callback, the caller's change flags and a selector, and
 * on invoke redraws the order summary screen, its details section or its footer with the same
 * state and callback. The composer comes from the call, but the change argument is ignored in
 * favour of the stored flags. Selector 0 picks the screen, 1 the details, and any other value the
 * footer.
 */
package app.checkout.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.screens.OrderSummaryScreenKt;
import app.ui.summary.OrderSummarySectionsKt;
import kotlin.Unit;

// Restarts one of several composables with the caller's changed flags on recomposition.
public final class StateActionComposable implements Function2 {
   /**
    * Change flags from the original call, reused on every restart instead of the flags passed to
    * invoke.
    */
   public final int composableLambda2;
   public final OrderSummaryState state;
   /**
    * Passed on as the click handler of whichever composable is selected.
    */
   public final Function1 action;
   public final int switching_field;

   @Override
   public Object invoke(Object composer, Object change) {
       Unit unit = kotlin.Unit.INSTANCE;
       int switching_field = this.switching_field;
       int composableLambda2 = this.composableLambda2;
       Function1 clickHandler = this.action;
       OrderSummaryState orderSummaryState = this.state;
       switch (switching_field) {
           case 0:
               // OR-ing in 1 sets the lowest bit of the caller's flags before they are passed
               // through androidx.compose.runtime.RecomposeScopeImplKt.r.
               OrderSummaryScreenKt.OrderSummaryScreen(orderSummaryState, clickHandler, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(composableLambda2 | 1));
               return unit;
           case 1:
               OrderSummarySectionsKt.OrderSummaryDetails(orderSummaryState, clickHandler, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(composableLambda2 | 1));
               return unit;
           default:
               OrderSummarySectionsKt.OrderSummaryFooter(orderSummaryState, clickHandler, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(composableLambda2 | 1));
               return unit;
       }
   }

   /**
    * The fields are assigned directly, with no null checks on the state or the action.
    */
   public StateActionComposable(OrderSummaryState orderSummaryState, Function1 clickHandler, int composableLambda2, int switching_field) {
      this.switching_field = switching_field;
      this.state = orderSummaryState;
      this.action = clickHandler;
      this.composableLambda2 = composableLambda2;
   }
}
