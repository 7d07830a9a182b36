/*
 * Carries out the edit-password screen's actions by reading fields from EditPasswordViewModel,
 * calling UserModuleController and reporting through ViewContainer. A submit with a valid form
 * fetches the user UUID, then changes the password on the IO scheduler and delivers loading,
 * finish and error callbacks on the main thread. An invalid form only refreshes the error flags.
 * Requests are kept in one CompositeDisposable that suspend clears.
 */
package com.renvodex.android.te2.user.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.renvodex.android.te2.user.UserModuleController;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DefaultEditPasswordUiDelegate implements EditPasswordUiDelegate {

    private final ViewContainer viewContainer;
    private final UserModuleController controller;
    private EditPasswordViewModel viewModel;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Callbacks the hosting screen implements; the delegate reaches the UI only through these.
     */
    public interface ViewContainer {
        Context getContext();

        void onRequestFinish();

        void onForgotPasswordRequested(CharSequence currentlySetEmail);

        void onDiscardChangesAttempt();

        void showLoading();

        void hideLoading();

        void handleError(Throwable e);
    }

    public DefaultEditPasswordUiDelegate(EditPasswordViewModel viewModel, ViewContainer viewContainer, UserModuleController controller) {
        this.viewModel = viewModel;
        this.viewContainer = viewContainer;
        this.controller = controller;
    }

    @Override
    public void onResetPasswordClick(View view) {
        if (viewModel.isFormValid()) {
            // If the Maybe completes empty, flatMapCompletable completes without calling
            // changePassword, so onRequestFinish still runs. The password texts are read when the
            // UUID arrives, not at click time.
            Disposable disposable = controller.fetchUserUuidMaybe()
                    .flatMapCompletable(userUuid -> getChangePasswordCompletable())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(__ -> viewContainer.showLoading())
                    .doOnTerminate(viewContainer::hideLoading)
                    .subscribe(viewContainer::onRequestFinish, viewContainer::handleError);
            compositeDisposable.add(disposable);
        } else {
            // Both checks run again so each failing field shows its error, even one that never
            // lost focus.
            viewModel.resetCurrentPasswordErrorVisible();
            viewModel.resetNewPasswordErrorVisible();
        }
    }

    private Completable getChangePasswordCompletable() {
        final String currentPassword = viewModel.getCurrentPasswordText();
        final String newPassword = viewModel.getNewPasswordText();
        return controller.changePassword(currentPassword, newPassword);
    }

    @Override
    public void onForgotPasswordClick(View view) {
        final String email = controller.fetchUserEmail();
        viewContainer.onForgotPasswordRequested(email);
    }

    @Override
    public void onUpNavigation() {
        String current = viewModel.getCurrentPasswordText();
        String newpw = viewModel.getNewPasswordText();
        // Both fields empty lets the screen close at once; text in either field asks the container
        // to confirm discarding first.
        if (TextUtils.isEmpty(current) && TextUtils.isEmpty(newpw)) {
            viewContainer.onRequestFinish();
        } else {
            showDiscardChangesDialog();
        }
    }

    @Override
    public void suspend() {
        // clear disposes running requests but leaves the container reusable, so a later click can
        // subscribe again.
        compositeDisposable.clear();
    }

    private void showDiscardChangesDialog() {
        viewContainer.onDiscardChangesAttempt();
    }
}
