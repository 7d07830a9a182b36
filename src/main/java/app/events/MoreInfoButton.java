/*
 * Immutable value holding a button's non-null title and url, with equality, hashing and text form
 * based on both fields.
 */
package app.events;

import kotlin.jvm.internal.Intrinsics;
public final class MoreInfoButton {
    public final String title;
    public final String url;

    public MoreInfoButton(final String title, final String url) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        this.title = title;
        this.url = url;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MoreInfoButton)) {
            return false;
        } else {
            final MoreInfoButton moreInfoButton = (MoreInfoButton)other;
            if (!Intrinsics.areEqual(this.title, moreInfoButton.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, moreInfoButton.url)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Both fields are non-null by construction, so no null guards are needed. For example,
        // title "a" (hash 97) and url "b" (hash 98) give 97 * 31 + 98 = 3105.
        return this.title.hashCode() * 31 + this.url.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("MoreInfoButton(title=");
        builder.append(this.title);
        builder.append(", url=");
        return strings.HashUtils.appendField(builder, this.url, ")");
    }
}
