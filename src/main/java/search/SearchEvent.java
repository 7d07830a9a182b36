package search;

/**
 * The events of the search screen: show the filter, clear the search, submit a query, open a POI,
 * a merchandise item or a POI's details, view a category on the map, and the map toggle.
 */
public abstract class SearchEvent {
}
