/*
 * Maps a status name to PerksStatus by matching it against each constant's name, ignoring case.
 */
package app.tickets2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class PerksStatusParser {

    public static PerksStatus fromName(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        PerksStatus fallback = PerksStatus.Unknown;
        for (PerksStatus status : PerksStatus.values()) {
            // Constants are tried in declaration order, so "used" or "USED" both return Used. A
            // name that matches none returns Unknown, and a null value throws at the check.
            if (StringsKt.equals(status.name(), value, true)) {
                return status;
            }
        }
        return fallback;
    }
}
