/*
 * Serializable record of one signature event window at a park: which event it is, its fimsId,
 * start and end date strings, and a mapId. Instances come from SignatureParkEventSerializer, which
 * passes a bitmask of the elements it read; the constructor rejects any mask that lacks one of the
 * five. The event, fimsId and mapId may be null, while the two dates are decoded as plain strings.
 */
package park.signature;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import i1.l_2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;


import t5.j_2;

@Serializable
public final class SignatureParkEvent {
    @NotNull
    public static final SignatureParkEventCompanion Companion = new SignatureParkEventCompanion();
    /**
     * Per-element serializers in descriptor order. Only the event slot needs one, because the
     * string elements use StringSerializer directly.
     */
    public static final KSerializer[] serializers = {SignatureEvent.Companion.serializer(), null, null, null, null};

    public final String endDate;

    public final String fimsId;

    public final String mapId;

    public final SignatureEvent event;

    public final String startDate;

    public SignatureParkEvent(int seenFields, SignatureEvent event, String fimsId, String startDate, String endDate, String mapId) {
        // all five elements are required in the decoded input
        if (31 != (seenFields & 0x1f)) {
            // Bit i of seenFields is set when element i was decoded. For example, a mask of 27
            // lacks bit 2 (startDate), so 27 & 31 = 27 fails the check and a missing-field
            // exception is raised.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 31, SignatureParkEventSerializer.descriptor);
            throw null;
        }
        this.event = event;
        this.fimsId = fimsId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.mapId = mapId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignatureParkEvent)) {
            return false;
        }
        SignatureParkEvent signatureParkEvent = (SignatureParkEvent) other;
        // Enum constants are singletons, so comparing references is enough.
        if (this.event != signatureParkEvent.event) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fimsId, signatureParkEvent.fimsId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.startDate, signatureParkEvent.startDate)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.endDate, signatureParkEvent.endDate)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.mapId, signatureParkEvent.mapId);
    }

    @Override
    public final int hashCode() {
        int mapIdHash;
        SignatureEvent signatureEvent = this.event;
        // Nullable fields contribute 0 when null, so two instances with the same null fields still
        // hash alike.
        int hashCode = (signatureEvent == null ? 0 : signatureEvent.hashCode()) * 31;
        String fimsIdValue = this.fimsId;
        int hashCode2 = (hashCode + (fimsIdValue == null ? 0 : fimsIdValue.hashCode())) * 31;
        int hashCode3 = l_2.c(this.startDate, hashCode2, 31);
        int hashCode4 = l_2.c(this.endDate, hashCode3, 31);
        String mapIdValue = this.mapId;
        if (mapIdValue != null) {
            mapIdHash = mapIdValue.hashCode();
        } else {
            mapIdHash = 0;
        }
        return hashCode4 + mapIdHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SignatureParkEvent(event=").append(this.event).append(", fimsId=").append(this.fimsId).append(", startDate=").append(this.startDate).append(", endDate=").append(this.endDate).append(", mapId=");
        return j_2.k(builder, this.mapId, ")");
    }
}
