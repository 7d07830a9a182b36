package com.zenvinix.mobile.cedarfair.router

import android.content.Intent
import android.net.Uri
import app.park.Park
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Program A opened with a link to another park than the chosen one: the activity asks before switching; once the switch
 * lands (the dialog's confirm hands the park on), the activity's dialog is cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class LinkParkSwitchFromStartTest {

    @Test
    fun theSwitchDialogClearsOnceTheLinksParkIsSelected() {
        chooseParkBeforeStart("cp")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.themepark.example/home?park=kd"))
        startWithNavHost(link) { activity, _ ->
            assertNotNull(activity.sessionStateData.value)

            runBlocking { activity.pendingPark.emit(Park.KINGS_DOMINION) }
            awaitMain { activity.sessionStateData.value == null }
            assertEquals(Park.KINGS_DOMINION, activity.selectedPark.value)
        }
    }
}
