package com.zenvinix.mobile.cedarfair.core.ui.navigation.topnavigation

import android.app.Application
import app.events2.EventChannel
import app.navigation.AccountRoute
import app.navigation.Search
import app.navigation.ShoppingCartRoute
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import navigation.Back
import navigation.NavigateWithAction
import navigation.NavigationDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import topnav.TopNavAction

/** Program A's top navigation bar: each button sends its navigation command to the navigation host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CfTopNavigationTest {

    @Test
    fun buttonsSendTheirNavigationCommands() = runBlocking {
        val dispatcher = NavigationDispatcher(EventChannel())
        val model = CfTopNavigationViewModel(dispatcher)
        val sent = async(start = CoroutineStart.UNDISPATCHED) { dispatcher.navigationEvents.take(4).toList() }

        model.onEvent(TopNavAction.ACCOUNT)
        model.onEvent(TopNavAction.CART)
        model.onEvent(TopNavAction.SEARCH)
        model.onEvent(TopNavAction.BACK)

        assertEquals(
            listOf(
                NavigateWithAction(AccountRoute.INSTANCE),
                NavigateWithAction(ShoppingCartRoute.INSTANCE),
                NavigateWithAction(Search.INSTANCE),
                Back.INSTANCE,
            ),
            sent.await(),
        )
    }
}
