/*
 * Immutable snapshot of pay state: login and loading flags, the email and password, two integer
 * validation error values, the list of payment methods and a refreshing flag. New states come from
 * copy, which takes a bitmask that says which fields to keep from an existing state. equals,
 * hashCode and toString each cover all eight fields.
 */
package pay;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PayState {
    public final boolean isUserLoggedIn;
    public final boolean isLoading;
    public final String email;
    public final String password;
    public final int errorValidationEmail;
    public final int errorValidationPassword;
    public final List paymentMethods;
    public final boolean isRefreshing;

    /**
     * email, password and paymentMethods are rejected if null; the booleans and ints need no
     * check.
     */
    public PayState(boolean isUserLoggedIn, boolean isLoading, String email, String password, int errorValidationEmail, int errorValidationPassword, List paymentMethods, boolean isRefreshing) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(paymentMethods, "paymentMethods");
        this.isUserLoggedIn = isUserLoggedIn;
        this.isLoading = isLoading;
        this.email = email;
        this.password = password;
        this.errorValidationEmail = errorValidationEmail;
        this.errorValidationPassword = errorValidationPassword;
        this.paymentMethods = paymentMethods;
        this.isRefreshing = isRefreshing;
    }

    // Each set bit in mask keeps the matching field of state instead of the given or default value.
    public static PayState copy(PayState state, boolean isUserLoggedIn, boolean isLoading, List paymentMethods, boolean isRefreshing, int mask) {
        // Bit values are 1 isUserLoggedIn, 2 isLoading, 4 email, 8 password, 0x10 and 0x20 the two
        // validation errors, 0x40 paymentMethods and 0x80 isRefreshing. For example, mask 0xFC
        // keeps the last six fields from state and takes isUserLoggedIn and isLoading from the
        // arguments.
        boolean newIsUserLoggedIn = (mask & 1) != 0 ? state.isUserLoggedIn : isUserLoggedIn;
        boolean newIsLoading = (mask & 2) != 0 ? state.isLoading : isLoading;
        String newEmail;
        if ((mask & 4) != 0) {
            newEmail = state.email;
        } else {
            newEmail = null;
        }
        String newPassword;
        if ((mask & 8) != 0) {
            newPassword = state.password;
        } else {
            newPassword = null;
        }
        // There is no parameter for the validation errors, so a clear 0x10 or 0x20 bit resets that
        // value to 0.
        int newErrorValidationEmail = (mask & 0x10) != 0 ? state.errorValidationEmail : 0;
        int newErrorValidationPassword = (mask & 0x20) != 0 ? state.errorValidationPassword : 0;
        List newPaymentMethods = (mask & 0x40) != 0 ? state.paymentMethods : paymentMethods;
        boolean newIsRefreshing = (mask & 0x80) != 0 ? state.isRefreshing : isRefreshing;
        // Dereferencing state here makes a null state fail even when the mask is 0 and no field of
        // it was read above.
        state.getClass();
        Intrinsics.checkNotNullParameter(newEmail, "email");
        Intrinsics.checkNotNullParameter(newPassword, "password");
        Intrinsics.checkNotNullParameter(newPaymentMethods, "paymentMethods");
        // The result is always a new object; state itself stays unchanged because all its fields
        // are final.
        return new PayState(newIsUserLoggedIn, newIsLoading, newEmail, newPassword, newErrorValidationEmail, newErrorValidationPassword, newPaymentMethods, newIsRefreshing);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!(o instanceof PayState)) {
            return false;
        }
        PayState other = (PayState) o;
        boolean isUserLoggedIn = other.isUserLoggedIn;
        if (this.isUserLoggedIn != isUserLoggedIn) {
            return false;
        }
        if (isLoading != other.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(password, other.password)) {
            return false;
        }
        if (errorValidationEmail != other.errorValidationEmail) {
            return false;
        }
        if (errorValidationPassword != other.errorValidationPassword) {
            return false;
        }
        if (!Intrinsics.areEqual(paymentMethods, other.paymentMethods)) {
            return false;
        }
        return isRefreshing == other.isRefreshing;
    }

    @Override
    public final int hashCode() {
        // Chains the first seven fields in declaration order through strings.HashUtils.hash with
        // 31, then adds isRefreshing's hash, which covers the same fields that equals compares.
        int hash = Boolean.hashCode(this.isUserLoggedIn) * 31;
        int loadingHash = strings.HashUtils.hash(this.isLoading, hash, 31);
        int emailHash = strings.HashUtils.hash(this.email, loadingHash, 31);
        int passwordHash = strings.HashUtils.hash(this.password, emailHash, 31);
        int errorEmailHash = strings.HashUtils.hash(errorValidationEmail, passwordHash, 31);
        int errorPasswordHash = strings.HashUtils.hash(errorValidationPassword, errorEmailHash, 31);
        int paymentMethodsHash = strings.HashUtils.hash(paymentMethods, errorPasswordHash, 31);
        return Boolean.hashCode(isRefreshing) + paymentMethodsHash;
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("PayState(isUserLoggedIn=").append(isUserLoggedIn).append(", isLoading=").append(isLoading)
                .append(", email=").append(email).append(", password=").append(password).append(", errorValidationEmail=")
                .append(errorValidationEmail).append(", errorValidationPassword=").append(errorValidationPassword).append(", paymentMethods=").append(paymentMethods)
                .append(", isRefreshing="), isRefreshing, ")");
    }
}
