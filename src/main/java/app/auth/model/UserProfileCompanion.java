/*
 * Returns the single UserProfileSerializer instance as UserProfile's serializer.
 */
package app.auth.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class UserProfileCompanion {
    @NotNull
    public final KSerializer serializer() {
        return UserProfileSerializer.INSTANCE;
    }
}
