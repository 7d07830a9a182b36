/*
 * Immutable snapshot of the sign-in form: the entered username and password, a loading flag, an
 * optional error message, two integer validation codes, and whether the checkout flow is active.
 * Updates go through copy$default, which builds a new instance. Equality compares all seven
 * fields, so a changed copy differs from the old one.
 */
package signin;

import kotlin.jvm.internal.Intrinsics;

public final class SignInUiState {
    /**
     * Nullable; a null message contributes 0 to the hash code.
     */
    public final String errorMessage;
    public final int errorValidationEmail;
    public final int errorValidationPwd;
    public final boolean isCheckoutFlow;
    public final boolean isLoading;
    public final String password;
    public final String username;

    /**
     * Only username and password are null-checked; errorMessage may be null.
     */
    public SignInUiState(String username, String password, boolean isLoading, String errorMessage, int errorValidationEmail, int errorValidationPwd, boolean isCheckoutFlow) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        this.username = username;
        this.password = password;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.errorValidationEmail = errorValidationEmail;
        this.errorValidationPwd = errorValidationPwd;
        this.isCheckoutFlow = isCheckoutFlow;
    }

    /** Copies the state; each set bit of the mask keeps the current value of that field. */
    public static SignInUiState copy$default(SignInUiState signInUiState, String str, String str2, boolean z, String str3, int i, int i2, boolean z2, int mask) {
        // Example: mask 126 keeps every field but username, so copy$default(s, "bob", null, false,
        // null, 0, 0, false, 126) changes only the username. With mask 0 every argument is used,
        // and a null username or password fails the check below.
        String username = (mask & 1) != 0 ? signInUiState.username : str;
        String password = (mask & 2) != 0 ? signInUiState.password : str2;
        boolean isLoading = (mask & 4) != 0 ? signInUiState.isLoading : z;
        String errorMessage = (mask & 8) != 0 ? signInUiState.errorMessage : str3;
        int errorValidationEmail = (mask & 16) != 0 ? signInUiState.errorValidationEmail : i;
        int errorValidationPwd = (mask & 32) != 0 ? signInUiState.errorValidationPwd : i2;
        boolean isCheckoutFlow = (mask & 64) != 0 ? signInUiState.isCheckoutFlow : z2;
        // Dereferences the source state, so a null source fails even when mask 0 reads none of its
        // fields.
        signInUiState.getClass();
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        return new SignInUiState(username, password, isLoading, errorMessage, errorValidationEmail, errorValidationPwd, isCheckoutFlow);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignInUiState)) {
            return false;
        }
        SignInUiState signInUiState = (SignInUiState) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.username, signInUiState.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, signInUiState.password)) {
            return false;
        }
        if (this.isLoading != signInUiState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, signInUiState.errorMessage)) {
            return false;
        }
        if (this.errorValidationEmail != signInUiState.errorValidationEmail) {
            return false;
        }
        if (this.errorValidationPwd != signInUiState.errorValidationPwd) {
            return false;
        }
        return this.isCheckoutFlow == signInUiState.isCheckoutFlow;
    }

    @Override
    public final int hashCode() {
        // The hash folds fields in declaration order with multiplier 31 via HashUtils. Username
        // times 31 is combined with password, then isLoading, errorMessage (0 when null) and the
        // two validation codes; finally isCheckoutFlow's Boolean hash is added.
        int hashWith = strings.HashUtils.hash(this.password, this.username.hashCode() * 31, 31);
        String errorMessage = this.errorMessage;
        return Boolean.hashCode(this.isCheckoutFlow) + strings.HashUtils.hash(this.errorValidationPwd, strings.HashUtils.hash(this.errorValidationEmail, (strings.HashUtils.hash(this.isLoading, hashWith, 31) + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The text form lists all seven fields by name in declaration order.
        return strings.HashUtils.appendField(new StringBuilder("SignInUiState(username=").append(this.username).append(", password=").append(this.password).append(", isLoading=").append(this.isLoading).append(", errorMessage=").append(this.errorMessage).append(", errorValidationEmail=").append(this.errorValidationEmail).append(", errorValidationPwd=").append(this.errorValidationPwd).append(", isCheckoutFlow="), this.isCheckoutFlow, ")");
    }
}
