/*
 * Gives callers the shared NetworkUpgradeSerializer instance, returning the same object on every
 * call.
 */
package app.tordaren;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class NetworkUpgradeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return NetworkUpgradeSerializer.INSTANCE;
    }
}
