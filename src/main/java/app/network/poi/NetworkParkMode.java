/*
 * Holds an integer id and a string name decoded by NetworkParkModeSerializer, compared and hashed
 * by both fields. The constructor checks the decoder's bitmask so that neither field is silently
 * left at its default.
 */
package app.network.poi;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public final class NetworkParkMode {
    public final int id;
    public final String name;

    @NotNull
    public static final NetworkParkModeCompanion Companion = new NetworkParkModeCompanion();

    /**
     * Both low bits of seen must be set. An absent id would otherwise arrive as 0, so seen = 2
     * gives 2 & 3 = 2 and the missing-field helper throws.
     */
    public NetworkParkMode(int seen, int id, String name) {
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, NetworkParkModeSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof NetworkParkMode)) {
                return false;
            }
            NetworkParkMode networkParkMode = (NetworkParkMode) other;
            return this.id == networkParkMode.id && Intrinsics.areEqual(this.name, networkParkMode.name);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The id's hash is scaled by 31 and the name's hash is added; a null name would throw
        // here.
        return this.name.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NetworkParkMode(id=");
        builder.append(this.id);
        builder.append(", name=");
        return strings.HashUtils.appendField(builder, this.name, ")");
    }
}
