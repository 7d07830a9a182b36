/*
 * Immutable holder of the video shown full screen, or null when none is shown. Equality and hash
 * follow that single field.
 */
package app.media.carousel;

import app.poi.PoiVideo;

import kotlin.jvm.internal.Intrinsics;

public final class MediaCarouselFullscreenVideoState {
    public final PoiVideo poiVideo;

    public MediaCarouselFullscreenVideoState(PoiVideo poiVideo) {
        this.poiVideo = poiVideo;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaCarouselFullscreenVideoState)) {
            return false;
        }
        // Intrinsics.h is the null-aware equality check here, so two null videos count as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.poiVideo, ((MediaCarouselFullscreenVideoState) other).poiVideo)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        PoiVideo poiVideo = this.poiVideo;
        // A null video hashes to 0, so two states with no video agree in both equals and hashCode.
        return poiVideo == null ? 0 : poiVideo.hashCode();
    }

    public final String toString() {
        return "MediaCarouselFullscreenVideoState(poiVideo=" + this.poiVideo + ")";
    }
}
