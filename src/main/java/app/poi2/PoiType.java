/*
 * Immutable pairing of an integer id with a non-null type name; equality, hash and text use both
 * fields, so equal ids with different names are different values.
 */
package app.poi2;

import kotlin.jvm.internal.Intrinsics;

public final class PoiType {
    public final int id;
    public final String name;

    public PoiType(int id, String name) {
        // Throws on a null name, so hashCode can call name.hashCode directly.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PoiType)) return false;
        PoiType that = (PoiType) other;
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
        StringBuilder sb = new StringBuilder("PoiType(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(")");
        return sb.toString();
    }
}
