/*
 * Runs the full application against a StandInServer on the port that the app's base URL names,
 * with a park chosen before start. The test opens the pass lookup and taps the guest-services
 * text. It then polls the shadow application for the intent the app starts and checks the intent's
 * action, subject and recipients.
 */
package com.zenvinix.mobile.cedarfair.wallet.lookup.lookupform

import android.content.Intent
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.openFindMyPass
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.tapText
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program A from its start: the pass lookup's e-mail to guest services goes to the system (the compiled
 * ContactSupportEffect) as an e-mail to remote config's address, with the lookup's subject.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class LookupSupportFromWalletTest {

    @Test
    fun emailToGuestServicesOpensAnEmail() {
        // The port is fixed because the running app sends its requests to this port.
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                openFindMyPass(activity, navController)
                activity.tapText("E-mail guest services")
                val app = shadowOf(RuntimeEnvironment.getApplication())
                var started: Intent? = null
                // nextStartedActivity removes the intent it returns, so the loop assigns and
                // checks it in one condition; it stays null until the app starts something.
                awaitMain { started = app.nextStartedActivity; started != null }
                assertEquals(Intent.ACTION_SENDTO, started!!.action)
                assertEquals("Season pass lookup", started!!.getStringExtra(Intent.EXTRA_SUBJECT))
                // The expected recipient is read from FirebaseRemoteConfig at run time rather than
                // written into the test, so the check follows whatever value remote config holds.
                assertArrayEquals(arrayOf(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("customer_service_url")),
                    started!!.getStringArrayExtra(Intent.EXTRA_EMAIL))
            }
        }
    }
}
