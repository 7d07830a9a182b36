/*
 * Stateless event for confirming the form, shared through one instance.
 */
package app.calsario;

public final class OnConfirm extends CalsaRioEvent {
    public static final OnConfirm instance = new OnConfirm();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnConfirm)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, matching equals, which treats every OnConfirm as equal.
        return -420280157;
    }

    @Override
    public final String toString() {
        return "OnConfirm";
    }
}
