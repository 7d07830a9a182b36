/*
 * Shows the barcode from the view model's state in a not-found message, followed by four text
 * buttons that each pass their action to the view model's actionHandler. A LaunchedEffect collects
 * the view model's events and turns DialPhone and SendEmail into system dial and mail intents,
 * which it starts on the current context.
 */
package notfound

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.wallet.error.notFound.NotFoundViewModel
import errorstate.DialPhone
import errorstate.SendEmail

/**
 * The pass-not-found screen (the graph's `errorNotFound?barcode=`): the barcode that was
 * not recognised, then search again, call or e-mail support, and home; the view model's dial and e-mail go to the system.
 */
@Composable
fun NotFoundScreen() {
    val viewModel = hiltViewModel<NotFoundViewModel>()
    val state by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    // Because the effect is keyed on the view model, collection starts once per view model
    // instance rather than on each recomposition, and it is cancelled when the screen leaves
    // composition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is DialPhone -> context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + event.phone)))
                is SendEmail -> context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + event.email)))
            }
        }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // A null barcode is formatted as empty text, so the message never shows "null".
        Text(stringResource(R.string.wallet_pass_not_found, state.barCode.orEmpty()), Modifier.testTag("label_not_found"))
        // Each pair is an action and the string resource id of its label, and each button's test
        // tag is "button_" followed by the action's string form.
        listOf(
            SearchAgain to R.string.wallet_pass_not_found_search, CallSupport to R.string.wallet_pass_not_found_call,
            EmailSupport to R.string.wallet_pass_not_found_email, GoHome to R.string.wallet_title,
        ).forEach { (action, label) ->
            TextButton(onClick = { viewModel.actionHandler(action) }, modifier = Modifier.testTag("button_$action")) { Text(stringResource(label)) }
        }
    }
}
