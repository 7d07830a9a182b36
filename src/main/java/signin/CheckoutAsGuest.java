/*
 * Sign-in event with no data, used through its INSTANCE; any CheckoutAsGuest equals any other, and
 * hashing returns one fixed constant so that equal events agree.
 */
package signin;

public final class CheckoutAsGuest extends SignInEvent {
    public static final CheckoutAsGuest INSTANCE = new CheckoutAsGuest();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckoutAsGuest)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -882935761;
    }

    @Override
    public final String toString() {
        return "OnCheckoutAsGuest";
    }
}
