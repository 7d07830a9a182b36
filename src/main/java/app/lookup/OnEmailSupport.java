/*
 * Stateless action singleton. Equality holds only for INSTANCE, with a fixed hash and its class
 * name as its string form.
 */
package app.lookup;

public final class OnEmailSupport extends PaymentSubmitter {
    public static final OnEmailSupport INSTANCE = new OnEmailSupport();

    private OnEmailSupport() {
    }

    public boolean equals(Object other) {
        return this == other || ((other instanceof OnEmailSupport) && true);
    }

    public int hashCode() {
        return -1036485180;
    }

    public String toString() {
        return "OnEmailSupport";
    }
}
