/*
 * Immutable value that pairs a numeric mode id with a non-null name; equality, hashing and the
 * text form are all derived from both fields.
 */
package park.signature;

import kotlin.jvm.internal.Intrinsics;

import t5.j_2;

public final class ParkMode {
    public final int modeId;
    public final String modeName;

    public ParkMode(int modeId, String modeName) {
        // A null name is rejected here, so hashCode can call modeName.hashCode without a null
        // check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modeName, "name");
        this.modeId = modeId;
        this.modeName = modeName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParkMode)) {
            return false;
        }
        ParkMode otherMode = (ParkMode) other;
        if (this.modeId != otherMode.modeId) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.modeName, otherMode.modeName);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.modeId);
        // Equal modes always hash alike because both fields feed the result; for example, id 1
        // with name "A" gives 1 * 31 + 65 = 96.
        return this.modeName.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        return j_2.k(new StringBuilder("ParkMode(id=").append(this.modeId).append(", name="), this.modeName, ")");
    }
}
