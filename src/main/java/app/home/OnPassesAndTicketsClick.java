/*
 * Event with no data for a passes-and-tickets click. Any instance equals INSTANCE, and the hash is
 * a constant.
 */
package app.home;

public final class OnPassesAndTicketsClick extends HomeEvent {

    /**
     * Shared instance to reuse; equality does not depend on identity.
     */
    public static final OnPassesAndTicketsClick INSTANCE = new OnPassesAndTicketsClick();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OnPassesAndTicketsClick;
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
