/*
 * Describes an optional time window given by nullable start and end values. It offers null-aware
 * equality, hashing and a JSON form keyed by timestamp names.
 */
package experiment;

import kotlin.Pair;
import helpers.Maps;
import json.JsonSerializable;
import json.JsonValue;
import kotlin.jvm.internal.Intrinsics;

public final class TimeCriteria implements JsonSerializable {
    public final Long end;
    public final Long start;

    public TimeCriteria(Long start, Long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeCriteria)) {
            return false;
        }
        TimeCriteria timeCriteria = (TimeCriteria) other;
        return Intrinsics.areEqual(this.start, timeCriteria.start) && Intrinsics.areEqual(this.end, timeCriteria.end);
    }

    @Override
    public final int hashCode() {
        Long l = this.start;
        int i = 0;
        // A missing bound counts as 0, and Long.hashCode of a small non-negative value is that
        // value itself. For example, start 10 and end null give 10*31 + 0 = 310.
        int hashCode = (l == null ? 0 : l.hashCode()) * 31;
        Long l2 = this.end;
        if (l2 != null) {
            i = l2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final JsonValue toJsonValue() {
        // Writes the bounds under start_timestamp and end_timestamp, and a missing bound is passed
        // into the map as null. The following Kotlin check throws if fromMap returns null.
        JsonValue json = JsonValue.fromMap(Maps.mapOf(new Pair("start_timestamp", this.start), new Pair("end_timestamp", this.end)));
        Intrinsics.checkNotNullExpressionValue(json, "toJsonValue(...)");
        return json;
    }

    @Override
    public final String toString() {
        return "TimeCriteria(start=" + this.start + ", end=" + this.end + ")";
    }
}
