/*
 * Serializable value type holding a required typeId and label, built in two ways.
 * WalletBeldaVexEntitySerializer builds it through the bitmask constructor, which checks that both
 * fields were read; other code builds it through the two-string constructor, which null-checks its
 * arguments instead.
 */
package ticket.models;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.internal.PluginExceptionsKt;

import t5.j_2;

@kotlinx.serialization.Serializable
public final class WalletBeldaVexEntity {

    @NotNull
    public static final WalletBeldaVexEntityCompanion Companion = new WalletBeldaVexEntityCompanion();

    public final String label;
    public final String typeId;

    /**
     * The serializer calls this with the mask of fields it read. Example: with seenFields 1, only
     * typeId was read, and 1 & 3 = 1, not 3, so the missing-field exception is thrown and no
     * object is built.
     */
    public WalletBeldaVexEntity(int seenFields, String typeId, String label) {
        // Both fields are required: bit 0 is typeId, bit 1 is label
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, WalletBeldaVexEntitySerializer.descriptor);
            // Never reached, because the call above always throws; it only tells the compiler that
            // the branch ends here.
            throw null;
        }
        this.typeId = typeId;
        this.label = label;
    }

    public WalletBeldaVexEntity(String typeId, String label) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeId, "typeId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        this.typeId = typeId;
        this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletBeldaVexEntity)) {
            return false;
        }
        WalletBeldaVexEntity walletBeldaVexEntity = (WalletBeldaVexEntity) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.typeId, walletBeldaVexEntity.typeId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.label, walletBeldaVexEntity.label)) {
            return false;
        }
        return true;
    }

    /**
     * Both fields are non-null, so hashing needs no null branch; typeId's hash is multiplied by 31
     * and label's hash is added last.
     */
    @Override
    public final int hashCode() {
        return this.label.hashCode() + (this.typeId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WalletBeldaVexEntity(typeId=");
        sb.append(this.typeId);
        sb.append(", label=");
        return j_2.k(sb, this.label, ")");
    }
}
