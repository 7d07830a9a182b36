/*
 * Pairs a URL colour held as a long with a callback for string-link clicks, and compares instances
 * by value. equals compares the colours with w_2.c and the callbacks with Intrinsics.areEqual.
 * hashCode adds the callback's hash to 31 times the colour's Long hash, and toString formats the
 * colour through w_2.i.
 */
package ui.text;

import kotlin.jvm.internal.Intrinsics;

import o2.w_2;

import kotlin.jvm.functions.Function1;

public final class CopierContext {
    public final Function1 onStringLinkClick;
    public final long urlColor;

    public CopierContext(long urlColor, Function1 onStringLinkClick) {
        this.urlColor = urlColor;
        this.onStringLinkClick = onStringLinkClick;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CopierContext)) {
            return false;
        }
        CopierContext copierContext = (CopierContext) other;
        if (w_2.c(this.urlColor, copierContext.urlColor) && kotlin.jvm.internal.Intrinsics.areEqual(this.onStringLinkClick, copierContext.onStringLinkClick)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // For example, a colour hash of 1 and a callback hash of 5 give 5 + 31 = 36.
        return this.onStringLinkClick.hashCode() + (Long.hashCode(this.urlColor) * 31);
    }

    public final String toString() {
        return "CopierContext(urlColor=" + w_2.i(this.urlColor) + ", onStringLinkClick=" + this.onStringLinkClick + ")";
    }
}
