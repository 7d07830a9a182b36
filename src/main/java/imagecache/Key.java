/*
 * Key value combining a resource id with a theme, so the same id under two different themes gives
 * two distinct keys.
 */
package imagecache;

import android.content.res.Resources;
import kotlin.jvm.internal.Intrinsics;
public final class Key {
    public final int id;
    public final Resources.Theme theme;

    /**
     * Arguments come id first, while equals, hashCode and toString handle the theme first.
     */
    public Key(int resId, Resources.Theme theme) {
        this.theme = theme;
        this.id = resId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Key)) {
            return false;
        }
        Key key = (Key) other;
        return Intrinsics.areEqual(this.theme, key.theme) && this.id == key.id;
    }

    @Override
    public final int hashCode() {
        // theme must be non-null here. The hash is themeHash*31 + id, so theme hash 1 and id 7
        // give 38.
        return Integer.hashCode(this.id) + (this.theme.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Key(theme=");
        sb.append(this.theme);
        sb.append(", id=");
        return strings.HashUtils.appendField(sb, this.id, ')');
    }
}
