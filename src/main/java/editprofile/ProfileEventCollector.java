package editprofile;

import com.cedarfair.dorneypark.R;
import com.zenvinix.mobile.cedarfair.view.profile.edit.EditProfileViewModel;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import flowutil.FlowExtensions;

import app.experiment.BoolHashUtils;

import kotlin.NoWhenBranchMatchedException;

import navevents.ProfileRefreshedEvent;

import navigation.NavDestination;
import navigation.NavOptions;

import navigation.Navigator;

import events.AppErrorEvent;
import events.AppEvent;
import events.AppLoadingEvent;
import events.AppSuccessEvent;

import routes.RouteUtils;

import app.snackbar.ErrorMessage;
import app.snackbar.SnackbarController;
import app.snackbar.SuccessMessage;

import text.StringResource;

/**
 * One collector type whose mode picks the branch; each event type must be handled, or
 * NoWhenBranchMatchedException is thrown.
 */
public final class ProfileEventCollector implements FlowCollector {
    // 0: result of the first request, 1: profile refresh, other: profile update
    public final int mode;
    public final EditProfileViewModel viewModel;

    public ProfileEventCollector(EditProfileViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    /**
     * Returns Unit, or COROUTINE_SUSPENDED when a nested collect suspended, so the caller can
     * suspend in turn.
     */
    public final Object emit(AppEvent appEvent, Continuation continuation) {
        Object result = Unit.INSTANCE;
        int mode = this.mode;
        EditProfileViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0:
                // Notice events are ignored in mode 0; errors and a false result both show the
                // default error.
                if (appEvent instanceof AppErrorEvent) {
                    SnackbarController snackbarController = viewModel.snackbar;
                    ErrorMessage errorMessage = new ErrorMessage("");
                    BoolHashUtils.showMessage(R.string.default_error_msg, new Object[0], snackbarController, errorMessage);
                } else if (!(appEvent instanceof AppLoadingEvent)) {
                    if (!(appEvent instanceof AppSuccessEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    if ((Boolean) ((AppSuccessEvent) appEvent).data) {
                        // A true result starts collecting profile updates in mode 1 on the same
                        // continuation.
                        Object collect = FlowExtensions.asFlow(viewModel.profileRepository.observeProfile()).collect(new ProfileEventCollector(viewModel, 1), continuation);
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        // Any value that is not the suspend marker becomes Unit, so only a real
                        // suspension is passed upward.
                        if (collect != suspended) {
                            collect = result;
                        }
                        if (collect == suspended) {
                            result = collect;
                        }
                    } else {
                        SnackbarController snackbarController = viewModel.snackbar;
                        ErrorMessage errorMessage = new ErrorMessage("");
                        BoolHashUtils.showMessage(R.string.default_error_msg, new Object[0], snackbarController, errorMessage);
                    }
                }
                return result;
            case 1:
                if (appEvent instanceof AppSuccessEvent) {
                    // Only a successful refresh dispatches the event; errors and notices are
                    // dropped.
                    viewModel.navigator.dispatch(ProfileRefreshedEvent.INSTANCE);
                }
                return result;
            default:
                if (appEvent instanceof AppSuccessEvent) {
                    Navigator navigator = viewModel.navigator;
                    int baseId = NavDestination.baseId;
                    int hashCode = RouteUtils.createRoute("profile").hashCode();
                    // Pops back to the profile route, using its hash as the pop target, before
                    // navigating to it so that profile is not stacked twice.
                    NavOptions navOptions = new NavOptions(false, false, hashCode, true, false, -1, -1, -1, -1);
                    navOptions.popUpToRoute = "profile";
                    navigator.navigate("profile", navOptions);
                    SuccessMessage successMessage = new SuccessMessage("");
                    Object[] args = new Object[0];
                    StringResource message = new StringResource(R.string.update_account_successful, args);
                    // The success message is shown after navigation, so it appears on the profile
                    // screen.
                    SnackbarController.show(viewModel.snackbar, successMessage, message);
                } else if (appEvent instanceof AppErrorEvent) {
                    SnackbarController snackbarController = viewModel.snackbar;
                    ErrorMessage errorMessage = new ErrorMessage("");
                    BoolHashUtils.showMessage(R.string.general_error_message, new Object[0], snackbarController, errorMessage);
                } else if (!(appEvent instanceof AppLoadingEvent)) {
                    throw new NoWhenBranchMatchedException();
                }
                return result;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return emit((AppEvent) obj, continuation);
            case 1:
                return emit((AppEvent) obj, continuation);
            default:
                return emit((AppEvent) obj, continuation);
        }
    }
}
