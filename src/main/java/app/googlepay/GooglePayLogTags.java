/*
 * Holds a log tag taken once from TagFactory at class load, failing at load if it is null.
 */
package app.googlepay;

import app.logging.TagFactory;

import kotlin.jvm.internal.Intrinsics;

public abstract class GooglePayLogTags {
    public static final String tag;

    static {
        String tagValue = TagFactory.getTag();
        Intrinsics.checkNotNullExpressionValue(tagValue, "getTag()");
        tag = tagValue;
    }
}
