package app.poidetails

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
import app.navigation.WalletRoute
import app.park.ParkIdCollector
import app.park.parkDataStore
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.MainContent
import java.net.HttpURLConnection
import java.net.URL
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

/** Program A from its start: the wallet route lists the pass that was added by barcode in the park, from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class WalletScreenTest {

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun theWalletListsThePassAddedByBarcode() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            val app = RuntimeEnvironment.getApplication()
            @Suppress("UNCHECKED_CAST")
            runBlocking { app.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit) }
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
                shadowOf(Looper.getMainLooper()).idle()
                navController.navigate("wallet")
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(WalletRoute.INSTANCE.key, navController.currentDestination?.route)

                var texts = emptyList<String>()
                val deadline = System.currentTimeMillis() + 30_000
                while ("Gold Pass Admission" !in texts && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(50)
                    texts = findRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
                }
                // the wallet's title and tab over the pass's admission ticket, filed under its category
                assertTrue(texts.toString(), "Wallet" in texts && "Passes & Tickets" in texts)
                assertTrue(texts.toString(), "Gold Pass Admission" in texts && "SP" in texts)
            }
        }
    }
}
