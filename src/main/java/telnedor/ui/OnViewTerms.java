/*
 * Data-free event kept as one shared INSTANCE; any two OnViewTerms objects compare equal and hash
 * to the same fixed constant.
 */
package telnedor.ui;

public final class OnViewTerms extends TelneDorEvent {
    public static final OnViewTerms INSTANCE = new OnViewTerms();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnViewTerms)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1246980709;
    }

    public final String toString() {
        return "OnViewTerms";
    }
}
