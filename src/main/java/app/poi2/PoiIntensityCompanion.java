package app.poi2;

/** The companion object of PoiIntensity; it holds no members. */
public final class PoiIntensityCompanion {
}
