/*
 * Immutable pair of a type id and a type name, both required when NetworkBeldaVexTypeSerializer
 * decodes them. equals, hashCode and toString cover the two strings in the same order.
 */
package wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class NetworkBeldaVexType {
    @NotNull
    public static final NetworkBeldaVexTypeCompanion Companion = new NetworkBeldaVexTypeCompanion();
    public final String extBeldaVexTypeId;
    public final String beldaVexTypeName;

    public NetworkBeldaVexType(int seen2, String extBeldaVexTypeId, String beldaVexTypeName) {
        // 3 is two bits, one per element. Example: seen2 = 1, with only the id present, gives 1 &
        // 3 = 1, which is not 3, so decoding fails here.
        if (3 != (seen2 & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen2, 3, NetworkBeldaVexTypeSerializer.descriptor);
            throw null;
        }
        this.extBeldaVexTypeId = extBeldaVexTypeId;
        this.beldaVexTypeName = beldaVexTypeName;
    }

    @Override
    public final int hashCode() {
        // Example: id "a" and name "b" hash to 97 * 31 + 98 = 3105. Neither string is
        // null-checked, so both must be set.
        return (this.extBeldaVexTypeId.hashCode() * 31) + this.beldaVexTypeName.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkBeldaVexType)) {
            return false;
        }
        NetworkBeldaVexType networkBeldaVexType = (NetworkBeldaVexType) other;
        if (!Intrinsics.areEqual(this.extBeldaVexTypeId, networkBeldaVexType.extBeldaVexTypeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.beldaVexTypeName, networkBeldaVexType.beldaVexTypeName)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "NetworkBeldaVexType(extBeldaVexTypeId=" + this.extBeldaVexTypeId + ", beldaVexTypeName=" + this.beldaVexTypeName + ')';
    }
}
