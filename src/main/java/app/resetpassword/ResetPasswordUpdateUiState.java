/*
 * Holds the reset-password screen's immutable UI state: a loading flag, the password text, an
 * optional validation message and whether confirmation is required. copy$default builds changed
 * copies, and equals, hashCode and toString all cover the same four fields, so states with equal
 * fields compare equal and hash alike.
 */
package app.resetpassword;

import kotlin.jvm.internal.Intrinsics;

import ui.text.IdTextResource;
import ui.text.TextResource;

public final class ResetPasswordUpdateUiState {
    public final boolean isLoading;
    public final String password;
    /**
     * May be null, meaning no message; equals and hashCode both handle null here.
     */
    public final TextResource passwordValidationError;
    public final boolean shouldConfirmPwd;

    public ResetPasswordUpdateUiState(boolean isLoading, String password, TextResource passwordValidationError, boolean shouldConfirmPwd) {
        // Only password is null-checked; the nullable message and the primitives need no check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");
        this.isLoading = isLoading;
        this.password = password;
        this.passwordValidationError = passwordValidationError;
        this.shouldConfirmPwd = shouldConfirmPwd;
    }

    // Bits of mask select which values are taken from state instead of the arguments.
    public static ResetPasswordUpdateUiState copy$default(ResetPasswordUpdateUiState state, boolean isLoading, String password, IdTextResource validationError, boolean shouldConfirmPwd, int mask) {
        // For example, mask 6 (bits 2 and 4) takes password and the validation message from state,
        // while isLoading and shouldConfirmPwd come from the arguments.
        if ((mask & 1) != 0) {
            isLoading = state.isLoading;
        }
        if ((mask & 2) != 0) {
            password = state.password;
        }
        // The argument is typed IdTextResource, but it is widened to TextResource because the
        // value kept from state may be any TextResource.
        TextResource textResource = validationError;
        if ((mask & 4) != 0) {
            textResource = state.passwordValidationError;
        }
        boolean confirm = shouldConfirmPwd;
        if ((mask & 8) != 0) {
            confirm = state.shouldConfirmPwd;
        }
        // Dereferences state so that a null state throws NullPointerException here even when mask
        // is 0 and no field of state was read.
        state.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");
        return new ResetPasswordUpdateUiState(isLoading, password, textResource, confirm);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResetPasswordUpdateUiState)) {
            return false;
        }
        ResetPasswordUpdateUiState other = (ResetPasswordUpdateUiState) obj;
        boolean otherIsLoading = other.isLoading;
        if (this.isLoading != otherIsLoading) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.password, other.password)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.passwordValidationError, other.passwordValidationError)) {
            return false;
        }
        return this.shouldConfirmPwd == other.shouldConfirmPwd;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in order with multiplier 31: isLoading first, then password through
        // HashUtils.hash, then the validation message (0 when null), with shouldConfirmPwd added
        // last.
        int combine = strings.HashUtils.hash(this.password, Boolean.hashCode(this.isLoading) * 31, 31);
        TextResource textResource = this.passwordValidationError;
        return Boolean.hashCode(this.shouldConfirmPwd) + ((combine + (textResource == null ? 0 : textResource.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        boolean isLoading = this.isLoading;
        String password = this.password;
        TextResource passwordValidationError = this.passwordValidationError;
        boolean shouldConfirmPwd = this.shouldConfirmPwd;
        StringBuilder sb = new StringBuilder("ResetPasswordUpdateUiState(isLoading=");
        sb.append(isLoading);
        sb.append(", password=");
        sb.append(password);
        sb.append(", passwordValidationError=");
        sb.append(passwordValidationError);
        sb.append(", shouldConfirmPwd=");
        sb.append(shouldConfirmPwd);
        sb.append(")");
        return sb.toString();
    }
}
