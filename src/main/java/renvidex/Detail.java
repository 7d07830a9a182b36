/*
 * Immutable record of one detail entry: an int id plus name, fimsId and status strings. It is
 * built only through the constructor that takes a presence bitmask. DetailSerializer.deserialize
 * fills in that mask as it reads each element, so a Detail is never created with a required field
 * left unread. equals, hashCode and toString all cover the same four fields.
 */
package renvidex;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;
@Serializable
public final class Detail {
    @NotNull
    public static final DetailCompanion Companion = new DetailCompanion();
    public final int id;
    public final String name;
    public final String fimsId;
    public final String status;

    /**
     * seen carries bit 1 for id, 2 for name, 4 for fimsId and 8 for status. For example, seen 11
     * (1+2+8) lacks fimsId: 11 & 15 is 11, not 15, so the missing-field exception is thrown.
     */
    public Detail(int seen, int id, String name, String fimsId, String status) {
        // all four fields are required
        if ((seen & 15) != 15) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 15, DetailSerializer.descriptor);
            // Not reached, since the call above throws; it lets the constructor end without
            // assigning the final fields.
            throw null;
        }
        this.id = id;
        this.name = name;
        this.fimsId = fimsId;
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Detail)) {
                return false;
            }
            Detail detail = (Detail) other;
            if (this.id != detail.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, detail.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fimsId, detail.fimsId)) {
                return false;
            }
            return Intrinsics.areEqual(this.status, detail.status);
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = strings.HashUtils.hash(this.fimsId, strings.HashUtils.hash(this.name, Integer.hashCode(this.id) * 31, 31), 31);
        return this.status.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Detail(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", fimsId=");
        sb.append(this.fimsId);
        sb.append(", status=");
        return strings.HashUtils.appendField(sb, this.status, ")");
    }
}
