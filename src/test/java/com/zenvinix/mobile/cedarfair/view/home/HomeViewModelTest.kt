package com.zenvinix.mobile.cedarfair.view.home

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.home.OnProductClick
import app.home.loadTodayHours
import app.operatinghours.model.DayHourItem
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import content.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import links.MobileLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: the home's view model, from the activity's factory, loads the park's hours of the day from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class HomeViewModelTest {

    @Test
    fun theHomeLoadsTodaysParkHours() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            Robolectric.buildActivity(MainActivity::class.java).create().start().visible().use { controller ->
                val model = ViewModelProvider(controller.get())[HomeViewModel::class.java]
                // the loader follows the stored hours for as long as it runs: until its first answer here
                runBlocking {
                    val loading = launch(Dispatchers.IO) { model.loadTodayHours() }
                    withTimeout(20_000) {
                        while (model.state.value.timeOfDay == null) {
                            shadowOf(Looper.getMainLooper()).idle()
                            delay(10)
                        }
                    }
                    loading.cancel()
                }
                // the stand-in's park is open each day but two in December (24th, 25th)
                val state = model.state.value
                assertEquals(listOf("Park", "Water Park"), state.operatingHours.map { (it as DayHourItem).dayName })
                assertEquals(false, state.operatingHoursNotAvailable)
            }
        }
    }

    @Test
    fun aProductLeavesTheAppOnlyWhenItsOwnValidAddressOverridesItsDetails() {
        StandInServer(8787).use {
            Robolectric.buildActivity(MainActivity::class.java).create().start().visible().use { controller ->
                val model = ViewModelProvider(controller.get())[HomeViewModel::class.java]
                val app = RuntimeEnvironment.getApplication()
                fun product(url: String) = Product("p1", "", "", arrayListOf<Any>(), listOf(MobileLink("buy", "Buy", url, null, null)), true, null, arrayListOf<Any>(), "tickets", null, "Day ticket")

                runBlocking { model.onEvent(OnProductClick(product("https://example.com/buy"))) }
                assertEquals("https://example.com/buy", shadowOf(app).nextStartedActivity.dataString)

                // an address that is none opens the product's details in the app instead
                runBlocking { model.onEvent(OnProductClick(product("not an address"))) }
                assertNull(shadowOf(app).nextStartedActivity)
            }
        }
    }
}
