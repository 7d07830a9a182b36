package app.home;

/**
 * Stateless singleton event; equality is by type alone.
 */
public final class OnSignInClicked extends HomeEvent {

    public static final OnSignInClicked INSTANCE = new OnSignInClicked();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnSignInClicked;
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
