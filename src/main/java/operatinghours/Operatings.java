/*
 * Serializable record for one operating type: an integer id, a name and a list of
 * OperatingOperatingHours entries. The static serializers table supplies the list serializer that
 * OperatingsSerializer uses for the items element. The constructor takes a presence mask from that
 * serializer and rejects input with any of the three fields missing. equals, hashCode and toString
 * cover the id, name and items.
 */
package operatinghours;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class Operatings {
    @NotNull
    public static final OperatingsCompanion Companion;

    public static final KSerializer[] serializers;

    public final List items;

    public final int operatingTypeId;

    public final String operatingTypeName;

    static {
        Companion = new OperatingsCompanion();
        // Indexed by serial element. Slots 0 and 1 stay null because the id and name use primitive
        // serializers directly. Slot 2 wraps the entry serializer in a list serializer, shared by
        // childSerializers, deserialize and serialize.
        final KSerializer[] array = {null, null, new ArrayListSerializer((KSerializer)OperatingOperatingHoursSerializer.INSTANCE)};
        serializers = array;
    }

    public Operatings(final int seen, final int operatingTypeId, final String operatingTypeName, final List items) {
        // Bits are 0x1 id, 0x2 name and 0x4 items, and all three make 7; input lacking items
        // yields 3 and fails.
        if ((0x7 & seen) != 7) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, OperatingsSerializer.descriptor);
            throw null;
        }
        this.operatingTypeId = operatingTypeId;
        this.operatingTypeName = operatingTypeName;
        this.items = items;
    }

    @Override
	public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Operatings)) {
            return false;
        }
        final Operatings rhs = (Operatings)other;
        if (this.operatingTypeId != rhs.operatingTypeId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.operatingTypeName, rhs.operatingTypeName)) {
            return false;
        }
        // List equality, so the items must match element by element in the same order.
        if (!Intrinsics.areEqual(this.items, rhs.items)) {
            return false;
        }
        return true;
    }

    @Override
	public final int hashCode() {
        // Id hash times 31, combined with the name through HashUtils.hash, plus the list's hash;
        // items.hashCode() needs a non-null list.
        return strings.HashUtils.hash(operatingTypeName, Integer.hashCode(operatingTypeId) * 31, 31) + items.hashCode();
    }

    @Override
	public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder().append("Operatings(operatingTypeId=").append(this.operatingTypeId).append(", operatingTypeName=").append(this.operatingTypeName).append(", items="), this.items, ")");
    }
}
