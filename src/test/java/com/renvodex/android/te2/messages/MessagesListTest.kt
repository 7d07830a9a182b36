package com.renvodex.android.te2.messages

import android.app.Application
import com.google.android.gms.tasks.Task
import com.renvodex.android.te2.messages.dataprovider.MessagesModuleInteractor
import com.renvodex.android.te2.messages.util.MessagesUtility
import com.renvodex.android.te2.messages.util.SharedPrefsUtils
import com.renvodex.te2.core.DataCallback
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.model.MessageType
import com.renvodex.te2.core.network.BaseModuleConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandInServer

/** The message list of a venue, fetched by the messages module with the offer of an offer message, and marked read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagesListTest {

    /**
     * Idles the main looper every 20 ms so that main-thread callbacks which complete the task can
     * run, giving up after 10 s; task.result then throws if the task is still incomplete or has
     * failed.
     */
    private fun <T> await(task: Task<T>): T {
        val until = System.currentTimeMillis() + 10000
        while (!task.isComplete && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return task.result
    }

    @Test
    fun venueMessagesAreFetchedWithTheirOfferAndMarkedRead() {
        val app = RuntimeEnvironment.getApplication()
        StandInServer(0).use { server ->
            val interactor = object : MessagesModuleInteractor {
                override fun fetchPushToken(callback: DataCallback<String>) {}
                override fun log(priority: Int, tag: String?, msg: String?) {}
            }
            val config = MessagesModuleConfig(interactor,
                    BaseModuleConfig(app, CacheConfiguration(true, true), baseUrl = server.baseUrl(),
                            username = "app", password = "secret", venueId = "REF_PARK"))
            val module = MessagesModule(app, config)
            module.setCurrentVenueId("REF_PARK")

            val messages = await(module.getMessagesDataProvider().getMessagesForCurrentVenue())

            // The list comparison also fixes the order, so the messages must come back in the
            // server's order.
            assertEquals(listOf("Welcome!", "10% off at Harbor Cafe"), messages.map { it.title })
            val offer = messages.first { it.messageType == MessageType.COUPON }
            assertEquals("offer-cafe", offer.couponId)
            // The offer's barcode data comes from the coupon fetched for the message, not from the
            // message list itself.
            assertEquals("CAFE10", offer.barcode?.data())

            MessagesUtility.markAllMessagesAsRead(app, messages)
            // The check uses containsAll rather than equality, so ids stored earlier in the same
            // preferences don't fail it.
            assertTrue(SharedPrefsUtils.getReadMessageIds(app).containsAll(messages.map { it.id }))
        }
    }

    @Test
    fun messagesOfAVenueLeftDuringTheFetchAreNotPostedAsTheNewVenues() {
        val app = RuntimeEnvironment.getApplication()
        StandInServer(0).use { server ->
            val interactor = object : MessagesModuleInteractor {
                override fun fetchPushToken(callback: DataCallback<String>) {}
                override fun log(priority: Int, tag: String?, msg: String?) {}
            }
            val config = MessagesModuleConfig(interactor,
                    BaseModuleConfig(app, CacheConfiguration(true, true), baseUrl = server.baseUrl(),
                            username = "app", password = "secret", venueId = "REF_PARK"))
            val module = MessagesModule(app, config)
            module.setCurrentVenueId("REF_PARK")

            val fetch = module.getMessagesDataProvider().getMessagesForCurrentVenue()
            // The venue changes right after the fetch starts, before the looper is idled, so the
            // result belongs to a venue that is no longer current.
            module.setCurrentVenueId("REF_WATER")
            await(fetch)
            // One more idle delivers any value posted to the live data when the fetch finished, so
            // the check below sees it.
            ShadowLooper.idleMainLooper()

            // Null means nothing was posted for REF_WATER from the REF_PARK fetch.
            assertNull(module.getMessagesDataProvider().getMessagesForCurrentVenueLiveData().value)
        }
    }
}
