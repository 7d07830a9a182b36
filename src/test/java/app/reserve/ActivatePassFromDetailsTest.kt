package app.reserve

import com.zenvinix.mobile.cedarfair.router.addPassAndOpenDetails
import android.content.Intent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.wallet.root.setRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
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
            setRemoteConfig("enable_pass_activation", "true")
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                // the splash sets the park's defaults up (activation off); remote config fetches the switch a few seconds later
                awaitMain(60) { FirebaseRemoteConfig.getInstance().getString("enable_pass_activation") == "true" }
                addPassAndOpenDetails(activity, navController, "700100300", "One-Day Admission")
                awaitMain { activity.hasTag("button_activate") && activity.hasTag("label_barcode") }

                activity.tap("button_activate")
                var opened: Intent? = null
                awaitMain {
                    opened = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } ?: opened
                    opened != null
                }
                assertEquals("http://127.0.0.1:8787/pages/pass-activation.html?passNumber=700100301", opened!!.dataString)
            }
        }
    }
}
