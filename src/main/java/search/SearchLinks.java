/*
 * Builds a fixed list of four search links at class load, in the order map, wallet, FAQ and shop.
 */
package search;

import com.cedarfair.dorneypark.R;

import java.util.List;

import app.navigation.FaqRoute;
import app.navigation.SearchMap;
import app.navigation.WalletRoute;
import kotlin.collections.CollectionsKt;

public abstract class SearchLinks {
    public static final List links;

    static {
        // Each link pairs a title string resource, an integer, a destination route, a Boolean, a
        // label resource and a tag; the shop entry has no route and Boolean.TRUE instead, while
        // the other three carry a route and null.
        SearchLink[] searchLinks = {
                new SearchLink(R.string.search_explore_map_title, 16, SearchMap.INSTANCE, null,
                        R.string.search_map_title, "link_map"),
                new SearchLink(R.string.explore_title, 16,
                        WalletRoute.INSTANCE, null, R.string.search_passes_and_tickets,
                        "link_wallet"),
                new SearchLink(R.string.search_read, 16,
                        FaqRoute.INSTANCE, null, R.string.account_faq,
                        "link_faq"),
                new SearchLink(R.string.search_shop_for, 4,
                        null, Boolean.TRUE, R.string.search_products,
                        "link_shop")};
        links = CollectionsKt.listOf(searchLinks);
    }
}
