/*
 * Splits the order summary into a route and a screen. The route gets the view model from Hilt,
 * collects its state and asks it to refresh the orders. The stateless screen lays that state out
 * in a padded, scrolling column. The details and the footer both get the same state and the view
 * model's actionHandler.
 */
package app.ui.screens

// The order summary (called by the compiled restart
// lambda app/checkout/screens/StateActionComposable): the order's tickets, then its footer.

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.checkout.screens.OrderSummaryState
import app.ui.summary.OrderSummaryDetails
import app.ui.summary.OrderSummaryFooter
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.checkout.screens.ordersummary.OrderSummaryViewModel

/** The order summary's route: its view model's state, loaded once it opens, and its actions to the view model. */
@Composable
fun OrderSummaryRoute(model: OrderSummaryViewModel = hiltViewModel()) {
    val state by model.stateFlow.collectAsState()
    // Keyed on the model, the refresh runs once per view model instance when the route enters
    // composition, not on recompositions.
    LaunchedEffect(model) { model.refreshOrders() }
    OrderSummaryScreen(state, model.actionHandler)
}

@Composable
fun OrderSummaryScreen(state: OrderSummaryState, onAction: (Any) -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp), Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.checkout_order_summary_title), Modifier.testTag("label_heading"))
        // Only the details wait for loading; the heading and the footer are drawn in every state.
        if (state.isLoading) CircularProgressIndicator() else OrderSummaryDetails(state, onAction)
        OrderSummaryFooter(state, onAction)
    }
}
