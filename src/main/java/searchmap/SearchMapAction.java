package searchmap;

/**
 * The events of the search map screen: back, view menu, refresh, retry, location change, POI
 * selection, POI details, navigate-to-POI and single-use fast lane clicks.
 */
public abstract class SearchMapAction {
}
