package app.media2;

/**
 * The companion object of MediaType.
 */
public final class MediaTypeCompanion {
}
