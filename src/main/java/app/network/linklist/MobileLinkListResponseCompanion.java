/*
 * Gives callers the shared MobileLinkListResponseSerializer instance through serializer().
 */
package app.network.linklist;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class MobileLinkListResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MobileLinkListResponseSerializer.instance;
    }
}
