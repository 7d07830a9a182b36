@file:JvmName("RideScreensKt")
@file:JvmMultifileClass

package app.ui.screens

// The password reset's code step, with the screen on its view
// model for the nav host, its layout and code content, and the
// reset's new-password screen (the heading of ParkComposables' CreatePasswordSection over ResetPasswordForm).

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.components.VerticalSpacer
import app.engine.PinCodeField
import app.poidetails.AppTheme
import app.poidetails.ResetPasswordForm
import app.resetpassword.ResetPasswordUpdateEvent
import app.resetpassword.ScreenAction
import app.ui.components.BackNavigationBar
import app.verification.ui.OnCodeChange
import app.verification.ui.ResetPasswordVerificationEvent
import app.verification.ui.ResetPasswordVerificationUiState
import app.verification.ui.VerificationStatus
import com.cedarfair.dorneypark.R
import composables.ResourceTextButton
import compose.lambdas.ViewModelCallback
import com.zenvinix.mobile.cedarfair.account.screens.confirmationAccount.AccountConfirmationViewModel
import com.zenvinix.mobile.cedarfair.auth.screens.resetPasswordUpdate.ResetPasswordUpdateViewModel
import com.zenvinix.mobile.cedarfair.auth.screens.resetPasswordVerification.ResetPasswordVerificationViewModel
import ui.text.IdTextResource
import ui.text.SimpleTextResource
import ui.text.TextResource

@Composable
fun ResetPasswordVerificationScreen(modifier: Modifier = Modifier, state: ResetPasswordVerificationUiState, onEvent: (ResetPasswordVerificationEvent) -> Unit): Unit
{
    val focusManager = LocalFocusManager.current
    // Tapping outside the input fields dismisses the keyboard
    val screenModifier = modifier.pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) }
    val title = stringResource(R.string.resetPasswordVerification_title)
    val description = stringResource(R.string.resetPasswordVerification_description)
    // Back is the view model's pending status: it pops back to the forgot-password screen.
    AuthScreenLayout(screenModifier, title, "label_verify_heading", description, "label_verify_instructions", { onEvent(VerificationStatus.pending) })
    {
        VerificationContent(state, onEvent)
    }
}

/** The verification screen on its view model (the nav host's resetPasswordVerification destination). */
@Composable
fun ResetPasswordVerificationScreen(): Unit
{
    val viewModel: ResetPasswordVerificationViewModel = hiltViewModel()
    val state = viewModel.uiState.collectAsState()
    ResetPasswordVerificationScreen(state = state.value, onEvent = viewModel.actionHandler)
}

/** The new account's confirmation by its mailed code (the nav host's accountConfirmation destination), in the same frame, with the resend. */
@Composable
fun AccountConfirmationScreen(): Unit
{
    val viewModel: AccountConfirmationViewModel = hiltViewModel()
    val state = viewModel.uiState.collectAsState()
    AuthScreenLayout(Modifier, stringResource(R.string.resetPasswordVerification_title), "label_verify_heading",
        stringResource(R.string.resetPasswordVerification_description), "label_verify_instructions", { viewModel.actionHandler(VerificationStatus.pending) })
    {
        VerificationContent(state.value, viewModel.actionHandler)
        val resend = viewModel.resendState.collectAsState().value
        ResourceTextButton(R.string.generic_resendCode_button, Modifier.testTag("button_resend_code"),
            enabled = resend.remainingMillis == 0L && !resend.isLoading) { viewModel.resendCode() }
    }
}

/** An account screen's frame: the back bar, the heading and instructions (each with its test tag), then its content. */
@Composable
fun AuthScreenLayout(
    modifier: Modifier,
    title: String,
    titleTag: String,
    description: String,
    descriptionTag: String,
    onBack: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier.fillMaxSize().background(Color(AppTheme.colors.background.toULong()))) {
        BackNavigationBar(title = "", onBackClick = onBack)
        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            VerticalSpacer(32.dp)
            Text(title, Modifier.testTag(titleTag), style = MaterialTheme.typography.headlineLarge.copy(color = Color(AppTheme.colors.textPrimary.toULong())))
            Text(
                description,
                Modifier.padding(top = 8.dp).testTag(descriptionTag),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium.copy(color = Color(AppTheme.colors.textSecondary.toULong())),
            )
            VerticalSpacer(24.dp)
            content()
        }
    }
}

/** The mailed code's six cells (a longer input is dropped), the check's error below them, a spinner while it runs. */
@Composable
fun VerificationContent(state: ResetPasswordVerificationUiState, onEvent: (ResetPasswordVerificationEvent) -> Unit) {
    val error = textOf(state.errorMessage)
    PinCodeField(
        modifier = Modifier.testTag("input_code"),
        otpValue = state.code,
        maxLength = 6,
        onCodeChange = { if (it.length <= 6) onEvent(OnCodeChange(it)) },
        enabled = !state.isLoading,
        testTag = error,
    )
    if (state.isLoading) {
        VerticalSpacer(24.dp)
        CircularProgressIndicator()
    }
}

/** The reset's new password (the nav host's createPassword destination) on its view model: the heading, then the form. */
@Composable
fun ResetPasswordUpdateScreen(modifier: Modifier = Modifier, model: ResetPasswordUpdateViewModel = hiltViewModel()): Unit
{
    val state = model.uiState.collectAsState()
    AuthScreenLayout(modifier, stringResource(R.string.create_password_title), "label_screen_heading",
        stringResource(R.string.create_password_copy), "label_instructions", { model.actionHandler(ScreenAction.Default) })
    {
        ResetPasswordForm(Modifier.fillMaxWidth(), state.value, onAction = ViewModelCallback(model, 0) as (ResetPasswordUpdateEvent) -> Unit)
    }
}

/** A view model's message as the account screens show it (none for no message). */
@Composable
fun textOf(message: TextResource?): String? = when (message) {
    is IdTextResource -> stringResource(message.resourceId, *message.formatArgs)
    is SimpleTextResource -> message.text
    else -> null
}
