/*
 * Singleton route keyed "poiDetailsFullscreenVideo" with no placeholders. It overrides nothing
 * from ArgumentRouteBase, so deep links and arguments stay empty, and all instances compare equal.
 */
package app.navigation;

public final class PoiDetailsFullscreenVideo extends ArgumentRouteBase {
    public static final PoiDetailsFullscreenVideo INSTANCE = new PoiDetailsFullscreenVideo();

    @Override // navigation.NavEntry
    public String getKey() {
        return "poiDetailsFullscreenVideo";
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof PoiDetailsFullscreenVideo);
    }

    public int hashCode() {
        return 2096578304;
    }

    public String toString() {
        return "PoiDetailsFullscreenVideo";
    }
}
