package app.home;

import content.Link;

/**
 * Tap on a content link. The link is required, and equality and the hash code come from Link's own
 * definitions.
 */
public final class OnLinkClick extends HomeEvent {
    public final Link link;

    public OnLinkClick(Link link) {
        iq.d0_2.m(link, "link");
        this.link = link;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OnLinkClick) && iq.d0_2.h(this.link, ((OnLinkClick) obj).link);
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
