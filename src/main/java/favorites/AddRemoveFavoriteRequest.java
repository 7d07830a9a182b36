/*
 * Immutable value of three strings, an account, an fimsId and a park, that is written to and read
 * from the formats kotlinx.serialization supports through AddRemoveFavoriteRequestSerializer. One
 * constructor serves the deserializer and takes a bitmask proving that all three fields were read.
 * The other is for callers and rejects null arguments. Equality, hashing and text form all cover
 * the same three fields.
 */
package favorites;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;


@Serializable
public final class AddRemoveFavoriteRequest {
    @NotNull
    public static final AddRemoveFavoriteRequestCompanion Companion = new AddRemoveFavoriteRequestCompanion();
    public final String accountId;
    public final String fimsId;
    public final String parkId;

    /**
     * Used by the deserializer: bits 1, 2 and 4 of i mark accountId, fimsId and parkId as read,
     * and all three must be set, for example i = 5 lacks fimsId and throws.
     */
    public AddRemoveFavoriteRequest(int i, String accountId, String fimsId, String parkId) {
        if (7 != (i & 7)) {
            // Reports the missing fields; the call does not return normally.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 7, AddRemoveFavoriteRequestSerializer.descriptor);
            throw null;
        }
        this.accountId = accountId;
        this.fimsId = fimsId;
        this.parkId = parkId;
    }

    /**
     * Each argument is null-checked in turn, and a null throws before any field is assigned.
     */
    public AddRemoveFavoriteRequest(String accountId, String fimsId, String parkId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountId, "accountId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fimsId, "fimsId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parkId, "parkId");
        this.accountId = accountId;
        this.fimsId = fimsId;
        this.parkId = parkId;
    }

    /**
     * Two requests are equal only when all three fields match, compared in the order accountId,
     * fimsId, parkId.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddRemoveFavoriteRequest)) {
            return false;
        }
        AddRemoveFavoriteRequest addRemoveFavoriteRequest = (AddRemoveFavoriteRequest) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.accountId, addRemoveFavoriteRequest.accountId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fimsId, addRemoveFavoriteRequest.fimsId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.parkId, addRemoveFavoriteRequest.parkId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal requests produce equal
        // hashes.
        return this.parkId.hashCode() + strings.HashUtils.hash(this.fimsId, this.accountId.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // Produces AddRemoveFavoriteRequest(accountId=…, fimsId=…, parkId=…), with ")" passed to
        // appendField as the closing text.
        StringBuilder sb = new StringBuilder("AddRemoveFavoriteRequest(accountId=");
        sb.append(this.accountId);
        sb.append(", fimsId=");
        sb.append(this.fimsId);
        sb.append(", parkId=");
        return strings.HashUtils.appendField(sb, this.parkId, ")");
    }
}
