package com.renvodex.android.te2.user.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.renvodex.android.te2.user.R;
import com.renvodex.android.te2.user.UserModuleController;
import com.renvodex.android.te2.user.analytics.AnalyticsManager;
import com.renvodex.android.te2.user.analytics.UsersPayload;
import com.renvodex.android.te2.user.dagger.Dagger;
import com.renvodex.android.te2.user.provider.UserLayoutProvider;
import com.renvodex.te2.core.auth.model.error.AuthException;
import com.renvodex.te2.core.util.DialogUtils;
import com.renvodex.te2.core.util.Views;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;

import javax.inject.Inject;

/**
 * Base dialog fragment used as parent class for more specific dialog types
 */
public abstract class BaseDialogFragment extends RxDialogFragment {

    // Generic Module member variables //
    private UserModuleController userModuleController;
    private UserLayoutProvider userLayoutProvider;
    private AnalyticsManager analyticsManager;

    private View loadingContainer;
    private Dialog loadingDialog;

    /**
     * Subclasses that override this must call super, because the injected members are set only
     * here and everything that reads them depends on that.
     */
    @CallSuper
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Dagger.getComponent().inject(this);
    }

    /**
     * Subclasses must call super so the view is wrapped in the loading container before they look
     * up their own views.
     */
    @CallSuper
    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // There should always be a parent, but inject views if possible.
        final ViewParent parent = view.getParent();
        // With no ViewGroup parent there is no wrapper, loadingContainer stays null, and
        // non-blocking showLoading and hideLoading do nothing.
        if (parent instanceof ViewGroup) {
            insertLoadingContainer(view, (ViewGroup) parent);
        }
    }

    /**
     * Puts the fragment view inside the loading layout at the same index in the parent, so the
     * overlay sits on top of the content without changing where it appears.
     */
    private void insertLoadingContainer(final View view, final ViewGroup parent) {
        final int index = parent.indexOfChild(view);
        // The view has to be detached first, because a view that already has a parent cannot be
        // added to the content group.
        parent.removeViewAt(index);

        final View wrapper = LayoutInflater.from(getContext())
                .inflate(R.layout.te2_user_layout_base_loading, parent, false);
        final ViewGroup contentView = Views.findView(wrapper, R.id.content);
        contentView.addView(view);
        parent.addView(wrapper, index);

        loadingContainer = Views.findView(wrapper, R.id.loadingContainer);
    }

    /**
     * Inject the user module controller to provide flow control
     *
     * @param userModuleController instance of UserModuleController
     */
    @Inject
    void setUserModuleController(UserModuleController userModuleController) {
        this.userModuleController = userModuleController;
    }

    /**
     * Inject the user layout provider to supply the resource ids of the layouts used in each of the user screens
     *
     * @param userLayoutProvider instance of implementation of UserLayoutProvider
     */
    @Inject
    void setUserLayoutProvider(UserLayoutProvider userLayoutProvider) {
        this.userLayoutProvider = userLayoutProvider;
    }

    /**
     * @return Implementation of UserLayoutProvider
     */
    protected final UserLayoutProvider getUserLayoutProvider() {
        return userLayoutProvider;
    }

    /**
     * Injector for the Analytics Manager
     */
    @Inject
    void setAnalyticsManager(AnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    /**
     * Getter for the analytics manager utility class
     */
    protected final AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    /**
     * Shows the loading indicator overlay
     */
    protected void showLoading() {
        // Chooses between a blocking dialog and an inline overlay from a boolean resource, so
        // either behaviour can be picked per configuration without code changes.
        if (getResources().getBoolean(R.bool.te2_user_loading_blocks_ui)) {
            showLoadingDialog();
        } else {
            if (loadingContainer != null) {
                loadingContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the loading indicator overlay
     */
    protected void hideLoading() {
        if (getResources().getBoolean(R.bool.te2_user_loading_blocks_ui)) {
            hideLoadingDialog();
        } else {
            if (loadingContainer != null) {
                loadingContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows a loading overlay with an indeterminate progress spinning indicator (blocking UI)
     */
    private void showLoadingDialog() {
        // The dialog is created on first use and then reused, so repeated calls do not stack up
        // extra dialogs.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.INSTANCE.showIndeterminateLoadingDialog(getActivity());
        } else {
            loadingDialog.show();
        }
    }

    /**
     * Hides the loading overlay with an indeterminate progress spinning indicator (blocking UI)
     */
    private void hideLoadingDialog() {
        // Does nothing if showLoading has never opened a dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Displays an error dialog with the message from the {@link Throwable}
     *
     * @param error The error with which to display the message
     * @return The instance of the generated {@link AlertDialog}
     */
    protected AlertDialog showErrorDialog(@NonNull Throwable error) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());

        // Only an AuthException supplies a title; any other error gets a dialog with a message but
        // no title.
        if (error instanceof AuthException) {
            final String title = ((AuthException) error).getTitle();
            dialogBuilder.setTitle(title);
        }

        return dialogBuilder
                .setMessage(error.getMessage())
                .setNegativeButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();

        final String eventKey = getEventKey();
        // A subclass that returns a null key sends no page view event.
        if (eventKey != null) {
            getAnalyticsManager().registerPageViewEvent(eventKey, getAnalyticsPayload());
        }
    }

    /**
     * Key of the page view event sent on resume; no event is sent when this is null
     */
    protected abstract String getEventKey();

    /**
     * Default implementation of returning a null analytics payload. Override this method to return
     * a particular payload.
     */
    @Nullable
    protected UsersPayload getAnalyticsPayload() {
        return null;
    }
}
