package search

import navigation.NavEntry

/**
 * One quick link of the search (`SearchLinks` builds four, SearchViewModel
 * opens one): its title and label, the screen it opens or, for the shop, the flag that opens the shop's address.
 */
class SearchLink(
    @JvmField val title: Int,
    @JvmField val iconSize: Int,
    @JvmField val destination: NavEntry?,
    @JvmField val isAcceptDiningPlan: Boolean?,
    @JvmField val label: Int,
    @JvmField val testTag: String,
)
