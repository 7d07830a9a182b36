/*
 * Implements one no-argument callback shared by four screens. `invoke` switches on `kind` and
 * casts the four captured values to the types that branch expects, so callers must pass them in
 * matching order and type or a cast fails when the callback runs. Kind 0 closes out an order
 * summary, 1 starts Google Pay, 2 handles a bottom-navigation back press, and any other value
 * removes the selected ticket.
 */
package app.checkout.screens

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.compose.LinkAction
import app.snackbar.LinkMessage
import app.snackbar.showSnackbar
import ui.text.IdTextResource
import app.ticketdetail.state.OnRemoveTicket
import app.ticketdetail.state.TicketDetailState
import bottomnav.BackPressed
import bottomnav.BottomNavigationState
import com.adyen.checkout.googlepay.GooglePayComponent
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.checkout.screens.ordersummary.OrderSummaryViewModel
import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared click callback; `kind` selects which screen's captured values are used.
class ScreenCallback(
  val firstCapture: Any?,
  val secondCapture: Any?,
  val thirdCapture: Any?,
  val fourthCapture: Any?,
  val kind: Int,
) : () -> Any {

  override operator fun invoke(): Any {
    when (kind) {
      0 -> {
        val coroutineScope = firstCapture as CoroutineScope
        val navHostController = secondCapture as NavHostController
        val orderSummaryViewModel = thirdCapture as OrderSummaryViewModel
        val s = fourthCapture as State<*>
        // `finishOrder` runs in a launched coroutine, so the snackbar and activation checks below
        // run without waiting for it to complete.
        coroutineScope.launch {
          orderSummaryViewModel.finishOrder()
        }

        // The account-created snackbar, with its "Log In" link, appears only when the current back
        // stack entry's route is "home".
        if (navHostController.currentBackStackEntry?.destination?.route == "home") {
          val actionLink = LinkAction("Log In") {
            orderSummaryViewModel.logIn()
          }
          showSnackbar(
            orderSummaryViewModel.snackbarController,
            LinkMessage(listOf(actionLink), "Your account was created!"),
            IdTextResource(R.string.checkout_order_summary_account_was_created),
          )
        }

        // The state value must be an `OrderSummaryState` or this cast throws; `ActivationClosed`
        // is sent only when pass activation was triggered.
        if ((s.value as OrderSummaryState).passActivationTriggered) {
          orderSummaryViewModel.onEvent(ActivationClosed)
        }
        return Unit
      }
      1 -> {
        val googlePayComponent = firstCapture as Ref.ObjectRef<*>
        val context = secondCapture as Context
        val onPayWithGooglePayClick = thirdCapture as () -> Unit
        val areTermsAndConditionsChecked = fourthCapture as MutableState<Boolean>
        // An unchecked terms box makes the click do nothing; when no component is held yet, the
        // click handler still runs.
        if (areTermsAndConditionsChecked.value) {
          val component = googlePayComponent.element as GooglePayComponent?
          if (component != null) {
            // A non-Activity context returns here, so the click handler below is not called.
            val activity = context as? Activity ?: return Unit
            component.startGooglePayScreen(activity, 1914)
          }
          onPayWithGooglePayClick()
        }
        return Unit
      }
      2 -> {
        val state = firstCapture as BottomNavigationState
        val currentRoute = secondCapture as String
        val context = thirdCapture as Context
        val action = fourthCapture as (Any) -> Unit
        // A route counts as main only if it equals some item's `mainDestination` route.
        val routes = state.items.map { it.mainDestination.route }
        // On a main destination the back press leaves the app instead of navigating.
        if (routes.contains(currentRoute)) {
          (context as? Activity)?.finish()
        } else {
          action(BackPressed)
        }
        return Unit
      }
      else -> {
        val coroutineScope = firstCapture as CoroutineScope
        val viewModel = secondCapture as TicketDetailViewModel
        val pagerState = thirdCapture as PagerState
        val state = fourthCapture as State<TicketDetailState>
        coroutineScope.launch {
          // Steps the pager back one page, clamped at zero: from page 3 it goes to 2, from page 0
          // it stays at 0.
          pagerState.animateScrollToPage((pagerState.currentPage - 1).coerceAtLeast(0))
        }
        // With no selected ticket, the removal event is still sent, carrying an empty id.
        val ticketId = state.value.selectedTicket?.id ?: ""
        viewModel.onEvent(OnRemoveTicket(ticketId))
        return Unit
      }
    }
  }
}
