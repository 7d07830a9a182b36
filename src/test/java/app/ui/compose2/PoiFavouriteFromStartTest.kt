package app.ui.compose2

import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.texts
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.tapText
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start, signed in: the POI details' heart adds the POI to the favourites, and a second tap takes it off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class PoiFavouriteFromStartTest {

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
                awaitMain { "Top Coaster" in activity.texts(merged = true) && "Favourite" in activity.texts(merged = true) }
                activity.tapText("Favourite")
                awaitMain { "Unfavourite" in activity.texts(merged = true) }
                activity.tapText("Unfavourite")
                awaitMain { "Favourite" in activity.texts(merged = true) }
            }
        }
    }
}
