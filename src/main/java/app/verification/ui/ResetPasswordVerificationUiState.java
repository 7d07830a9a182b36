/*
 * Immutable state for the verification screen: the entered code, a loading flag and an optional
 * error message. copy$default builds a changed copy in which each mask bit keeps the old field
 * instead of the given argument. equals, hashCode and toString cover all three fields and allow a
 * null error message.
 */
package app.verification.ui;

import kotlin.jvm.internal.Intrinsics;

import ui.text.SimpleTextResource;
import ui.text.TextResource;

public final class ResetPasswordVerificationUiState {
    public final String code;
    public final boolean isLoading;
    public final TextResource errorMessage;

    /**
     * The parameter order differs from the field order, with the error message first; the code
     * must be non-null, while errorMessage may be null.
     */
    public ResetPasswordVerificationUiState(TextResource errorMessage, String code, boolean isLoading) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
    }

    /**
     * Bit 1 keeps the old code, bit 2 the old loading flag and bit 4 the old error, while cleared
     * bits take the argument; for example, mask 5 keeps the code and the error and uses the new
     * loading value.
     */
    public static ResetPasswordVerificationUiState copy$default(ResetPasswordVerificationUiState resetPasswordVerificationUiState, String code, boolean loading, SimpleTextResource textResource, int mask) {
        String currentCode = resetPasswordVerificationUiState.code;
        if ((mask & 1) != 0) {
            code = currentCode;
        }
        boolean isLoading = loading;
        if ((mask & 2) != 0) {
            isLoading = resetPasswordVerificationUiState.isLoading;
        }
        TextResource errorMessage = textResource;
        if ((mask & 4) != 0) {
            errorMessage = resetPasswordVerificationUiState.errorMessage;
        }
        // The check runs after the mask is applied, so a null code argument passes whenever bit 1
        // is set.
        Intrinsics.checkNotNullParameter(code, "code");
        return new ResetPasswordVerificationUiState(errorMessage, code, isLoading);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResetPasswordVerificationUiState)) {
            return false;
        }
        ResetPasswordVerificationUiState resetPasswordVerificationUiState = (ResetPasswordVerificationUiState) other;
        if (!Intrinsics.areEqual(this.code, resetPasswordVerificationUiState.code) || this.isLoading != resetPasswordVerificationUiState.isLoading || !Intrinsics.areEqual(this.errorMessage, resetPasswordVerificationUiState.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the code's hash times 31, lets the helper fold in the loading flag, then
        // adds the error's hash, or 0 when the error is null.
        int combine = strings.HashUtils.hash(this.isLoading, this.code.hashCode() * 31, 31);
        TextResource textResource = this.errorMessage;
        return combine + (textResource == null ? 0 : textResource.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ResetPasswordVerificationUiState(code=");
        stringBuilder.append(this.code);
        stringBuilder.append(", isLoading=");
        stringBuilder.append(this.isLoading);
        stringBuilder.append(", errorMessage=");
        stringBuilder.append(this.errorMessage);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
