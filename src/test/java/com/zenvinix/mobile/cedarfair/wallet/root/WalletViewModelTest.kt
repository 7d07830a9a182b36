package com.zenvinix.mobile.cedarfair.wallet.root

import androidx.lifecycle.ViewModelProvider
import app.ticket.OnTabSelect
import app.ticket.WalletTab
import app.wallet2.StateHolder
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Program A's start: the activity's factory builds the wallet's root view model; its refresh ends the loading signed out, a tab event switches the tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class WalletViewModelTest {

    @Test
    fun theWalletRefreshesSignedOutAndSwitchesTabs() {
        chooseParkBeforeStart()
        Robolectric.buildActivity(MainActivity::class.java).create().start().visible().use { controller ->
            val model = ViewModelProvider(controller.get())[WalletViewModel::class.java]
            runBlocking { StateHolder(model).run() }
            assertFalse(model.stateFlow.value.isLoading)
            assertFalse(model.stateFlow.value.isUserLoggedIn)
            model.onAction(OnTabSelect(WalletTab.Pay))
            ShadowLooper.idleMainLooper()
            assertEquals(WalletTab.Pay, model.stateFlow.value.currentTab)
        }
    }
}
