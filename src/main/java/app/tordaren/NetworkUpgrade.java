/*
 * Serializable model of one upgrade entry: a barcode, a flag saying whether it can be upgraded,
 * and a list of upgrade id strings. NetworkUpgradeSerializer decodes input into the seen-mask
 * constructor, which rejects an object that lacks any of the fields. The companion hands out that
 * serializer, and childSerializers holds the list serializer used in both directions for the third
 * field.
 */
package app.tordaren;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

@Serializable
public final class NetworkUpgrade {

    public final String barcode;
    public final boolean isUpgradeable;
    public final List upgradeIdCollection;

    /**
     * Only the list field needs a prebuilt serializer. The shown code never reads the nulls at
     * indexes 0 and 1, because the serializer class supplies the String and Boolean serializers
     * itself.
     */
    public static final KSerializer[] childSerializers = {null, null, new ArrayListSerializer(StringSerializer.INSTANCE)};

    @NotNull
    public static final NetworkUpgradeCompanion Companion = new NetworkUpgradeCompanion();

    public NetworkUpgrade(int seen1, String barcode, boolean isUpgradeable, List upgradeIdCollection) {
        // all three fields are required
        if (7 != (seen1 & 7)) {
            // For seen1 = 3, where upgradeIdCollection was absent, 3 & 7 gives 3 rather than 7, so
            // the missing-field exception is raised with the mask and the serializer's descriptor.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 7, NetworkUpgradeSerializer.descriptor);
            throw null;
        }
        this.barcode = barcode;
        this.isUpgradeable = isUpgradeable;
        this.upgradeIdCollection = upgradeIdCollection;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkUpgrade)) {
            return false;
        }
        NetworkUpgrade networkUpgrade = (NetworkUpgrade) other;
        if (!Intrinsics.areEqual(this.barcode, networkUpgrade.barcode)) {
            return false;
        }
        if (this.isUpgradeable != networkUpgrade.isUpgradeable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.upgradeIdCollection, networkUpgrade.upgradeIdCollection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The barcode hash times 31 seeds HashUtils.hash together with the flag, and the list's
        // own hashCode is added to the result.
        return this.upgradeIdCollection.hashCode() + strings.HashUtils.hash(this.isUpgradeable, this.barcode.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("NetworkUpgrade(barcode=");
        sb2.append(this.barcode);
        sb2.append(", isUpgradeable=");
        sb2.append(this.isUpgradeable);
        sb2.append(", upgradeIdCollection=");
        return strings.HashUtils.appendField(sb2, this.upgradeIdCollection, ")");
    }
}
