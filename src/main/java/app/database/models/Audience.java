/*
 * Holds one audience as an immutable id and name pair with value equality. It is serializable
 * through AudienceSerializer, which the Companion hands out and which builds instances through the
 * mask-checking constructor.
 */
package app.database.models;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class Audience {


    @NotNull
    public static final AudienceCompanion Companion = new AudienceCompanion();
    public final int audienceId;
    public final String audienceName;

    /**
     * checkNotNullParameter throws on a null audienceName, so hashCode can call
     * audienceName.hashCode() without a null check.
     */
    public Audience(int audienceId, String audienceName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audienceName, "audienceName");
        this.audienceId = audienceId;
        this.audienceName = audienceName;
    }

    /**
     * AudienceSerializer.deserialize calls this, with bit 0 set when audienceId was read and bit 1
     * when audienceName was read. A mask of 1 gives 1 & 3 = 1, so throwMissingFieldException
     * reports the absent name and no object is built.
     */
    public Audience(int seenMask, int audienceId, String audienceName) {
        // Both elements are required
        if (3 != (seenMask & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 3, AudienceSerializer.descriptor);
            throw null;
        }
        this.audienceId = audienceId;
        this.audienceName = audienceName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Audience)) {
            return false;
        }
        Audience audience = (Audience) other;
        return this.audienceId == audience.audienceId && Intrinsics.areEqual(this.audienceName, audience.audienceName);
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals. For example, audienceId 2 and audienceName "A" give
        // 2 * 31 + 65 = 127.
        return (Integer.hashCode(this.audienceId) * 31) + this.audienceName.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.concat(new StringBuilder("Audience(audienceId=").append(this.audienceId).append(", audienceName="), this.audienceName, ")");
    }
}
