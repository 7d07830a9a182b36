/*
 * Singleton route keyed "selectTicket" that takes no arguments but answers one deep link built by
 * NavArgumentInitializer case 13, which sets a fixed URI pattern. Options come from
 * NavOptionsFactory.defaults(), and dispose does nothing.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import routing.NavOptionsFactory;
import navigation.NavEntry;

public final class SelectTicket implements NavEntry {
    public static final SelectTicket INSTANCE = new SelectTicket();

    @Override // navigation.NavEntry
    public String getKey() {
        return "selectTicket";
    }

    @Override // navigation.NavEntry
    public androidx.navigation.NavOptions getNavOptions() {
        return NavOptionsFactory.defaults();
    }

    @Override // navigation.NavEntry
    public void dispose() {
    }

    @Override // navigation.NavEntry
    public List getDeepLinks() {
        // Case 13 expects a NavDeepLinkDslBuilder, which navDeepLink supplies. Because its pattern
        // has no placeholders, getArguments can stay empty.
        return CollectionsKt.listOf(androidx.navigation.NavDeepLinkDslBuilderKt.navDeepLink(new NavArgumentInitializer(13)));
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof SelectTicket);
    }

    @Override // navigation.NavEntry
    public List getArguments() {
        return EmptyList.INSTANCE;
    }

    public int hashCode() {
        return -1829667579;
    }

    public String toString() {
        return "SelectTicket";
    }
}
