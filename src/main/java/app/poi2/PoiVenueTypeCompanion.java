package app.poi2;

/** The companion object of PoiVenueType; it holds no members. */
public final class PoiVenueTypeCompanion {
}
