/*
 * Data-free UI event offered as one shared INSTANCE.
 */
package app.ui.event;

public final class OnMobileFoodOrdering extends UiEvent {
    public static final OnMobileFoodOrdering INSTANCE = new OnMobileFoodOrdering();

    @Override
    public boolean equals(Object other) {
        // True for any OnMobileFoodOrdering, not only the same reference, which fits the constant
        // hashCode below.
        return this == other
                ? true
                : other instanceof OnMobileFoodOrdering
                ? true
                : false;
    }

    @Override
    public int hashCode() {
        return -375949796;
    }

    @Override
    public String toString() {
        return "OnMobileFoodOrdering";
    }
}
