/*
 * TextResource naming a string resource id plus format arguments, with value equality over both.
 * Two instances are equal when their ids match and their argument arrays hold equal elements in
 * the same order. hashCode is the array's content hash plus 31 times the id's hash.
 */
package ui.text;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class IdTextResource extends TextResource {
    /**
     * The array is stored as given, so changing its elements later changes both equality and hash.
     */
    public final Object[] formatArgs;
    public final int resourceId;

    public IdTextResource(int resourceId, Object[] formatArgs) {
        this.resourceId = resourceId;
        this.formatArgs = formatArgs;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdTextResource)) {
            return false;
        }
        IdTextResource idTextResource = (IdTextResource) other;
        if (this.resourceId != idTextResource.resourceId) {
            return false;
        }
        // The arguments array is compared by contents, matching hashCode and toString.
        return Arrays.equals(this.formatArgs, idTextResource.formatArgs);
    }

    public final int hashCode() {
        // Arrays.hashCode gives 0 for a null array, and Arrays.equals treats two null arrays as
        // equal, so a null formatArgs is handled consistently.
        return Arrays.hashCode(this.formatArgs) + (Integer.hashCode(this.resourceId) * 31);
    }

    public final String toString() {
        return "IdTextResource(id=" + this.resourceId + ", formatArgs=" + Arrays.toString(this.formatArgs) + ")";
    }
}
