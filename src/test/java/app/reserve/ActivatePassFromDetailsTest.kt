package app.reserve

import android.content.Intent
import app.navigation.WalletDetailsRoute
import app.navigation.WalletRoute
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.fill
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.router.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routes.BarcodeRoute
import stubs.server.StandInServer

/**
 * Program A from its start, with remote config's pass activation on: a pass's details offer its activation, which opens
 * the activation page with the pass number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ActivatePassFromDetailsTest {

    @Test
    fun activateOpensTheActivationPageWithThePassNumber() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            val app = RuntimeEnvironment.getApplication()
            FirebaseApp.initializeApp(app)
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("enable_pass_activation" to "true", "pass_activation_url" to "http://127.0.0.1:8787/activate"))
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate(WalletRoute.INSTANCE.key)
                awaitMain { activity.hasTag("button_add_pass") }
                activity.tap("button_add_pass")
                awaitRoute(navController, BarcodeRoute.key)
                activity.fill("input_pass_number", "700100300")
                activity.tap("button_submit")
                awaitMain { navController.currentDestination?.route == WalletRoute.INSTANCE.key && "One-Day Admission" in activity.texts() }
                activity.tap("card_ticket")
                awaitRoute(navController, WalletDetailsRoute.INSTANCE.key)
                awaitMain { activity.hasTag("button_activate") && activity.hasTag("label_barcode") }

                activity.tap("button_activate")
                var opened: Intent? = null
                awaitMain {
                    opened = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } ?: opened
                    opened != null
                }
                assertEquals("http://127.0.0.1:8787/activate?passNumber=700100301", opened!!.dataString)
            }
        }
    }
}
