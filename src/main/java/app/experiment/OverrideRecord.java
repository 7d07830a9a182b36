/*
 * Pairs an identifier with an Overrides value, with equality and hashing over both fields.
 */
package app.experiment;

import app.poidetails.Overrides;
import kotlin.jvm.internal.Intrinsics;

public final class OverrideRecord {
    public final String identifier;
    public final Overrides overrides;

    public OverrideRecord(String identifier, Overrides overrides) {
        this.identifier = identifier;
        this.overrides = overrides;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any OverrideRecord instance qualifies; both fields must then compare equal, with null
        // equal only to null.
        if (!(o instanceof OverrideRecord)) {
            return false;
        }
        OverrideRecord other = (OverrideRecord) o;
        if (!Intrinsics.areEqual(identifier, other.identifier)) {
            return false;
        }
        return Intrinsics.areEqual(overrides, other.overrides);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both fields, so unlike equals it needs both to be non-null.
        int result = identifier.hashCode() * 31;
        return overrides.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The text starts with Record rather than the class name.
        return "Record(identifier=" + identifier + ", overrides=" + overrides + ")";
    }
}
