package favorites;

import org.jetbrains.annotations.NotNull;

/**
 * Hands out the shared FavoritesResponseSerializer. Every call returns the same object.
 */
public final class FavoritesResponseCompanion {
    @NotNull
    public final da0.b_2 serializer() {
        return FavoritesResponseSerializer.INSTANCE;
    }
}
