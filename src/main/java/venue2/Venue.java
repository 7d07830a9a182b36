/*
 * Serializable network model of a venue with an id, a name and a list of details. It is built by
 * VenueSerializer, whose bitmask of seen fields the constructor checks, and it is compared, hashed
 * and printed over all three fields.
 */
package venue2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import i1.l_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.poidetails.h1_2;

@Serializable
public final class Venue {

    @NotNull
    public static final VenueCompanion Companion = new VenueCompanion();
    public final int venueId;
    public final String venueName;
    public final List details;
    /**
     * Slot 2 holds the list serializer for details built from VenueDetailSerializer. Slots 0 and 1
     * stay null because VenueSerializer supplies the Int and String serializers itself.
     */
    public static final KSerializer[] childSerializers = {null, null, new ga0.d_2(VenueDetailSerializer.INSTANCE, 0)};

    public Venue(int seenMask, int venueId, String venueName, List details) {
        // All three fields are required
        if ((seenMask & 7) != 7) {
            // Bit 1 is venueId, 2 is venueName and 4 is details. For example, mask 5 lacks
            // venueName, and 5 & 7 = 5 fails the test.
            h1_2.P(seenMask, 7, VenueSerializer.descriptor);
            // If the call returns, throw null raises NullPointerException, so no Venue is built.
            throw null;
        }
        this.venueId = venueId;
        this.venueName = venueName;
        this.details = details;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Venue)) {
            return false;
        }
        Venue venue = (Venue) obj;
        int otherVenueId = venue.venueId;
        if (this.venueId != otherVenueId || !kotlin.jvm.internal.Intrinsics.areEqual(this.venueName, venue.venueName) || !kotlin.jvm.internal.Intrinsics.areEqual(this.details, venue.details)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hash = Integer.hashCode(this.venueId) * 31;
        int nameHash = l_2.c(this.venueName, hash, 31);
        return this.details.hashCode() + nameHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        return l_2.q(new StringBuilder("Venue(venueId=").append(this.venueId).append(", venueName=").append(this.venueName)
                .append(", details="), this.details, ")");
    }
}
