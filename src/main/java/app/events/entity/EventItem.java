/*
 * Serializable value type for one event item: a description string, an all-day flag and a
 * comma-joined time range string. It is built either through the checked three-argument
 * constructor or through the mask constructor that EventItemSerializer calls after decoding. The
 * static Companion hands out that serializer. equals and hashCode both use all three fields.
 */
package app.events.entity;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class EventItem {
    /**
     * Created once in the static initializer below; its serializer() returns
     * EventItemSerializer.instance.
     */
    @NotNull
    public static final EventItemCompanion Companion;
    public final String assignmentDescription;
    public final boolean isAllDay;
    public final String timeRangesComma;

    public EventItem(String assignmentDescription, boolean isAllDay, String timeRangesComma) {
        Intrinsics.checkNotNullParameter(assignmentDescription, "assignmentDescription");
        Intrinsics.checkNotNullParameter(timeRangesComma, "timeRangesComma");
        this.assignmentDescription = assignmentDescription;
        this.isAllDay = isAllDay;
        this.timeRangesComma = timeRangesComma;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof EventItem)) {
            return false;
        } else {
            EventItem other = (EventItem)obj;
            if (!Intrinsics.areEqual(this.assignmentDescription, other.assignmentDescription)) {
                return false;
            } else if (this.isAllDay != other.isAllDay) {
                return false;
            } else {
                return Intrinsics.areEqual(this.timeRangesComma, other.timeRangesComma);
            }
        }
    }

    public final int hashCode() {
        // Folds in assignmentDescription's hash times 31, then isAllDay through
        // strings.HashUtils.hash, then adds timeRangesComma's hash. These are the same three
        // fields equals compares.
        return this.timeRangesComma.hashCode() + strings.HashUtils.hash(this.isAllDay, this.assignmentDescription.hashCode() * 31, 31);
    }

    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder("EventItem(assignmentDescription=");
        builder.append(this.assignmentDescription);
        builder.append(", isAllDay=");
        builder.append(this.isAllDay);
        builder.append(", timeRangesComma=");
        builder.append(this.timeRangesComma);
        builder.append(")");
        return builder.toString();
    }

    static {
        EventItemCompanion companion = new EventItemCompanion();
        Companion = companion;
    }

    // Used by the serializer; all three fields (mask 7) must have been read.
    public EventItem(int seenMask, String assignmentDescription, boolean isAllDay, String timeRangesComma) {
        // Each decoded field sets one bit: 1 for assignmentDescription, 2 for isAllDay and 4 for
        // timeRangesComma. For example, a payload without isAllDay gives seenMask 5, and 5 & 7 is
        // 5 rather than 7, so construction fails with a missing-field exception.
        if (7 != (seenMask & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 7, EventItemSerializer.descriptor);
            // The call above throws, so this line is not reached. Ending the branch with a throw
            // keeps Java's definite-assignment rules met for the final fields.
            throw null;
        } else {
            // There are no null checks on this path; the mask test is what guarantees that every
            // field was read.
            this.assignmentDescription = assignmentDescription;
            this.isAllDay = isAllDay;
            this.timeRangesComma = timeRangesComma;
        }
    }
}
