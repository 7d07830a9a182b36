/*
 * Stateless action singleton that requests field validation. Equality holds only for INSTANCE,
 * with a fixed hash.
 */
package app.lookup;

public final class OnValidateFields extends PaymentSubmitter {
    public static final OnValidateFields INSTANCE = new OnValidateFields();

    private OnValidateFields() {
    }

    public boolean equals(Object other) {
        return this == other || ((other instanceof OnValidateFields) && true);
    }

    public int hashCode() {
        return -1074852768;
    }

    public String toString() {
        return "OnValidateFields";
    }
}
