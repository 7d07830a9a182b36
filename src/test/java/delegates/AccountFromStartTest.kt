package delegates

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.navigation.AccountRoute
import app.navigation.Profile
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.core.ui.navigation.topnavigation.CfTopNavigationViewModel
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.MainContent
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.texts
import com.zenvinix.mobile.cedarfair.router.signUpAndSignIn
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import stubs.server.StandInServer
import topnav.TopNavAction

/**
 * Program A from its start: the top navigation's account button opens the account page; signed in, it lists the
 * account's menus with its season pass counted (and its perks offered), and its profile row shows the user's details; once the user is signed out,
 * the page shown again (Back from the profile) offers sign-in. Each time the page is shown, its screen view reaches the
 * analytics stand-ins (Firebase's and Airship's) through the app's dispatcher.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class AccountFromStartTest {

    @Test
    fun theAccountPageFollowsTheSignedInUser() {
        runBlocking { signUpAndSignIn("hana@example.com", "Hana", "Ito") }
        chooseParkBeforeStart()
        StandInServer(8787).use {
            // The user's season pass, added in the park as the wallet's add-pass form does.
            val add = URL("http://127.0.0.1:8787/wallet/barcode?storeCode=cp").openConnection() as HttpURLConnection
            add.requestMethod = "POST"
            add.doOutput = true
            add.outputStream.use { it.write("""{"barcode":"700100200"}""".toByteArray()) }
            assertEquals(200, add.responseCode)
            Robolectric.buildActivity(MainActivity::class.java).create().start().visible().use { controller ->
                val activity = controller.get()
                val navController = NavHostController(activity).apply {
                    navigatorProvider.addNavigator(ComposeNavigator())
                    navigatorProvider.addNavigator(DialogNavigator())
                }
                activity.setContent { MainContent(activity, navController) }
                controller.resume()
                step()
                ViewModelProvider(activity)[CfTopNavigationViewModel::class.java].actionHandler(TopNavAction.ACCOUNT)
                awaitRoute(navController, AccountRoute.INSTANCE.key)
                val texts = activity.awaitText("My Pass Perks")
                assertTrue(texts.toString(), "My Tools" in texts && "Sign in" !in texts)
                assertEquals("1", texts[texts.indexOf("Passes and tickets") + 1])

                activity.node("link_profile").config[SemanticsActions.OnClick].action!!.invoke()
                awaitRoute(navController, Profile.INSTANCE.key)
                assertTrue(activity.awaitText("Hana Ito").toString(), "hana@example.com" in activity.texts())

                runBlocking { Amplify.Auth.signOut() }
                activity.onBackPressedDispatcher.onBackPressed()
                assertTrue(activity.awaitText("Create account").toString(), "Sign in" in activity.texts())
                assertEquals(2, ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.startsWith("event screen_view") && "screen_name=account_menu" in it.msg })
                assertEquals(2, ShadowLog.getLogsForTag("Airship").count { it.msg == "screen account_menu" })
            }
        }
    }
}
