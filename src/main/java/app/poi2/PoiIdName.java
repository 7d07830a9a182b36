/*
 * Immutable pairing of an integer id with a non-null name; equality, hash and text use both, so
 * the same id with a different name counts as a different value.
 */
package app.poi2;

import kotlin.jvm.internal.Intrinsics;

public final class PoiIdName {
    public final int id;
    public final String name;

    public PoiIdName(int id, String name) {
        // Throws on a null name at construction, which lets hashCode call name.hashCode without
        // its own null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PoiIdName)) return false;
        PoiIdName that = (PoiIdName) other;
        if (this.id != that.id) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, that.name)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.id);
        int nameHash = this.name.hashCode();
        return result * 31 + nameHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PoiIdName(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(")");
        return sb.toString();
    }
}
