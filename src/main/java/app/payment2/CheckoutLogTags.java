/*
 * Holds a log tag taken once from TagFactory at class load, throwing at load if it is null.
 */
package app.payment2;

import app.logging.TagFactory;

import kotlin.jvm.internal.Intrinsics;

public abstract class CheckoutLogTags {
    public static final String tag;

    static {
        String tagValue = TagFactory.getTag();
        Intrinsics.checkNotNullExpressionValue(tagValue, "getTag()");
        tag = tagValue;
    }
}
