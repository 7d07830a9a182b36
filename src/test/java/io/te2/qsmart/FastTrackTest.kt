/*
 * Configures QSmartModule before each test against a lazily created StandInServer, then checks two
 * parts of the fast-track plugin. One is the list view, whose RecyclerView fills some time after
 * inflation; the other is the help dialog's title. The server sits in the companion, so all tests
 * share one instance, and setUp gives the module its base URL and venue id "1" before any view is
 * inflated. waitFor polls the list until rows appear, after which the test lays the list out by
 * hand so its view holders exist.
 */
package io.te2.qsmart

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.qsmart.R
import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.network.BaseModuleConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FastTrackTest {
    companion object {
        /**
         * Port 0 asks the system for any free port; being lazy, the server starts on first use,
         * inside setUp.
         */
        private val server by lazy { StandInServer(0) }
    }

    /**
     * The AppCompat theme is set before super.onCreate because AppCompat activities and their
     * fragments need a Theme.AppCompat theme applied at creation.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val baseConfig = BaseModuleConfig(app, CacheConfiguration(true, true), baseUrl = server.baseUrl(),
                username = "app", password = "secret", venueId = "1")
        QSmartModule.init(app, QSmartConfig(baseConfig, AuthManager(app, server.baseUrl()), null, false, server.baseUrl()))
        QSmartModule.venueId = "1"
        // Set again on every run because the flag lives on FastTrackRepository, not on the test
        // instance, so it outlasts each test.
        FastTrackRepository.isBrandLevelPlugin = false
    }

    /**
     * Polls for up to 10 s, idling the main looper between checks so callbacks posted from
     * background work can run; on timeout it returns quietly, leaving the next assertion to fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theFastTrackViewListsTheVenuesPasses() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.setContentView(R.layout.fast_track_plugin_view)
        val list = host.findViewById<RecyclerView>(R.id.recyclerView_fast_track)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // measure(0, 0) passes unspecified specs, and a 1000×1000 layout makes the RecyclerView
        // bind its rows; without it findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)

        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Fast Lane",
                list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textViewShortTitle).text.toString())
    }

    @Test
    fun theHelpSheetExplainsTheFastTrackPasses() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        FastTrackHelpToolTipDialogFragment.newInstance().show(host.supportFragmentManager, FastTrackHelpToolTipDialogFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.supportFragmentManager.findFragmentByTag(FastTrackHelpToolTipDialogFragment.TAG) as FastTrackHelpToolTipDialogFragment

        assertEquals("About Fast Track", sheet.requireView().findViewById<TextView>(R.id.tool_tip_title).text.toString())
    }
}
