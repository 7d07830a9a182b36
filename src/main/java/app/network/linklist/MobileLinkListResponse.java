/*
 * Holds a decoded response made of a heading, a screen placement and a list of mobile links, with
 * value equality over all three fields. Instances come from MobileLinkListResponseSerializer,
 * which passes a bitmask of the fields it read, and the constructor refuses the object unless
 * every field was present.
 */
package app.network.linklist;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import links.MobileLink;
import links.MobileLinkSerializer;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class MobileLinkListResponse {

    @NotNull
    public static final MobileLinkListResponseCompanion Companion = new MobileLinkListResponseCompanion();

    /**
     * Per-field serializers by element index. The two string slots stay null because the
     * serializer writes strings directly. Slot 2, the list serializer over MobileLinkSerializer,
     * is read by both serialize and deserialize.
     */
    @NotNull
    public static final KSerializer[] childSerializers = {null, null, new ArrayListSerializer(MobileLinkSerializer.INSTANCE)};

    public final String heading;
    public final String screenPlacement;

    public final List<MobileLink> links;

    public MobileLinkListResponse(int seenMask, String heading, String screenPlacement, List links) {
        // all three fields are required
        if (7 != (seenMask & 7)) {
            // Bits 1, 2 and 4 mark heading, screenPlacement and links. A mask of 5, for example,
            // lacks bit 2, so this call throws with the absent field named, and the throw below
            // only ends the path for Java.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 7, MobileLinkListResponseSerializer.descriptor);
            throw null;
        }
        this.heading = heading;
        this.screenPlacement = screenPlacement;
        this.links = links;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MobileLinkListResponse)) {
            return false;
        }
        MobileLinkListResponse mobileLinkListResponse = (MobileLinkListResponse) other;
        return Intrinsics.areEqual(this.heading, mobileLinkListResponse.heading) && Intrinsics.areEqual(this.screenPlacement, mobileLinkListResponse.screenPlacement) && Intrinsics.areEqual(this.links, mobileLinkListResponse.links);
    }

    @Override
    public final int hashCode() {
        // All three fields feed the hash, as they do equals, so equal objects hash alike: the
        // links hash is added to what HashUtils.hash returns for screenPlacement seeded with
        // heading's hash times 31.
        return this.links.hashCode() + strings.HashUtils.hash(this.screenPlacement, this.heading.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MobileLinkListResponse(heading=");
        sb.append(this.heading);
        sb.append(", screenPlacement=");
        sb.append(this.screenPlacement);
        sb.append(", links=");
        return strings.HashUtils.appendField(sb, this.links, ")");
    }
}
