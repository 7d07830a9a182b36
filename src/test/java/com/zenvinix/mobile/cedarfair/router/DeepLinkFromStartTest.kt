package com.zenvinix.mobile.cedarfair.router

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.navigation.PoiDetails
import app.park.ParkIdCollector
import app.park.parkDataStore
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A opened with a POI's link: the nav host opens the POI details route, which shows that POI. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class DeepLinkFromStartTest {

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun aPoiLinkOpensItsDetails() {
        StandInServer(8787).use {
            val app = RuntimeEnvironment.getApplication()
            @Suppress("UNCHECKED_CAST")
            runBlocking { app.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit) }
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.funland.example/poi/fims-101"))
            Robolectric.buildActivity(MainActivity::class.java, link).setup().use { controller ->
                val activity = controller.get()
                val navController = NavHostController(activity).apply {
                    navigatorProvider.addNavigator(ComposeNavigator())
                    navigatorProvider.addNavigator(DialogNavigator())
                }
                activity.setContent { MainContent(activity, navController) }
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(PoiDetails.INSTANCE.key, navController.currentDestination?.route)

                var texts = emptyList<String>()
                val deadline = System.currentTimeMillis() + 30_000
                while ("Top Coaster" !in texts && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(50)
                    texts = findRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
                }
                assertTrue(texts.toString(), "Top Coaster" in texts)
            }
        }
    }
}
