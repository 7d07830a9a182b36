/*
 * Stateless home event with a shared INSTANCE. The constructor stays public, yet every instance
 * equals every other and they share one constant hash and name.
 */
package app.home;

public final class OnCreateAccountClicked extends HomeEvent {
    public static final OnCreateAccountClicked INSTANCE = new OnCreateAccountClicked();

    public OnCreateAccountClicked() {
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof OnCreateAccountClicked) && true);
    }

    @Override
    public final int hashCode() {
        return -1841867485;
    }

    @Override
    public final String toString() {
        return "OnCreateAccountClicked";
    }
}
