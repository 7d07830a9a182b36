/*
 * Collects AppEvent values from a flow and maps them onto the reset-password view model: a loading
 * event sets the first property of the UI state to true, and a success or error event sets it back
 * to false. Each update goes through a compare-and-set retry on the view model's MutableStateFlow.
 * On success it also navigates, to ResetCompleteNavigation when classId is nonzero and to
 * ResetSuccessNavigation when it is zero. On an error whose Throwable has a message it shows the
 * default error snackbar, and events of any other type end in NoWhenBranchMatchedException.
 */
package app.resetpassword;

import events.AppErrorEvent;
import events.AppEvent;
import events.AppLoadingEvent;
import events.AppSuccessEvent;
import app.navigation.ResetCompleteNavigation;
import app.navigation.ResetSuccessNavigation;
import app.snackbar.ErrorMessage;
import app.snackbar.SnackbarController;

import com.cedarfair.dorneypark.R;
import com.zenvinix.mobile.cedarfair.auth.screens.resetPasswordUpdate.ResetPasswordUpdateViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.MutableStateFlow;

import ui.text.IdTextResource;

public final class ResetPasswordUpdateCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Chooses the branch set in handleState; only zero versus nonzero matters, and it decides
     * which navigation target a success event leads to.
     */
    public final int classId;
    public final ResetPasswordUpdateViewModel viewModel;

    public ResetPasswordUpdateCollector(ResetPasswordUpdateViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    /**
     * Runs synchronously and always returns Unit; the continuation is accepted but not used, so
     * nothing here suspends.
     */
    public final Object handleState(AppEvent event, kotlin.coroutines.Continuation continuation) {
        Unit unit = kotlin.Unit.INSTANCE;
        AppLoadingEvent loading = AppLoadingEvent.INSTANCE;
        ResetPasswordUpdateViewModel viewModel = this.viewModel;
        if (this.classId != 0) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(event, loading)) {
                // copy$default with mask 14 (binary 1110) keeps the second to fourth properties
                // from the current state, so only the first is replaced, here with true.
                MutableStateFlow uiState = viewModel.state;
                Object value;
                // Retries the compare-and-set until the new state is stored.
                while (!uiState.compareAndSet(value = uiState.getValue(), ResetPasswordUpdateUiState.copy$default((ResetPasswordUpdateUiState) value, true, null, null, false, 14))) {}
            } else if (event instanceof AppSuccessEvent) {
                MutableStateFlow uiState = viewModel.state;
                Object value;
                while (!uiState.compareAndSet(value = uiState.getValue(), ResetPasswordUpdateUiState.copy$default((ResetPasswordUpdateUiState) value, false, null, null, false, 14))) {}
                ResetCompleteNavigation navigation = ResetCompleteNavigation.INSTANCE;
                // Navigation happens only after the state update has been stored, so the first
                // property is already false when the screen changes.
                viewModel.navigationDispatcher.navigate(navigation);
            } else {
                if (!(event instanceof AppErrorEvent)) {
                    throw new NoWhenBranchMatchedException();
                }
                MutableStateFlow uiState = viewModel.state;
                Object previous;
                ResetPasswordUpdateUiState state;
                do {
                    Object value;
                    previous = value = uiState.getValue();
                    state = (ResetPasswordUpdateUiState) value;
                    Throwable throwable = ((AppErrorEvent) event).error;
                    // A snackbar is shown only when the error carries a non-null message; its text
                    // is always the generic default_error_msg resource, not that message, and an
                    // error with a null Throwable or null message only resets the state.
                    if (throwable != null && throwable.getMessage() != null) {
                        ErrorMessage errorMessage = new ErrorMessage("");
                        Object[] args = new Object[0];
                        IdTextResource text = new IdTextResource(R.string.default_error_msg, args);
                        SnackbarController.show(viewModel.snackbarDelegate, errorMessage, text);
                    }
                } while (!uiState.compareAndSet(previous, ResetPasswordUpdateUiState.copy$default(state, false, null, null, false, 14)));
            }
        } else if (event instanceof AppErrorEvent) {
            MutableStateFlow uiState = viewModel.state;
            Object previous;
            ResetPasswordUpdateUiState state;
            do {
                Object value;
                previous = value = uiState.getValue();
                state = (ResetPasswordUpdateUiState) value;
                Throwable throwable = ((AppErrorEvent) event).error;
                if (throwable != null && throwable.getMessage() != null) {
                    ErrorMessage errorMessage = new ErrorMessage("");
                    Object[] args = new Object[0];
                    IdTextResource text = new IdTextResource(R.string.default_error_msg, args);
                    SnackbarController.show(viewModel.snackbarDelegate, errorMessage, text);
                }
            } while (!uiState.compareAndSet(previous, ResetPasswordUpdateUiState.copy$default(state, false, null, null, false, 14)));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, loading)) {
            MutableStateFlow uiState = viewModel.state;
            Object value;
            while (!uiState.compareAndSet(value = uiState.getValue(), ResetPasswordUpdateUiState.copy$default((ResetPasswordUpdateUiState) value, true, null, null, false, 14))) {}
        } else {
            if (!(event instanceof AppSuccessEvent)) {
                // Reached for any event that is not the loading singleton, a success or an error.
                throw new NoWhenBranchMatchedException();
            }
            MutableStateFlow uiState = viewModel.state;
            Object value;
            while (!uiState.compareAndSet(value = uiState.getValue(), ResetPasswordUpdateUiState.copy$default((ResetPasswordUpdateUiState) value, false, null, null, false, 14))) {}
            ResetSuccessNavigation navigation = ResetSuccessNavigation.INSTANCE;
            viewModel.navigationDispatcher.navigate(navigation);
        }
        return unit;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        int classId = this.classId;
        Unit unit = kotlin.Unit.INSTANCE;
        switch (classId) {
            case 0:
                {
                    handleState((AppEvent) value, continuation);
                    return unit;
                }
            default:
                {
                    handleState((AppEvent) value, continuation);
                    return unit;
                }
        }
    }
}
