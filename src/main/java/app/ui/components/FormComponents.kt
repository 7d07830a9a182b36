/*
 * Stateless Compose form pieces: the caller owns each value and is told of changes through
 * callbacks, and only the date picker keeps its own selection. FormTextField passes everything to
 * ScreenComposables.formTextField, turning a zero hint resource into no placeholder and an
 * unspecified color into the theme's primary text color. PasswordTextField is that same field with
 * masked input and fixed test tags. Test tags on the back button, the fields and the checkbox row
 * let UI tests find them. BirthdayPickerDialog reports a day only when it is confirmed.
 */
package app.ui.components

// The form pieces that the sign-up screen calls: a back bar, text and password fields with
// label and error, a labelled checkbox, the primary button's frame, a text link, a spacer and the birthday picker.

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import app.poidetails.AppTheme
import app.screens.ScreenComposables
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import com.cedarfair.dorneypark.R

/**
 * A full-width row holding a back button, drawn as "<" and tagged button_back, followed by the
 * title; the button does nothing but call onBackClick.
 */
@Composable
fun BackNavigationBar(title: String, onBackClick: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackClick, modifier = Modifier.testTag("button_back")) { Text("<") }
        Text(title)
    }
}

/**
 * A hintRes of 0 becomes a null placeholder through takeIf, and Color.Unspecified falls back to
 * AppTheme's textPrimary, which is stored as a ULong and converted here. For example, a call with
 * only labelRes, value and onValueChange gets no placeholder, the theme's text color and empty
 * test tags. The trailing icon and onClick are passed on as the icon content and the icon click.
 */
@Composable
fun FormTextField(
    modifier: Modifier = Modifier,
    labelRes: Int,
    hintRes: Int = 0,
    textColor: Color = Color.Unspecified,
    error: String? = null,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    value: String,
    trailingIcon: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    labelTag: String = "",
    inputTag: String = "",
    errorTag: String = "",
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // The compiled form of this field is ScreenComposables.formTextField; the birthday's click opens its picker
    // from the trailing icon.
    ScreenComposables.formTextField(
        modifier = modifier, labelRes = labelRes, placeholderRes = hintRes.takeIf { it != 0 },
        textColor = textColor.takeOrElse { Color(AppTheme.colors.textPrimary.toULong()) }, errorMessage = error,
        onValueChange = onValueChange, keyboardOptions = keyboardOptions, value = value, trailingIcon = trailingIcon,
        onIconClick = onClick, labelTestTag = labelTag, fieldTestTag = inputTag, errorTestTag = errorTag,
        visualTransformation = visualTransformation,
    )
}

/**
 * Input is masked with PasswordVisualTransformation, and the three test tags are fixed, so two
 * password fields on one screen would carry the same tags. No hint or trailing icon is passed, so
 * both take FormTextField's defaults.
 */
@Composable
fun PasswordTextField(
    modifier: Modifier = Modifier,
    labelRes: Int,
    textColor: Color = Color.Unspecified,
    error: String? = null,
    onValueChange: (String) -> Unit,
    value: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    FormTextField(
        modifier = modifier, labelRes = labelRes, textColor = textColor, error = error, onValueChange = onValueChange,
        keyboardOptions = keyboardOptions, value = value, labelTag = "label_input_password", inputTag = "input_password",
        errorTag = "error_input_password", visualTransformation = PasswordVisualTransformation(),
    )
}

/**
 * The label is plain text with no click handler, so only a tap on the box itself reaches
 * onCheckedChange; the checked value stays with the caller.
 */
@Composable
fun LabeledCheckbox(
    modifier: Modifier = Modifier,
    labelRes: Int,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    checkboxTag: String,
    labelTag: String,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange, modifier = Modifier.testTag(checkboxTag))
        Text(stringResource(labelRes), Modifier.testTag(labelTag))
    }
}

/** The primary button's frame; its content (the caller's) is the button itself. Disabled, it is dimmed. */
@Composable
fun PrimaryButton(enabled: Boolean, content: @Composable () -> Unit) {
    // The dimming is visual only: the Box neither disables nor intercepts clicks, so the content
    // has to respect enabled itself.
    Box(Modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.5f), contentAlignment = Alignment.Center) { content() }
}

@Composable
fun TextLinkButton(textRes: Int, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The label is resolved from textRes with stringResource during composition.
    TextButton(onClick = onClick, modifier = modifier) { Text(stringResource(textRes)) }
}

@Composable
fun VerticalSpace(height: Dp) {
    // Adds only vertical space of the given height.
    Spacer(Modifier.height(height))
}

/** A date picker in a dialog; confirm hands on the picked day (milliseconds, UTC). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BirthdayPickerDialog(onConfirm: (Long) -> Unit, onDismiss: () -> Unit, onDateChange: (Long) -> Unit) {
    // The picker state starts with no date selected; it survives recomposition but is lost once
    // the dialog leaves composition.
    val pickerState = rememberDatePickerState()
    // Confirming with no day selected calls onDismiss instead, so onConfirm only ever receives a
    // non-null millisecond value.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { pickerState.selectedDateMillis?.let(onConfirm) ?: onDismiss() }) {
                Text(stringResource(R.string.button_ok))
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.button_cancel)) } },
    ) {
        // This picker writes the selection into pickerState, and the confirm button reads it from
        // there.
        DatePicker(state = pickerState)
    }
}
