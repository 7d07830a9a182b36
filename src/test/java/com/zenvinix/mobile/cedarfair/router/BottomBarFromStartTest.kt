package com.zenvinix.mobile.cedarfair.router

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
import app.navigation.CfBottomBarRoute
import app.navigation.WalletRoute
import app.park.ParkIdCollector
import app.park.parkDataStore
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: the home route shows the bottom bar, and tapping a tab opens that tab's route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class BottomBarFromStartTest {

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun tap(activity: MainActivity, label: String) {
        val node = findRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tappingATabOpensItsRoute() {
        // the tabs' screens read the chosen park's data from the stand-in (api_base_url names this port)
        StandInServer(8787).use {
            @Suppress("UNCHECKED_CAST")
            runBlocking { RuntimeEnvironment.getApplication().parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit) }
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                val navController = NavHostController(activity).apply {
                    navigatorProvider.addNavigator(ComposeNavigator())
                    navigatorProvider.addNavigator(DialogNavigator())
                }
                activity.setContent { MainContent(activity, navController) }
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals("home", navController.currentDestination?.route)

                tap(activity, "Explore")
                assertEquals(CfBottomBarRoute.key, navController.currentDestination?.route)
                tap(activity, "Wallet")
                assertEquals(WalletRoute.INSTANCE.key, navController.currentDestination?.route)
            }
        }
    }
}
