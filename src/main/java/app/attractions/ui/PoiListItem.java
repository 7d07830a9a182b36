package app.attractions.ui;

/**
 * An item of a POI's amenity rows: dining, or seating of one venue type.
 */
public abstract class PoiListItem {
}
