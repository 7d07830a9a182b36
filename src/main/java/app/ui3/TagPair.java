package app.ui3;

import app.wallet.ui.Intrinsics;

public final class TagPair {

    public final String tag;
    public final String value;

    /**
     * Only tag is checked for null; value may be null.
     */
    public TagPair(String tag, String str) {
        Intrinsics.checkParameterNotNull(tag, "tag");
        this.tag = tag;
        this.value = str;
    }
}
