/*
 * Data-free UI event kept as a single shared instance.
 */
package app.ui.event;

public final class OnFavouriteClick extends UiEvent {
    public static final OnFavouriteClick INSTANCE = new OnFavouriteClick();

    /**
     * Any OnFavouriteClick counts as equal, and hashCode returns one fixed value, so equal objects
     * always hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnFavouriteClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -566127001;
    }

    @Override
    public final String toString() {
        return "OnFavouriteClick";
    }
}
