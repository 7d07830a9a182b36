/*
 * Argument carrying a string array under one fixed key. Equality, hashing and text all work on the
 * array's contents rather than its identity.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class StringArrayArg extends Argument {
    public final String key;
    public final String[] value;

    public StringArrayArg(String[] value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Every instance uses this same literal key, whatever array it holds.
        this.key = "variant_skus";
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
        if (!(other instanceof StringArrayArg)) {
            return false;
        }
        StringArrayArg stringArrayArg = (StringArrayArg) other;
        if (!Intrinsics.areEqual(this.key, stringArrayArg.key)) {
            return false;
        }
        // Compares the arrays' content, agreeing with the content-based hashCode.
        if (!Arrays.equals(this.value, stringArrayArg.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes element by element, so two distinct arrays with the same strings
        // give equal hashes, matching the content check in equals.
        return (this.key.hashCode() * 31) + Arrays.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Array toString would print only an identity string, so Arrays.toString is used to list
        // the elements.
        String arrays = Arrays.toString(this.value);
        return "StringArrayArg(key=" + this.key + ", value=" + arrays + ")";
    }
}
