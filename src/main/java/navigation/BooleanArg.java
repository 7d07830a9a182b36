/*
 * Named boolean navigation argument whose key and value decide equality, hashing and its text
 * form; getKey exposes the key to the Argument base.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanArg extends Argument {
    public final String key;
    public final boolean value;

    public BooleanArg(String key, boolean value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BooleanArg)) {
            return false;
        }
        BooleanArg booleanArg = (BooleanArg) other;
        if (!Intrinsics.areEqual(this.key, booleanArg.key)) {
            return false;
        }
        return this.value == booleanArg.value;
    }

    @Override
    public final int hashCode() {
        // Example: key "a" (hash 97) with value true gives 97*31 + Boolean.hashCode(true) = 3007 +
        // 1231 = 4238, while value false would add 1237 instead.
        return Boolean.hashCode(this.value) + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BooleanArg(key=" + this.key + ", value=" + this.value + ")";
    }
}
