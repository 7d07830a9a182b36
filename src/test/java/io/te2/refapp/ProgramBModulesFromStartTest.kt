package io.te2.refapp

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.renvodex.android.te2.events.activity.EventDetailActivity
import com.renvodex.android.te2.infos.InfoModuleFragment
import com.renvodex.android.te2.infos.fragment.InfoDetailFragment
import com.renvodex.android.te2.infos.fragment.InfoHiddenFragment
import com.renvodex.android.te2.infos.fragment.InfoWebViewFragment
import com.renvodex.android.te2.infos.fragment.ParkHoursFragment
import com.renvodex.android.te2.infos.logger.LoggerActivity
import com.renvodex.android.te2.maps.fragment.PoiDetailFragment
import com.renvodex.android.te2.maps.mapx.MapXFragment
import com.renvodex.android.te2.messages.MessagesDetailFragment
import com.renvodex.android.te2.messages.MessagesListFragment
import com.renvodex.android.te2.messages.OffersListFragment
import io.te2.defaults.BaseNavigationActivity
import io.te2.refapp.home.HomeNavigationTileConfig
import io.te2.refapp.home.HomeVenueViewModel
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StandInServer
import java.net.URL

/**
 * Program B from its start (RefApplication on the stand-in server): what the venue's home opens besides the events and
 * the store, and the offers list that no entry opens, shown in the screen that would host it. One start, one step per
 * entry; Back returns to the home between them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RefApplication::class)
class ProgramBModulesFromStartTest {

    @Test
    fun theHomeOpensTheMapTheMessagesAndTheInfos() {
        // this machine is online: the tracker's uploads wait for a connected network (WorkManager follows its callbacks)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
        val intent = BaseNavigationActivity.startVenueHomeIntent(RuntimeEnvironment.getApplication(), "REF_PARK", true)
        Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)
            fun back() {
                activity.supportFragmentManager.popBackStack()
                shadowOf(Looper.getMainLooper()).idle()
            }

            // Wait Times: the map with its list opened, listing the venue's rides
            val waitTimes = await("the wait times tile") {
                listOf(R.id.nav_tile_one, R.id.nav_tile_two, R.id.nav_tile_three)
                    .mapNotNull { activity.findViewById<View>(it) }.firstOrNull { texts(it).contains("Wait Times") }
            }
            waitTimes.performClick()
            val map = await("the map") {
                (current() as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment as? MapXFragment
            }
            await("the map's POI list") { map.adapter.pois.map { it.name }.takeIf { it.contains("Thunder Run") } }
            assertEquals(1f, map.requireView().findViewById<View>(R.id.bottomSheetHiddenHeader).alpha)
            // a ride's row opens its details
            rows(map.requireView().findViewById(R.id.mapXBottomSheetRecyclerView)).first { texts(it).contains("Thunder Run") }.performClick()
            val poi = await("the ride's details") {
                ((current() as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment as? PoiDetailFragment)?.view
            }
            await("the ride's description") { texts(poi).takeIf { it.contains("A wooden coaster through the pines.") } }
            // the details' page view reaches the program's analytics, the maps module's listener
            assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").any { it.msg.contains("screen=POIDetails") })
            // a POI's event: the stage (under the map's Shows tab; the tabs are icons, so each is tried) lists its events,
            // and one opens its details
            (current() as NavHostFragment).navController.popBackStack()
            val tabs = await("the map's tabs") { map.view?.findViewById<TabLayout>(R.id.categoryTabLayout)?.takeIf { it.tabCount > 0 } }
            var tab = 0
            await("the stage's row") {
                rows(map.requireView().findViewById(R.id.mapXBottomSheetRecyclerView)).firstOrNull { texts(it).contains("Lakeside Stage") }
                    ?: null.also { tabs.getTabAt(tab++ % tabs.tabCount)!!.select() }
            }.performClick()
            await("the stage's events") {
                ((current() as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment as? PoiDetailFragment)?.view
                    ?.findViewById<RecyclerView>(R.id.associated_events_to_poi_rv)?.let { list -> rows(list).firstOrNull { texts(it).contains("Night Fireworks") } }
            }.performClick()
            val event = await("the event's details") {
                generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                    .firstOrNull { it.component?.className == EventDetailActivity::class.java.name }
            }
            assertEquals("ev-fireworks", event.getStringExtra("EXTRA_EVENT_ID"))
            back()

            // the bottom navigation's messages: the venue's messages; one opens its details
            activity.bottomNavigationView!!.selectedItemId = R.id.action_nav_messages
            val messages = await("the message list") { current() as? MessagesListFragment }
            val list = messages.requireView().findViewById<RecyclerView>(R.id.messages_list_view)
            val welcome = await("the message rows") { rows(list).firstOrNull { texts(it).contains("Welcome!") } }
            assertTrue(rows(list).any { texts(it).contains("10% off at Harbor Cafe") })
            welcome.performClick()
            await("the message's details") { current() as? MessagesDetailFragment }
            back()

            // the offer message's details: redeeming shows its code, and the redemption goes to the tracker
            await("the message list again") {
                (current() as? MessagesListFragment)?.view?.findViewById<RecyclerView>(R.id.messages_list_view)
                    ?.let { again -> rows(again).firstOrNull { texts(it).contains("10% off at Harbor Cafe") } }
            }.performClick()
            val offer = await("the offer's details") { (current() as? MessagesDetailFragment)?.view }
            offer.findViewById<View>(R.id.pre_redeem_button).performClick()
            await("the offer's code") { offer.findViewById<View>(R.id.barcode_view).takeIf { it.visibility == View.VISIBLE } }
            await("the redemption upload") { URL(server!!.baseUrl() + "tracker/received").readText().takeIf { it.contains("\"action\":\"REDEEMED\"") } }
            back()
            back()

            // the offers list (nothing in the program opens it; its host would be this screen): the venue's offers
            // only; an offer opens its details, which show it redeemed
            activity.supportFragmentManager.beginTransaction().replace(R.id.container, OffersListFragment.newInstance()).addToBackStack(null).commit()
            val offers = await("the offers list") { (current() as? OffersListFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
            val cafe = await("the offer rows") { rows(offers).firstOrNull { texts(it).contains("10% off at Harbor Cafe") } }
            assertTrue(rows(offers).none { texts(it).contains("Welcome!") })
            cafe.findViewById<View>(R.id.root_layout).performClick()
            val redeemed = await("the redeemed offer's details") { (current() as? MessagesDetailFragment)?.view }
            await("the redeemed state") { redeemed.findViewById<View>(R.id.barcode_redeemed_group).takeIf { it.visibility == View.VISIBLE } }
            assertEquals(View.GONE, redeemed.findViewById<View>(R.id.pre_redeem_group).visibility)

            // the venue's info tile: the info list from the venue's module set
            ViewModelProviders.of(activity).get(HomeVenueViewModel::class.java)
                .navTileClicked(HomeNavigationTileConfig.Factory.VRTP.AOS.createVenueInfoHomeNavigationTileConfig("REF_PARK"))
            val infos = await("the info module") { current() as? InfoModuleFragment }
            fun infoScreen() = infos.childFragmentManager.findFragmentById(R.id.info_container)
            val infoList = await("the info list") { infoScreen()?.view?.findViewById<RecyclerView>(R.id.info_list_view) }
            fun infoRow(label: String) = await("the info row $label") {
                rows(infoList).mapNotNull { it.findViewById<TextView>(R.id.info_list_item_text) }.firstOrNull { it.text.toString() == label }
            }
            fun infoBack() {
                assertTrue(infos.handleBackPress())
                shadowOf(Looper.getMainLooper()).idle()
            }

            // an info's details: the app's version on the about page
            infoRow("About the App").performClick()
            val detail = await("the info's details") { infoScreen() as? InfoDetailFragment }
            await("the about page's version") { texts(detail.requireView()).firstOrNull { it.startsWith("Version ") } }
            // and who built it, as the app's about configuration says
            assertTrue(texts(detail.requireView()).contains("Built by © Example Studio®"))
            // five taps on the about page register the device as a test device and show the hidden settings
            val aboutPage = detail.requireView().findViewById<View>(R.id.info_detail_nested_scroll_view)
            repeat(5) { aboutPage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)) }
            val hidden = await("the hidden settings") { infoScreen() as? InfoHiddenFragment }
            val hiddenList = hidden.requireView().findViewById<RecyclerView>(R.id.hidden_list_view)
            await("the test device's code") { rows(hiddenList).map { texts(it) }.firstOrNull { it.firstOrNull() == "Test device id" } }
            // the hidden settings' logger entry opens the logger
            rows(hiddenList).first { texts(it).firstOrNull() == "Logger" }.findViewById<View>(R.id.hidden_item_id).performClick()
            assertTrue(generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .any { it.component?.className == LoggerActivity::class.java.name })
            infoBack()
            infoBack()

            // the venue's FAQ (its details name the page) opens as a web page
            infoRow("FAQ").performClick()
            val web = await("the FAQ page") { infoScreen() as? InfoWebViewFragment }
            assertEquals(server!!.baseUrl() + "pages/faq.html", shadowOf(web.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl)
            infoBack()

            // park hours: today's hours of the park (the hours service) and its address
            infoRow("Park Hours").performClick()
            val hours = await("the park hours") { infoScreen() as? ParkHoursFragment }
            val hoursList = hours.requireView().findViewById<RecyclerView>(R.id.hours_recycler_view)
            await("today's hours") { rows(hoursList).flatMap { texts(it) }.firstOrNull { it.startsWith("Reference Theme Park: ") } }
            assertTrue(texts(hours.requireView()).contains("1 Park Way"))
        }
    }

    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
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

    private fun texts(view: View): List<String> = when (view) {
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
