package app.lookup;

/**
 * Stateless action singleton; all GoNext values compare equal.
 */
public final class GoNext extends PaymentSubmitter {
    public static final GoNext INSTANCE = new GoNext();

    private GoNext() {
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof GoNext) && true);
    }

    public int hashCode() {
        return 63854509;
    }

    public String toString() {
        return "GoNext";
    }
}
