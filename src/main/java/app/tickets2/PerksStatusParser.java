package app.tickets2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringMatcher;

public final class PerksStatusParser {

    /**
     * Returns the first status whose name matches; with no match the result is Unknown instead of
     * an exception.
     */
    public static PerksStatus fromName(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        PerksStatus fallback = PerksStatus.Unknown;
        for (PerksStatus status : PerksStatus.values()) {
            if (StringMatcher.matches(status.name(), value)) {
                return status;
            }
        }
        return fallback;
    }
}
