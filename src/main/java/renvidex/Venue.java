/*
 * Immutable venue record: a list of Detail entries plus an int id and a name. It is built by
 * VenueSerializer.deserialize through the bitmask constructor and sits inside
 * NetworkRenviDex.venues. equals, hashCode and toString use all three fields.
 */
package renvidex;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;
@Serializable
public final class Venue {
    @NotNull
    public static final VenueCompanion Companion = new VenueCompanion();
    /**
     * Slot 0 is the list serializer for details, which encodes each Detail with DetailSerializer.
     * Slots 1 and 2 are null since venueId and venueName use built-in serializers.
     */
    public final static KSerializer[] fieldSerializers = new KSerializer[]{new kotlinx.serialization.internal.ArrayListSerializer(DetailSerializer.instance), null, null};
    public final List details;
    public final int venueId;
    public final String venueName;

    /**
     * The bits follow element order, not parameter order: 1 details, 2 venueId, 4 venueName. seen
     * 6 means details was absent.
     */
    public Venue(int seen, int venueId, String venueName, List details) {
        // all three fields are required
        if ((seen & 7) != 7) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, VenueSerializer.descriptor);
            throw null;
        }
        this.details = details;
        this.venueId = venueId;
        this.venueName = venueName;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Venue)) {
                return false;
            }
            Venue venue = (Venue) other;
            if (!Intrinsics.areEqual(this.details, venue.details)) {
                return false;
            }
            if (this.venueId != venue.venueId) {
                return false;
            }
            return Intrinsics.areEqual(this.venueName, venue.venueName);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.venueName.hashCode() + strings.HashUtils.hash(this.venueId, this.details.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        return strings.HashUtils.appendField(new StringBuilder().append("Venue(details=").append(this.details).append(", venueId=").append(this.venueId).append(", venueName="), this.venueName, ")");
    }
}
