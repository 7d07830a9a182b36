/*
 * Keyed string argument treated as a value: equality requires both the key and the value to match.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

public final class StringArg extends Argument {
    public final String key;
    public final String value;

    public StringArg(String key, String value) {
        // Only the value is null-checked, so the key may still be null at construction.
        Intrinsics.checkNotNullParameter(value, "value");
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
        if (!(other instanceof StringArg)) {
            return false;
        }
        StringArg stringArg = (StringArg) other;
        if (!Intrinsics.areEqual(this.key, stringArg.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, stringArg.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes key hash times 31 plus value hash. A null key passes the constructor but throws
        // here.
        return (this.key.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Appends key and value around fixed labels and hands the value and closing parenthesis to
        // HashUtils.appendField.
        return strings.HashUtils.appendField(new StringBuilder("StringArg(key=").append(this.key).append(", value="), this.value, ")");
    }
}
