/*
 * Stateless action singleton. Equality holds only for INSTANCE, with a fixed hash and its class
 * name as its string form.
 */
package app.lookup;

public final class OnCallSupport extends PaymentSubmitter {
    public static final OnCallSupport INSTANCE = new OnCallSupport();

    private OnCallSupport() {
    }

    public boolean equals(Object other) {
        return this == other || ((other instanceof OnCallSupport) && true);
    }

    public int hashCode() {
        return 1773581376;
    }

    public String toString() {
        return "OnCallSupport";
    }
}
