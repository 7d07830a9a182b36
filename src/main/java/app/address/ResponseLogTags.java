package app.address;

import app.tags.TagUtils;
import app.wallet.ui.NullChecks;

public abstract class ResponseLogTags {
    public static final String TAG;

    static {
        // Resolved once at class load; a null tag makes class initialization fail.
        String tag = TagUtils.getTag();
        NullChecks.checkNotNullWithMessage(tag, "getTag()");
        TAG = tag;
    }
}
