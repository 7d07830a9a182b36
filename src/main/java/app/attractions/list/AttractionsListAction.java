package app.attractions.list;

/**
 * The events of the attractions list: refresh, filter and sort changes, location change, POI item
 * click, change to map and log in.
 */
public abstract class AttractionsListAction {
}
