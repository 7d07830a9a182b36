/*
 * Looks up a HashAlgorithm by its JSON string.
 */
package app.experiment;

import kotlin.jvm.internal.Intrinsics;

public final class HashAlgorithmFinder {
    public static HashAlgorithm fromJsonValue(String jsonValue) {
        // Any string with no match, including null, yields null.
        for (HashAlgorithm algorithm : HashAlgorithm.values()) {
            if (Intrinsics.areEqual(algorithm.getJsonValue(), jsonValue)) {
                return algorithm;
            }
        }
        return null;
    }
}
