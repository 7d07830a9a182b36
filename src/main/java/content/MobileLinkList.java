/*
 * Holds a titled list of links for a mobile screen placement. heading and screenPlacement are
 * required, and links may be null. equals, hashCode and toString cover the fields in the order
 * heading, screenPlacement, links.
 */
package content;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MobileLinkList {
    public final String heading;
    /**
     * Stored by reference as passed. equals uses List equality, so the same links in another order
     * do not match.
     */
    public final List links;
    public final String screenPlacement;

    /**
     * links is not null-checked, so a list with no links may arrive as null rather than empty, and
     * code reading links has to allow for that.
     */
    public MobileLinkList(String heading, String screenPlacement, List links) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(heading, "heading");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenPlacement, "screenPlacement");
        this.heading = heading;
        this.screenPlacement = screenPlacement;
        this.links = links;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MobileLinkList)) {
            return false;
        }
        MobileLinkList mobileLinkList = (MobileLinkList) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.heading, mobileLinkList.heading) && kotlin.jvm.internal.Intrinsics.areEqual(this.screenPlacement, mobileLinkList.screenPlacement) && kotlin.jvm.internal.Intrinsics.areEqual(this.links, mobileLinkList.links);
    }

    @Override
    public final int hashCode() {
        // A null links list contributes zero to the hash.
        return (this.links == null ? 0 : this.links.hashCode()) + strings.HashUtils.hash(this.screenPlacement, this.heading.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MobileLinkList(heading=");
        sb.append(this.heading);
        sb.append(", screenPlacement=");
        sb.append(this.screenPlacement);
        sb.append(", links=");
        return strings.HashUtils.appendField(sb, this.links, ")");
    }
}
