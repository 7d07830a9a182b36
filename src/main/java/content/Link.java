/*
 * Holds a link target as an immutable value, with a required title and productId and an optional
 * url, screen and poiDetail. equals, hashCode and toString cover all five fields in constructor
 * order.
 */
package content;

import kotlin.jvm.internal.Intrinsics;

public final class Link {
    public final String poiDetail;
    public final String productId;
    public final String screen;
    public final String title;
    public final String url;

    /**
     * Only title and productId are null-checked. url, screen and poiDetail may be null, and
     * hashCode guards each of them.
     */
    public Link(String title, String url, String screen, String productId, String poiDetail) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "productId");
        this.title = title;
        this.url = url;
        this.screen = screen;
        this.productId = productId;
        this.poiDetail = poiDetail;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Link)) {
            return false;
        }
        Link link = (Link) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.title, link.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.url, link.url) && kotlin.jvm.internal.Intrinsics.areEqual(this.screen, link.screen) && kotlin.jvm.internal.Intrinsics.areEqual(this.productId, link.productId) && kotlin.jvm.internal.Intrinsics.areEqual(this.poiDetail, link.poiDetail);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        String url = this.url;
        // A null url or screen adds 0 before the next multiply by 31. For example, with url null
        // the running value is title.hashCode() * 31 * 31.
        int hashCode2 = (hashCode + (url == null ? 0 : url.hashCode())) * 31;
        String screen = this.screen;
        // productId is required, so it is folded in without a null test.
        int c = strings.HashUtils.hash(this.productId, (hashCode2 + (screen == null ? 0 : screen.hashCode())) * 31, 31);
        String poiDetail = this.poiDetail;
        // The last field is added with no final multiply by 31, and adds 0 when null.
        return c + (poiDetail != null ? poiDetail.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Link(title=");
        sb.append(this.title);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", screen=");
        sb.append(this.screen);
        sb.append(", productId=");
        sb.append(this.productId);
        sb.append(", poiDetail=");
        return strings.HashUtils.appendField(sb, this.poiDetail, ")");
    }
}
