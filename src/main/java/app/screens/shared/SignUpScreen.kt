/*
 * Runs the sign-up form as a stateless view of the view model's state. SignUpScreen collects
 * uiState and gives SignUpForm one lambda per input, each wrapping the value in a signup event
 * sent through actionHandler. Inside the form, focusedField remembers which field holds focus, and
 * fieldFocusHandler reports a field once it loses focus, so the view model can check it on blur.
 * The birthday field takes no typing; it opens BirthdayPickerDialog through the state's
 * showDatePicker flag. SendCode events are held back unless the latest state passes passedChecks.
 */
package app.screens.shared

// The sign-up screen. Its form's callbacks are SignUpViewModel's events (signup's),
// handed to the view model's actionHandler; the form's state is signup.SignUpState.

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.signup.SignUpButtonContent
import app.poidetails.AppTheme
import app.ui.components.BackNavigationBar
import app.ui.components.BirthdayPickerDialog
import app.ui.components.FormTextField
import app.ui.components.LabeledCheckbox
import app.ui.components.PasswordTextField
import app.ui.components.PrimaryButton
import app.ui.components.TextLinkButton
import app.ui.components.VerticalSpace
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.auth.screens.signUp.SignUpViewModel
import signup.BirthdayPickerToggled
import signup.DateSelected
import signup.EmailChanged
import signup.EmailOptInChanged
import signup.FieldFocusLost
import signup.FirstNameChanged
import signup.LastNameChanged
import signup.PasswordChanged
import signup.PhoneChanged
import signup.SignUpAction
import signup.SignUpEvent
import signup.SignUpState
import signup.SmsOptInChanged
import ui.text.IdTextResource

@Composable
fun SignUpForm(
    modifier: Modifier = Modifier,
    state: SignUpState = SignUpState(),
    onDateSelected: (Long) -> Unit = {},
    onBirthdayPickerToggle: (Boolean) -> Unit = {},
    onEmailChange: (String) -> Unit = {},
    onPasswordChange: (String) -> Unit = {},
    onFirstNameChange: (String) -> Unit = {},
    onLastNameChange: (String) -> Unit = {},
    onPhoneChange: (String) -> Unit = {},
    onEmailOptInChange: (Boolean) -> Unit = {},
    onSmsOptInChange: (Boolean) -> Unit = {},
    onFieldFocusChange: (String) -> Unit = {},
    onAction: (SignUpEvent) -> Unit = {},
) {
    // Focus is cleared on background taps, on date confirm and on a birthday-field click. Clearing
    // it makes the focused field lose focus, which triggers its blur report.
    val focusManager = LocalFocusManager.current
    // Holds the key of the field that last gained focus, as set by fieldFocusHandler and by the
    // birthday field; a birthday click empties it.
    val focusedField = remember { mutableStateOf("") }
    // firstNameFocusRequester drives the initial focus, and phoneFocusRequester moves focus to the
    // phone field when it appears.
    val firstNameFocusRequester = FocusRequester()
    val phoneFocusRequester = FocusRequester()
    // Keyed on Unit, so first name is focused once when the form enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { firstNameFocusRequester.requestFocus() }

    // Whether the dialog shows comes only from the state. onDismiss sends a toggle to false, while
    // onConfirm sends only the date event.
    if (state.showDatePicker) {
        // After a confirm or dismiss, the key stored when the picker opened is reported, so that
        // field gets its blur check. Confirm clears focus before reporting.
        BirthdayPickerDialog(
            onConfirm = { date ->
                onDateSelected(date)
                focusManager.clearFocus()
                onFieldFocusChange(focusedField.value)
            },
            onDismiss = {
                onBirthdayPickerToggle(false)
                onFieldFocusChange(focusedField.value)
            },
            onDateChange = {},
        )
    }

    // Theme colours are stored as packed ULong values and wrapped in Color, here and for every
    // text colour below.
    Column(modifier.fillMaxSize().background(Color(AppTheme.colors.background.toULong()))) {
        // Back goes through onAction as SignUpAction.Back, and SignUpScreen's filter passes it
        // through unchanged.
        BackNavigationBar(title = "", onBackClick = { onAction(SignUpAction.Back) })
        // weight(1f) gives the scrolling column all the height below the bar. The tap detector
        // clears focus on taps in empty space, which ends editing and triggers the focused field's
        // blur report.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .padding(horizontal = 24.dp)
                .pointerInput(Unit) { detectTapGestures { focusManager.clearFocus() } },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            VerticalSpace(32.dp)
            Text(
                text = stringResource(R.string.create_account),
                modifier = Modifier.testTag("label_screen_heading"),
                style = MaterialTheme.typography.headlineLarge.copy(color = Color(AppTheme.colors.textPrimary.toULong())),
            )
            Text(
                text = stringResource(R.string.sign_up_copy),
                modifier = Modifier.padding(top = 8.dp).testTag("label_instructions"),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium.copy(color = Color(AppTheme.colors.textSecondary.toULong())),
            )
            VerticalSpace(24.dp)
            // The requester lets the launch effect focus this field. The focus handler is
            // remembered per onFieldFocusChange, so recompositions reuse one lambda. An errorResId
            // of -1 means no error; any other value is a string resource shown under the field.
            FormTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(firstNameFocusRequester)
                    .onFocusChanged(remember(onFieldFocusChange) { fieldFocusHandler(1, focusedField, onFieldFocusChange) }),
                labelRes = R.string.signUp_name_label,
                textColor = Color(AppTheme.colors.inputText.toULong()),
                error = state.firstName.errorResId.let { if (it != -1) stringResource(it) else null },
                onValueChange = onFirstNameChange,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
                value = state.firstName.value,
                labelTag = "label_input_first_name",
                inputTag = "input_first_name",
                errorTag = "error_input_first_name",
            )
            VerticalSpace(24.dp)
            // Same setup as first name, with Words capitalisation and a Next action, but it
            // reports under key "2" and has no requester.
            FormTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged(remember(onFieldFocusChange) { fieldFocusHandler(2, focusedField, onFieldFocusChange) }),
                labelRes = R.string.signUp_lastName_label,
                textColor = Color(AppTheme.colors.inputText.toULong()),
                error = state.lastName.errorResId.let { if (it != -1) stringResource(it) else null },
                onValueChange = onLastNameChange,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
                value = state.lastName.value,
                labelTag = "label_input_last_name",
                inputTag = "input_last_name",
                errorTag = "error_input_last_name",
            )
            VerticalSpace(24.dp)
            // Typed input is dropped, and the value is the date's toString, or empty while no date
            // is set. An error shows only when errorMessage is an IdTextResource; other text kinds
            // show nothing. A click clears focus and empties the key before opening the picker.
            FormTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // Gaining focus opens the date picker in place of a keyboard, since
                            // typing into this field is ignored.
                            focusedField.value = "3"
                            // The key is set before the picker opens, so the picker's confirm or
                            // dismiss reports this field.
                            onBirthdayPickerToggle(true)
                        }
                    },
                labelRes = R.string.signUp_birthday_label,
                hintRes = R.string.signUp_birthday_hint,
                textColor = Color(AppTheme.colors.inputText.toULong()),
                error = (state.dateOfBirth.errorMessage as? IdTextResource)?.let { stringResource(it.resourceId) },
                onValueChange = {},
                value = state.dateOfBirth.value?.date?.toString() ?: "",
                trailingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) },
                onClick = {
                    focusManager.clearFocus()
                    focusedField.value = ""
                    onBirthdayPickerToggle(true)
                },
                labelTag = "label_input_birthday",
                inputTag = "input_birthday",
                errorTag = "error_input_birthday",
            )
            VerticalSpace(24.dp)
            // Uses the email keyboard and a Next action; its error follows the same -1 rule as the
            // name fields.
            FormTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged(remember(onFieldFocusChange) { fieldFocusHandler(3, focusedField, onFieldFocusChange) }),
                labelRes = R.string.signUp_email_label,
                textColor = Color(AppTheme.colors.inputText.toULong()),
                error = if (state.email.errorResId != -1) stringResource(state.email.errorResId) else null,
                onValueChange = onEmailChange,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                value = state.email.value,
                labelTag = "label_input_email",
                inputTag = "input_email",
                errorTag = "error_input_email",
            )
            VerticalSpace(24.dp)
            // The Done action treats password as the last field; the phone field below, when
            // shown, also uses Done.
            PasswordTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged(remember(onFieldFocusChange) { fieldFocusHandler(4, focusedField, onFieldFocusChange) }),
                labelRes = R.string.signUp_password_label,
                textColor = Color(AppTheme.colors.inputText.toULong()),
                error = if (state.password.errorResId != -1) stringResource(state.password.errorResId) else null,
                onValueChange = onPasswordChange,
                value = state.password.value,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            )
            VerticalSpace(16.dp)
            // Aligned to the start edge, unlike the centred items around it.
            Text(
                text = stringResource(R.string.password_requirements),
                modifier = Modifier.align(Alignment.Start).testTag("label_password_rules"),
                style = AppTheme.typography.bodySmall.copy(color = Color(AppTheme.colors.textSecondary.toULong())),
            )
            VerticalSpace(24.dp)
            // The email opt-in only changes state; it reveals no extra field.
            LabeledCheckbox(
                modifier = Modifier.fillMaxWidth(),
                labelRes = R.string.signUp_subscribeCopy_checkBox,
                checked = state.isEmailOptIn,
                onCheckedChange = onEmailOptInChange,
                checkboxTag = "checkbox_email_opt_in",
                labelTag = "label_email_opt_in",
            )
            VerticalSpace(24.dp)
            // Turning on the SMS opt-in adds the phone field below.
            LabeledCheckbox(
                modifier = Modifier.fillMaxWidth(),
                labelRes = R.string.signUp_promotionalCopy_checkBox,
                checked = state.isSmsOptIn,
                onCheckedChange = onSmsOptInChange,
                checkboxTag = "checkbox_sms_opt_in",
                labelTag = "label_sms_opt_in",
            )
            // Effects run after composition is applied, so the phone field below is already
            // attached to its requester when focus is requested.
            LaunchedEffect(state.isSmsOptIn) {
                // Reruns on each change of isSmsOptIn and requests focus only when it turns on;
                // turning it off does nothing here.
                if (state.isSmsOptIn) phoneFocusRequester.requestFocus()
            }
            // The phone field exists only while opted in, so its focus requester is attached only
            // then.
            if (state.isSmsOptIn) {
                VerticalSpace(24.dp)
                // Uses a number keyboard and the Done action, and reports focus under key "5".
                FormTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(phoneFocusRequester)
                        .onFocusChanged(remember(onFieldFocusChange) { fieldFocusHandler(5, focusedField, onFieldFocusChange) }),
                    labelRes = R.string.signUp_phoneNumber_label,
                    textColor = Color(AppTheme.colors.inputText.toULong()),
                    error = if (state.phone.errorResId != -1) stringResource(state.phone.errorResId) else null,
                    onValueChange = onPhoneChange,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    value = state.phone.value,
                    labelTag = "label_input_phone_number",
                    inputTag = "input_phone_number",
                    errorTag = "error_input_phone_number",
                )
            }
            VerticalSpace(40.dp)
            // Disabled while the state is loading. SignUpButtonContent receives onAction, so its
            // events pass through SignUpScreen's filter.
            PrimaryButton(enabled = !state.isLoading) {
                SignUpButtonContent(state, onAction)
            }
            VerticalSpace(32.dp)
            // The sign-in prompt and link take their test tags from string resources, unlike the
            // literal tags elsewhere in the form.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.signUp_alreadyAcc_copy),
                    modifier = Modifier.testTag(stringResource(R.string.testTag_labelSignUp)),
                    style = MaterialTheme.typography.bodyLarge.copy(color = Color(AppTheme.colors.textPrimary.toULong())),
                )
                // Sign-in sends SignUpAction.Done through onAction, which the filter passes
                // unchanged.
                TextLinkButton(
                    textRes = R.string.sign_in,
                    modifier = Modifier.testTag(stringResource(R.string.testTag_linkSignUp)),
                    onClick = { onAction(SignUpAction.Done) },
                )
            }
            VerticalSpace(40.dp)
        }
    }
}

// Remembers which form field holds focus and reports the field once it loses focus.
private fun fieldFocusHandler(
    field: Int,
    focusedField: MutableState<String>,
    onFieldFocusChange: (String) -> Unit,
): (FocusState) -> Unit = { focusState ->
    val fieldKey = field.toString()
    if (focusState.isFocused) {
        // Gaining focus claims the key, so this field's next loss of focus is reported.
        focusedField.value = fieldKey
    } else if (focusedField.value == fieldKey) {
        // A loss of focus is reported only if this field still holds the key. If another field or
        // a birthday click has already replaced or emptied the key, nothing is sent, so each focus
        // gives at most one report.
        onFieldFocusChange(fieldKey)
    }
}

/**
 * Gets the view model from Hilt by default. collectAsState recomposes the form on each uiState
 * emission.
 */
@Composable
fun SignUpScreen(modifier: Modifier = Modifier, model: SignUpViewModel = hiltViewModel()) {
    val state by model.uiState.collectAsState()
    // actionHandler is read once per composition and captured by every lambda below. The SendCode
    // filter reads model.stateFlow.value at call time rather than the collected state. Example:
    // with the four text fields valid and non-empty but no birthday chosen, passedChecks is false
    // and SendCode is dropped; every other action is sent as it is.
    val send = model.actionHandler
    // Arguments are positional and must follow SignUpForm's parameter order.
    SignUpForm(
        modifier,
        state,
        { send(DateSelected(it)) },
        { send(BirthdayPickerToggled(it)) },
        { send(EmailChanged(it)) },
        { send(PasswordChanged(it)) },
        { send(FirstNameChanged(it)) },
        { send(LastNameChanged(it)) },
        { send(PhoneChanged(it)) },
        { send(EmailOptInChanged(it)) },
        { send(SmsOptInChanged(it)) },
        { send(FieldFocusLost(it)) },
        // The button's SendCode follows only a Submit whose checks all passed: the view model checks the form at
        // once (its scope runs on the main thread's immediate dispatcher), so its state tells.
        { if (it != SignUpAction.SendCode || model.stateFlow.value.passedChecks()) send(it) },
    )
}

// Submit checks the fields only once all five are filled; an edit keeps a field's last check.
private fun SignUpState.passedChecks() =
    listOf(firstName, lastName, email, password).all { it.isValid && it.value.isNotEmpty() } &&
        dateOfBirth.isValid && dateOfBirth.value != null
