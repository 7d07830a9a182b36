package boardingpass

import app.navigation.BoardingPassRoute
import app.navigation.WalletRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.tap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program A from its start: the boarding pass's close goes back to the wallet. Nothing in the tree opens the boarding
 * pass's route (see the README), so the test navigates to it itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class BoardingPassFromStartTest {

    @Test
    fun closeGoesBack() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate("wallet")
                awaitMain(60) { activity.hasTag("button_add_pass") }
                navController.navigate(BoardingPassRoute.INSTANCE.key)
                awaitRoute(navController, BoardingPassRoute.INSTANCE.key)
                activity.tap("button_close")
                awaitMain { navController.currentDestination?.route == WalletRoute.INSTANCE.key }
            }
        }
    }
}
