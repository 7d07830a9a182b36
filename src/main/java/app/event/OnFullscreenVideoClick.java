/*
 * Action holding a non-null video URL and a start position in seconds, with value equality over
 * both fields.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class OnFullscreenVideoClick extends EventDetailsAction {

    public final String videoUrl;
    public final float startSeconds;

    public OnFullscreenVideoClick(String videoUrl, float startSeconds) {
        super();
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        this.videoUrl = videoUrl;
        this.startSeconds = startSeconds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnFullscreenVideoClick)) {
            return false;
        }
        OnFullscreenVideoClick onFullscreenVideoClick = (OnFullscreenVideoClick) other;
        if (!Intrinsics.areEqual(this.videoUrl, onFullscreenVideoClick.videoUrl)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.startSeconds, onFullscreenVideoClick.startSeconds) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 times the URL hash plus the float hash, matching the two
        // fields checked by equals.
        return Float.hashCode(this.startSeconds) + (this.videoUrl.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OnFullscreenVideoClick(videoUrl=" + this.videoUrl + ", startSeconds=" + this.startSeconds + ")";
    }
}
