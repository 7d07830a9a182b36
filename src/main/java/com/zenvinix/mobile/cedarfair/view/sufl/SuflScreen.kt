/*
 * Shows the product name, looked up in suflMap by the model's fimsId with a fixed title as
 * fallback, and the chosen quantity. Minus and plus send AddItemEvent with the new quantity, and
 * the two purchase buttons send AddWithSnackbar or AddAndNavigate. A launched effect runs the
 * session observer and a cart refresh while the screen is shown.
 */
package com.zenvinix.mobile.cedarfair.view.sufl

// The single-use fast lane's screen: the fast
// lane of the route's fimsId, its quantity, Add to Cart and Buy now.

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.poidetails.AppTheme
import com.cedarfair.dorneypark.R
import composables.PlainTextButton
import composables.PrimaryTextButton
import kotlinx.coroutines.launch
import suflmodel.AddItemEvent
import suflmodel.SuflEvent

/** The `SingleUseFastLane` route: shown, it follows the park's fast lanes and reads the cart. */
@Composable
fun SuflScreen(model: SuflViewModel = hiltViewModel()) {
    val state = model.uiState.collectAsState().value
    LaunchedEffect(model) {
        // Launched as a child so refreshCart runs without waiting for observeSession to return;
        // both are cancelled with the effect when the screen leaves.
        launch { model.observeSession() }
        model.refreshCart()
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(state.suflMap[model.fimsId]?.name ?: stringResource(R.string.single_use_fast_lane), style = AppTheme.typography.titleLarge)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Disabled at 1, so this button never sends a quantity below 1; at 2 it sends 1, and
            // the button then greys out.
            PlainTextButton("-", enabled = state.quantity > 1) { model.actionHandler(AddItemEvent(state.quantity - 1)) }
            Text(state.quantity.toString())
            PlainTextButton("+") { model.actionHandler(AddItemEvent(state.quantity + 1)) }
        }
        PrimaryTextButton(stringResource(R.string.sufl_add_to_cart), Modifier.fillMaxWidth(), onClick = { model.actionHandler(SuflEvent.AddWithSnackbar) })
        PlainTextButton(stringResource(R.string.product_details_buy)) { model.actionHandler(SuflEvent.AddAndNavigate) }
    }
}
