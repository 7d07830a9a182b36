package app.address;

import app.tags.TagUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class DatasetLogTags {
    public static final String TAG;

    static {
        // Resolved once at class load; a null tag makes class initialization fail.
        String tag = TagUtils.getTag();
        kotlin.jvm.internal.Intrinsics.checkNotNull(tag, "getTag()");
        TAG = tag;
    }
}
