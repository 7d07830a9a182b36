/*
 * The form runs on one Hilt view model: its state flow drives every field, and input goes back as
 * actions. Typed and scanned text goes through AddPassOrTicketHandler, and the permission result
 * goes through AddPassActionLambda. The camera flow needs a set order: a PassAction event, then
 * the state's permission flag, then the system request, then the flag cleared. A scanned code
 * comes back through the back-stack entry's saved state, and the key is removed once it has been
 * handled.
 */
package app.addpass

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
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
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.lookup.LookupField
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.wallet.add.AddPassOrTicketViewModel
import dates.BirthdayDate
import ui.text.IdTextResource
import ui.text.SimpleTextResource
import ui.text.TextResource

/**
 * The wallet's add-pass form (the graph's `add?barcode=`): the pass
 * number, or the holder's e-mail and birthday (yyyy-MM-dd) for the pass lookup, each with the code's error; submit,
 * the how-to example, the lookup and close. Scan opens the camera (CameraPermissionCheck, which asks for the camera's
 * permission first); the code that the camera hands back (`result_scanned_barcode`) becomes the pass number.
 */
@Composable
fun AddPassOrTicketScreen() {
    // The view model is scoped to the current ViewModelStoreOwner, which is the nav back-stack
    // entry that the saved-state read below relies on.
    val viewModel = hiltViewModel<AddPassOrTicketViewModel>()
    val state by viewModel.stateFlow.collectAsState()
    // Keyed on the view model, so recompositions reuse one handler and a new view model gets a new
    // one.
    val onAction = remember(viewModel) { AddPassOrTicketHandler(viewModel, 0) }
    // Seeded once from the state's date; later state changes do not overwrite it, so text that
    // does not parse yet stays on screen.
    var birthday by remember { mutableStateOf(state.birthday.value?.date?.toString().orEmpty()) }
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel) {
        // The collection lasts while the view model stays the same; only PassAction events are
        // handled, each with a new CameraPermissionCheck that holds the current context.
        viewModel.events.collect { if (it is PassAction) (CameraPermissionCheck(context, viewModel, null) as suspend (PassAction) -> Unit)(it) }
    }
    // asked for the camera's permission, the form forgets the ask, then opens the camera if it was given
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        AddPassActionLambda(viewModel, 1).invoke()
        if (granted) AddPassActionLambda(viewModel, 0).invoke()
    }
    // The effect runs again only when the flag changes, so a second request needs the flag to go
    // false and then true again, which is why the result callback above clears it.
    LaunchedEffect(state.triggerCameraPermission) { if (state.triggerCameraPermission) permission.launch(Manifest.permission.CAMERA) }
    // The cast holds only when this screen is a navigation destination; any other owner throws
    // ClassCastException.
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    val scanned by entry.savedStateHandle.getStateFlow<String?>("result_scanned_barcode", null).collectAsState()
    // The key is removed after the code is applied, so the result is used only once.
    LaunchedEffect(scanned) {
        scanned?.let {
            AddPassOrTicketHandler(viewModel, 1).invoke(it)
            entry.savedStateHandle.remove<String>("result_scanned_barcode")
        }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // Typing goes through the same handler case as a scanned code, so both reach the pass
        // number the same way.
        OutlinedTextField(
            value = state.passNumber,
            onValueChange = { AddPassOrTicketHandler(viewModel, 1).invoke(it) },
            label = { Text(stringResource(R.string.wallet_add_pass_number)) },
            isError = state.passNumberErrorText != null,
            supportingText = state.passNumberErrorText?.let { { Text(it) } },
            modifier = Modifier.fillMaxWidth().testTag("input_pass_number"),
        )
        OutlinedTextField(
            value = state.email.value,
            onValueChange = { onAction(OnEmailChange(it)) },
            label = { Text(stringResource(R.string.wallet_add_pass_email)) },
            isError = state.email.errorMessage != null,
            supportingText = state.email.errorMessage?.let { { Text(it.text()) } },
            modifier = Modifier.fillMaxWidth().testTag("input_email").validateOnFocusLost { onAction(ValidateField(LookupField.Email)) },
        )
        // The local text is written first, so the field echoes each keystroke whatever the parser
        // makes of it.
        OutlinedTextField(
            value = birthday,
            onValueChange = {
                birthday = it
                AddPassOrTicketHandler(viewModel, 2).invoke(BirthdayDate.parse(it))
            },
            label = { Text(stringResource(R.string.wallet_add_pass_birthday)) },
            isError = state.birthday.errorMessage != null,
            supportingText = state.birthday.errorMessage?.let { { Text(it.text()) } },
            modifier = Modifier.fillMaxWidth().testTag("input_birthday").validateOnFocusLost { onAction(ValidateField(LookupField.BirthDay)) },
        )
        Button(
            onClick = { onAction(OnSubmitClick.INSTANCE) },
            modifier = Modifier.fillMaxWidth().testTag("button_submit"),
        ) { Text(stringResource(R.string.wallet_add_pass_submit)) }
        TextButton(onClick = { onAction(OnScanClick.INSTANCE) }, modifier = Modifier.testTag("button_scan")) { Text(stringResource(R.string.wallet_add_pass_scan)) }
        TextButton(onClick = { onAction(OnHowToExampleClick.INSTANCE) }, modifier = Modifier.testTag("button_how_to")) { Text(stringResource(R.string.wallet_add_pass_how_to)) }
        TextButton(onClick = { onAction(OnPassLookupClick.INSTANCE) }) { Text(stringResource(R.string.wallet_add_pass_lookup)) }
        // The close button uses the remove-ticket dialog's cancel label.
        TextButton(onClick = { onAction(OnCloseClick.INSTANCE) }) { Text(stringResource(R.string.wallet_remove_ticket_cancel)) }
    }
}

/** A field is checked when it loses the focus that it had. */
private fun Modifier.validateOnFocusLost(validate: () -> Unit): Modifier = composed {
    // Starts false, so the unfocused report on first attach does not validate.
    var focused by remember { mutableStateOf(false) }
    onFocusChanged {
        // The check runs before focused is updated, so only a change from focused to unfocused
        // validates: focus then blur validates once, and blur alone does nothing.
        if (focused && !it.isFocused) validate()
        focused = it.isFocused
    }
}

/**
 * A TextResource of any other kind shows as an empty string.
 */
@Composable
private fun TextResource.text(): String = when (this) {
    is IdTextResource -> stringResource(resourceId, *formatArgs)
    is SimpleTextResource -> text
    else -> ""
}
