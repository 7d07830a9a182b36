package app.reserve

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.navigation.SelectTicket
import app.navigation.TelneDorScreen
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.MainContent
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start, signed in: the pass upgrade's select-ticket screen lists the account's upgradable passes, and picking one goes on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class SelectTicketTest {

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun listsTheUpgradablePassesAndPickingOneGoesOn() {
        val user = "upgrader@example.com"
        runBlocking {
            Amplify.Auth.signUp(user, "Passw0rd!", AuthSignUpOptions.builder().userAttributes(listOf(AuthUserAttribute(AuthUserAttributeKey.email(), user))).build())
            Amplify.Auth.confirmSignUp(user, Amplify.Auth.deliveredCode(user)!!)
            Amplify.Auth.signIn(user, "Passw0rd!")
        }
        StandInServer(8787).use {
            chooseParkBeforeStart()
            Robolectric.buildActivity(MainActivity::class.java).create().start().visible().use { controller ->
                val activity = controller.get()
                val navController = NavHostController(activity).apply {
                    navigatorProvider.addNavigator(ComposeNavigator())
                    navigatorProvider.addNavigator(DialogNavigator())
                }
                activity.setContent { MainContent(activity, navController) }
                shadowOf(Looper.getMainLooper()).idle()
                activity.navigationDispatcher.navigateToAction(SelectTicket.INSTANCE)
                fun texts() = findRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                    .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
                for (i in 0 until 1500) {
                    shadowOf(Looper.getMainLooper()).idle()
                    if ("SP2026000001" in texts()) break
                    Thread.sleep(20)
                }
                assertEquals(SelectTicket.INSTANCE.key, navController.currentDestination?.route)
                assertTrue(texts().toString(), "Choose the pass to upgrade" in texts() && "SP2026000001" in texts())
                assertFalse("DT2026000002" in texts())

                findRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                    .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "SP2026000001" }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(TelneDorScreen.INSTANCE.key, navController.currentDestination?.route)
            }
        }
    }
}
