/*
 * Stateless action singleton. The private constructor leaves INSTANCE as the only value, with a
 * fixed hash and its class name as text.
 */
package app.lookup;

public final class CloseForm extends PaymentSubmitter {
    public static final CloseForm INSTANCE = new CloseForm();

    private CloseForm() {
    }

    public boolean equals(Object other) {
        return this == other || ((other instanceof CloseForm) && true);
    }

    public int hashCode() {
        return 1225403882;
    }

    public String toString() {
        return "CloseForm";
    }
}
