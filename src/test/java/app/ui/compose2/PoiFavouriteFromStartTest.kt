package app.ui.compose2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.park.ParkIdCollector
import app.park.parkDataStore
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.MainContent
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start, signed in: the POI details' heart adds the POI to the favourites, and a second tap takes it off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class PoiFavouriteFromStartTest {

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun MainActivity.nodes() = findRoot(window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    private fun MainActivity.texts() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }

    private fun MainActivity.await(condition: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out: ${texts()}")
    }

    private fun MainActivity.click(text: String) = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == text }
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
            val app = RuntimeEnvironment.getApplication()
            @Suppress("UNCHECKED_CAST")
            runBlocking { app.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit) }
            Robolectric.buildActivity(MainActivity::class.java).create().start().visible().use { controller ->
                val activity = controller.get()
                val navController = NavHostController(activity).apply {
                    navigatorProvider.addNavigator(ComposeNavigator())
                    navigatorProvider.addNavigator(DialogNavigator())
                }
                activity.setContent { MainContent(activity, navController) }
                shadowOf(Looper.getMainLooper()).idle()
                navController.navigate("poiDetails?fimsId=fims-101")
                activity.await { "Top Coaster" in activity.texts() && "Favourite" in activity.texts() }
                activity.click("Favourite")
                activity.await { "Unfavourite" in activity.texts() }
                activity.click("Unfavourite")
                activity.await { "Favourite" in activity.texts() }
            }
        }
    }
}
