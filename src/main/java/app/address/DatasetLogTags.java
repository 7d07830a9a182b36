/*
 * Holds the log tag that AddressDatasetRequest uses, read once from TagFactory when the class
 * loads.
 */
package app.address;

import app.logging.TagFactory;
import kotlin.jvm.internal.Intrinsics;

public abstract class DatasetLogTags {
    public static final String TAG;

    static {
        String tag = TagFactory.getTag();
        kotlin.jvm.internal.Intrinsics.checkNotNull(tag, "getTag()");
        TAG = tag;
    }
}
