/*
 * Renders the holder form from CalsaRioViewModel's state and keeps no state of its own. Every user
 * action goes back to the view model as an event through its actionHandler. The name fields report
 * a change and then a validation on each keystroke. The pick-birthday button asks the view model
 * to open the picker. The picker's result is turned into a date, validated and closed in one
 * sequence.
 */
package com.zenvinix.mobile.cedarfair.tordaren.view.calsario

// The pass upgrade's holder form (its compiled form is out): the holder's
// first and last name, the birthday picked on the date picker, and confirm, which puts the upgrade in the cart.

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.calsario.OnBirthdayChanged
import app.calsario.OnBirthdayFocused
import app.calsario.OnConfirm
import app.calsario.OnDatePickerDismissed
import app.calsario.OnFirstNameChanged
import app.calsario.OnLastNameChanged
import app.calsario.OnValidateBirthday
import app.calsario.OnValidateFirstName
import app.calsario.OnValidateLastName
import app.coroutine.FormFieldState
import app.ui.components.BirthdayPickerDialog
import app.ui.components.FormTextField
import com.cedarfair.dorneypark.R
import dates.BirthdayDate
import events.AppErrorEvent
import java.time.Instant
import java.time.ZoneOffset
import ui.text.IdTextResource

/**
 * By default the view model comes from hiltViewModel, so its state belongs to the nearest
 * ViewModelStoreOwner rather than to this composable.
 */
@Composable
fun CalsaRioScreen(viewModel: CalsaRioViewModel = hiltViewModel()) {
    // Collection follows the lifecycle, so updates pause while the screen is below STARTED, and
    // the form redraws from each new state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val onEvent = viewModel.actionHandler
    // The picker exists only while the state's flag is set, so opening and closing it both go
    // through the view model's events.
    if (uiState.shouldShowDatePicker) {
        // On confirm, the millis are read as a UTC date so the picked day is kept. For example, 0
        // ms gives 1970-01-01, while the same instant read in a UTC-5 zone would give 1969-12-31.
        // The new birthday is sent before its validation, and the dismiss comes last.
        BirthdayPickerDialog(
            onConfirm = { millis ->
                onEvent(OnBirthdayChanged(BirthdayDate(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate())))
                onEvent(OnValidateBirthday.instance)
                onEvent(OnDatePickerDismissed.instance)
            },
            onDismiss = { onEvent(OnDatePickerDismissed.instance) },
            onDateChange = {},
        )
    }
    Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.spacedBy(12.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
        Text(stringResource(R.string.upgrade_holder_title))
        // Each keystroke sends the change and then its validation, so the error under the field
        // follows the text as it is typed.
        FormTextField(
            labelRes = R.string.signUp_name_label, error = uiState.firstName.error(), value = uiState.firstName.value,
            onValueChange = { onEvent(OnFirstNameChanged(it)); onEvent(OnValidateFirstName.instance) }, inputTag = "input_first_name",
        )
        FormTextField(
            labelRes = R.string.signUp_lastName_label, error = uiState.lastName.error(), value = uiState.lastName.value,
            onValueChange = { onEvent(OnLastNameChanged(it)); onEvent(OnValidateLastName.instance) }, inputTag = "input_last_name",
        )
        // Shows the picked birthday once one is set, and the birthday label until then.
        Text(uiState.birthday.value?.date?.toString() ?: stringResource(R.string.signUp_birthday_label))
        TextButton(onClick = { onEvent(OnBirthdayFocused.instance) }) { Text(stringResource(R.string.upgrade_holder_pick_birthday)) }
        // Any error status shows only the generic title; the error's own details are not
        // displayed.
        if (uiState.status is AppErrorEvent) Text(stringResource(R.string.generic_error_title))
        // Confirm is always enabled; the screen sends OnConfirm whatever the fields currently
        // hold.
        Button(onClick = { onEvent(OnConfirm.instance) }) { Text(stringResource(R.string.upgrade_holder_confirm)) }
    }
}

/**
 * Only messages that are IdTextResource resolve to text. Any other message type, or no message,
 * yields null, which leaves the field without an error.
 */
@Composable
private fun FormFieldState<*>.error(): String? = (errorMessage as? IdTextResource)?.let { stringResource(it.resourceId) }
