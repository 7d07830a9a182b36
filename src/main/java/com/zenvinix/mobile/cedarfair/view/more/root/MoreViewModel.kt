/*
 * Supplies the More screen with a fixed starting menu and turns menu taps into navigation. The
 * initial MoreState holds one section of three items, each with weight 10, a string resource label
 * and a labelProperty key; its remaining fields start as an empty list and two nulls. Static item
 * taps go to the item's route through the navigator, while dynamic item taps hand their URL to the
 * link handler.
 */
package com.zenvinix.mobile.cedarfair.view.more.root

import com.cedarfair.dorneypark.R
import links.LinkHandler
import menu.MoreMenuItem
import menu.MoreSection
import more.MoreAction
import more.MoreDynamicMenuMapper
import app.more.actions.MoreState
import app.more.actions.OnDynamicMenuItemClick
import app.more.actions.OnMenuItemClick
import navigation.Navigator
import app.remoteconfig.RemoteConfigRepository
import app.navigation.AboutThisAppRoute
import app.navigation.CfTopBarRoute
import routes.UpcomingEventsRoute
import app.tickets.CacheExpiryProvider
import app.tickets.TicketListFetcher
import app.flow4.BaseViewModel

/**
 * The menu is built inside the constructor's initialState argument, so every new instance starts
 * from the same three items.
 */
class MoreViewModel(
    private val navigationDispatcher: Navigator,
    val menuProvider: TicketListFetcher,
    val pageProvider: CacheExpiryProvider,
    private val linkHandler: LinkHandler,
    private val moreDynamicMenuMapper: MoreDynamicMenuMapper,
    remoteConfigStore: RemoteConfigRepository,
) : BaseViewModel<MoreState, MoreAction>(
    initialState = MoreState(
        listOf(
            MoreSection(
                sectionLabelId = R.string.more_show_offers_more,
                labelProperty = "label_shows_offers_more",
                moreItems = mutableListOf(
                    MoreMenuItem(
                        labelId = R.string.more_upcoming_events,
                        weight = 10,
                        route = UpcomingEventsRoute,
                        labelProperty = "link_upcoming_shows_events"
                    ),
                    MoreMenuItem(
                        labelId = R.string.iwantto_browse_products,
                        weight = 10,
                        route = CfTopBarRoute,
                        labelProperty = "link_browse_products"
                    ),
                    MoreMenuItem(
                        labelId = R.string.account_about_this_app,
                        weight = 10,
                        route = AboutThisAppRoute.INSTANCE,
                        labelProperty = "link_about_this_app"
                    )
                )
            )
        ),
        emptyList<Any>(), null, null
    )
) {
    // An item whose route is null is skipped by the safe call, so tapping it has no effect.
    override suspend fun onEvent(event: MoreAction) {
        when (event) {
            is OnMenuItemClick -> event.item.route?.let { navigationDispatcher.navigateToAction(it) }
            is OnDynamicMenuItemClick -> {
                linkHandler.handle(event.url)
            }
        }
    }
}
