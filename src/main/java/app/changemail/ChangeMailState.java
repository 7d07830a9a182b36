/*
 * Immutable snapshot of the change-email screen: two loading flags, the current and new email
 * strings, and an optional validation message. copy$default rebuilds a state from selected old
 * fields plus replacements, and equals, hashCode and toString cover all five fields.
 */
package app.changemail;

import kotlin.jvm.internal.Intrinsics;

import ui.text.IdTextResource;

import ui.text.TextResource;

public final class ChangeMailState {

    public final boolean isLoading;

    public final boolean isSubmitLoading;

    public final String oldEmail;

    public final String newEmail;

    public final TextResource newEmailValidationError;

    /**
     * Both email strings must be non-null, while newEmailValidationError may be null to mean no
     * error.
     */
    public ChangeMailState(boolean isLoading, boolean isSubmitLoading, String oldEmail, String newEmail, TextResource newEmailValidationError) {
        Intrinsics.checkNotNullParameter(oldEmail, "oldEmail");
        Intrinsics.checkNotNullParameter(newEmail, "newEmail");
        this.isLoading = isLoading;
        this.isSubmitLoading = isSubmitLoading;
        this.oldEmail = oldEmail;
        this.newEmail = newEmail;
        this.newEmailValidationError = newEmailValidationError;
    }

    /**
     * Each mask bit keeps the old field: 1 isLoading, 2 isSubmitLoading, 4 oldEmail, 8 newEmail,
     * 16 newEmailValidationError. A cleared bit takes the argument, except for the two flags,
     * which have no argument and fall to false. Example: mask 26 (2+8+16) keeps isSubmitLoading,
     * newEmail and the error, sets isLoading to false and uses oldEmailValue.
     */
    public static ChangeMailState copy$default(ChangeMailState state, String oldEmailValue, String newEmailValue, IdTextResource validationError, int mask) {
        boolean isLoading = (mask & 1) != 0 ? state.isLoading : false;
        boolean isSubmitLoading = (mask & 2) != 0 ? state.isSubmitLoading : false;
        if ((mask & 4) != 0) {
            oldEmailValue = state.oldEmail;
        }
        String oldEmail = oldEmailValue;
        if ((mask & 8) != 0) {
            newEmailValue = state.newEmail;
        }
        String newEmail = newEmailValue;
        TextResource newEmailValidationError = (mask & 16) != 0 ? state.newEmailValidationError : validationError;
        state.getClass();
        // A null email argument fails here when its mask bit is cleared, before any object is
        // built.
        Intrinsics.checkNotNullParameter(oldEmail, "oldEmail");
        Intrinsics.checkNotNullParameter(newEmail, "newEmail");
        return new ChangeMailState(isLoading, isSubmitLoading, oldEmail, newEmail, newEmailValidationError);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if ((other instanceof ChangeMailState) == false) return false;
        ChangeMailState that = (ChangeMailState) other;
        if (this.isLoading != that.isLoading) return false;
        if (this.isSubmitLoading != that.isSubmitLoading) return false;
        if (!Intrinsics.areEqual(this.oldEmail, that.oldEmail)) return false;
        if (!Intrinsics.areEqual(this.newEmail, that.newEmail)) return false;
        if (!Intrinsics.areEqual(this.newEmailValidationError, that.newEmailValidationError)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, passing 31 to HashUtils.hash at each step;
        // a null error adds 0.
        int result = Boolean.hashCode(this.isLoading);
        int c = strings.HashUtils.hash(this.isSubmitLoading, result * 31, 31);
        c = strings.HashUtils.hash(this.oldEmail, c, 31);
        c = strings.HashUtils.hash(this.newEmail, c, 31);
        return (this.newEmailValidationError == null ? 0 : this.newEmailValidationError.hashCode()) + c;
    }

    @Override
    public final String toString() {
        return "ChangeMailState(isLoading=" + this.isLoading + ", isSubmitLoading=" + this.isSubmitLoading + ", oldEmail=" + this.oldEmail + ", newEmail=" + this.newEmail + ", newEmailValidationError=" + this.newEmailValidationError + ')';
    }
}
