/*
 * Immutable state with a nullable url and a flag asking for the camera permission, updated through
 * copy and compared by value.
 */
package app.mfo;

import kotlin.jvm.internal.Intrinsics;

public final class MfoViewState {
    public final String url;
    public final boolean triggerCameraPermission;

    public MfoViewState(String url, boolean triggerCameraPermission) {
        this.url = url;
        this.triggerCameraPermission = triggerCameraPermission;
    }

    // each set bit of mask keeps the current value of the matching field
    public static MfoViewState copy(MfoViewState mfoViewState, String url, boolean triggerCameraPermission, int mask) {
        // Mask 1 keeps url and mask 2 keeps the flag; for example, copy(s, null, true, 1) returns
        // s.url with triggerCameraPermission true.
        if ((mask & 1) != 0) {
            url = mfoViewState.url;
        }
        if ((mask & 2) != 0) {
            triggerCameraPermission = mfoViewState.triggerCameraPermission;
        }
        // Throws NullPointerException for a null source, even with mask 0 when no old field was
        // read.
        mfoViewState.getClass();
        return new MfoViewState(url, triggerCameraPermission);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MfoViewState)) {
            return false;
        }
        MfoViewState mfoViewState = (MfoViewState) other;
        if (!Intrinsics.areEqual(this.url, mfoViewState.url)) {
            return false;
        }
        return this.triggerCameraPermission == mfoViewState.triggerCameraPermission;
    }

    @Override
    public final int hashCode() {
        String url = this.url;
        // A null url hashes as 0, so the result is 31 times the url hash plus the boolean hash.
        return Boolean.hashCode(this.triggerCameraPermission) + ((url == null ? 0 : url.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "MfoViewState(url=" + this.url + ", triggerCameraPermission=" + this.triggerCameraPermission + ")";
    }
}
