/*
 * Event with no data for a sign-in click, compared by type alone and hashed to a constant.
 */
package app.home;

public final class OnSignInClicked extends HomeEvent {

    /**
     * Shared instance; type equality makes any copy equal to it.
     */
    public static final OnSignInClicked INSTANCE = new OnSignInClicked();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OnSignInClicked;
    }

    @Override
    public int hashCode() {
        return -634860840;
    }

    @Override
    public String toString() {
        return "OnSignInClicked";
    }
}
