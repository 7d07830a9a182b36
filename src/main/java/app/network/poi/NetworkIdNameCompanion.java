/*
 * Gives callers the shared NetworkIdNameSerializer singleton, returned by serializer() on every
 * call.
 */
package app.network.poi;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class NetworkIdNameCompanion {
    @NotNull
    public final KSerializer serializer() {
        return NetworkIdNameSerializer.INSTANCE;
    }
}
