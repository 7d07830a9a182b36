package content;

import app.wallet.ui.d0_2;

import java.util.ArrayList;
import java.util.List;

import textutil.TextUtils2;

/**
 * Heading and screenPlacement are required; links is stored as given without a copy, so later
 * changes to the list change equality and hash.
 */
public final class MobileLinkList {
    public final String heading;
    public final List links;
    public final String screenPlacement;

    public MobileLinkList(String heading, String screenPlacement, ArrayList links) {
        d0_2.m(heading, "heading");
        d0_2.m(screenPlacement, "screenPlacement");
        this.heading = heading;
        this.screenPlacement = screenPlacement;
        this.links = links;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MobileLinkList)) {
            return false;
        }
        MobileLinkList mobileLinkList = (MobileLinkList) obj;
        return d0_2.h(this.heading, mobileLinkList.heading) && d0_2.h(this.screenPlacement, mobileLinkList.screenPlacement) && d0_2.h(this.links, mobileLinkList.links);
    }

    @Override
    public final int hashCode() {
        // Dereferences links directly, so a null links list throws here.
        return this.links.hashCode() + TextUtils2.addStringHash(this.screenPlacement, this.heading.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MobileLinkList(heading=");
        sb.append(this.heading);
        sb.append(", screenPlacement=");
        sb.append(this.screenPlacement);
        sb.append(", links=");
        return TextUtils2.appendListAndBuild(sb, this.links, ")");
    }
}
