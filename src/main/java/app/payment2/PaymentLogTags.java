/*
 * Holds a log tag read once from TagFactory at class load and null-checked there; getTag2 returns
 * that same cached string.
 */
package app.payment2;

import app.logging.TagFactory;

import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentLogTags {
    public static final String tag;

    static {
        String tagValue = TagFactory.getTag();
        Intrinsics.checkNotNullExpressionValue(tagValue, "getTag()");
        tag = tagValue;
    }

    public static final String getTag2() {
        return tag;
    }
}
