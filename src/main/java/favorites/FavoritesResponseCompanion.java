/*
 * Returns the single FavoritesResponseSerializer instance, which kotlinx.serialization looks up
 * through serializer().
 */
package favorites;

import org.jetbrains.annotations.NotNull;

public final class FavoritesResponseCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return FavoritesResponseSerializer.INSTANCE;
    }
}
