/*
 * Immutable tag and value pair. A null tag is rejected at construction, while value may be null.
 */
package app.ui3;

import kotlin.jvm.internal.Intrinsics;

public final class TagPair {

    public final String tag;
    public final String value;

    public TagPair(String tag, String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.value = value;
    }
}
