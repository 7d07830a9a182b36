package app.media.carousel;

/**
 * Event raised when fullscreen is requested, carrying the playback position in seconds.
 */
public final class OnFullscreenClick extends MediaCarouselEvent {
    public final float second;

    public OnFullscreenClick(float second) {
        this.second = second;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnFullscreenClick)) {
            return false;
        }
        // Float.compare keeps NaN equal to itself so that equals agrees with Float.hashCode.
        return Float.compare(this.second, ((OnFullscreenClick) obj).second) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.second);
    }

    public final String toString() {
        return "OnFullscreenClick(second=" + this.second + ")";
    }
}
