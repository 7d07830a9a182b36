/*
 * Draws the wallet's pay tab from PayViewModel's state flow, redrawing on each new state. On first
 * composition it starts PayRefreshCoroutine once for that view model. Every click becomes an
 * action sent through actionHandler: sign-in, or editing or deleting a given stored card.
 */
package shared

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.root.PayViewModel
import pay.DeletePaymentMethod
import pay.EditPaymentMethod
import pay.PayIdleAction
import pay.PayRefreshCoroutine

/**
 * The wallet's pay tab: loaded as it opens; signed out, the
 * sign-in link; signed in, the stored cards, each with its edit and delete links.
 */
@Composable
fun PayContent() {
    val viewModel = hiltViewModel<PayViewModel>()
    val state by viewModel.stateFlow.collectAsState()
    // the compiled screen's first load (its loading, not a pull to refresh)
    LaunchedEffect(viewModel) { PayRefreshCoroutine(viewModel)(this) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // Only the sign-in link depends on this flag; the card list below is drawn either way.
        if (!state.isUserLoggedIn) {
            // OnLogin
            TextButton(onClick = { viewModel.actionHandler(PayIdleAction.VALUE_3) }, modifier = Modifier.testTag("button_pay_sign_in")) {
                Text(stringResource(R.string.wallet_pay_sign_in))
            }
        }
        // Non-stored payment methods are skipped, and an empty list draws no rows at all.
        state.paymentMethods.filterIsInstance<StoredPaymentMethod>().forEach { card ->
            Row(Modifier.fillMaxWidth().testTag("card_stored_payment")) {
                // A missing brand or last four prints as empty text, for example a card with brand
                // Visa and last four 1234 shows as "Visa •••• 1234".
                Text("${card.brand.orEmpty()} \u2022\u2022\u2022\u2022 ${card.lastFour.orEmpty()}", Modifier.weight(1f))
                // The clicked card object itself travels in the action, so the view model acts on
                // that exact entry.
                TextButton(onClick = { viewModel.actionHandler(EditPaymentMethod(card)) }) { Text(stringResource(R.string.wallet_pay_edit)) }
                TextButton(onClick = { viewModel.actionHandler(DeletePaymentMethod(card)) }) { Text(stringResource(R.string.wallet_pay_delete)) }
            }
        }
    }
}
