/*
 * Returns the single AddRemoveFavoriteRequestSerializer instance through serializer(), which is
 * where kotlinx.serialization looks for a class's serializer.
 */
package favorites;

import org.jetbrains.annotations.NotNull;

public final class AddRemoveFavoriteRequestCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return AddRemoveFavoriteRequestSerializer.INSTANCE;
    }
}
