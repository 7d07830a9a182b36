package com.zenvinix.mobile.cedarfair.wallet.lookup.lookupform

import androidx.lifecycle.ViewModelProvider
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.keyboard
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.openFindMyPass
import com.zenvinix.mobile.cedarfair.router.fill
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program A from its start: on the pass lookup, the soft keyboard closing over a filled form checks its fields (the
 * compiled CloseWhenClosedEffect), so the typed birthday is found valid; typing alone checks nothing; clearing it
 * leaves no birthday.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class LookupKeyboardFromWalletTest {

    @Test
    fun closingTheKeyboardChecksTheFilledForm() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                openFindMyPass(activity, navController)
                val model = ViewModelProvider(navController.currentBackStackEntry!!)[LookupViewModel::class.java]
                activity.fill("input_first_name", "Pat")
                activity.fill("input_last_name", "Guest")
                activity.fill("input_birthday", "1990-04-12")
                activity.keyboard(visible = true)
                assertFalse(model.stateFlow.value.birthday.isValid)

                activity.keyboard(visible = false)
                awaitMain { model.stateFlow.value.birthday.isValid }
                // a cleared birthday is no date, not the one typed before
                activity.fill("input_birthday", "")
                assertNull(model.stateFlow.value.birthday.value)
            }
        }
    }
}
