/*
 * Action holding a non-null URL; equality, hash code and string form depend only on that URL.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class OnViewDetailsClick extends EventDetailsAction {

    public final String url;

    public OnViewDetailsClick(String url) {
        super();
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnViewDetailsClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, ((OnViewDetailsClick) other).url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        // Passes a builder started with "OnViewDetailsClick(url=", the URL and ")" to
        // HashUtils.concat and returns its result.
        return strings.HashUtils.concat(new StringBuilder("OnViewDetailsClick(url="), this.url, ")");
    }
}
