/*
 * Finds the ResolutionType whose JSON string equals the input by walking the entries in
 * declaration order. "static" yields STATIC, while unknown, differently cased or null input yields
 * null.
 */
package experiment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class ResolutionTypeCompanion {
    public static ResolutionType fromJsonValue(String jsonValue) {
        Iterator iterator = ResolutionType.getEntries().iterator();
        while (iterator.hasNext()) {
            ResolutionType resolutionType = (ResolutionType) iterator.next();
            if (Intrinsics.areEqual(resolutionType.getJsonValue(), jsonValue)) {
                return resolutionType;
            }
        }
        return null;
    }
}
