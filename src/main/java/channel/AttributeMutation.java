/*
 * Attribute operation carrying a name, a long value and a timestamp.
 */
package channel;

import kotlin.jvm.internal.Intrinsics;

public final class AttributeMutation extends AttributeOperation {

    public final String name;

    public final long value;

    public final long timestamp;

    public AttributeMutation(String name, long j, long j2, int i) {
        // Code 1 makes a set operation; every other code, such as 0 or 2, makes a remove.
        super(i != 1 ? "remove" : "set");
        // A null name throws here, before any field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = j;
        this.timestamp = j2;
    }
}
