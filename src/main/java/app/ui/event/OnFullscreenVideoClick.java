/*
 * UI event carrying a video URL and a playback position in seconds, with value equality over both
 * fields.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class OnFullscreenVideoClick extends UiEvent {
    public final String videoUrl;
    public final float seconds;

    public OnFullscreenVideoClick(String videoUrl, float seconds) {
        super();
        // Rejects a null URL at construction, so hashCode can call videoUrl.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        this.videoUrl = videoUrl;
        this.seconds = seconds;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnFullscreenVideoClick)) {
            return false;
        }

        OnFullscreenVideoClick other = (OnFullscreenVideoClick) obj;
        String videoUrlCopy = other.videoUrl;
        if (!Intrinsics.areEqual(videoUrl, videoUrlCopy)) {
            return false;
        }

        // Float.compare, not ==, so NaN equals NaN and 0.0f differs from -0.0f, matching
        // Float.hashCode.
        if (Float.compare(seconds, other.seconds) == 0) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Same as 31 * videoUrl.hashCode() + Float.hashCode(seconds); the order of addition does
        // not change the sum.
        return Float.hashCode(seconds) + (videoUrl.hashCode() * 31);
    }

    @Override
    public String toString() {
        // Gives, for example, OnFullscreenVideoClick(videoUrl=v, seconds=12.5) for URL v at 12.5
        // seconds.
        StringBuilder sb = new StringBuilder();
        sb.append("OnFullscreenVideoClick(videoUrl=");
        sb.append(videoUrl);
        sb.append(", seconds=");
        sb.append(seconds);
        sb.append(")");

        return sb.toString();
    }
}
