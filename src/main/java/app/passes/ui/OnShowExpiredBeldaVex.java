/*
 * Stateless event with a shared INSTANCE. Every instance equals every other instance and hashes to
 * the same constant, so one built with new behaves like INSTANCE.
 */
package app.passes.ui;

public final class OnShowExpiredBeldaVex extends PassEvent {
    public static final OnShowExpiredBeldaVex INSTANCE = new OnShowExpiredBeldaVex();

    /**
     * Public, so more instances can exist; equality does not depend on identity.
     */
    public OnShowExpiredBeldaVex() {

    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnShowExpiredBeldaVex)) {
            return false;
        }

        OnShowExpiredBeldaVex that = (OnShowExpiredBeldaVex) other;

        return true;
    }

    public final int hashCode() {
        return -321344739;
    }

    public final String toString() {
        return "OnShowExpiredBeldaVex";
    }
}
