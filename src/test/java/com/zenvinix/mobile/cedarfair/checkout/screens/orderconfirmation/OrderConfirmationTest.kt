package com.zenvinix.mobile.cedarfair.checkout.screens.orderconfirmation

import android.app.Application
import app.events2.EventChannel
import app.navigation.OrderSummaryRoute
import confirmation.ContinueClick
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.NavigateWithAction
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Program A's order confirmation: continuing goes on to the order summary. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderConfirmationTest {

    @Test
    fun continueOpensTheOrderSummary() = runBlocking {
        val navigator = Navigator(EventChannel())
        val sent = async(start = CoroutineStart.UNDISPATCHED) { navigator.navigationEvents.first() }

        OrderConfirmationViewModel(navigator).onEvent(ContinueClick)

        assertEquals(NavigateWithAction(OrderSummaryRoute.INSTANCE), sent.await())
    }
}
