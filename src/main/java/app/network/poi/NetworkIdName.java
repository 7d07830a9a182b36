/*
 * Holds an id and a name, both strings, as a value decoded by NetworkIdNameSerializer, with
 * equality and hashing over both fields. The constructor takes the decoder's bitmask of fields
 * seen and refuses to build an instance unless both are present.
 */
package app.network.poi;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public final class NetworkIdName {
    public final String id;
    public final String name;

    @NotNull
    public static final NetworkIdNameCompanion Companion = new NetworkIdNameCompanion();

    /**
     * seen must have its two low bits set. For example, seen = 1 gives 1 & 3 = 1, so the
     * missing-field helper throws, while seen = 7 passes because bits above 3 are masked off.
     */
    public NetworkIdName(int seen, String id, String name) {
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, NetworkIdNameSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof NetworkIdName)) {
                return false;
            }
            NetworkIdName networkIdName = (NetworkIdName) other;
            return Intrinsics.areEqual(this.id, networkIdName.id) && Intrinsics.areEqual(this.name, networkIdName.name);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so an instance holding a null would throw here.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NetworkIdName(id=");
        builder.append(this.id);
        builder.append(", name=");
        return strings.HashUtils.appendField(builder, this.name, ")");
    }
}
