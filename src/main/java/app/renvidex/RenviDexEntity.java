/*
 * Value object holding a long id, two int ids (venueId and poiId) and two non-null strings (fimsId
 * and status). It provides field-by-field equals, hashCode and toString.
 */
package app.renvidex;

import kotlin.jvm.internal.Intrinsics;

public final class RenviDexEntity {

    public final long id;
    public final int venueId;
    public final int poiId;
    public final String fimsId;
    public final String status;

    public RenviDexEntity(long id, int venueId, int poiId, String fimsId, String status) {
        // fimsId and status are required here; the long and int fields cannot be null.
        Intrinsics.checkNotNullParameter(fimsId, "fimsId");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.venueId = venueId;
        this.poiId = poiId;
        this.fimsId = fimsId;
        this.status = status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RenviDexEntity)) {
            return false;
        }
        RenviDexEntity renviDexEntity = (RenviDexEntity) other;
        // The primitive fields are compared first and the strings last, so a differing id, venueId
        // or poiId ends the check before any string comparison.
        if (this.id != renviDexEntity.id) {
            return false;
        }
        if (this.venueId != renviDexEntity.venueId) {
            return false;
        }
        if (this.poiId != renviDexEntity.poiId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fimsId, renviDexEntity.fimsId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, renviDexEntity.status)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds the hash from the inside out. Long.hashCode(id) times 31 seeds HashUtils.hash for
        // venueId, whose result seeds the call for poiId and then for fimsId, each with multiplier
        // 31; the status hash is added last. Long.hashCode XORs the high and low 32 bits, so for
        // id 5 the first seed is 5*31 = 155.
        return this.status.hashCode() + strings.HashUtils.hash(this.fimsId, strings.HashUtils.hash(this.poiId, strings.HashUtils.hash(this.venueId, Long.hashCode(this.id) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("RenviDexEntity(id=");
        sb2.append(this.id);
        sb2.append(", venueId=");
        sb2.append(this.venueId);
        sb2.append(", poiId=");
        sb2.append(this.poiId);
        sb2.append(", fimsId=");
        sb2.append(this.fimsId);
        sb2.append(", status=");
        return strings.HashUtils.appendField(sb2, this.status, ")");
    }
}
