/*
 * Home event wrapping a non-null Link. Equality and hashing delegate to Link's own equals and
 * hashCode, and toString embeds the link's text form.
 */
package app.home;

import content.Link;

public final class OnLinkClick extends HomeEvent {
    public final Link link;

    public OnLinkClick(Link link) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(link, "link");
        this.link = link;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof OnLinkClick) && kotlin.jvm.internal.Intrinsics.areEqual(this.link, ((OnLinkClick) other).link);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.link.hashCode();
    }

    @Override
    public final String toString() {
        return "OnLinkClick(link=" + this.link + ")";
    }
}
