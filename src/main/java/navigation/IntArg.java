/*
 * Keyed integer argument treated as a value: two instances are equal only when both the key and
 * the int match.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

public final class IntArg extends Argument {
    public final String key;
    public final int value;

    public IntArg(String key, int value) {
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
        if (!(other instanceof IntArg)) {
            return false;
        }
        IntArg intArg = (IntArg) other;
        if (!Intrinsics.areEqual(this.key, intArg.key)) {
            return false;
        }
        if (this.value != intArg.value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination. Integer.hashCode of an int is the int itself,
        // so key hash h and value 5 give h*31+5. The key must be non-null here.
        return (this.key.hashCode() * 31) + Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "IntArg(key=" + this.key + ", value=" + this.value + ")";
    }
}
