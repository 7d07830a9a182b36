/*
 * A data-free refresh action whose private constructor makes INSTANCE the only instance, so
 * identity comparison is enough.
 */
package favourites;

public final class OnRefresh extends MyFavouritesAction{

    public static final OnRefresh INSTANCE = new OnRefresh();

    private OnRefresh() {
    }
}
