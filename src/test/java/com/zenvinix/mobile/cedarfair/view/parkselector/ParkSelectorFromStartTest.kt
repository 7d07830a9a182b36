package com.zenvinix.mobile.cedarfair.view.parkselector

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.navigation.ParkSelectorDialogRoute
import app.park.parkDataStore
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.MainContent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Program A from its start: the park switch opens the park selector; a park picked there becomes the selected one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ParkSelectorFromStartTest {

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun aPickedParkBecomesTheSelectedOne() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val navController = NavHostController(activity).apply {
                navigatorProvider.addNavigator(ComposeNavigator())
                navigatorProvider.addNavigator(DialogNavigator())
            }
            activity.setContent { MainContent(activity, navController) }
            shadowOf(Looper.getMainLooper()).idle()
            activity.navigationDispatcher.navigateToAction(ParkSelectorDialogRoute.INSTANCE)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(ParkSelectorDialogRoute.INSTANCE.key, navController.currentDestination?.route)

            findRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("DORNEY_PARK") }
                .config[SemanticsActions.OnClick].action!!.invoke()
            val deadline = System.currentTimeMillis() + 10_000
            while (navController.currentDestination?.route != "home" && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertEquals("home", navController.currentDestination?.route)
            val app = RuntimeEnvironment.getApplication()
            assertEquals("dp", runBlocking { app.parkDataStore.data.first()[stringPreferencesKey("PARK_ID")] })
        }
    }
}
