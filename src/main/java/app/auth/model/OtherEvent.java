/*
 * Wraps a named auth event that has no dedicated type. Equality and hash depend only on the name,
 * so two instances with the same name are interchangeable.
 */
package app.auth.model;

import kotlin.jvm.internal.Intrinsics;
public final class OtherEvent extends AuthEvent {
    public final String name;

    public OtherEvent(String name) {
        super();
        // A null name throws here, so hashCode can call name.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OtherEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, ((OtherEvent) other).name);
    }

    public int hashCode() {
        return this.name.hashCode();
    }

    public String toString() {
        return strings.HashUtils.appendField(new StringBuilder("Other(name="), this.name, ")");
    }
}
