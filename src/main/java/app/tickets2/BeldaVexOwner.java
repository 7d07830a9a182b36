/*
 * Immutable owner record pairing a name with a picture string. Both fields take part in equality,
 * hashing and text.
 */
package app.tickets2;

import kotlin.jvm.internal.Intrinsics;

public final class BeldaVexOwner {

    public final String name;
    public final String picture;

    /**
     * Both name and picture must be non-null, and the check throws naming the parameter at fault.
     */
    public BeldaVexOwner(String name, String picture) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(picture, "picture");
        this.name = name;
        this.picture = picture;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BeldaVexOwner)) {
            return false;
        }
        BeldaVexOwner beldaVexOwner = (BeldaVexOwner) other;
        return Intrinsics.areEqual(this.name, beldaVexOwner.name) && Intrinsics.areEqual(this.picture, beldaVexOwner.picture);
    }

    @Override
    public final int hashCode() {
        // Hashes as nameHash * 31 + pictureHash, so name hash 1 and picture hash 2 give 33.
        // Swapping the two strings changes the result.
        return this.picture.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BeldaVexOwner(name=" + this.name + ", picture=" + this.picture + ")";
    }
}
