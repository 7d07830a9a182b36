package io.te2.refapp

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.renvodex.android.te2.events.EventsModuleFragment
import io.te2.defaults.BaseApplication
import io.te2.defaults.BaseNavigationActivity
import io.te2.defaults.takeover.TakeoverDataHolderRepository
import io.te2.refapp.multivenue.MultiVenueHomeActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program B from its start: RefApplication, its launcher SplashActivity (the back end's takeover), then the brand home
 * MultiVenueHomeActivity, on the stand-in server; prints what the first screen shows (README's "Start program B").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RefApplication::class)
class ProgramBStartTest {

    @Test
    fun startShowsTheVenues() {
        Robolectric.buildActivity(MultiVenueHomeActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val cards = controller.get().findViewById<RecyclerView>(R.id.multi_venue_home_card_recycler_view)!!
            @Suppress("UNCHECKED_CAST")
            val adapter = cards.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            val shown = (0 until adapter.itemCount).flatMap { position ->
                val holder = adapter.createViewHolder(cards, adapter.getItemViewType(position))
                adapter.bindViewHolder(holder, position)
                texts(holder.itemView)
            }
            println("Program B's first screen: " + shown.joinToString(" | "))
            assertTrue(shown.contains("Reference Theme Park"))
            assertTrue(shown.contains("Reference Water Park"))
        }
    }

    @Test
    fun pickingAVenueOpensItsHome() {
        Robolectric.buildActivity(MultiVenueHomeActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val cards = controller.get().findViewById<RecyclerView>(R.id.multi_venue_home_card_recycler_view)!!
            @Suppress("UNCHECKED_CAST")
            val adapter = cards.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            val park = (0 until adapter.itemCount).map { position ->
                adapter.createViewHolder(cards, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
            }.first { texts(it.itemView).contains("Reference Theme Park") }
            park.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
            @Suppress("UNCHECKED_CAST")
            val home = Class.forName(intent.component!!.className) as Class<android.app.Activity>
            Robolectric.buildActivity(home, intent).setup().use { venue ->
                val end = System.currentTimeMillis() + 10_000
                var shown = texts(venue.get().window.decorView)
                while (!shown.contains("Night Fireworks") && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(10)
                    shown = texts(venue.get().window.decorView)
                }
                println("The venue's home: " + shown.joinToString(" | "))
                assertEquals("REF_PARK", io.te2.defaults.BaseApplication.getInstance().currentVenueId)
                assertTrue(shown.contains("Night Fireworks"))
            }
        }
    }

    @Test
    fun launcherShowsTheBackEndsTakeover() {
        Robolectric.buildActivity(SplashActivity::class.java).setup().use { controller ->
            val tagline = controller.get().findViewById<TextView>(R.id.textView_takeover)
            await("the takeover's tagline") { tagline.text.toString().takeIf { it.isNotEmpty() } }
            println("Program B's splash: " + tagline.text)
            assertEquals("Winter Wonderland is open!", tagline.text.toString())
            // the takeover's animation runs once, then the first run's permission choice opens
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            assertTrue(TakeoverDataHolderRepository.isInTakeover)
            assertEquals(OnboardingActivity::class.java.name,
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!.component!!.className)
        }
    }

    @Test
    fun venueHomeTileOpensItsModule() {
        val intent = BaseNavigationActivity.startVenueHomeIntent(RuntimeEnvironment.getApplication(), "REF_PARK", true)
        Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val tiles = await("the home's tiles") { activity.findViewById<View>(R.id.nav_tile_one) }
            val shown = texts(activity.window.decorView)
            println("The venue's home tiles: " + shown.joinToString(" | "))
            assertTrue(shown.containsAll(listOf("Events", "Wait Times", "Tickets")))
            tiles.performClick()
            await("the events screen") { activity.supportFragmentManager.findFragmentById(R.id.container) as? EventsModuleFragment }
            assertEquals("Events and activities", activity.supportActionBar!!.title)
        }
    }

    @Test
    fun venueStandingOfferReachesTheTracker() {
        // in the foreground, the started program hands the venue's standing offer (from the back end's venue details)
        // to the tracker that RefApplication set up, which logs it. Android creates the manifest's androidx.startup
        // provider (the process lifecycle) as the process starts; Robolectric creates providers only when asked.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "io.te2.refapp.androidx-startup")
        val intent = BaseNavigationActivity.startVenueHomeIntent(RuntimeEnvironment.getApplication(), "REF_PARK", true)
        Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().use {
            val logged = await("the standing offer's log row") {
                BaseApplication.getInstance().appDB.openHelper.readableDatabase
                    .query("SELECT data FROM LoggerEventsEntity WHERE type = ?", arrayOf("Beacon Standing Offer"))
                    .use { c -> if (c.moveToNext()) c.getString(0) else null }
            }
            assertEquals("uuid: f7826da6-4fa2-4e98-8024-bc5b71e0893e, Major: 300, Minor: 7", logged)
        }
    }

    private fun <T> await(what: String, read: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun startServer() { server = StandInServer(8787) }

        @AfterClass @JvmStatic
        fun stopServer() { server?.close() }
    }
}
