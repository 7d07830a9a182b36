/*
 * Reacts to request events for the edit-profile view model in one of three modes fixed at
 * construction. Mode 0 reads the first request's Boolean result; on true, it collects the
 * repository's profile flow with a mode 1 collector in the same coroutine. Mode 1 writes each
 * successful profile into the view model's state. Any other mode handles an update result by
 * navigating and showing a snackbar. Loading events change nothing. In modes 0 and other, an event
 * that is not an error, loading or success event throws NoWhenBranchMatchedException.
 */
package editprofile;

import com.cedarfair.dorneypark.R;
import com.zenvinix.mobile.cedarfair.view.profile.edit.EditProfileViewModel;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import flowutil.FlowExtensions;

import app.auth.model.UserProfile;
import formfields.FormField;
import kotlinx.coroutines.flow.MutableStateFlow;
import phonefield.PhoneField;
import ui.text.IdTextResource;

import kotlin.NoWhenBranchMatchedException;


import androidx.navigation.NavOptions;

import navigation.Navigator;

import events.AppErrorEvent;
import events.AppEvent;
import events.AppLoadingEvent;
import events.AppSuccessEvent;


import app.snackbar.ErrorMessage;
import app.snackbar.SnackbarController;
import app.snackbar.SuccessMessage;


public final class ProfileEventCollector implements FlowCollector {
    // 0: result of the first request, 1: profile refresh, other: profile update
    public final int mode;
    /**
     * Supplies the snackbar delegate, profile repository, state flow and navigator that the modes
     * read.
     */
    public final EditProfileViewModel viewModel;

    public ProfileEventCollector(EditProfileViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    /**
     * Returns Unit, or COROUTINE_SUSPENDED when the nested profile collection in mode 0 suspends.
     */
    public final Object emit(AppEvent appEvent, Continuation continuation) {
        Object result = Unit.INSTANCE;
        int mode = this.mode;
        EditProfileViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0:
                // An error result and a success carrying false both show the same
                // default_error_msg snackbar.
                if (appEvent instanceof AppErrorEvent) {
                    SnackbarController snackbarController = viewModel.snackbarDelegate;
                    ErrorMessage errorMessage = new ErrorMessage("");
                    SnackbarController.show(snackbarController, errorMessage, new IdTextResource(R.string.default_error_msg, new Object[0]));
                } else if (!(appEvent instanceof AppLoadingEvent)) {
                    if (!(appEvent instanceof AppSuccessEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The data is unboxed as Boolean, so a success here must carry a non-null
                    // Boolean.
                    if ((Boolean) ((AppSuccessEvent) appEvent).data) {
                        // Collection reuses the caller's continuation, so the nested collection
                        // runs within this emit call and can suspend it.
                        Object collect = FlowExtensions.asFlow(viewModel.profileRepository.observeProfile()).collect(new ProfileEventCollector(viewModel, 1), continuation);
                        // Turns any return that is not a suspension into Unit, and passes only the
                        // suspension marker through as the result.
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        if (collect != suspended) {
                            collect = result;
                        }
                        if (collect == suspended) {
                            result = collect;
                        }
                    } else {
                        SnackbarController snackbarController = viewModel.snackbarDelegate;
                        ErrorMessage errorMessage = new ErrorMessage("");
                        SnackbarController.show(snackbarController, errorMessage, new IdTextResource(R.string.default_error_msg, new Object[0]));
                    }
                }
                return result;
            case 1:
                if (appEvent instanceof AppSuccessEvent) {
                    // Only a successful refresh fills the form (the profile's names and phone, and the e-mail that a
                    // save sends); errors and notices are dropped.
                    UserProfile profile = (UserProfile) ((AppSuccessEvent) appEvent).data;
                    // Reads the state and swaps it with compareAndSet in a loop, so a write by
                    // another thread between the read and the swap causes a retry instead of being
                    // overwritten.
                    MutableStateFlow state = viewModel.state;
                    Object value;
                    // Mask 7 keeps the three flags from the current state, so the false arguments
                    // have no effect; the profile and the three fields are replaced.
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value, EditProfileState.copy$default((EditProfileState) value, false, false, false, profile,
                            new FormField(profile.givenName, false, -1), new FormField(profile.familyName, false, -1), new PhoneField(profile.phoneNumber, false, -1), 7)));
                }
                return result;
            default:
                // Any mode other than 0 or 1 treats the event as the result of a profile update.
                if (appEvent instanceof AppSuccessEvent) {
                    Navigator navigator = viewModel.navigator;
                    // Pops the back stack up to and including the profile destination before
                    // navigating to it, so the new profile entry replaces the earlier one instead
                    // of stacking on it.
                    NavOptions navOptions = new NavOptions.Builder().setPopUpTo("profile", true, false).build();
                    navigator.navigate("profile", navOptions);
                    SuccessMessage successMessage = new SuccessMessage("");
                    Object[] args = new Object[0];
                    IdTextResource message = new IdTextResource(R.string.update_account_successful, args);
                    SnackbarController.show(viewModel.snackbarDelegate, successMessage, message);
                } else if (appEvent instanceof AppErrorEvent) {
                    SnackbarController snackbarController = viewModel.snackbarDelegate;
                    ErrorMessage errorMessage = new ErrorMessage("");
                    SnackbarController.show(snackbarController, errorMessage, new IdTextResource(R.string.general_error_message, new Object[0]));
                } else if (!(appEvent instanceof AppLoadingEvent)) {
                    throw new NoWhenBranchMatchedException();
                }
                return result;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return emit((AppEvent) value, continuation);
            case 1:
                return emit((AppEvent) value, continuation);
            default:
                return emit((AppEvent) value, continuation);
        }
    }
}
