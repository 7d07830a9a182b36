package app.tickets2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.Iterator;

public final class AddonTypeLookup {
    /**
     * Returns the first constant whose label matches value ignoring case, scanning in
     * declaration order; with no match, defaultValue is returned, so the result is never null.
     */
    public static AddonType fromLabel(String value, AddonType defaultValue) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        Iterator iterator = AddonType.getEntries().iterator();
        Object next;
        while (true) {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
            if (StringsKt.equals(((AddonType) next).getLabel(), value, true)) {
                break;
            }
        }
        AddonType addonType = (AddonType) next;
        return addonType == null ? defaultValue : addonType;
    }
}
