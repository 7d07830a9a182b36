/*
 * Immutable record of one pass or ticket entry that also carries a random UUID created at
 * construction. The caller supplies the other eight fields. `formatExpires` reshapes the stored
 * expiry text through `DateParse`. Equality, hashing and the string form cover all nine fields,
 * including that UUID. So two instances built from identical arguments compare unequal unless
 * their random UUIDs happen to match.
 */
package app.ticket;

import app.tickets2.BeldaVexType;

import java.util.UUID;

import dates.DateParse;

public final class BeldaVex extends PassBase {
    public final String uuid;
    public final String id;
    public final BeldaVexType type;
    public final String clientName;
    public final String clientPhoto;
    public final String ticketName;
    public final String expires;
    public final boolean isRecentlyAdded;
    public final String barcode;

    public BeldaVex(String id, BeldaVexType type, String clientName, String clientPhoto, String ticketName, String expires, boolean isRecentlyAdded, String barcode) {
        // The UUID is made here rather than passed in, so every construction gets a fresh
        // identity, even for the same ticket data.
        String uuid = UUID.randomUUID().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNull(uuid, "uuid");
        // Null checks throw at construction for `id`, `clientName`, `clientPhoto`, `ticketName`,
        // `expires` and `barcode`; `type` is not checked here.
        kotlin.jvm.internal.Intrinsics.checkNotNull(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNull(clientName, "clientName");
        kotlin.jvm.internal.Intrinsics.checkNotNull(clientPhoto, "clientPhoto");
        kotlin.jvm.internal.Intrinsics.checkNotNull(ticketName, "ticketName");
        kotlin.jvm.internal.Intrinsics.checkNotNull(expires, "expires");
        kotlin.jvm.internal.Intrinsics.checkNotNull(barcode, "barcode");
        this.uuid = uuid;
        this.id = id;
        this.type = type;
        this.clientName = clientName;
        this.clientPhoto = clientPhoto;
        this.ticketName = ticketName;
        this.expires = expires;
        this.isRecentlyAdded = isRecentlyAdded;
        this.barcode = barcode;
    }

    /**
     * Hands the raw `expires` string to `DateParse.formatDate` with two patterns: a month/day/year
     * one and an ISO-style date-time one. Which pattern parses and which formats is decided inside
     * `DateParse`.
     */
    public final String formatExpires() {
        return DateParse.formatDate(
                this.expires,
                "M/d/yyyy",
                "yyyy-MM-dd'T'HH:mm:ss"
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BeldaVex)) {
            return false;
        } else {
            BeldaVex that = (BeldaVex)other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            // `type` is compared by identity, the strings by value.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uuid, that.uuid)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (this.type != that.type) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.clientName, that.clientName)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.clientPhoto, that.clientPhoto)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ticketName, that.ticketName)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.expires, that.expires)) {
                return false;
            } else if (this.isRecentlyAdded != that.isRecentlyAdded) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.barcode, that.barcode);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each step folds one field into a running value with multiplier 31, and the barcode is
        // added last without a further multiply. Because `uuid` is included, two passes with the
        // same ticket data normally hash differently.
        int result = this.uuid.hashCode() * 31;
        result = strings.HashUtils.hash(this.id, result, 31);
        result = (this.type.hashCode() + result) * 31;
        result = strings.HashUtils.hash(this.clientName, result, 31);
        result = strings.HashUtils.hash(this.clientPhoto, result, 31);
        result = strings.HashUtils.hash(this.ticketName, result, 31);
        result = strings.HashUtils.hash(this.expires, result, 31);
        result = strings.HashUtils.hash(this.isRecentlyAdded, result, 31);
        return this.barcode.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, with `barcode` appended last through
        // `appendField` together with the closing parenthesis.
        return strings.HashUtils.appendField(new StringBuilder("BeldaVex(uuid=")
                .append(this.uuid)
                .append(", id=")
                .append(this.id)
                .append(", type=")
                .append(this.type)
                .append(", clientName=")
                .append(this.clientName)
                .append(", clientPhoto=")
                .append(this.clientPhoto)
                .append(", ticketName=")
                .append(this.ticketName)
                .append(", expires=")
                .append(this.expires)
                .append(", isRecentlyAdded=")
                .append(this.isRecentlyAdded)
                .append(", barcode="),
                this.barcode,
                ")");
    }
}
