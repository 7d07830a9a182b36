/*
 * Immutable wait-time record tying an integer poi id and a non-null string fimsId to two integer
 * waits, regular and fastlane. Equality compares all four fields and hashing folds them in
 * declaration order.
 */
package app.poi2;

import kotlin.jvm.internal.Intrinsics;

public final class PoiWaitTime {
    public final int poiId;
    public final String fimsId;
    public final int regular;
    public final int fastlane;

    /**
     * Parameter order differs from field order: the two waits come before fimsId here, so callers
     * passing ints positionally must follow this order.
     */
    public PoiWaitTime(int poiId, int regular, int fastlane, String fimsId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fimsId, "fimsId");
        this.poiId = poiId;
        this.fimsId = fimsId;
        this.regular = regular;
        this.fastlane = fastlane;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PoiWaitTime)) return false;
        PoiWaitTime that = (PoiWaitTime) other;
        if (this.poiId != that.poiId) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fimsId, that.fimsId)) return false;
        if (this.regular != that.regular) return false;
        return this.fastlane == that.fastlane;
    }

    @Override
    public final int hashCode() {
        // Folds poiId, fimsId's hash, regular and fastlane with factor 31; for poiId 1, a fimsId
        // whose hash is 0, regular 5 and fastlane 2 the running value goes 31, 31, 961, 966,
        // 29946, 29948.
        int result = Integer.hashCode(this.poiId);
        result = result * 31;
        int fimsIdHash = this.fimsId.hashCode();
        result = result + fimsIdHash;
        result = result * 31;
        result = result + this.regular;
        result = result * 31;
        result = result + this.fastlane;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PoiWaitTime(poiId=");
        sb.append(this.poiId);
        sb.append(", fimsId=");
        sb.append(this.fimsId);
        sb.append(", regular=");
        sb.append(this.regular);
        sb.append(", fastlane=");
        sb.append(this.fastlane);
        sb.append(")");
        return sb.toString();
    }
}
