/*
 * Runs RefApplication end to end under Robolectric against a StandInServer on port 8787, started
 * once for the class after the default time zone is set. The first test opens a venue's home,
 * enters the events module by its tile and walks through its screens. Each step is polled through
 * await, which idles the main looper and reads the views until a value appears. The second test
 * writes a logger entry, opens LoggerActivity from a logger card and checks the shared export.
 * rows lays a RecyclerView out at a fixed size so its children exist, and texts collects the
 * non-blank TextView strings under a view.
 */
package io.te2.refapp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.android.te2.events.EventsModuleFragment
import com.renvodex.android.te2.events.activity.EventDetailActivity
import com.renvodex.android.te2.events.events2.ChooseLocationActivity
import com.renvodex.android.te2.events.events2.Events2ViewModel
import com.renvodex.android.te2.events.fragment.CategoryData
import com.renvodex.android.te2.events.fragment.CategoryEventsListFragment
import com.renvodex.android.te2.events.fragment.EventsDetailsFragment
import com.renvodex.android.te2.events.fragment.SelectedEventFragment
import com.renvodex.android.te2.events.fragment.TodayEventsListFragment
import com.renvodex.android.te2.events.util.ShowOptionsHelper
import com.renvodex.android.te2.infos.logger.LoggerActivity
import com.renvodex.android.te2.maps.MapsModule
import com.renvodex.android.te2.maps.activity.PoiDetailActivity
import com.renvodex.android.te2.maps.activity.WalkingDirectionsActivity
import com.renvodex.te2.core.entity.LoggerEventsEntity
import io.te2.defaults.BaseApplication
import io.te2.defaults.BaseNavigationActivity
import io.te2.defaults.multivenue.MultiVenueHomeFragmentViewModel
import io.te2.defaults.multivenue.model.CardInfo
import io.te2.refapp.multivenue.MultiVenueHomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.Date

/**
 * Program B's events and logger jobs from its start (RefApplication on the stand-in server). The stand-in's schedules
 * are days from today: a full-day concert today, the fireworks and the parade tomorrow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RefApplication::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the events module's repository is one object for all starts: the events first
class EventsFromStartTest {

    /**
     * Each section expects the one before it to have backed out to the events list with back();
     * dropping a back() leaves the wrong child fragment in place for the next await.
     */
    @Test
    fun eventsTileListsFiltersSearchesAndShowsAnEventAndAPoisEventItsLocations() {
        awaitVenueSettled()
        // Builds the launch intent for the REF_PARK venue's home; setup() then takes the activity
        // through create, start and resume.
        val intent = BaseNavigationActivity.startVenueHomeIntent(RuntimeEnvironment.getApplication(), "REF_PARK", true)
        Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            awaitVenueSettled("REF_PARK")
            // The events entry may sit on any of the three navigation tiles, so each present tile
            // is searched for one whose text holds "Events".
            val tile = await("the events tile") {
                listOf(R.id.nav_tile_one, R.id.nav_tile_two, R.id.nav_tile_three)
                    .mapNotNull { activity.findViewById<View>(it) }.firstOrNull { texts(it).contains("Events") }
            }
            tile.performClick()
            val events = await("the events screen") { activity.supportFragmentManager.findFragmentById(R.id.container) as? EventsModuleFragment }
            // This is the activity-scoped Events2ViewModel; the calendar, category and search
            // steps are driven through it, and search results are read from it.
            val viewModel = ViewModelProviders.of(activity).get(Events2ViewModel::class.java)
            // shown() reads whichever child fragment currently fills the module's container;
            // back() asks the module to pop it and then lets the looper run.
            fun shown(): Fragment? = events.childFragmentManager.findFragmentById(R.id.fragment_container)
            fun back() { events.handleBackPressed(); idle() }

            // the list: today's events; one opens its details
            await("the events list") { texts(events.requireView()).takeIf { it.contains("Lakeside Concert") } }
            // Today's list sits two fragment managers deep, so the children of each child fragment
            // are searched for a TodayEventsListFragment whose rows include the concert.
            val today = await("today's events") {
                events.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<TodayEventsListFragment>().mapNotNull { it.view?.findViewById<RecyclerView>(R.id.events_list_recyclerview) }
                    .firstOrNull { list -> rows(list).any { texts(it).contains("Lakeside Concert") } }
            }
            // The parade is scheduled for tomorrow, so none of today's rows may show it.
            assertTrue(rows(today).none { texts(it).contains("Harbor Parade") })
            rows(today).first { texts(it).contains("Lakeside Concert") }.performClick()
            // The name view can exist before its text is set, so the wait lasts until the text is
            // non-empty.
            val details = await("the event's details") {
                events.childFragmentManager.fragments.filterIsInstance<EventsDetailsFragment>().firstOrNull()?.view
                    ?.findViewById<TextView>(R.id.event_name)?.takeIf { it.text.isNotEmpty() }
            }
            assertEquals("Lakeside Concert", details.text.toString())
            // its directions (one place, the stage) open the walk there
            events.childFragmentManager.fragments.filterIsInstance<EventsDetailsFragment>().first().requireView().findViewById<View>(R.id.fab).performClick()
            // Each nextStartedActivity call removes one recorded intent and returns null once none
            // are left, so the sequence drains intents until it reaches the walking-directions
            // one.
            val walkToStage = await("the walk to the stage") {
                generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                    .firstOrNull { it.component?.className == WalkingDirectionsActivity::class.java.name }
            }
            // With a single location, the button goes straight to directions for that place's POI
            // id.
            assertEquals("poi-stage", WalkingDirectionsActivity.getPoiIdFromIntent(walkToStage))
            back()

            // the calendar's date (tomorrow, as its picker sets it): that day's events
            viewModel.selectCalendarDate(Calendar.getInstance().apply {
                // The time becomes 00:00:00.001 tomorrow, so the selected date falls inside
                // tomorrow in the time zone set in startServer.
                add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 1)
            }.time)
            // Both of tomorrow's events must be bound before the list is used; an earlier read
            // could catch a partly filled list.
            val tomorrow = await("tomorrow's events") {
                (shown() as? SelectedEventFragment)?.view?.findViewById<RecyclerView>(R.id.events_list_recyclerview)
                    ?.takeIf { list -> rows(list).flatMap { texts(it) }.containsAll(listOf("Night Fireworks", "Harbor Parade")) }
            }
            // the parade is held at two places: its directions ask which, and the chosen place's walk opens
            rows(tomorrow).first { texts(it).contains("Harbor Parade") }.performClick()
            // The name check makes sure the details fragment found is the parade's and not one
            // still being replaced.
            val parade = await("the parade's details") {
                events.childFragmentManager.fragments.filterIsInstance<EventsDetailsFragment>().firstOrNull()?.view
                    ?.takeIf { it.findViewById<TextView>(R.id.event_name).text.toString() == "Harbor Parade" }
            }
            // its location tag lists its places: the one picked opens its details, and the close button closes the list
            val tags = parade.findViewById<ViewGroup>(R.id.tags_container)
            (0 until tags.childCount).map { tags.getChildAt(it) }.first { texts(it).contains("Multiple locations") }.performClick()
            // The tag's click shows a PopupWindow held on ShowOptionsHelper; its content view is
            // read from there because a popup is not part of the activity's view tree.
            val pickerWindow = ShowOptionsHelper.popupWindow!!
            val picker = pickerWindow.contentView
            rows(picker.findViewById(R.id.events_detail_choose_location_rv)).first { texts(it).contains("Harbor Cafe") }.performClick()
            // Picking a place in the popup opens that POI's details; only that some extra equals
            // "poi-cafe" is checked, not the extra's key.
            val cafe = await("the cafe's details") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            assertEquals(PoiDetailActivity::class.java.name, cafe.component!!.className)
            assertTrue(cafe.extras!!.keySet().any { cafe.extras!!.get(it) == "poi-cafe" })
            picker.findViewById<View>(R.id.events_detail_choose_location_exit_btn).performClick()
            assertFalse(pickerWindow.isShowing)
            parade.findViewById<View>(R.id.fab).performClick()
            // With two locations, the button starts ChooseLocationActivity for a result instead of
            // the walk; the shadow returns the recorded intent with its request code.
            val pickPlace = await("the location picker") { shadowOf(activity).nextStartedActivityForResult }
            assertEquals(ChooseLocationActivity::class.java.name, pickPlace.intent.component!!.className)
            // receiveResult hands the chosen POI id back as if the chooser had finished, and the
            // activity then starts the walk to that place.
            shadowOf(activity).receiveResult(pickPlace.intent, Activity.RESULT_OK, Intent().putExtra(ChooseLocationActivity.KEY_RESULT_POI_ID, "poi-cafe"))
            assertEquals("poi-cafe", WalkingDirectionsActivity.getPoiIdFromIntent(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity))
            // Two pops are needed here: one for the parade's details and one for tomorrow's list.
            back()
            back()

            // a category: its events only
            viewModel.showCategoryEventsList(CategoryData("evcat-family", "Family"))
            // The wait lasts until at least one row is bound, because an empty list would let the
            // absence checks below pass without showing anything.
            val family = await("the category's events") {
                (shown() as? CategoryEventsListFragment)?.view?.findViewById<RecyclerView>(R.id.events_list_recyclerview)
                    ?.let { list -> rows(list).flatMap { texts(it) } }?.takeIf { it.isNotEmpty() }
            }
            assertTrue(family.contains("Harbor Parade"))
            assertTrue(family.none { it == "Night Fireworks" || it == "Lakeside Concert" })
            back()

            // search: the words typed in the search bar find the events whose titles hold them (the search screen that
            // shows them opens once the bar's circular reveal ends, which it does not under Robolectric)
            viewModel.showSearchPage()
            idle()
            // The result is read straight after setText with no await, so the query is expected to
            // run on the same thread as the text changes.
            events.requireView().findViewById<EditText>(R.id.event_search_edit_text).setText("fireworks")
            assertEquals(listOf("Night Fireworks"), viewModel.onQuerySearchEventLiveData.value?.map { it.title })
            // every word must be in the title: no event holds both of these
            events.requireView().findViewById<EditText>(R.id.event_search_edit_text).setText("parade fireworks")
            // An empty list, not null, is expected: the LiveData is updated even when nothing
            // matches.
            assertEquals(emptyList<String>(), viewModel.onQuerySearchEventLiveData.value?.map { it.title })

            // a POI's event, as the POI's details hand it on
            MapsModule.getInstance().launchEventDetails(activity, "ev-parade")
            // launchEventDetails is how a POI's details hand on an event; the recorded intent is
            // then built into a real activity so its screen can be checked.
            val detailIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
            assertEquals(EventDetailActivity::class.java.name, detailIntent.component!!.className)
            Robolectric.buildActivity(EventDetailActivity::class.java, detailIntent).setup().use { detail ->
                val title = await("the parade's details") {
                    detail.get().findViewById<TextView>(R.id.event_name)?.takeIf { it.text.isNotEmpty() }
                }
                assertEquals("Harbor Parade", title.text.toString())
                // two locations: directions first ask which
                detail.get().findViewById<View>(R.id.fab).performClick()
                val pick = await("the location picker") { shadowOf(detail.get()).nextStartedActivityForResult }
                assertEquals(ChooseLocationActivity::class.java.name, pick.intent.component!!.className)
                // The chooser is built from the recorded intent so that its result can be read
                // back and handed to the detail activity.
                Robolectric.buildActivity(ChooseLocationActivity::class.java, pick.intent).setup().use { chooser ->
                    val list = await("the locations") {
                        // Waits until both of the parade's locations are bound as rows.
                        chooser.get().findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { rows(it).size == 2 }
                    }
                    rows(list).first { texts(it).contains("Harbor Cafe") }.performClick()
                    idle()
                    // Picking a row finishes the chooser with RESULT_OK; its result intent is
                    // forwarded with receiveResult so the detail activity goes on to the walk.
                    assertTrue(chooser.get().isFinishing)
                    val result = shadowOf(chooser.get())
                    assertEquals(Activity.RESULT_OK, result.resultCode)
                    shadowOf(detail.get()).receiveResult(pick.intent, result.resultCode, result.resultIntent)
                }
                // The walk starts only after the result arrives, and it carries the cafe's POI id
                // in one of its extras.
                val walk = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
                assertEquals(WalkingDirectionsActivity::class.java.name, walk.component!!.className)
                assertTrue(walk.extras!!.keySet().any { walk.extras!!.get(it) == "poi-cafe" })
            }
        }
    }

    @Test
    fun theLoggerCardOpensTheLoggedEventsAndSharesThem() {
        val app = RuntimeEnvironment.getApplication()
        // MultiVenueHomeActivity hosts the multi-venue home; idle() lets its views settle before
        // the log entry is written.
        Robolectric.buildActivity(MultiVenueHomeActivity::class.java).setup().use { controller ->
            idle()
            // The entry is written straight to the log database, and the logger list is then
            // expected to show it by its type text.
            BaseApplication.saveLogToDB(LoggerEventsEntity().apply {
                exportFilter = "NOTIFICATION_STATE"; type = "Silent Push Notification"; data = "refreshTickets"
                dateOfLog = Date()
            })
            // Selecting a card that has only its type set to "logger" is enough to start
            // LoggerActivity.
            ViewModelProviders.of(controller.get()).get(MultiVenueHomeFragmentViewModel::class.java)
                .setCardInfoSelected(CardInfo().apply { type = "logger" })
            val started = shadowOf(app).nextStartedActivity!!
            assertEquals(LoggerActivity::class.java.name, started.component!!.className)
            // Robolectric records started activities without creating them, so LoggerActivity is
            // built from the recorded intent.
            Robolectric.buildActivity(LoggerActivity::class.java, started).setup().use { logger ->
                await("the logged event") {
                    logger.get().findViewById<RecyclerView>(R.id.logger_list_view)
                        ?.let { list -> rows(list).flatMap { texts(it) } }
                        ?.firstOrNull { it.contains("Silent Push Notification") }
                }
                // its share: the export lies in the app's own storage, which the app's FileProvider shares
                shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                // With storage permissions granted, the share menu item writes the export and
                // starts a chooser whose wrapped send intent carries the file's content Uri in
                // EXTRA_STREAM.
                shadowOf(logger.get()).clickMenuItem(R.id.share)
                val chooser = await("the share chooser") { shadowOf(app).nextStartedActivity }
                val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
                // Reading through the content resolver shows that the Uri resolves, through the
                // provider, to the exported text.
                assertTrue(app.contentResolver.openInputStream(shared)!!.reader().readText().contains("Silent Push Notification"))
                assertTrue(File(app.cacheDir, LoggerActivity.LOGGER_TXT).exists())
                // The export goes to cacheDir, and nothing is written to external storage.
                assertFalse(File(Environment.getExternalStorageDirectory(), LoggerActivity.LOGGER_TXT).exists())
            }
        }
    }

    /**
     * Advances the main looper's clock by 20 ms and runs whatever is due, so posted and delayed
     * work, including animation frames, moves on with each call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private fun rows(list: RecyclerView): List<View> {
        // An exact 1080×1920 measure and layout make the RecyclerView bind and attach the rows
        // that fit; rows below that height are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Waits up to about 30 s; the main looper's clock moves on by each step, so animations end. */
    private fun <T> await(what: String, read: () -> T?): T {
        // Each of the 1000 rounds gives 20 ms of looper time and a 10 ms sleep; the sleep lets
        // background threads, such as calls to the server, finish between checks.
        repeat(1000) {
            idle()
            // The first non-null read is returned at once; null means the value is not ready yet.
            read()?.let { return it }
            Thread.sleep(10)
        }
        // Naming what was awaited makes a timeout show which step failed.
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Collects TextView texts depth-first in child order and drops blank strings; an EditText is a
     * TextView, so typed text is included too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /**
         * One server serves the whole class; it is kept in the companion so stopServer can close
         * it after every test has run.
         */
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun startServer() {
            // the device is at the venue: its days are the venue's (America/Chicago), whose local times the schedules are
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/Chicago"))
            // Started before any test builds an activity, so requests made while the application
            // or its activities start find it listening.
            server = StandInServer(8787)
        }

        /**
         * The safe call lets close be skipped when startServer never assigned a server.
         */
        @AfterClass @JvmStatic
        fun stopServer() { server?.close() }
    }
}
