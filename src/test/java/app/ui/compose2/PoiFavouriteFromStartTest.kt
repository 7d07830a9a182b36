package app.ui.compose2

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.texts
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start, signed in: the POI details' heart adds the POI to the favourites, and a second tap takes it off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class PoiFavouriteFromStartTest {

    private fun MainActivity.await(condition: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out: ${texts(merged = true)}")
    }

    private fun MainActivity.click(text: String) = nodes(merged = true).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == text }
        .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun theHeartAddsTheFavouriteAndASecondTapRemovesIt() {
        val user = "fern@example.com"
        runBlocking {
            Amplify.Auth.signUp(user, "Passw0rd!", AuthSignUpOptions.builder().userAttributes(listOf(AuthUserAttribute(AuthUserAttributeKey.email(), user))).build())
            Amplify.Auth.confirmSignUp(user, Amplify.Auth.deliveredCode(user)!!)
            Amplify.Auth.signIn(user, "Passw0rd!")
        }
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate("poiDetails?fimsId=fims-101")
                activity.await { "Top Coaster" in activity.texts(merged = true) && "Favourite" in activity.texts(merged = true) }
                activity.click("Favourite")
                activity.await { "Unfavourite" in activity.texts(merged = true) }
                activity.click("Unfavourite")
                activity.await { "Favourite" in activity.texts(merged = true) }
            }
        }
    }
}
