/*
 * Immutable value record for one operating-hours entry: two assignment strings, a from/to time
 * pair and a buyout flag. OperatingOperatingHoursSerializer collects the decoded fields and a bit
 * mask of which ones arrived, then passes both to the constructor. The constructor refuses to
 * build an object unless all five bits are set. Equality, hashing and toString cover the same five
 * fields, so entries decoded from identical input compare equal.
 */
package operatinghours;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class OperatingOperatingHours {
    @NotNull
    public static final OperatingOperatingHoursCompanion Companion;

    public final String assignmentDescription;

    public final String assignmentDisplayName;

    public final String timeFrom;

    public final String timeTo;

    public final boolean isBuyout;

    static {
        Companion = new OperatingOperatingHoursCompanion();
    }

    /**
     * seen has one bit per serial element in descriptor order: 0x1 assignmentDisplayName, 0x2
     * assignmentDescription, 0x4 timeFrom, 0x8 timeTo and 0x10 isBuyout, so all five together give
     * 31.
     */
    public OperatingOperatingHours(final int seen, final String assignmentDisplayName, final String assignmentDescription, final String timeFrom, final String timeTo, final boolean isBuyout) {
        // Any cleared bit means a required element was absent from the input. For example, without
        // timeTo the mask is 0x17 = 23, and 23 != 31, so throwMissingFieldException reports the
        // gap using the descriptor's element names.
        if ((0x1F & seen) != 31) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 31, OperatingOperatingHoursSerializer.descriptor);
            throw null;
        }
        this.assignmentDisplayName = assignmentDisplayName;
        this.assignmentDescription = assignmentDescription;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.isBuyout = isBuyout;
    }

    @Override
	public final boolean equals(final Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else {
            if (!(other instanceof OperatingOperatingHours)) {
                return false;
            }
            final OperatingOperatingHours rhs = (OperatingOperatingHours)other;
            // Fields are checked in serial order and the flag last; Intrinsics.areEqual treats two
            // nulls as equal, so null strings do not throw here.
            if (!Intrinsics.areEqual(this.assignmentDisplayName, rhs.assignmentDisplayName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.assignmentDescription, rhs.assignmentDescription)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.timeFrom, rhs.timeFrom)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.timeTo, rhs.timeTo)) {
                return false;
            }
            if (this.isBuyout == rhs.isBuyout) {
                result = true;
            } else {
                return false;
            }
        }
        return result;
    }

    @Override
	public final int hashCode() {
        // Seeds with assignmentDisplayName's hash times 31, folds in the description, timeFrom and
        // timeTo through HashUtils.hash with multiplier 31, then adds the flag's hash, so it
        // covers exactly the fields equals compares.
        return Boolean.hashCode(isBuyout) + (strings.HashUtils.hash(timeTo, strings.HashUtils.hash(timeFrom, strings.HashUtils.hash(assignmentDescription, assignmentDisplayName.hashCode() * 31, 31), 31), 31));
    }

    @Override
	public final String toString() {
        // Lists the fields in descriptor order; appendField adds the flag value and the closing
        // parenthesis.
        return strings.HashUtils.appendField(new StringBuilder().append("OperatingOperatingHours(assignmentDisplayName=").append(this.assignmentDisplayName).append(", assignmentDescription=").append(this.assignmentDescription).append(", timeFrom=").append(this.timeFrom).append(", timeTo=").append(this.timeTo).append(", isBuyout="), this.isBuyout, ")");
    }
}
