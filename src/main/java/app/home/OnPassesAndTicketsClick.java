package app.home;

/**
 * Stateless singleton event; equality is by type alone.
 */
public final class OnPassesAndTicketsClick extends HomeEvent {

    public static final OnPassesAndTicketsClick INSTANCE = new OnPassesAndTicketsClick();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnPassesAndTicketsClick;
    }

    @Override
    public int hashCode() {
        return 1237310892;
    }

    @Override
    public String toString() {
        return "OnPassesAndTicketsClick";
    }
}
