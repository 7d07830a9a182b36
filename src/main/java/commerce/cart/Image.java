/*
 * Pairs an image URL with optional pixel dimensions, compared and hashed on both. toString prints
 * null dimensions as the text null.
 */
package commerce.cart;

import kotlin.jvm.internal.Intrinsics;

public final class Image {

    public final ImageDimensions dimensions;

    public final String url;

    public Image(ImageDimensions dimensions, String url) {
        // Only url is required. dimensions may be null, which hashCode treats as 0.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        this.dimensions = dimensions;
        this.url = url;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Image)) {
            return false;
        }
        Image image2 = (Image) other;
        return Intrinsics.areEqual(this.dimensions, image2.dimensions) && Intrinsics.areEqual(this.url, image2.url);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // With null dimensions the hash equals url.hashCode(), since 0*31 adds nothing.
        return this.url.hashCode() + ((this.dimensions == null ? 0 : this.dimensions.hashCode()) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("Image(dimensions=");
        builder.append(this.dimensions);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(")");
        return builder.toString();
    }
}
