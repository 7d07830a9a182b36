package content;

import kotlin.jvm.internal.Intrinsics;

/**
 * Title and productId are required; url, screen and poiDetail may be null.
 */
public final class Link {
    public final String poiDetail;
    public final String productId;
    public final String screen;
    public final String title;
    public final String url;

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
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Link)) {
            return false;
        }
        Link link = (Link) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.title, link.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.url, link.url) && kotlin.jvm.internal.Intrinsics.areEqual(this.screen, link.screen) && kotlin.jvm.internal.Intrinsics.areEqual(this.productId, link.productId) && kotlin.jvm.internal.Intrinsics.areEqual(this.poiDetail, link.poiDetail);
    }

    @Override
    public final int hashCode() {
        // Nullable fields contribute 0 to the hash, so a null url and a url whose hash is 0
        // collide without breaking equals.
        int hashCode = this.title.hashCode() * 31;
        String str = this.url;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.screen;
        int c = strings.HashUtils.hash(this.productId, (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31, 31);
        String str3 = this.poiDetail;
        return c + (str3 != null ? str3.hashCode() : 0);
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
