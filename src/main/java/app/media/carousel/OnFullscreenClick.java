/*
 * Event carrying the playback second at which full screen was requested. Two events are equal when
 * their seconds match.
 */
package app.media.carousel;

public final class OnFullscreenClick extends MediaCarouselEvent {
    public final float second;

    public OnFullscreenClick(float second) {
        this.second = second;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnFullscreenClick)) {
            return false;
        }
        // Float.compare makes NaN equal to itself and keeps 0.0f and -0.0f apart.
        return Float.compare(this.second, ((OnFullscreenClick) other).second) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.second);
    }

    public final String toString() {
        return "OnFullscreenClick(second=" + this.second + ")";
    }
}
