/*
 * Pairs an int id with a required name, failing on a null name, comparing both fields in equals
 * and hashing as 31 * id + name.hashCode(), so id 2 with name "A" gives 62 + 65 = 127.
 */
package app.poi2;

import kotlin.jvm.internal.Intrinsics;
public final class PoiAudience {
    public final int id;

    public final String name;

    public PoiAudience(int id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PoiAudience)) {
            return false;
        }
        PoiAudience poiAudience = (PoiAudience) other;
        // id is compared first as an int, so differing ids return false before the name is read.
        if (this.id != poiAudience.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, poiAudience.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PoiAudience(id=");
        sb.append(this.id);
        sb.append(", name=");
        return strings.HashUtils.appendField(sb, this.name, ")");
    }
}
