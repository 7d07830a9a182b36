package app.auth.model;

import kotlin.jvm.internal.Intrinsics;
public final class OtherEvent extends AuthEvent {
    public final String name;

    public OtherEvent(String str) {
        super();
        // The name is required, and equality, hashing and text depend only on it.
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, ((OtherEvent) obj).name);
    }

    public int hashCode() {
        return this.name.hashCode();
    }

    public String toString() {
        return strings.HashUtils.appendField(new StringBuilder("Other(name="), this.name, ")");
    }
}
