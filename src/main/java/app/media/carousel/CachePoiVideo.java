/*
 * Event carrying a video URL and a time in seconds. Two events are equal when both URL and seconds
 * match, and the constructor throws on a null URL.
 */
package app.media.carousel;

import kotlin.jvm.internal.Intrinsics;

public final class CachePoiVideo extends MediaCarouselEvent {
    public final String videoUrl;
    public final float seconds;

    public CachePoiVideo(String videoUrl, float seconds) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        this.videoUrl = videoUrl;
        this.seconds = seconds;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CachePoiVideo)) {
            return false;
        }
        CachePoiVideo cachePoiVideo = (CachePoiVideo) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.videoUrl, cachePoiVideo.videoUrl)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and keeps 0.0f and -0.0f apart, unlike ==.
        return Float.compare(this.seconds, cachePoiVideo.seconds) == 0;
    }

    public final int hashCode() {
        // 31 * url.hashCode() plus Float.hashCode(seconds) covers the same two fields that equals
        // checks, so equal events share a hash.
        return Float.hashCode(this.seconds) + (this.videoUrl.hashCode() * 31);
    }

    public final String toString() {
        return "CachePoiVideo(videoUrl=" + this.videoUrl + ", seconds=" + this.seconds + ")";
    }
}
