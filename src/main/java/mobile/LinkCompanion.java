/*
 * Gives callers the single LinkSerializer used to encode and decode Link.
 */
package mobile;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LinkCompanion
{
    @NotNull
    public final KSerializer serializer() {
        return LinkSerializer.INSTANCE;
    }
}
