/*
 * Immutable serializable value describing a link by title, url, screen, productId and poiDetail,
 * where url, screen and poiDetail may be null. equals, hashCode and toString all use the five
 * fields in the same order. The public constructor rejects a null title or productId. The mask
 * constructor is the one LinkSerializer.deserialize calls: it receives a bitmask of the fields
 * actually read and refuses to build a Link unless every one of them was present.
 */
package mobile;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;


@Serializable
public final class Link
{
    /**
     * Exposes serializer() so callers can reach LinkSerializer.INSTANCE through the class.
     */
    @NotNull
    public static final LinkCompanion Companion;
    public final String title;
    public final String url;
    public final String screen;
    public final String productId;
    public final String poiDetail;
    
    static {
        Companion = new LinkCompanion();
    }
    
    public Link(final int n, final String title, final String url, final String screen, final String productId, final String poiDetail) {
        // 31 is binary 11111, one bit per field in descriptor order (title 0x1, url 0x2, screen
        // 0x4, productId 0x8, poiDetail 0x10). For example, a mask of 0x17 lacks the 0x8 bit, so
        // productId was never read and the missing-field exception is raised.
        if (31 != (n & 0x1F)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(n, 31, LinkSerializer.descriptor);
            throw null;
        }
        this.title = title;
        this.url = url;
        this.screen = screen;
        this.productId = productId;
        this.poiDetail = poiDetail;
    }
    
    /**
     * Takes no mask; only title and productId are checked for null.
     */
    public Link(final String title, final String url, final String screen, final String productId, final String poiDetail) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "productId");
        this.title = title;
        this.url = url;
        this.screen = screen;
        this.productId = productId;
        this.poiDetail = poiDetail;
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof Link && kotlin.jvm.internal.Intrinsics.areEqual(this.title, ((Link)o).title) && kotlin.jvm.internal.Intrinsics.areEqual(this.url, ((Link)o).url) && kotlin.jvm.internal.Intrinsics.areEqual(this.screen, ((Link)o).screen) && kotlin.jvm.internal.Intrinsics.areEqual(this.productId, ((Link)o).productId) && kotlin.jvm.internal.Intrinsics.areEqual(this.poiDetail, ((Link)o).poiDetail));
    }
    
    @Override
    public int hashCode() {
        // url, screen and poiDetail each add 0 when null. title is hashed without a guard because
        // both ways in give it a non-null value.
        return strings.HashUtils.hash(this.productId, ((this.title.hashCode() * 31 + ((this.url == null) ? 0 : this.url.hashCode())) * 31 + ((this.screen == null) ? 0 : this.screen.hashCode())) * 31, 31) + ((this.poiDetail == null) ? 0 : this.poiDetail.hashCode());
    }
    
    @Override
    public String toString() {
        return strings.HashUtils.appendField(new StringBuilder("Link(title=").append(this.title).append(", url=").append(this.url).append(", screen=").append(this.screen).append(", productId=").append(this.productId).append(", poiDetail="), this.poiDetail, ")");
    }
}
