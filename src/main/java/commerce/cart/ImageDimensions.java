/*
 * Holds the height and width of an image as two ints, with value equality on both.
 */
package commerce.cart;

public final class ImageDimensions {
    public final int height;
    public final int width;

    /**
     * Arguments come height first, then width. No range check is made, so zero or negative sizes
     * are stored as given.
     */
    public ImageDimensions(int height, int width) {
        this.height = height;
        this.width = width;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageDimensions)) {
            return false;
        }
        ImageDimensions imageDimensions = (ImageDimensions) other;
        return this.height == imageDimensions.height && this.width == imageDimensions.width;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Height is the weighted field. Height 100 and width 200 give 100*31+200 = 3300, while
        // height 200 and width 100 give 6300.
        return Integer.hashCode(this.width) + (Integer.hashCode(this.height) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("ImageDimensions(height=");
        builder.append(this.height);
        builder.append(", width=");
        return strings.HashUtils.appendField(builder, this.width, ")");
    }
}
