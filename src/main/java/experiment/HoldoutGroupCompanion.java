/*
 * Finds the HoldoutGroup whose JSON string equals the input by scanning every constant. It returns
 * null when nothing matches, including for null input.
 */
package experiment;

import kotlin.jvm.internal.Intrinsics;

public final class HoldoutGroupCompanion {
    public static HoldoutGroup fromJsonValue(String jsonValue) {
        for (HoldoutGroup holdoutGroup : HoldoutGroup.values()) {
            if (Intrinsics.areEqual(holdoutGroup.getJsonValue(), jsonValue)) {
                return holdoutGroup;
            }
        }
        return null;
    }
}
