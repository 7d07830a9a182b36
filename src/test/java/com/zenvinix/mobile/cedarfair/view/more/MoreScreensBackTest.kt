package com.zenvinix.mobile.cedarfair.view.more

import android.app.Application
import app.about.AboutThisAppDefaults
import app.common.CommonAction
import app.events2.EventChannel
import com.zenvinix.mobile.cedarfair.view.aboutthisapp.AboutThisAppViewModel
import com.zenvinix.mobile.cedarfair.view.more.contactus.ContactUsViewModel
import com.zenvinix.mobile.cedarfair.view.more.faq.FaqViewModel
import com.zenvinix.mobile.cedarfair.view.more.myrewards.MyRewardsViewModel
import com.zenvinix.mobile.cedarfair.view.more.offers.OffersViewModel
import faq.FaqAction
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import myrewards.MyRewardsAction
import navigation.Back
import navigation.Navigator
import offers.OffersEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Program A's "more" pages (contact us, FAQ, my rewards, offers, about this app): each page's back button leaves it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreScreensBackTest {

    @Test
    fun eachPageGoesBack() = runBlocking {
        val navigator = Navigator(EventChannel())
        val sent = async(start = CoroutineStart.UNDISPATCHED) { navigator.navigationEvents.take(5).toList() }

        ContactUsViewModel(navigator).onEvent(CommonAction.DEFAULT)
        FaqViewModel(navigator).onEvent(FaqAction)
        MyRewardsViewModel(navigator).onEvent(MyRewardsAction)
        OffersViewModel(navigator).onEvent(OffersEvent.Back)
        AboutThisAppViewModel(navigator).onEvent(AboutThisAppDefaults.INSTANCE)

        assertEquals(List(5) { Back.INSTANCE }, sent.await())
    }
}
