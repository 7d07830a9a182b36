/*
 * Turns AppEvent results into AccountConfirmationViewModel state updates, snackbars and
 * navigation. Each instance serves a single stream selected by kind. State changes use read, copy
 * and compareAndSet loops on the view model's MutableStateFlow fields, so an update made between
 * the read and the write is retried on the newer value rather than lost. A successful verification
 * may start a login and collect it with a new kind 1 collector. A successful resend starts a
 * ResendCountdownTimer that is stored on the view model.
 */
package app.screens.flow;

import events.AppErrorEvent;
import events.AppEvent;
import events.AppLoadingEvent;
import events.AppSuccessEvent;

import app.auth.model.SignUpResult;

import com.cedarfair.dorneypark.R;
import com.zenvinix.mobile.cedarfair.account.screens.confirmationAccount.AccountConfirmationViewModel;

import confirmationstate.CodeEntryState;
import confirmationstate.ResendState;

import app.image.ErrorMessages;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import navigation.IntArg;
import navigation.Navigator;
import navigation.StringArg;

import app.navigation.AccountTarget;
import routes.HomeRoute;
import app.navigation.OrderSummaryRoute;
import app.navigation.WalletRoute;

import app.snackbar.ErrorMessage;
import app.snackbar.SnackbarController;
import app.snackbar.SuccessMessage;

import app.trip.ui.TripComposables;

import ui.text.IdTextResource;
import ui.text.SimpleTextResource;

public final class AccountEventCollector implements FlowCollector {
    public final AccountConfirmationViewModel viewModel;
    // 0: resend-code events, 1: sign-in events, otherwise: code verification events
    public final int kind;

    public AccountEventCollector(AccountConfirmationViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Every kind casts the value to AppEvent and delegates to handleEvent in the same way;
     * handleEvent does the branching on kind. A value of any other type throws ClassCastException.
     */
    @Override
    public Object emit(Object value, Continuation continuation) {
        switch(kind){
            case 0:{
                AppEvent event = (AppEvent) value;
                return handleEvent(event, continuation);
            }
            case 1:{
                AppEvent event = (AppEvent) value;
                return handleEvent(event, continuation);
            }
            default:{
                AppEvent event = (AppEvent) value;
                return handleEvent(event, continuation);
            }
        }
    }

    /**
     * Returns Unit.INSTANCE, except in the verification branch, which may return whatever the
     * nested login collect returns, including COROUTINE_SUSPENDED. Each branch expects an error,
     * loading or success event and throws NoWhenBranchMatchedException for anything else.
     */
    public final Object handleEvent(AppEvent event, Continuation continuation) {
        WalletRoute walletRoute = WalletRoute.INSTANCE;
        HomeRoute homeRoute = HomeRoute.INSTANCE;

        Object f = Unit.INSTANCE;
        int hash = kind;
        AccountConfirmationViewModel viewModelremote = viewModel;
        switch(hash){
            case 0:{
                if (event instanceof AppErrorEvent) {
                    MutableStateFlow stateFlow;
                    Object prevValue;
                    Object updated;
                    // compareAndSet fails if another writer replaced the value after getValue. In
                    // that case the copy is rebuilt from the newer value, and the loop exits after
                    // one successful swap.
                    do {
                        stateFlow = viewModelremote.uiState;
                        prevValue = stateFlow.getValue();
                        // Same copy as in the loading branch below except for the boolean, which
                        // is false here and true there.
                        updated = ResendState.copy((ResendState) prevValue, false, 0L, 2);
                    } while (!stateFlow.compareAndSet(prevValue, updated));

                    Throwable errorMessage = ((AppErrorEvent) event).error;
                    // No snackbar is shown when the event carries no Throwable or the Throwable
                    // has no message.
                    String message = errorMessage != null ? errorMessage.getMessage() : null;
                    if (message != null) {
                        ErrorMessage error = new ErrorMessage("");
                        // ErrorMessages.fromMessage turns the raw message into displayable text.
                        SimpleTextResource text = ErrorMessages.fromMessage(message);
                        SnackbarController.show(viewModelremote.snackbarDelegate, error, text);
                    }
                } else if (event instanceof AppLoadingEvent) {
                    MutableStateFlow stateFlow;
                    Object prevValue;
                    Object updated;

                    do {
                        stateFlow = viewModelremote.uiState;
                        prevValue = stateFlow.getValue();
                        updated = ResendState.copy((ResendState) prevValue, true, 0L, 2);
                    } while (!stateFlow.compareAndSet(prevValue, updated));

                } else if (!(event instanceof AppSuccessEvent)) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    // start timer
                    MutableStateFlow stateFlow = viewModelremote.uiState;
                    Object value1;
                    // The new value ignores the previous one, so the state is reset to 60 000 ms
                    // and false whatever it held before.
                    do {
                        value1 = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value1, new ResendState(60_000L, false)));

                    MutableStateFlow stateFlow1 = viewModelremote.uiState;
                    // Read back after the swap. It is normally 60 000, unless another writer
                    // changed the flow in between.
                    long newValue = ((ResendState) stateFlow1.getValue()).remainingMillis;
                    // A timer is built only when none is held. A second success while a timer runs
                    // resets the flow value but leaves the running timer alone.
                    // ResendCountdownTimer.onFinish clears this field, so the next success after
                    // expiry starts a fresh timer.
                    if(viewModelremote.countDownTimer==null){
                        // Kind 0 makes the timer write the remaining time into this view model's
                        // resendState each second and reset it at the end.
                        viewModelremote.countDownTimer = new ResendCountdownTimer(viewModelremote, newValue, 0);
                        viewModelremote.countDownTimer.start();
                    }
                }
                return f;
            }
            case 1:{
                if (event instanceof AppSuccessEvent) {
                    // The current screen is popped before any forward navigation.
                    viewModelremote.navigationDispatcher.popBackStack();
                    Navigator navigator = viewModelremote.navigationDispatcher;
                    String nextNavigationRouteremote = viewModelremote.nextRoute;
                    // There are three outcomes. With no next route, the user goes home. With a
                    // next route and a wallet tab other than -1, the user goes home and then to
                    // the wallet on that tab. Otherwise the stored route string is opened
                    // directly.
                    if (nextNavigationRouteremote != null) {
                        int walletTabIndexremoete = viewModelremote.walletTab;
                        if (walletTabIndexremoete != -1) {
                            navigator.navigate(homeRoute);
                            navigator.navigateWithArgument(walletRoute, new IntArg("tab", walletTabIndexremoete));
                        } else {
                            Navigator.navigateToRoute(navigator, nextNavigationRouteremote);
                        }
                    } else {
                        navigator.navigate(homeRoute);
                    }

                    // The success snackbar is shown for all three navigation outcomes.
                    SuccessMessage message = new SuccessMessage("alert_success");
                    Object[] args = new Object[0];
                    SimpleTextResource text = new IdTextResource(R.string.signIn_successfully, args);
                    SnackbarController.show(viewModelremote.snackbarDelegate, message, text);
                } else if (event instanceof AppErrorEvent) {
                    MutableStateFlow stateFlow;
                    Object prevValue;
                    Object updated;
                    do {
                        stateFlow = viewModelremote.codeEntryState;
                        prevValue = stateFlow.getValue();
                        // Same copy as in the loading branch below except for the boolean, which
                        // is false here; the error text goes to a snackbar, not into the state.
                        updated = CodeEntryState.copy((CodeEntryState) prevValue, false, null, null, null, 14);
                    } while (!stateFlow.compareAndSet(prevValue, updated));

                    Throwable errorMessage = ((AppErrorEvent) event).error;
                    String message = errorMessage != null ? errorMessage.getMessage() : null;
                    if (message != null) {
                        ErrorMessage error = new ErrorMessage("");
                        SimpleTextResource text = ErrorMessages.fromMessage(message);
                        SnackbarController.show(viewModelremote.snackbarDelegate, error, text);
                    }
                } else if (event instanceof AppLoadingEvent) {
                    MutableStateFlow stateFlow;
                    Object prevValue;
                    Object updated;
                    do {
                        stateFlow = viewModelremote.codeEntryState;
                        prevValue = stateFlow.getValue();
                        updated = CodeEntryState.copy((CodeEntryState) prevValue, true, null, null, null, 14);
                    } while (!stateFlow.compareAndSet(prevValue, updated));

                    // Update loading state
                } else if (!(event instanceof AppSuccessEvent)) {
                    // Only events of none of the three types reach this line, because success was
                    // handled first.
                    throw new NoWhenBranchMatchedException();
                }

                return f;
            }
            default:{
                if (event instanceof AppErrorEvent) {
                    MutableStateFlow stateFlow;
                    Object prevValue;
                    Object updated;
                    do {
                        stateFlow = viewModelremote.codeEntryState;
                        prevValue = stateFlow.getValue();
                        Object[] args = new Object[0];
                        CodeEntryState current = (CodeEntryState) prevValue;
                        SimpleTextResource text = new IdTextResource(R.string.accConfirmation_invalid_code_message, args);
                        // Unlike the other error branches, a failed verification shows no
                        // snackbar; the invalid-code text is stored in the state instead. The text
                        // object is rebuilt on each pass of the loop.
                        updated = CodeEntryState.copy(current, false, null, null, text, 6);
                    } while (!stateFlow.compareAndSet(prevValue, updated));

                } else if (event instanceof AppLoadingEvent) {
                    MutableStateFlow stateFlow;
                    Object prevValue;
                    Object updated;
                    do {
                        stateFlow = viewModelremote.codeEntryState;
                        prevValue = stateFlow.getValue();
                        updated = CodeEntryState.copy((CodeEntryState) prevValue, true, null, null, null, 14);
                    } while (!stateFlow.compareAndSet(prevValue, updated));

                    // Update loading state
                } else if (event instanceof AppSuccessEvent) {

                    AppSuccessEvent successEvent = (AppSuccessEvent) event;
                    // Casts the success payload to SignUpResult; any other payload type throws
                    // ClassCastException.
                    SignUpResult result = (SignUpResult) successEvent.data;

                    if (result.isCompleted) {
                        boolean isForgotPasswordFlowremote = viewModelremote.isForgotPasswordFlow;
                        SnackbarController snackbarDelegateremote = viewModelremote.snackbarDelegate;
                        Navigator navigatorremote = viewModelremote.navigationDispatcher;
                        // In the forgot-password flow the screen is popped and a success snackbar
                        // is shown, and no sign-in follows.
                        if (isForgotPasswordFlowremote) {
                            navigatorremote.popBackStack();
                            Object[] args = new Object[0];
                            SuccessMessage message = new SuccessMessage("alert_success");
                            SimpleTextResource text = new IdTextResource(R.string.account_verified_successfully_reset_password, args);
                            SnackbarController.show(snackbarDelegateremote, message, text);
                        } else {
                            String passwordremote = viewModelremote.password;
                            // With a stored password, the account is signed in right away. Without
                            // one, the user is routed on according to nextRoute.
                            if (passwordremote != null) {
                                // sign in with the confirmed credentials and hand the events to the sign-in collector
                                String emailremote = ((CodeEntryState) viewModelremote.stateHolder.state.getValue()).email;
                                Flow loginFlow = viewModelremote.profileRepository.login(emailremote, passwordremote);
                                Flow appEventFlow = TripComposables.asFlow(loginFlow);
                                 // The collect is the last step of this path. Passing this
                                 // method's own continuation lets a suspension propagate straight
                                 // out to the caller.
                                 f = appEventFlow.collect(new AccountEventCollector(viewModelremote, 1), continuation);
                                // Any result other than a suspension is reported as Unit.
                                if (f == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                    return f;
                                } else {
                                    return Unit.INSTANCE;
                                }
                            } else {
                                String nextNavigationRouteremote = viewModelremote.nextRoute;
                                Object[] args;
                                SuccessMessage message;
                                SimpleTextResource text;
                                // This check comes first: "orderSummary" goes straight to the
                                // order summary screen, with no home route and no snackbar.
                                if (Intrinsics.areEqual(nextNavigationRouteremote, "orderSummary")) {
                                    navigatorremote.navigate(OrderSummaryRoute.INSTANCE);
                                } else {
                                    AccountTarget accountTarget = AccountTarget.INSTANCE;
                                    if (nextNavigationRouteremote != null) {
                                        int walletTabIndexremoete = viewModelremote.walletTab;
                                        // Same wallet-tab rule as the sign-in branch. A tab of -1
                                        // opens home first, and then AccountTarget receives the
                                        // next route under NEXT_ROUTE.
                                        if (walletTabIndexremoete != -1) {
                                            navigatorremote.navigate(homeRoute);
                                            navigatorremote.navigateWithArgument(walletRoute, new IntArg("tab", walletTabIndexremoete));
                                        } else {
                                            navigatorremote.navigate(homeRoute);
                                            StringArg arg = new StringArg("NEXT_ROUTE", nextNavigationRouteremote);
                                            navigatorremote.navigateWithArgument(accountTarget, arg);
                                        }
                                    } else {
                                        // With no next route, the screen is popped and
                                        // AccountTarget is told to continue to home. Only this
                                        // outcome shows the verified snackbar.
                                        navigatorremote.popBackStack();
                                        StringArg arg = new StringArg("NEXT_ROUTE", "home");
                                        navigatorremote.navigateWithArgument(accountTarget, arg);

                                        message = new SuccessMessage("alert_success");
                                        args = new Object[0];
                                        text = new IdTextResource(R.string.account_verified_successfully_sign_in, args);
                                        SnackbarController.show(snackbarDelegateremote, message, text);
                                    }
                                }
                            }
                        }
                    } else {
                        String errorMessage = result.error;
                        // A null error string gives null text instead of calling fromMessage.
                        SimpleTextResource errorMessageText = errorMessage != null ? ErrorMessages.fromMessage(errorMessage) : null;
                        MutableStateFlow stateFlow;
                        Object prevValue;
                        Object updated;
                        do {
                            stateFlow = viewModelremote.codeEntryState;
                            prevValue = stateFlow.getValue();
                            // Same copy pattern as the invalid-code branch, with the result's own
                            // error text in place of the fixed message.
                            updated = CodeEntryState.copy((CodeEntryState) prevValue, false, null, null, errorMessageText, 6);
                        } while (!stateFlow.compareAndSet(prevValue, updated));
                    }
                } else {
                    // Reached for any event that is not an error, loading or success event.
                    throw new NoWhenBranchMatchedException();
                }

                return f;
            }
        }
    }
}
