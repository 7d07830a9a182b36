package app.explore;

/**
 * The events of the explore screen's map: annotation selection and the view menu click.
 */
public abstract class ExploreAction {
}
