/*
 * Pairs an image vector with an int of configuration flags as a value, so equality and hashing
 * depend on both fields.
 */
package imagecache;

import kotlin.jvm.internal.Intrinsics;
import vectors.ImageVector;

public final class ImageVectorEntry {
    public final int configFlags;
    public final ImageVector imageVector;

    /**
     * The vector is stored by reference, and equals delegates to its own equals.
     */
    public ImageVectorEntry(ImageVector imageVector, int configFlags) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageVectorEntry)) {
            return false;
        }
        ImageVectorEntry imageVectorEntry = (ImageVectorEntry) other;
        return Intrinsics.areEqual(this.imageVector, imageVectorEntry.imageVector) && this.configFlags == imageVectorEntry.configFlags;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the hash is vectorHash*31 + configFlags. For
        // example, vector hash 2 and flags 3 give 65. imageVector must be non-null for this to
        // work.
        return Integer.hashCode(this.configFlags) + (this.imageVector.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageVectorEntry(imageVector=");
        sb.append(this.imageVector);
        sb.append(", configFlags=");
        return strings.HashUtils.appendField(sb, this.configFlags, ')');
    }
}
