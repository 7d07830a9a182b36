/*
 * Models a user profile of eight string fields, serialized with kotlinx.serialization through
 * UserProfileSerializer, which is reached via the static Companion. The public constructor
 * requires six fields to be non-null and allows username and cuid to be null. The serializer uses
 * the mask constructor instead, which checks only that all eight fields were present in the input.
 * Equality and hash cover every field in declaration order.
 */
package app.auth.model;

import kotlin.jvm.internal.Intrinsics;
import strings.HashUtils;
import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.Serializable;
@Serializable
public final class UserProfile {
    /**
     * kotlinx.serialization looks up a class's serializer through its companion, and this one
     * returns UserProfileSerializer.INSTANCE.
     */
    @NotNull
    public static final UserProfileCompanion Companion = new UserProfileCompanion();
    public final String birthDay;
    public final String cuid;
    public final String email;
    public final String familyName;
    public final String givenName;

    public final String id;
    public final String phoneNumber;
    public final String username;

    public UserProfile(String id, String givenName, String familyName, String birthDay, String phoneNumber, String email, String username,
                       String cuid) {
        // Username and cuid are not checked, so they may be null. toString then prints null for
        // them, and hashCode adds 0 for a null cuid.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(givenName, "givenName");
        Intrinsics.checkNotNullParameter(familyName, "familyName");
        Intrinsics.checkNotNullParameter(birthDay, "birthDay");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(email, "email");
        this.id = id;
        this.givenName = givenName;
        this.familyName = familyName;
        this.birthDay = birthDay;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.username = username;
        this.cuid = cuid;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserProfile)) {
            return false;
        }
        UserProfile userProfile = (UserProfile) other;
        if (!Intrinsics.areEqual(this.id, userProfile.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.givenName, userProfile.givenName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.familyName, userProfile.familyName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthDay, userProfile.birthDay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, userProfile.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, userProfile.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, userProfile.username)) {
            return false;
        }
        return Intrinsics.areEqual(this.cuid, userProfile.cuid);
    }

    public int hashCode() {
        // Seeds the chain with the id hash times 31 and threads it through HashUtils.hash for each
        // later field up to username. It then adds the cuid hash, or 0 when cuid is null.
        return (this.cuid == null ? 0 : this.cuid.hashCode()) +
               strings.HashUtils.hash(this.username,
                   strings.HashUtils.hash(this.email,
                       strings.HashUtils.hash(this.phoneNumber,
                           strings.HashUtils.hash(this.birthDay,
                               strings.HashUtils.hash(this.familyName,
                                   strings.HashUtils.hash(this.givenName, this.id.hashCode() * 31, 31),
                                   31),
                               31),
                           31),
                       31),
                   31);
    }

    public String toString() {
        return HashUtils.appendField(
                new StringBuilder("UserProfile(id=").append(this.id).append(", givenName=")
                        .append(this.givenName).append(", familyName=").append(this.familyName).append(", birthDay=")
                        .append(this.birthDay).append(", phoneNumber=").append(this.phoneNumber).append(", email=")
                        .append(this.email).append(", username=").append(this.username).append(", cuid="),
                this.cuid, ")");
    }

    // Used by the serializer; every one of the eight fields must have been decoded.
    public UserProfile(int seen, String id, String givenName, String familyName, String birthDay, String phoneNumber, String email, String username,
                       String cuid) {
        // seen holds one bit per field, from bit 0 (1) for id to bit 7 (128) for cuid, so 255
        // means all eight were decoded. For example, seen = 127 lacks cuid and is reported as a
        // missing field.
        if (255 != (seen & 255)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 255, UserProfileSerializer.descriptor);
            // Not reached, since the call above always throws. It ends this path so the final
            // fields need no assignment on it.
            throw null;
        }
        // Unlike the public constructor, this one runs no null checks; the values come straight
        // from the decoded string elements.
        this.id = id;
        this.givenName = givenName;
        this.familyName = familyName;
        this.birthDay = birthDay;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.username = username;
        this.cuid = cuid;
    }
}
