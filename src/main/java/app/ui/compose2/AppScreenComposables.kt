/*
 * SignInScreen connects a SignInViewModel to WelcomeContent. It collects the model's state in a
 * lifecycle-aware way, forwards the sign-in result to the model, and starts ClosedStateCollector
 * again each time the keyboard state changes. WelcomeContent draws the greeting, the instructions
 * and SignInForm from SignInUiState and turns each user action into a SignInEvent for onEvent; its
 * only local state is password visibility. ChangeMailSheet binds ChangeMailViewModel's state and
 * its onEvent to ChangeMailStateSheet and takes visibility from the bottom sheet navigator.
 */
package app.ui.compose2

// The sign-in screen and the change-of-e-mail sheet that the decompiler put into AppComposables; the other screens that
// stood with them are in AppScreenComposablesMoved.kt (left out). Its events are signin's (SignInEvent.CloseClicked is BackButtonClicked,
// CreateAccountClicked SignUpClicked, ContinueAsGuestClicked CheckoutAsGuest), the state's e-mail is its username.

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.auth.screens.signIn.SignInViewModel
import com.zenvinix.mobile.cedarfair.view.profile.changemail.ChangeMailViewModel
import app.sheet.BottomSheetNavigator
import app.screens.ChangeMailStateSheet
import app.components.SignInForm
import app.components.VerticalSpacer
import app.screens.rememberSignInResult
import app.shared.SignInTopBar
import app.poidetails.AppTheme
import signin.BackButtonClicked
import signin.ClosedStateCollector
import app.ui.common.rememberClosedSheetState
import kotlinx.coroutines.CoroutineScope
import signin.CheckoutAsGuest
import signin.EmailChanged
import signin.ForgotPasswordClicked
import signin.PasswordChanged
import signin.SignInClicked
import signin.SignInEvent
import signin.SignInUiState
import signin.SignUpClicked

/**
 * Holds composables only and no fields, so its functions share no state.
 */
object AppScreenComposables {

    /**
     * Everything comes from state, and every action leaves through onEvent, which SignInScreen
     * supplies as the model's actionHandler.
     */
    @Composable
    fun WelcomeContent(
        modifier: Modifier = Modifier,
        state: SignInUiState,
        onEvent: (SignInEvent) -> Unit,
    ) {
        // Taps in the content column that no child consumes clear focus through this manager.
        val focusManager = LocalFocusManager.current
        // The state holds no visibility: the screen keeps whether the password shows.
        var isPasswordVisible by remember { mutableStateOf(false) }
        Column(modifier = modifier) {
            // Each handler is remembered against onEvent, so SignInTopBar and SignInForm receive
            // stable lambdas across recompositions.
            SignInTopBar(onCloseClick = remember(onEvent) { { onEvent(BackButtonClicked.INSTANCE) } })
            // The background color is the theme's stored ULong value. pointerInput is keyed on
            // Unit, so the tap detector is set up once and keeps the focusManager it captured at
            // that time.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(AppTheme.colors.background.toULong()))
                    .padding(horizontal = 24.dp)
                    .pointerInput(Unit) {
                        detectTapGestures(onTap = { focusManager.clearFocus() })
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // 32 dp of space above the greeting and again between the instructions and the
                // form.
                VerticalSpacer(32.dp)
                // Test tag names are read from string resources rather than written inline.
                Text(
                    text = stringResource(R.string.welcome_back),
                    modifier = Modifier.testTag(stringResource(R.string.testTag_labelGreeting)),
                    style = MaterialTheme.typography.headlineLarge.copy(color = Color(AppTheme.colors.headingText.toULong())),
                )
                Text(
                    text = stringResource(R.string.sign_in_copy),
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .testTag(stringResource(R.string.testTag_labelInstructions)),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium.copy(color = Color(AppTheme.colors.textPrimary.toULong())),
                )
                VerticalSpacer(32.dp)
                // The visibility toggle is not remembered because it only flips local state.
                // errorValidationEmail and errorValidationPwd are string resource ids, with -1
                // meaning no error. For example, -1 gives a null error, and any other id is
                // resolved with stringResource. errorMessage is passed through unchanged.
                SignInForm(
                    onSignInClick = remember(onEvent) { { onEvent(SignInClicked.INSTANCE) } },
                    onEmailChange = remember(onEvent) { { value: String -> onEvent(EmailChanged(value)) } },
                    onPasswordChange = remember(onEvent) {
                        { value: String -> onEvent(PasswordChanged(value)) }
                    },
                    onForgotPasswordClick = remember(onEvent) { { onEvent(ForgotPasswordClicked.INSTANCE) } },
                    onCreateAccountClick = remember(onEvent) { { onEvent(SignUpClicked.INSTANCE) } },
                    onTogglePasswordVisibility = { isPasswordVisible = !isPasswordVisible },
                    onGuestClick = remember(onEvent) { { onEvent(CheckoutAsGuest.INSTANCE) } },
                    email = state.username,
                    password = state.password,
                    isPasswordVisible = isPasswordVisible,
                    isLoading = state.isLoading,
                    errorMessage = state.errorMessage,
                    emailError = if (state.errorValidationEmail != -1) stringResource(state.errorValidationEmail) else null,
                    passwordError = if (state.errorValidationPwd != -1) stringResource(state.errorValidationPwd) else null,
                )
            }
        }
    }

    /**
     * By default the model comes from hiltViewModel. collectAsStateWithLifecycle collects only
     * while the lifecycle is at least STARTED and otherwise keeps the last value.
     */
    @Composable
    fun SignInScreen(modifier: Modifier = Modifier, model: SignInViewModel = hiltViewModel()) {
        val uiState by model.state.collectAsStateWithLifecycle()
        val signInResult = rememberSignInResult()
        // The result is forwarded to the model each time its value changes, and also once on
        // entry.
        LaunchedEffect(signInResult.value) {
            model.onSignInResult(signInResult.value)
        }
        // The keyboard closing on a filled form validates it (the view model's KeyboardClosed).
        val keyboardState = rememberClosedSheetState()
        // Keying on keyboardState.value cancels the running collector and starts a new one each
        // time the keyboard opens or closes; the collector gets the model and the state holder.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(keyboardState.value, ClosedStateCollector(model, keyboardState, null) as suspend CoroutineScope.() -> Unit)
        // uiState is read again on every recomposition, so the content always shows the model's
        // latest state.
        WelcomeContent(modifier, uiState, model.actionHandler)
    }

    /**
     * visible is read from the navigator's sheetState at each composition of this sheet.
     */
    @Composable
    fun ChangeMailSheet(bottomSheetNavigator: BottomSheetNavigator) {
        // The view model comes from Hilt; its state is collected with lifecycle awareness on the
        // next line.
        val viewModel: ChangeMailViewModel = hiltViewModel()
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        // Events go straight to viewModel::onEvent, and the sheet keeps no state of its own here.
        ChangeMailStateSheet(
            onEvent = viewModel::onEvent,
            uiState = uiState,
            visible = bottomSheetNavigator.sheetState.isVisible,
        )
    }
}
