/*
 * Wraps a clicked Link as a ProductListAction whose equality, hash and text all come from that one
 * link, so two clicks on equal links are equal actions.
 */
package app.productlist;

import kotlin.jvm.internal.Intrinsics;
import content.Link;

public final class OnLinkClick extends ProductListAction {

    public final Link link;

    public OnLinkClick(Link link) {
        this.link = link;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnLinkClick)) {
            return false;
        }
        // Intrinsics.areEqual counts two null links as equal and otherwise defers to the link's
        // own equals.
        return Intrinsics.areEqual(this.link, ((OnLinkClick) object).link);
    }

    @Override
    public final int hashCode() {
        return this.link.hashCode();
    }

    @Override
    public final String toString() {
        return "OnLinkClick(link=" + this.link + ")";
    }
}
