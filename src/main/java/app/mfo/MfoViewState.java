package app.mfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable screen state; changes go through copy and a compare-and-set on the view model's state
 * flow.
 */
public final class MfoViewState {
    public final String url;
    public final boolean triggerCameraPermission;

    public MfoViewState(String str, boolean z) {
        this.url = str;
        this.triggerCameraPermission = z;
    }

    // each set bit of i11 keeps the current value of the matching field
    public static MfoViewState copy(MfoViewState mfoViewState, String str, boolean z, int i11) {
        if ((i11 & 1) != 0) {
            str = mfoViewState.url;
        }
        if ((i11 & 2) != 0) {
            z = mfoViewState.triggerCameraPermission;
        }
        mfoViewState.getClass();
        return new MfoViewState(str, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MfoViewState)) {
            return false;
        }
        MfoViewState mfoViewState = (MfoViewState) obj;
        if (!Intrinsics.areEqual(this.url, mfoViewState.url)) {
            return false;
        }
        return this.triggerCameraPermission == mfoViewState.triggerCameraPermission;
    }

    @Override
    public final int hashCode() {
        String str = this.url;
        // A null url hashes as 0, so two states with null urls and the same flag are equal and
        // share a hash.
        return Boolean.hashCode(this.triggerCameraPermission) + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "MfoViewState(url=" + this.url + ", triggerCameraPermission=" + this.triggerCameraPermission + ")";
    }
}
