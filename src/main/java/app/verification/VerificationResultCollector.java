/*
 * Collects app events for verification and turns each into a state update or a navigation. A 400
 * network error either shows an invalid-code message or, at 3 attempts, navigates with
 * verificationResult "false". Any other error is logged and navigates the same way. Loading
 * updates the state, and success navigates with "true".
 */
package app.verification;

import com.zenvinix.mobile.cedarfair.wallet.lookup.verification.VerificationPassViewModel;
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException;

import events.AppErrorEvent;
import events.AppEvent;
import events.AppLoadingEvent;
import events.AppSuccessEvent;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.Continuation;

import navigation.Argument;
import navigation.StringArg;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowCollector;

public final class VerificationResultCollector implements FlowCollector {
    public final VerificationPassViewModel viewModel;

    public VerificationResultCollector(VerificationPassViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object event, Continuation continuation) {
        AppEvent appEvent = (AppEvent) event;
        boolean isError = appEvent instanceof AppErrorEvent;
        VerificationPassViewModel viewModel = this.viewModel;
        if (isError) {
            Throwable error = ((AppErrorEvent) appEvent).error;
            if ((error instanceof CedarFairException.NetworkException) && ((CedarFairException.NetworkException) error).getCode() == 400) {
                // Only exactly 3 attempts leads away; with attempts 2, for example, the user stays
                // on the screen and sees the error message.
                if (viewModel.stateFlow.getValue().attempts == 3) {
                    Argument[] arguments = {new StringArg("verificationResult", "false")};
                    viewModel.navigationDispatcher.navigate(arguments);
                } else {
                    MutableStateFlow stateFlow;
                    Object value;
                    // compareAndSet loop: if another writer changed the state between getValue and
                    // the swap, the copy is rebuilt from the new value and retried, so no update
                    // is lost.
                    do {
                        stateFlow = viewModel.state;
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, VerificationPassState.copy((VerificationPassState) value, false, false, "", 0L, 0, null, "Invalid code. Please try again.", 0, null, null, null, null, null, null, null, 32698)));
                }
            } else {
                // Errors other than a 400 network failure end verification at once, whatever the
                // attempt count.
                logging.Logger.INSTANCE.logException(error);
                viewModel.navigationDispatcher.navigate(new StringArg("verificationResult", "false"));
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(appEvent, AppLoadingEvent.INSTANCE)) {
            // Same retrying update as above, here building the copy with true as its first
            // argument for the loading event.
            MutableStateFlow stateFlow;
            Object value;
            do {
                stateFlow = viewModel.state;
                value = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(value, VerificationPassState.copy((VerificationPassState) value, true, false, null, 0L, 0, null, null, 0, null, null, null, null, null, null, null, 32766)));
        } else if (appEvent instanceof AppSuccessEvent) {
            viewModel.navigationDispatcher.navigate(new StringArg("verificationResult", "true"));
        } else {
            // Any AppEvent subtype not handled above throws here.
            throw new NoWhenBranchMatchedException();
        }
        return kotlin.Unit.INSTANCE;
    }
}
