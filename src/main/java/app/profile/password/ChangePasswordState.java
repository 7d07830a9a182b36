/*
 * Immutable snapshot of the change-password form: both password texts, an optional error text for
 * each and a loading flag. copy builds a modified snapshot, taking each field from either the old
 * state or the arguments. equals and hashCode cover all five fields.
 */
package app.profile.password;

import kotlin.jvm.internal.Intrinsics;

import ui.text.IdTextResource;

import ui.text.TextResource;

public final class ChangePasswordState {
    /**
     * May be null. The constructor checks only the two password strings, and a null error stands
     * for no error.
     */
    public final TextResource newPasswordValidationError;
    public final String newPassword;
    public final String oldPassword;
    public final TextResource oldPasswordValidationError;
    public final boolean isLoading;

    /**
     * The null checks run before any field is set, so a null password fails without building a
     * state.
     */
    public ChangePasswordState(boolean isLoading, String newPassword, TextResource newPasswordValidationError, String oldPassword, TextResource oldPasswordValidationError) {
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        Intrinsics.checkNotNullParameter(oldPassword, "oldPassword");
        this.isLoading = isLoading;
        this.newPassword = newPassword;
        this.newPasswordValidationError = newPasswordValidationError;
        this.oldPassword = oldPassword;
        this.oldPasswordValidationError = oldPasswordValidationError;
    }

    // Each set bit in mask keeps the current value of the matching field
    public static ChangePasswordState copy(ChangePasswordState changePasswordState, boolean isLoading, String newPasswordValue, IdTextResource newPasswordError, String oldPasswordValue, IdTextResource oldPasswordError, int mask) {
        if ((mask & 1) != 0) {
            isLoading = changePasswordState.isLoading;
        }
        String newPassword = (mask & 2) != 0 ? changePasswordState.newPassword : newPasswordValue;
        TextResource textResource = (mask & 4) != 0 ? changePasswordState.newPasswordValidationError : newPasswordError;
        String oldPassword = (mask & 8) != 0 ? changePasswordState.oldPassword : oldPasswordValue;
        TextResource textResource2 = (mask & 16) != 0 ? changePasswordState.oldPasswordValidationError : oldPasswordError;
        // Dereferences the state, so a null state throws here even when the mask is 0 and no field
        // was read above.
        changePasswordState.getClass();
        // Values with a clear mask bit come straight from the caller, so the passwords are checked
        // again here.
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        Intrinsics.checkNotNullParameter(oldPassword, "oldPassword");
        return new ChangePasswordState(isLoading, newPassword, textResource, oldPassword, textResource2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangePasswordState)) {
            return false;
        }
        ChangePasswordState changePasswordState = (ChangePasswordState) other;
        // Checks the fields in declaration order and stops at the first mismatch. The error texts
        // compare through their own equals and count as equal when both are null.
        if (this.isLoading != changePasswordState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newPassword, changePasswordState.newPassword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newPasswordValidationError, changePasswordState.newPasswordValidationError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldPassword, changePasswordState.oldPassword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldPasswordValidationError, changePasswordState.oldPasswordValidationError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the loading flag's hash times 31, then folds in newPassword, the new error
        // and oldPassword in order through HashUtils.hash with multiplier 31. A null error adds 0.
        // The last field is added without a final multiply.
        int hash = strings.HashUtils.hash(this.newPassword, Boolean.hashCode(this.isLoading) * 31, 31);
        TextResource textResource = this.newPasswordValidationError;
        int hash2 = strings.HashUtils.hash(this.oldPassword, (hash + (textResource == null ? 0 : textResource.hashCode())) * 31, 31);
        TextResource textResource2 = this.oldPasswordValidationError;
        return hash2 + (textResource2 != null ? textResource2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ChangePasswordState(isLoading=" + this.isLoading + ", newPassword=" + this.newPassword + ", newPasswordValidationError=" + this.newPasswordValidationError + ", oldPassword=" + this.oldPassword + ", oldPasswordValidationError=" + this.oldPasswordValidationError + ")";
    }
}
