/*
 * Carries a show's time and name as an analytics event with value equality over both fields, and
 * the constructor takes time first, then name.
 */
package app.analytics.events;

import app.poidetails.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

public final class AddShowToCalendar extends AnalyticsEvent {
    public final String name;
    public final String time;

    public AddShowToCalendar(String time, String name) {
        this.time = time;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddShowToCalendar)) {
            return false;
        }
        AddShowToCalendar other = (AddShowToCalendar) obj;
        String otherTime = other.time;
        if (!Intrinsics.areEqual(this.time, otherTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combine: time "a" (97) and name "b" (98) give 97*31+98 =
        // 3105. Both fields are dereferenced, so hashCode needs them non-null.
        int hash = time.hashCode() * 31;
        return name.hashCode() + hash;
    }

    @Override
    public String toString() {
        return strings.HashUtils.concat(new StringBuilder("AddShowToCalendar(time=").append(time).append(", name="), name, ")");
    }
}
