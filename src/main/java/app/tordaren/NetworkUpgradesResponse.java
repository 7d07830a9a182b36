/*
 * Serializable model of an upgrades response: cuid and parkId strings plus a list of
 * NetworkUpgrade entries. NetworkUpgradesResponseSerializer decodes input into the seen-mask
 * constructor, which throws unless all three fields were present. Each list element is decoded
 * through NetworkUpgradeSerializer, so a nested entry with a missing field makes decoding the
 * whole response fail.
 */
package app.tordaren;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

@Serializable
public final class NetworkUpgradesResponse {

    public final String cuid;
    public final String parkId;
    public final List upgrades;

    /**
     * Only index 2 gets a serializer here: an ArrayListSerializer over NetworkUpgradeSerializer,
     * used for both reading and writing the list. The two string fields get their serializer from
     * the serializer class.
     */
    public static final KSerializer[] childSerializers = {null, null, new ArrayListSerializer(NetworkUpgradeSerializer.INSTANCE)};

    @NotNull
    public static final NetworkUpgradesResponseCompanion Companion = new NetworkUpgradesResponseCompanion();

    public NetworkUpgradesResponse(int seen1, String cuid, String parkId, List upgrades) {
        // all three fields are required
        if (7 != (seen1 & 7)) {
            // For seen1 = 5, where parkId was absent, 5 & 7 gives 5, so the exception is raised
            // with the mask and the response descriptor.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 7, NetworkUpgradesResponseSerializer.descriptor);
            throw null;
        }
        this.cuid = cuid;
        this.parkId = parkId;
        this.upgrades = upgrades;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkUpgradesResponse)) {
            return false;
        }
        NetworkUpgradesResponse networkUpgradesResponse = (NetworkUpgradesResponse) other;
        if (!Intrinsics.areEqual(this.cuid, networkUpgradesResponse.cuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parkId, networkUpgradesResponse.parkId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.upgrades, networkUpgradesResponse.upgrades)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The cuid hash times 31 seeds HashUtils.hash together with parkId. The list's hashCode,
        // which combines each NetworkUpgrade's own hashCode, is then added.
        return this.upgrades.hashCode() + strings.HashUtils.hash(this.parkId, this.cuid.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("NetworkUpgradesResponse(cuid=");
        sb2.append(this.cuid);
        sb2.append(", parkId=");
        sb2.append(this.parkId);
        sb2.append(", upgrades=");
        return strings.HashUtils.appendField(sb2, this.upgrades, ")");
    }
}
