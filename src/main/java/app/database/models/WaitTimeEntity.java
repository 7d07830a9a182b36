/*
 * Immutable wait-time reading that holds a non-null createdDateTime as a string and a waitTime as
 * an int. PoiWaitTimesEntity compares and hashes it by value.
 */
package app.database.models;

import kotlin.jvm.internal.Intrinsics;

public final class WaitTimeEntity {
    public final String createdDateTime;
    public final int waitTime;

    public WaitTimeEntity(String createdDateTime, int waitTime) {
        // createdDateTime is the only checked field; a null value throws before assignment.
        Intrinsics.checkNotNullParameter(createdDateTime, "createdDateTime");
        this.createdDateTime = createdDateTime;
        this.waitTime = waitTime;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WaitTimeEntity)) {
            return false;
        }
        WaitTimeEntity that = (WaitTimeEntity) other;
        if (!Intrinsics.areEqual(this.createdDateTime, that.createdDateTime)) {
            return false;
        }
        // createdDateTime is compared as text, so two different spellings of the same instant
        // count as different.
        return this.waitTime == that.waitTime;
    }

    public final int hashCode() {
        // Equals createdDateTime.hashCode() * 31 + waitTime.
        return Integer.hashCode(this.waitTime) + (this.createdDateTime.hashCode() * 31);
    }

    public final String toString() {
        return "WaitTimeEntity(createdDateTime=" + this.createdDateTime + ", waitTime=" + this.waitTime + ")";
    }
}
