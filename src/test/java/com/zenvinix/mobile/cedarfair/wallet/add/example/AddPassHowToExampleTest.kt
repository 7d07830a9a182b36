package com.zenvinix.mobile.cedarfair.wallet.add.example

import android.app.Application
import app.common2.DefaultPlaceholder
import app.events2.EventChannel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.Back
import navigation.NavigationDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Program A's add-pass how-to example: its close button (the screen's one event) goes back to the form. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddPassHowToExampleTest {

    @Test
    fun closingTheExampleGoesBack() = runBlocking {
        val dispatcher = NavigationDispatcher(EventChannel())
        val sent = async(start = CoroutineStart.UNDISPATCHED) { dispatcher.navigationEvents.first() }

        AddPassHowToExampleViewModel(dispatcher).onEvent(DefaultPlaceholder.INSTANCE)

        assertEquals(Back.INSTANCE, sent.await())
    }
}
