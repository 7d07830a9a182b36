package lookupform

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.lookup.BirthdayChangeEffect
import app.lookup.CloseWhenClosedEffect
import app.lookup.ContactSupportEffect
import app.lookup.CloseForm
import app.lookup.GoNext
import app.lookup.OnBirthdayChange
import app.lookup.OnCallSupport
import app.lookup.OnEmailSupport
import app.lookup.OnFirstNameChange
import app.lookup.OnLastNameChange
import app.lookup.OnPassSelected
import app.ui.common.rememberClosedSheetState
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.wallet.lookup.lookupform.LookupViewModel
import dates.BirthdayDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The pass lookup (the graph's `lookup?email=&birthdate=`): the holder's first and last
 * name and birthday (yyyy-MM-dd) and next, then the passes found (one opens its verification); support by phone and
 * e-mail (the view model's CallSupport and SendEmailToSupport go to the system) and close. Opened with an e-mail and
 * birthday, the view model looks up at once, and none found opens the pass-not-found screen. The verification's
 * `verificationResult` confirms (or declines) the chosen pass.
 */
@Composable
fun LookupScreen() {
    val viewModel = hiltViewModel<LookupViewModel>()
    val state by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    // the support events go to the compiled ContactSupportEffect
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel) { viewModel.events.collect { (ContactSupportEffect(context, null) as suspend (Any?) -> Any?)(it) } }
    // the verification's answer, which it leaves in this entry's saved state: a verified pass is added to the wallet
    val entry = LocalViewModelStoreOwner.current as? NavBackStackEntry
    val verified by remember(entry) { entry?.savedStateHandle?.getStateFlow<String?>("verificationResult", null) ?: MutableStateFlow(null) }.collectAsState()
    LaunchedEffect(verified) {
        @Suppress("UNCHECKED_CAST")
        (BirthdayChangeEffect(verified?.toBooleanStrictOrNull(), viewModel, null) as suspend (Any?) -> Any?)(this)
        entry?.savedStateHandle?.remove<String>("verificationResult")
    }
    // the keyboard closing checks a filled form (the compiled CloseWhenClosedEffect: the view model's OnValidateFields)
    val keyboardState = rememberClosedSheetState()
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(keyboardState.value, CloseWhenClosedEffect(viewModel, keyboardState, null) as suspend CoroutineScope.() -> Unit)
    var birthday by remember { mutableStateOf(state.birthday.value?.date?.toString().orEmpty()) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        if (state.isLoading || state.validatingLookUp) {
            CircularProgressIndicator(Modifier.padding(24.dp).testTag("progress_lookup"))
        } else if (state.tickets.isNotEmpty()) {
            state.tickets.forEach { ticket ->
                Text(
                    ticket.name.orEmpty() + " " + ticket.barcode.orEmpty(),
                    Modifier.fillMaxWidth().clickable { viewModel.actionHandler(OnPassSelected(ticket.id, ticket.barcode)) }
                        .padding(16.dp).testTag("card_found_ticket"),
                )
            }
        } else {
            OutlinedTextField(
                value = state.firstName.value, onValueChange = { viewModel.actionHandler(OnFirstNameChange(it)) },
                label = { Text(stringResource(R.string.wallet_lookup_first_name)) },
                modifier = Modifier.fillMaxWidth().testTag("input_first_name"),
            )
            OutlinedTextField(
                value = state.lastName.value, onValueChange = { viewModel.actionHandler(OnLastNameChange(it)) },
                label = { Text(stringResource(R.string.wallet_lookup_last_name)) },
                modifier = Modifier.fillMaxWidth().testTag("input_last_name"),
            )
            OutlinedTextField(
                value = birthday,
                onValueChange = {
                    birthday = it
                    viewModel.actionHandler(OnBirthdayChange(BirthdayDate.parse(it)))
                },
                label = { Text(stringResource(R.string.wallet_add_pass_birthday)) },
                modifier = Modifier.fillMaxWidth().testTag("input_birthday"),
            )
            Button(onClick = { viewModel.actionHandler(GoNext.INSTANCE) }, modifier = Modifier.fillMaxWidth().testTag("button_next")) {
                Text(stringResource(R.string.wallet_lookup_next))
            }
        }
        TextButton(onClick = { viewModel.actionHandler(OnCallSupport.INSTANCE) }) { Text(stringResource(R.string.wallet_pass_not_found_call)) }
        TextButton(onClick = { viewModel.actionHandler(OnEmailSupport.INSTANCE) }) { Text(stringResource(R.string.wallet_pass_not_found_email)) }
        TextButton(onClick = { viewModel.actionHandler(CloseForm.INSTANCE) }) { Text(stringResource(R.string.wallet_remove_ticket_cancel)) }
    }
}
