/*
 * Immutable value recording whether a form input is required; equality, hash and text form depend
 * only on that flag.
 */
package app.forms;

public final class ValidatableInfo {
    public final boolean isRequired;

    public ValidatableInfo(boolean isRequired) {
        this.isRequired = isRequired;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidatableInfo)) {
            return false;
        }
        // Instances are equal exactly when their flags match, so any two instances marked required
        // are interchangeable.
        return this.isRequired == ((ValidatableInfo) other).isRequired;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isRequired);
    }

    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("ValidatableInfo(isRequired="), this.isRequired, ')');
    }
}
