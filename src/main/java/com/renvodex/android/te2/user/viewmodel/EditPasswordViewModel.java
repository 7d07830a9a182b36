/*
 * Holds the two password fields of an edit-password form as observable data binding state, with
 * labels, messages and the password regex fixed by Builder. The new password is acceptable only if
 * it is non-empty and fully matches the regex; the current password only needs to be non-empty.
 * Text setters and focus listeners recompute the error flags and a tooltip flag, then notify BR
 * ids so bound views refresh. The new-password error stays hidden while the tooltip shows or that
 * field has focus. isFormValid combines both checks for the delegate's submit.
 */
package com.renvodex.android.te2.user.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.renvodex.android.te2.user.BR;
import com.renvodex.android.te2.user.R;
import com.renvodex.android.te2.user.UserModule;

import java.util.regex.Pattern;

public class EditPasswordViewModel extends BaseObservable {

    private final String currentPasswordLabel;
    private final String newPasswordLabel;
    private final String resetButtonText;
    private final String newPasswordError;
    private final String currentPasswordError;

    private final boolean currentPasswordShowHideToggleEnabled;
    private final boolean newPasswordShowHideToggleEnabled;

    private String currentPasswordText;
    private String newPasswordText;

    /**
     * These flags decide whether the error getters return a message or null; they start false so
     * no error appears before input.
     */
    private boolean newPasswordErrorVisible;
    private boolean currentPasswordErrorVisible;
    private boolean tooltipDisplayed;
    private final Pattern passwordRegex;

    /**
     * Set only from outside; nothing in this class derives it from the field state.
     */
    private boolean resetButtonEnabled;
    /**
     * Focus state of the new-password field, written by its focus listener; while it is true the
     * new-password error getter returns null.
     */
    private boolean hasFocus = false;

    private EditPasswordViewModel(String currentPasswordLabel, String newPasswordLabel, String resetButtonText,
                                  String currentPasswordError, String newPasswordError,
                                  boolean currentPasswordShowHideToggleEnabled, boolean newPasswordShowHideToggleEnabled,
                                  String passwordRegex) {
        this.currentPasswordLabel = currentPasswordLabel;
        this.newPasswordLabel = newPasswordLabel;
        this.resetButtonText = resetButtonText;
        this.newPasswordError = newPasswordError;
        this.currentPasswordError = currentPasswordError;
        this.currentPasswordShowHideToggleEnabled = currentPasswordShowHideToggleEnabled;
        this.newPasswordShowHideToggleEnabled = newPasswordShowHideToggleEnabled;
        this.currentPasswordText = "";
        this.newPasswordText = "";
        this.newPasswordErrorVisible = false;
        this.currentPasswordErrorVisible = false;
        this.tooltipDisplayed = false;
        // Compiled once here, so a bad pattern from the builder throws PatternSyntaxException at
        // build time, and a null one throws NullPointerException.
        this.passwordRegex = Pattern.compile(passwordRegex);
    }

    @Bindable
    public boolean isCurrentPasswordShowHideToggleEnabled() {
        return currentPasswordShowHideToggleEnabled;
    }

    @Bindable
    public String getCurrentPasswordLabel() {
        return currentPasswordLabel;
    }

    @Bindable
    public String getCurrentPasswordText() {
        return currentPasswordText;
    }

    @Bindable
    public boolean isNewPasswordShowHideToggleEnabled() {
        return newPasswordShowHideToggleEnabled;
    }

    @Bindable
    public String getNewPasswordLabel() {
        return newPasswordLabel;
    }

    @Bindable
    public String getNewPasswordText() {
        return newPasswordText;
    }

    @Bindable
    public String getResetButtonText() {
        return resetButtonText;
    }

    @Bindable
    public boolean isResetButtonEnabled() {
        return resetButtonEnabled;
    }

    @Bindable
    public boolean getTooltipDisplayed() {
        return this.tooltipDisplayed;
    }

    @Bindable
    public String getNewPasswordError() {
        // A set flag is still hidden while the field has focus, so a bound error view is cleared
        // during typing.
        if (newPasswordErrorVisible && !hasFocus)
            return newPasswordError;
        return null;
    }

    @Bindable
    public String getCurrentPasswordError() {
        if (currentPasswordErrorVisible)
            return currentPasswordError;
        return null;
    }

    @Bindable
    public View.OnFocusChangeListener getCurrentPasswordFocusChangedListener() {
        // Losing focus checks the current password again, so leaving it empty shows its error;
        // gaining focus changes nothing.
        return (view, focused) -> {
            if (!focused) {
                resetCurrentPasswordErrorVisible();
            }
        };
    }

    @Bindable
    public View.OnFocusChangeListener getNewPasswordFocusChangedListener() {
        // The lambda parameter shadows the field, hence the qualified this to store it.
        return (view, hasFocus) -> {
            EditPasswordViewModel.this.hasFocus = hasFocus;
            // Example: focusing the field with text the regex rejects shows the tooltip and clears
            // the error flag; on blur the tooltip hides, the flag turns true, and with hasFocus
            // now false the getter returns the message.
            if (hasFocus && !newPasswordTextAcceptable())
                setTooltipDisplayed(true);
            else setTooltipDisplayed(false);

            // Notified again because hasFocus alone changes the error getter's result.
            notifyPropertyChanged(BR.newPasswordError);
        };
    }

    /**
     * Each call also recomputes the new-password error flag from the current text, whatever its
     * previous value.
     */
    public void setTooltipDisplayed(boolean displayed) {
        this.tooltipDisplayed = displayed;

        // Do not show the error view when the tooltip is displayed as the tooltip will be showing
        // on top of the error view.
        newPasswordErrorVisible = !displayed && !newPasswordTextAcceptable();
        notifyPropertyChanged(BR.tooltipDisplayed);
        notifyPropertyChanged(BR.newPasswordError);
    }

    /**
     * Every edit checks emptiness again, so the current-password error appears as soon as the
     * field is cleared.
     */
    public void setCurrentPasswordText(String currentPasswordText) {
        this.currentPasswordText = currentPasswordText;
        notifyPropertyChanged(BR.currentPasswordText);
        resetCurrentPasswordErrorVisible();
    }

    /**
     * The error flag is updated first, then the tooltip; checkIfTooltipDisplayed acts only on a
     * change, and when it does it recomputes the error flag, hiding it while the tooltip shows.
     */
    public void setNewPasswordText(String newPasswordText) {
        this.newPasswordText = newPasswordText;
        notifyPropertyChanged(BR.newPasswordText);
        resetNewPasswordErrorVisible();
        checkIfTooltipDisplayed();
    }

    public void setResetButtonEnabled(boolean resetButtonEnabled) {
        this.resetButtonEnabled = resetButtonEnabled;
        notifyPropertyChanged(BR.resetButtonEnabled);
    }

    public void resetNewPasswordErrorVisible() {
        // Unlike setTooltipDisplayed this ignores the tooltip, so after a failed submit the flag
        // is set even while the tooltip shows.
        newPasswordErrorVisible = !newPasswordTextAcceptable();
        notifyPropertyChanged(BR.newPasswordError);
    }

    public void resetCurrentPasswordErrorVisible() {
        // Only emptiness is checked; the content of the current password is not validated here.
        currentPasswordErrorVisible = TextUtils.isEmpty(currentPasswordText);
        notifyPropertyChanged(BR.currentPasswordError);
    }

    public boolean isFormValid() {
        // TextUtils.isEmpty treats null as empty, so null text in either field makes the form
        // invalid.
        return !TextUtils.isEmpty(currentPasswordText) && newPasswordTextAcceptable();
    }

    private void checkIfTooltipDisplayed() {
        // The tooltip should show exactly when the new password is unacceptable, whether or not
        // the field has focus.
        boolean bTooltip = !newPasswordTextAcceptable();
        if (tooltipDisplayed != bTooltip) {
            setTooltipDisplayed(bTooltip);
        }
    }

    private boolean newPasswordTextAcceptable() {
        // matches needs the whole text to fit the pattern, not just a part; the emptiness check
        // runs first so the matcher never receives null.
        return !TextUtils.isEmpty(newPasswordText) && passwordRegex.matcher(newPasswordText).matches();
    }

    /**
     * Starts from resource defaults for every text and the regex, with both toggles on; setters
     * replace single values and build compiles the regex.
     */
    public static class Builder {
        private String currentPasswordLabel;
        private String newPasswordLabel;
        private String newPasswordError;
        private String currentPasswordError;
        private String resetButtonText;
        private boolean currentPasswordShowHideToggleEnabled;
        private boolean newPasswordShowHideToggleEnabled;
        private String passwordRegex;
        private Context context;

        public Builder(Context context) {
            // Checked first because every default below is read from this context.
            if (context == null) {
                throw new IllegalArgumentException("Attempt to create builder with null Context. Context must not be null");
            }

            this.context = context;
            this.currentPasswordLabel = context.getString(R.string.te2_user_edit_password_label_current_password);
            this.newPasswordLabel = context.getString(R.string.te2_user_edit_password_label_new_password);
            this.newPasswordError = context.getString(R.string.te2_user_edit_password_default_error);
            this.currentPasswordError = context.getString(R.string.te2_user_edit_password_current_password_error);
            this.resetButtonText = context.getString(R.string.te2_user_edit_password_button_text_reset);
            this.currentPasswordShowHideToggleEnabled = true;
            this.newPasswordShowHideToggleEnabled = true;

            // The default regex follows the module-wide setting read once here; a later
            // setPasswordRegex replaces either choice.
            if (UserModule.getInstance().isPasswordNoSpecialCharactersRequired())
                this.passwordRegex = context.getString(R.string.te2_user_password_regex_no_special_character);
            else
                this.passwordRegex = context.getString(R.string.te2_user_password_regex);
        }

        /**
         * The resource is resolved at once, unlike setNewPasswordError and
         * setCurrentPasswordError, which take ready strings.
         */
        public Builder setCurrentPasswordLabel(@StringRes int currentPasswordLabelResId) {
            this.currentPasswordLabel = context.getString(currentPasswordLabelResId);
            return this;
        }

        public Builder setNewPasswordLabel(@StringRes int newPasswordLabelResId) {
            this.newPasswordLabel = context.getString(newPasswordLabelResId);
            return this;
        }

        public Builder setResetButtonText(@StringRes int resetButtonTextResId) {
            this.resetButtonText = context.getString(resetButtonTextResId);
            return this;
        }

        public Builder setCurrentPasswordShowHideToggleEnabled(boolean currentPasswordShowHideToggleEnabled) {
            this.currentPasswordShowHideToggleEnabled = currentPasswordShowHideToggleEnabled;
            return this;
        }

        public Builder setNewPasswordShowHideToggleEnabled(boolean newPasswordShowHideToggleEnabled) {
            this.newPasswordShowHideToggleEnabled = newPasswordShowHideToggleEnabled;
            return this;
        }

        public Builder setPasswordRegex(String passwordRegex) {
            this.passwordRegex = passwordRegex;
            return this;
        }

        public Builder setNewPasswordError(String error) {
            this.newPasswordError = error;
            return this;
        }

        public Builder setCurrentPasswordError(String error) {
            this.currentPasswordError = error;
            return this;
        }

        /**
         * Can be called repeatedly; each call yields a separate view model with its own compiled
         * pattern.
         */
        public EditPasswordViewModel build() {
            return new EditPasswordViewModel(currentPasswordLabel, newPasswordLabel, resetButtonText,
                    currentPasswordError, newPasswordError,
                    currentPasswordShowHideToggleEnabled, newPasswordShowHideToggleEnabled,
                    passwordRegex);
        }
    }
}
