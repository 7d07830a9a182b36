/*
 * Immutable content of the More screen: fixed items, dynamic items, an optional call to action and
 * an optional link list. copy$default builds a modified copy controlled by a bit mask, and equals,
 * hashCode and toString cover all four fields.
 */
package app.more.actions;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import content.MobileCta;
import content.MobileLinkList;

public final class MoreState {
    public final MobileCta cta;
    public final List items;
    public final List dynamicItems;
    public final MobileLinkList mobileLinkList;

    /**
     * Only dynamicItems is null-checked here, but hashCode calls items.hashCode() directly, so
     * items is expected to be non-null as well.
     */
    public MoreState(List items, List dynamicItems, MobileCta cta, MobileLinkList mobileLinkList) {
        Intrinsics.checkNotNullParameter(dynamicItems, "dynamicItems");
        this.items = items;
        this.dynamicItems = dynamicItems;
        this.cta = cta;
        this.mobileLinkList = mobileLinkList;
    }

    /**
     * Bits 2, 4 and 8 of mask keep the current dynamicItems, cta and mobileLinkList; a clear bit
     * takes the passed argument instead. Bit 1 keeps items. For example, mask 13 (1|4|8) keeps
     * items, cta and the link list and takes the new dynamicItems.
     */
    public static MoreState copy$default(MoreState moreState, List dynamicItems, MobileCta cta, MobileLinkList mobileLinkList, int mask) {
        List items;
        if ((mask & 1) != 0) {
            items = moreState.items;
        } else {
            items = null;
        }
        if ((mask & 2) != 0) {
            dynamicItems = moreState.dynamicItems;
        }
        MobileLinkList mobileLinkList2 = mobileLinkList;
        if ((mask & 4) != 0) {
            cta = moreState.cta;
        }
        if ((mask & 8) != 0) {
            mobileLinkList2 = moreState.mobileLinkList;
        }
        // Calling getClass() on a null moreState throws here, before any copy is built.
        moreState.getClass();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(dynamicItems, "dynamicItems");
        return new MoreState(items, dynamicItems, cta, mobileLinkList2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoreState)) {
            return false;
        }
        MoreState moreState = (MoreState) other;
        if (!Intrinsics.areEqual(this.items, moreState.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dynamicItems, moreState.dynamicItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cta, moreState.cta)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileLinkList, moreState.mobileLinkList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int b = strings.HashUtils.hash(this.dynamicItems, this.items.hashCode() * 31, 31);
        MobileCta mobileCta = this.cta;
        // A null cta or link list adds 0; each step multiplies the running value by 31 before
        // adding the next field's hash.
        int hashCode = (b + (mobileCta == null ? 0 : mobileCta.hashCode())) * 31;
        MobileLinkList mobileLinkList = this.mobileLinkList;
        return hashCode + (mobileLinkList != null ? mobileLinkList.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MoreState(items=" + this.items + ", dynamicItems=" + this.dynamicItems + ", cta=" + this.cta + ", mobileLinkList=" + this.mobileLinkList + ")";
    }
}
