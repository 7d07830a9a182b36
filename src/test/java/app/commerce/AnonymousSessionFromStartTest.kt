package app.commerce

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.navigation.SelectTicket
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.tordaren.view.selectticket.SelectTicketViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program A from its start, signed out: the pass upgrade's ticket selection reads the commerce session, which the token
 * manager ensures first, so the stand-in's anonymous token is fetched and the selection has its session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class AnonymousSessionFromStartTest {

    @Test
    fun theCommerceSessionIsTheAnonymousOneBeforeSignIn() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                activity.navigationDispatcher.navigateToAction(SelectTicket.INSTANCE)
                awaitRoute(navController, SelectTicket.INSTANCE.key)
                val model = ViewModelProvider(navController.currentBackStackEntry!!)[SelectTicketViewModel::class.java]
                awaitMain { model.uiState.value.isAccountAvailable }
                val token = activity.getSharedPreferences("session", Context.MODE_PRIVATE).getString("ct_anonymous_token", "")!!
                assertTrue(token, token.startsWith("access-"))
            }
        }
    }
}
