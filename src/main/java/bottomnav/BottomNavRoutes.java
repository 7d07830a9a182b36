/*
 * Builds, once when the class is loaded, one immutable collection of navigation entries: the
 * destinations of each bottom nav item, flattened, plus the search, search map and favourites
 * entries.
 */
package bottomnav;

import app.navigation.MyFavourites;
import app.navigation.Search;
import app.navigation.SearchMap;

import app.poidetails.ArrayUtils;

import collections.CollectionAppender;
import collections.CollectionJoiner;

import builders.NavEntrySet;

import navigation.NavEntry;

import java.util.ArrayList;
import java.util.Collection;

public abstract class BottomNavRoutes {
    // Destinations of every bottom nav item plus the search and favourites routes.
    public static final NavEntrySet routes;

    static {
        NavEntrySet set = ArrayUtils.createMutableSet();
        Iterable entries = BottomNavItem.getEntries();
        ArrayList list = new ArrayList<>();
        for (BottomNavItem item : (Iterable<BottomNavItem>) entries) {
            // Each item's destinations are appended into list, which is flattened once more before
            // the set is filled.
            CollectionAppender.flatMapTo((Iterable) item.getDestinations(), list);
        }
        set.addAll((Collection) CollectionJoiner.flatten(list));
        set.addAll((Collection) ArrayUtils.asList(new NavEntry[]{Search.INSTANCE, SearchMap.INSTANCE, MyFavourites.INSTANCE}));
        routes = ArrayUtils.toImmutableSet(set);
    }
}
