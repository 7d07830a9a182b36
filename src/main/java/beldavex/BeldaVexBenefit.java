/*
 * Holds one serializable benefit entry made of an integer order, an id and a label, with value
 * semantics. Instances come from BeldaVexBenefitSerializer.deserialize, which passes a bitmask of
 * the elements it decoded. The constructor refuses to build an object unless all three were seen.
 * equals, hashCode and toString all work over the same three fields.
 */
package beldavex;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class BeldaVexBenefit {
    @NotNull
    public static final BeldaVexBenefitCompanion Companion = new BeldaVexBenefitCompanion();
    public final int order;
    public final String id;
    public final String label;

    /**
     * In seen, bit 1 stands for order, 2 for id and 4 for label; for example seen 5 means id was
     * absent, so 5 & 7 gives 5, not 7, and construction fails.
     */
    public BeldaVexBenefit(int seen, int order, String id, String label) {
        // All three fields must have been decoded.
        if (7 != (seen & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, BeldaVexBenefitSerializer.descriptor);
            // If the helper ever returned, throw null would raise NullPointerException, so no
            // object is built on this path.
            throw null;
        }
        this.order = order;
        this.id = id;
        this.label = label;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BeldaVexBenefit)) {
            return false;
        }
        BeldaVexBenefit other = (BeldaVexBenefit) o;
        int order = other.order;
        if (this.order != order) {
            return false;
        }
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(label, other.label)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from order's hash times 31 and chains id through strings.HashUtils.hash with 31,
        // then adds label's hash.
        int hash = Integer.hashCode(order) * 31;
        int idHash = strings.HashUtils.hash(id, hash, 31);
        return label.hashCode() + idHash;
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("BeldaVexBenefit(order=").append(order).append(", id=").append(id)
                .append(", label="), label, ")");
    }
}
