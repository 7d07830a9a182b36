/*
 * Serializable model of one date's operating-hours payload: a date string, a park-closed flag and
 * four lists, of which venues, shows and events hold raw JSON elements while operatings holds
 * items read by HoursDaySerializer. Instances come from NetworkOperatingHoursSerializer through
 * the bitmask constructor, which rejects input that lacks any field. equals, hashCode and toString
 * all cover the same six fields.
 */
package app.network.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import app.operatinghours.model.HoursDaySerializer;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElement;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class NetworkOperatingHours {
    public final String date;
    public final boolean isParkClosed;
    public final List venues;
    public final List shows;
    public final List operatings;
    public final List events;
    @NotNull
    public static final NetworkOperatingHoursCompanion Companion = new NetworkOperatingHoursCompanion();
    /**
     * Per-field serializers indexed like the descriptor elements; slots 0 and 1 stay null because
     * childSerializers supplies the string and boolean serializers for date and isParkClosed
     * itself.
     */
    public static final KSerializer[] serializers = {null, null, new ArrayListSerializer(JsonElement.Companion.serializer()), new ArrayListSerializer(JsonElement.Companion.serializer()), new ArrayListSerializer(HoursDaySerializer.INSTANCE), new ArrayListSerializer(JsonElement.Companion.serializer())};

    /**
     * seenFields holds one bit per field in descriptor order: date 1, isParkClosed 2, venues 4,
     * shows 8, operatings 16, events 32.
     */
    public NetworkOperatingHours(int seenFields, String date, boolean isParkClosed, List venues, List shows, List operatings, List events) {
        // 63 is all six bits set; for example, input without venues gives 59, and since 59 & 63 =
        // 59 is not 63, the call reports the missing field and throws.
        if (63 != (seenFields & 63)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 63, NetworkOperatingHoursSerializer.descriptor);
            throw null;
        }
        this.date = date;
        this.isParkClosed = isParkClosed;
        this.venues = venues;
        this.shows = shows;
        this.operatings = operatings;
        this.events = events;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkOperatingHours)) {
            return false;
        }
        NetworkOperatingHours networkOperatingHours = (NetworkOperatingHours) other;
        if (!Intrinsics.areEqual(this.date, networkOperatingHours.date)) {
            return false;
        }
        if (this.isParkClosed != networkOperatingHours.isParkClosed) {
            return false;
        }
        // Lists are compared through Intrinsics.areEqual, which accepts null and otherwise uses
        // List.equals, so element order matters.
        if (!Intrinsics.areEqual(this.venues, networkOperatingHours.venues)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shows, networkOperatingHours.shows)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.operatings, networkOperatingHours.operatings)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.events, networkOperatingHours.events)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded in equals order, with the running value and multiplier 31 passed to
        // HashUtils.hash at each step; the events hash is added to the running value directly at
        // the end.
        int dateHash = this.date.hashCode() * 31;
        int closedHash = strings.HashUtils.hash(this.isParkClosed, dateHash, 31);
        int venuesHash = strings.HashUtils.hash(this.venues, closedHash, 31);
        int showsHash = strings.HashUtils.hash(this.shows, venuesHash, 31);
        int operatingsHash = strings.HashUtils.hash(this.operatings, showsHash, 31);
        return this.events.hashCode() + operatingsHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("NetworkOperatingHours(date=");
        builder.append(this.date);
        builder.append(", isParkClosed=");
        builder.append(this.isParkClosed);
        builder.append(", venues=");
        builder.append(this.venues);
        builder.append(", shows=");
        builder.append(this.shows);
        builder.append(", operatings=");
        builder.append(this.operatings);
        builder.append(", events=");
        return strings.HashUtils.appendField(builder, this.events, ")");
    }
}
