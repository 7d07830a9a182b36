/*
 * Serializable operating-hours entry: an assignment display name and description, start and end
 * time strings, and a buyout flag. The public constructor null-checks the four strings, while the
 * second constructor is what OperatingOperatingHoursSerializer.deserialize calls, passing a bit
 * mask of the fields it actually read; it throws unless all five bits are set. The static
 * Companion hands out the serializer singleton, and equals, hashCode and toString each cover all
 * five fields.
 */
package app.operating;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class OperatingOperatingHours {
    @NotNull
    public static final OperatingOperatingHoursCompanion Companion = new OperatingOperatingHoursCompanion();

    public final String assignmentDisplayName;
    public final String assignmentDescription;
    /**
     * timeFrom and timeTo are kept as plain strings; nothing here parses them or checks that one
     * comes before the other.
     */
    public final String timeFrom;
    public final String timeTo;
    public final boolean isBuyout;

    public OperatingOperatingHours(String assignmentDisplayName, String assignmentDescription, String timeFrom, String timeTo, boolean isBuyout) {
        Intrinsics.checkNotNullParameter(assignmentDisplayName, "assignmentDisplayName");
        Intrinsics.checkNotNullParameter(assignmentDescription, "assignmentDescription");
        Intrinsics.checkNotNullParameter(timeFrom, "timeFrom");
        Intrinsics.checkNotNullParameter(timeTo, "timeTo");
        this.assignmentDisplayName = assignmentDisplayName;
        this.assignmentDescription = assignmentDescription;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.isBuyout = isBuyout;
    }

    // Deserialization constructor: all five fields must have been read
    public OperatingOperatingHours(int seen, String assignmentDisplayName, String assignmentDescription, String timeFrom, String timeTo, boolean isBuyout) {
        // 31 is binary 11111, one bit per element in index order. For example seen = 27 (11011)
        // lacks bit value 4, which is timeFrom, so 27 & 31 = 27 differs from 31 and the
        // missing-field exception is raised against the descriptor.
        if (31 != (seen & 31)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 31, OperatingOperatingHoursSerializer.descriptor);
            // The helper throws, so this statement is never reached; it only lets the branch end
            // without falling through to the assignments.
            throw null;
        }
        // No null checks here; this path relies on the mask check above to prove every field was
        // decoded.
        this.assignmentDisplayName = assignmentDisplayName;
        this.assignmentDescription = assignmentDescription;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.isBuyout = isBuyout;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OperatingOperatingHours)) {
            return false;
        }
        OperatingOperatingHours operatingOperatingHours = (OperatingOperatingHours) other;
        // The four strings are compared first and the boolean last; the first difference returns
        // false.
        if (!Intrinsics.areEqual(this.assignmentDisplayName, operatingOperatingHours.assignmentDisplayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.assignmentDescription, operatingOperatingHours.assignmentDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeFrom, operatingOperatingHours.timeFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeTo, operatingOperatingHours.timeTo)) {
            return false;
        }
        return this.isBuyout == operatingOperatingHours.isBuyout;
    }

    @Override
    public int hashCode() {
        // Same hash chain as the other records: the display name seeds it times 31, each following
        // string is folded in with HashUtils.hash, and Boolean.hashCode(isBuyout) is added at the
        // end.
        return Boolean.hashCode(this.isBuyout) + strings.HashUtils.hash(this.timeTo, strings.HashUtils.hash(this.timeFrom, strings.HashUtils.hash(this.assignmentDescription, this.assignmentDisplayName.hashCode() * 31, 31), 31), 31);
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("OperatingOperatingHours(assignmentDisplayName=");
        sb2.append(this.assignmentDisplayName);
        sb2.append(", assignmentDescription=");
        sb2.append(this.assignmentDescription);
        sb2.append(", timeFrom=");
        sb2.append(this.timeFrom);
        sb2.append(", timeTo=");
        sb2.append(this.timeTo);
        sb2.append(", isBuyout=");
        sb2.append(this.isBuyout);
        sb2.append(')');
        return sb2.toString();
    }
}
