/*
 * Immutable top-level response holding park-level values (abbreviation, date-time string, id,
 * name) and a list of Venue entries. Instances come from NetworkRenviDexSerializer.deserialize,
 * which passes a presence bitmask to the constructor. Each Venue in turn holds Detail entries, so
 * one decode walks all three levels. equals, hashCode and toString cover all five fields.
 */
package renvidex;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;
@Serializable
public final class NetworkRenviDex {
    @NotNull
    public static final NetworkRenviDexCompanion Companion = new NetworkRenviDexCompanion();
    /**
     * Indexed like the serializer's elements. Slots 0 to 3 are null because those fields use
     * built-in int and string serializers; slot 4 holds the list serializer that encodes each
     * Venue with VenueSerializer.
     */
    public final static KSerializer[] fieldSerializers = new KSerializer[]{null, null, null, null, new kotlinx.serialization.internal.ArrayListSerializer(VenueSerializer.instance)};
    public final String parkAbbreviation;
    public final String parkDateTime;
    public final int parkId;
    public final String parkName;
    public final List venues;

    /**
     * The bits are 1 parkAbbreviation, 2 parkDateTime, 4 parkId, 8 parkName and 16 venues. seen 15
     * means venues was absent, so the check fails.
     */
    public NetworkRenviDex(int seen, String parkAbbreviation, String parkDateTime, int parkId, String parkName, List venues) {
        // all five fields are required
        if ((seen & 31) != 31) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 31, NetworkRenviDexSerializer.descriptor);
            throw null;
        }
        this.parkAbbreviation = parkAbbreviation;
        this.parkDateTime = parkDateTime;
        this.parkId = parkId;
        this.parkName = parkName;
        this.venues = venues;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof NetworkRenviDex)) {
                return false;
            }
            NetworkRenviDex networkRenviDex = (NetworkRenviDex) other;
            if (!Intrinsics.areEqual(this.parkAbbreviation, networkRenviDex.parkAbbreviation)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.parkDateTime, networkRenviDex.parkDateTime)) {
                return false;
            }
            if (this.parkId != networkRenviDex.parkId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.parkName, networkRenviDex.parkName)) {
                return false;
            }
            // List equality compares the Venue elements in order through Venue.equals.
            return Intrinsics.areEqual(this.venues, networkRenviDex.venues);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.venues.hashCode() + strings.HashUtils.hash(this.parkName, strings.HashUtils.hash(this.parkId, strings.HashUtils.hash(this.parkDateTime, this.parkAbbreviation.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        return strings.HashUtils.appendField(new StringBuilder().append("NetworkRenviDex(parkAbbreviation=").append(this.parkAbbreviation).append(", parkDateTime=").append(this.parkDateTime).append(", parkId=").append(this.parkId).append(", parkName=").append(this.parkName).append(", venues="), this.venues, ")");
    }
}
