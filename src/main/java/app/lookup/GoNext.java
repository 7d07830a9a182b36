/*
 * Stateless action singleton. Equality holds only for INSTANCE, with a fixed hash and its name as
 * text.
 */
package app.lookup;

public final class GoNext extends PaymentSubmitter {
    public static final GoNext INSTANCE = new GoNext();

    private GoNext() {
    }

    public boolean equals(Object other) {
        return this == other || ((other instanceof GoNext) && true);
    }

    public int hashCode() {
        return 63854509;
    }

    public String toString() {
        return "GoNext";
    }
}
