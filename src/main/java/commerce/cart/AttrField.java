/*
 * Holds one name/value attribute pair as an immutable value, with equality, hashing and text form
 * all based on both strings.
 */
package commerce.cart;

import kotlin.jvm.internal.Intrinsics;

public final class AttrField {

    public final String name;

    public final String value;

    /**
     * Both arguments must be non-null. The Kotlin null check throws before any field is set, so a
     * constructed instance never holds null.
     */
    public AttrField(String name, String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AttrField)) {
            return false;
        }
        AttrField attrField = (AttrField) other;
        return Intrinsics.areEqual(this.name, attrField.name) && Intrinsics.areEqual(this.value, attrField.value);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The name is weighted by 31 and the value is added. Name "a" (97) and value "b" (98) give
        // 97*31+98 = 3105, while swapping them gives 3135.
        return this.value.hashCode() + (this.name.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("AttrField(name=");
        builder.append(this.name);
        builder.append(", value=");
        return strings.HashUtils.appendField(builder, this.value, ")");
    }
}
