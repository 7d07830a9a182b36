package experiment;

import kotlin.jvm.internal.Intrinsics;

public final class HoldoutGroupCompanion {
    public static HoldoutGroup fromJsonValue(String str) {
        for (HoldoutGroup holdoutGroup : HoldoutGroup.values()) {
            if (Intrinsics.areEqual(holdoutGroup.getJsonValue(), str)) {
                return holdoutGroup;
            }
        }
        // A null or unknown string gives null, not an exception.
        return null;
    }
}
