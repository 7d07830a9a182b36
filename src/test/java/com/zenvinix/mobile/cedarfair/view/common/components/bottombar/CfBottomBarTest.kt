/*
 * Drives CfBottomBarViewModel directly with a Navigator over a fresh EventChannel and records what
 * the navigator emits. The collector takes one event per bottom-bar item plus one for back, so it
 * completes once every click has been seen.
 */
package com.zenvinix.mobile.cedarfair.view.common.components.bottombar

import android.app.Application
import app.events2.EventChannel
import bottomnav.BottomNavItem
import bottomnav.OnBottomNavBackClick
import bottomnav.OnBottomNavItemClick
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import navigation.Back
import navigation.NavigateWithAction
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Program A's bottom bar: each of its entries opens its tab's route, and back pops the stack. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CfBottomBarTest {

    @Test
    fun eachEntryOpensItsTabAndBackGoesBack() = runBlocking {
        val navigator = Navigator(EventChannel())
        val model = CfBottomBarViewModel(navigator)
        @Suppress("UNCHECKED_CAST")
        val items = model.uiState.value.bottomNavItems as List<BottomNavItem>
        // UNDISPATCHED runs the collector at once, up to its first suspension, so it is already
        // collecting before the clicks below are sent.
        val sent = async(start = CoroutineStart.UNDISPATCHED) { navigator.navigationEvents.take(items.size + 1).toList() }

        items.forEach { model.onEvent(OnBottomNavItemClick(it.mainDestination)) }
        model.onEvent(OnBottomNavBackClick)

        // The expected list keeps click order, with Back last.
        assertEquals(items.map { NavigateWithAction(it.mainDestination) } + Back.INSTANCE, sent.await())
    }
}
