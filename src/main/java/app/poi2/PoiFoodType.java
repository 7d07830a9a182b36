/*
 * Pairs an int id with a required name, failing on a null name, comparing both fields in equals
 * and hashing as 31 * id + name.hashCode(), so id 3 with name "C" gives 93 + 67 = 160.
 */
package app.poi2;

import kotlin.jvm.internal.Intrinsics;
public final class PoiFoodType {
    public final int id;

    public final String name;

    public PoiFoodType(int id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PoiFoodType)) {
            return false;
        }
        PoiFoodType poiFoodType = (PoiFoodType) other;
        // id is compared first as an int, so differing ids return false before the name is read.
        if (this.id != poiFoodType.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, poiFoodType.name)) {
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
        StringBuilder sb = new StringBuilder("PoiFoodType(id=");
        sb.append(this.id);
        sb.append(", name=");
        return strings.HashUtils.appendField(sb, this.name, ")");
    }
}
