package favourites;

/**
 * The events of the my-favourites screen that MyFavouritesViewModel.onEvent handles: refresh, tab
 * select, favourite click, favourite remove click and location change.
 */
public abstract class MyFavouritesAction {
}
