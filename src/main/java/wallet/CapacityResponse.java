/*
 * Immutable model of one product variant's capacity at a park. It holds two int ids, four strings,
 * an unlimited flag and a list of capacity entries. CapacityResponseSerializer builds instances
 * through the seen-mask constructor, which rejects input that lacks any of the eight elements. The
 * static serializers array is shared with that serializer, which reads slot 7 to handle the list.
 * The companion hands out the serializer, and equals, hashCode and toString cover all eight fields
 * in the same order.
 */
package wallet;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class CapacityResponse {
    @NotNull
    public static final CapacityResponseCompanion Companion;
    /**
     * Per-element serializers indexed like the descriptor. Only slot 7 is filled, because the
     * other seven elements are ints, strings or a boolean that the serializer writes with
     * dedicated calls. childSerializers, deserialize and serialize all read slot 7 from here.
     */
    public static final KSerializer[] serializers;
    /**
     * Raw List whose entries go through CapacitySerializer by way of the ArrayListSerializer in
     * slot 7. equals and hashCode defer to the list's own implementations.
     */
    public final List capacities;
    public final String extSiteId;
    public final boolean isUnlimitedCapacity;
    public final int parkId;
    public final int productId;
    public final String productExtId;
    public final String variantExtId;
    public final String variantName;

    /**
     * Called by the deserializer, which passes seen1 with one bit per decoded element: bit 0 for
     * productId up to bit 7 for capacities, matching the descriptor indices.
     */
    public CapacityResponse(int seen1, int productId, String productExtId, String variantExtId, String variantName, int parkId, String extSiteId, boolean isUnlimitedCapacity, List capacities) {
        // The eight bits together make 255, so every element is required. Example: a payload
        // without capacities gives seen1 = 127, and 127 & 255 = 127 is not 255, so the exception
        // is raised before any field is assigned.
        if (255 != (seen1 & 255)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 255, CapacityResponseSerializer.descriptor);
            // The helper throws a MissingFieldException naming the absent elements; this statement
            // only tells the Java compiler the branch cannot fall through.
            throw null;
        }
        this.productId = productId;
        this.productExtId = productExtId;
        this.variantExtId = variantExtId;
        this.variantName = variantName;
        this.parkId = parkId;
        this.extSiteId = extSiteId;
        this.isUnlimitedCapacity = isUnlimitedCapacity;
        this.capacities = capacities;
    }

    @Override
    public final int hashCode() {
        // Starts from productId and, for each later field in descriptor order, multiplies the
        // running value by 31 and adds that field's hash. The string and list fields are
        // dereferenced directly, so they must be non-null.
        int result = Integer.hashCode(this.productId);
        return ((((((result * 31 + this.productExtId.hashCode()) * 31 + this.variantExtId.hashCode()) * 31 + this.variantName.hashCode()) * 31 + Integer.hashCode(this.parkId)) * 31 + this.extSiteId.hashCode()) * 31 + Boolean.hashCode(this.isUnlimitedCapacity)) * 31 + this.capacities.hashCode();
    }

    static {
        CapacityResponseCompanion capacityResponseCompanion = new CapacityResponseCompanion();
        Companion = capacityResponseCompanion;
        CapacitySerializer capacitySerializer = CapacitySerializer.INSTANCE;
        // Eight entries, one per descriptor element: seven null slots and the list serializer at
        // index 7.
        serializers = new KSerializer[]{null, null, null, null, null, null, null, new kotlinx.serialization.internal.ArrayListSerializer(capacitySerializer)};
    }

    @Override
    public final boolean equals(Object other) {
        // Checks identity and type first, then compares primitives with != and references through
        // the null-tolerant Intrinsics.areEqual; the first mismatch returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof CapacityResponse)) {
            return false;
        }
        CapacityResponse capacityResponse = (CapacityResponse) other;
        if (this.productId != capacityResponse.productId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productExtId, capacityResponse.productExtId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.variantExtId, capacityResponse.variantExtId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.variantName, capacityResponse.variantName)) {
            return false;
        }
        if (this.parkId != capacityResponse.parkId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extSiteId, capacityResponse.extSiteId)) {
            return false;
        }
        if (this.isUnlimitedCapacity != capacityResponse.isUnlimitedCapacity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.capacities, capacityResponse.capacities)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Fields appear in descriptor order, which differs from the order of the field
        // declarations above.
        return "CapacityResponse(productId=" + this.productId + ", productExtId=" + ((Object) this.productExtId) + ", variantExtId=" + ((Object) this.variantExtId) + ", variantName=" + ((Object) this.variantName) + ", parkId=" + this.parkId + ", extSiteId=" + ((Object) this.extSiteId) + ", isUnlimitedCapacity=" + this.isUnlimitedCapacity + ", capacities=" + this.capacities + ')';
    }
}
