package io.te2.refapp

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renvodex.android.te2.infos.fragment.ParkHoursFragment
import com.renvodex.android.te2.events.EventsModuleFragment
import io.te2.defaults.BaseApplication
import io.te2.defaults.BaseNavigationActivity
import io.te2.defaults.takeover.TakeoverDataHolderRepository
import io.te2.refapp.home.HomeFragment
import io.te2.refapp.home.HomeRecyclerViewAdapter
import io.te2.refapp.home.HomeVenueViewModel
import io.te2.refapp.multivenue.MultiVenueHomeActivity
import io.te2.refapp.remote_config.RemoteConfigRepository
import java.net.HttpURLConnection
import java.net.URL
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
import te2.io.commerce.fragment.StoreFragment
import te2.io.home.model.MountainConditions

/**
 * Program B from its start: RefApplication, its launcher SplashActivity (the back end's takeover), then the brand home
 * MultiVenueHomeActivity, on the stand-in server; prints what the first screen shows (README's "Start program B").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RefApplication::class)
class ProgramBStartTest {

    @Test
    fun startShowsTheVenues() {
        // setup() takes the activity through create, start and resume; use closes the controller
        // when the block ends.
        Robolectric.buildActivity(MultiVenueHomeActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val cards = controller.get().findViewById<RecyclerView>(R.id.multi_venue_home_card_recycler_view)!!
            // The adapter's holder type is unknown here, so the cast lets createViewHolder and
            // bindViewHolder accept any holder.
            @Suppress("UNCHECKED_CAST")
            val adapter = cards.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // Every position is bound by hand into a fresh holder, so cards that a layout pass
            // would leave off screen are read too; their texts are concatenated in adapter order.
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
            // The cards are bound the same way; first throws if no card shows the park's name.
            val park = (0 until adapter.itemCount).map { position ->
                adapter.createViewHolder(cards, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
            }.first { texts(it.itemView).contains("Reference Theme Park") }
            park.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes and returns the next recorded intent; the !! fails the
            // test if the click started nothing.
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
            @Suppress("UNCHECKED_CAST")
            val home = Class.forName(intent.component!!.className) as Class<android.app.Activity>
            // The class comes from the intent's component, so the test builds whichever activity
            // the card chose to start.
            Robolectric.buildActivity(home, intent).setup().use { venue ->
                val end = System.currentTimeMillis() + 10_000
                var shown = texts(venue.get().window.decorView)
                // This polls for up to 10 seconds and scrolls the home's list to its last row each
                // round so those rows get bound; unlike await, it ends quietly on timeout and
                // leaves the failure to the assertion below.
                while (!shown.contains("Night Fireworks") && System.currentTimeMillis() < end) {
                    // the events are the home's last rows, under the tiles and the hours
                    venue.get().findViewById<RecyclerView>(R.id.recycler_view)?.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(10)
                    shown = texts(venue.get().window.decorView)
                }
                println("The venue's home: " + shown.joinToString(" | "))
                assertEquals("REF_PARK", io.te2.defaults.BaseApplication.getInstance().currentVenueId)
                assertTrue(shown.contains("Night Fireworks"))
                // under the tiles, today's hours from the back end's hours service
                val home = (venue.get() as NavigationActivity).supportFragmentManager.findFragmentById(R.id.container) as HomeFragment
                val items = home.adapter!!
                // This yields the position of the first opening-hours row; position 0 still counts
                // as found, because await treats only null as not yet.
                val hours = await("today's hours") { (0 until items.itemCount).firstOrNull { items.getItemViewType(it) == HomeRecyclerViewAdapter.OPENING_HOURS_TYPE } }
                // The row is created against the home's list but bound by hand, so it does not
                // need to be on screen.
                val row = items.createViewHolder(home.requireView().findViewById(R.id.recycler_view), HomeRecyclerViewAdapter.OPENING_HOURS_TYPE)
                items.bindViewHolder(row, hours)
                // first() is the first non-blank text in depth-first order, which here is the
                // venue's name.
                assertEquals("Reference Theme Park", texts(row.itemView).first())
                // the row's tap opens the park hours
                row.itemView.performClick()
                await("the park hours") { (venue.get() as NavigationActivity).supportFragmentManager.findFragmentById(R.id.container) as? ParkHoursFragment }
            }
        }
    }

    @Test
    fun launcherShowsTheBackEndsTakeover() {
        Robolectric.buildActivity(SplashActivity::class.java).setup().use { controller ->
            val tagline = controller.get().findViewById<TextView>(R.id.textView_takeover)
            // The tagline starts empty and fills in once the takeover arrives, so an empty string
            // means not yet.
            await("the takeover's tagline") { tagline.text.toString().takeIf { it.isNotEmpty() } }
            println("Program B's splash: " + tagline.text)
            assertEquals("Winter Wonderland is open!", tagline.text.toString())
            // the takeover's animation runs once, then the first run's permission choice opens
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            // This is checked after the four seconds of idling, once the takeover animation has
            // run.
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
            // This waits only for the first tile, and that same tile is the one clicked, so the
            // test expects it to be Events.
            val tiles = await("the home's tiles") { activity.findViewById<View>(R.id.nav_tile_one) }
            val shown = texts(activity.window.decorView)
            println("The venue's home tiles: " + shown.joinToString(" | "))
            // containsAll checks the whole window's texts, so the order of the tiles does not
            // matter.
            assertTrue(shown.containsAll(listOf("Events", "Wait Times", "Tickets")))
            tiles.performClick()
            await("the events screen") { activity.supportFragmentManager.findFragmentById(R.id.container) as? EventsModuleFragment }
            assertEquals("Events and activities", activity.supportActionBar!!.title)
        }
    }

    @Test
    fun liftsCardShowsOpenOverTotal() {
        val intent = BaseNavigationActivity.startVenueHomeIntent(RuntimeEnvironment.getApplication(), "REF_PARK", true)
        Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val home = await("the home") { activity.supportFragmentManager.findFragmentById(R.id.container) as? HomeFragment }
            // The third and fourth arguments feed the lifts and the first and second feed the
            // trails: 7, 20, 3, 9 shows lifts 3 of 9 and trails 7 of 20, as the assertion below
            // reads.
            androidx.lifecycle.ViewModelProviders.of(activity).get(HomeVenueViewModel::class.java).homeItems
                .setSkiResortLiftTrailsConditions(MountainConditions(7, 20, 3, 9, null, null, null, null, null, null, null))
            val items = home.adapter!!
            // This waits until the pushed conditions have added a lifts card to the home's items.
            val position = await("the lifts card") { (0 until items.itemCount).firstOrNull { items.getItemViewType(it) == HomeRecyclerViewAdapter.LIFTS_TRAILS_CONDITIONS_TYPE } }
            val row = items.createViewHolder(home.requireView().findViewById(R.id.recycler_view), HomeRecyclerViewAdapter.LIFTS_TRAILS_CONDITIONS_TYPE)
            items.bindViewHolder(row, position)
            assertEquals(listOf("3", "/9", "7", "/20"), listOf(R.id.lifts_value, R.id.lifts_value_total, R.id.trails_value, R.id.trails_value_total)
                .map { row.itemView.findViewById<TextView>(it).text.toString() })
        }
    }

    @Test
    fun ticketsTileOpensTheStoreThatRemoteConfigSets() {
        val intent = BaseNavigationActivity.startVenueHomeIntent(RuntimeEnvironment.getApplication(), "REF_PARK", true)
        Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            // The tile is found by its text among the three slots, because the slot that holds it
            // is not fixed.
            fun openTickets(): StoreFragment {
                val tickets = await("the tickets tile") {
                    listOf(R.id.nav_tile_one, R.id.nav_tile_two, R.id.nav_tile_three)
                        .mapNotNull { activity.findViewById<View>(it) }.firstOrNull { texts(it).contains("Tickets") }
                }
                tickets.performClick()
                return await("the store") { activity.supportFragmentManager.findFragmentById(R.id.container) as? StoreFragment }
            }
            assertEquals(false, openTickets().requireArguments().getBoolean("KEY_SHOW_RESERVE_DINING"))
            // the Remote Config console turns the venue's dining reservations on; the next fetch brings the switch
            val connection = URL(server!!.baseUrl() + "remote-config/PROD_" + RemoteConfigRepository.venueId).openConnection() as HttpURLConnection
            connection.requestMethod = "PUT"
            connection.doOutput = true
            connection.outputStream.use { it.write("""{"ShowReserveDining": true}""".toByteArray()) }
            // A 200 response shows the server accepted the new value before the app fetches it.
            assertEquals(200, connection.responseCode)
            // fetchAndActivate runs asynchronously, so the repository is polled until it reports
            // the switch on.
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
            await("the dining switch") { RemoteConfigRepository.isReserveDiningEnabled().takeIf { it } }
            // Popping back to the home makes the tile reachable again, and idling runs the pending
            // pop.
            activity.supportFragmentManager.popBackStack()
            shadowOf(Looper.getMainLooper()).idle()
            // A StoreFragment built after the switch carries the new flag in its arguments.
            assertEquals(true, openTickets().requireArguments().getBoolean("KEY_SHOW_RESERVE_DINING"))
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
            // This reads the app's database directly; the cursor is closed by use, and the reader
            // returns null until the row has been written.
            val logged = await("the standing offer's log row") {
                BaseApplication.getInstance().appDB.openHelper.readableDatabase
                    .query("SELECT data FROM LoggerEventsEntity WHERE type = ?", arrayOf("Beacon Standing Offer"))
                    .use { c -> if (c.moveToNext()) c.getString(0) else null }
            }
            // The logged data lists the offer's uuid, Major and Minor in that order.
            assertEquals("uuid: f7826da6-4fa2-4e98-8024-bc5b71e0893e, Major: 300, Minor: 7", logged)
        }
    }

    /**
     * Each round idles the main looper so posted work runs, then returns the reader's first
     * non-null result; rounds repeat every 20 ms, and after 15 seconds an AssertionError names
     * what was awaited. A reader therefore cannot wait for a value that is legitimately null.
     */
    private fun <T> await(what: String, read: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Texts are collected depth first and blank ones are dropped; buttons are TextViews, so their
     * labels count, and views that are neither a TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /**
         * This is nullable because it is assigned only in the class-level setup.
         */
        private var server: StandInServer? = null

        /**
         * The port is fixed, and the tests build their URLs from the server's baseUrl.
         */
        @BeforeClass @JvmStatic
        fun startServer() { server = StandInServer(8787) }

        /**
         * The safe call skips close when no server was created.
         */
        @AfterClass @JvmStatic
        fun stopServer() { server?.close() }
    }
}
