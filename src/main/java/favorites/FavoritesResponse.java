/*
 * Response model holding a list of strings under the key poi, built only by
 * FavoritesResponseSerializer through a bitmask constructor. A static array provides the list
 * serializer, and the serializer uses it both when reading and when writing. Equality, hashing and
 * the text form all rest on the list alone.
 */
package favorites;

import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;


@Serializable
public final class FavoritesResponse {
    @NotNull
    public static final FavoritesResponseCompanion Companion = new FavoritesResponseCompanion();
    /**
     * Index 0 is the serializer for poi, a list of strings, and it is read by
     * FavoritesResponseSerializer for both decoding and encoding.
     */
    public static final kotlinx.serialization.KSerializer[] serializers = {new kotlinx.serialization.internal.ArrayListSerializer(StringSerializer.INSTANCE)};
    public final List<String> poi;

    /**
     * Bit 1 of i must be set, showing that poi was decoded; the list is stored as given.
     */
    public FavoritesResponse(int i, List poi) {
        if (1 == (i & 1)) {
            this.poi = poi;
        } else {
            // Reports the missing field; the call does not return normally.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 1, FavoritesResponseSerializer.descriptor);
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavoritesResponse)) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.poi, ((FavoritesResponse) other).poi)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.poi.hashCode();
    }

    @Override
    public final String toString() {
        return "FavoritesResponse(poi=" + this.poi + ")";
    }
}
