/*
 * Builds ProductListViewModel by hand over a real CedarFairRepository, made of an in-memory Room
 * database, a CIO HttpClient, a ParkDataStore and an empty remote config. The navigation it
 * produces is read straight from the EventChannel's pendingEvents, not collected. Both view models
 * share the one channel. The first has product_category in its SavedStateHandle and the second has
 * an empty handle, so the second assertion sees only what the second click queued.
 */
package com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.events2.EventChannel
import app.flow3.CedarFairRepository
import app.network2.ContentRepository
import app.network2.DependencyPairProvider
import app.park.ParkDataStore
import app.productlist.OnItemClick
import app.remoteconfig.remoteConfigOf
import cache.CacheExpiryRepository
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.ProductListViewModel
import content.Product
import destinations.ProductDetailsDestination
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import kotlinx.coroutines.runBlocking
import links.LinkHandler
import navigation.NavigateWithArguments
import navigation.Navigator
import navigation.StringArg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Program A's product list: a product opens its details under the list's category; with no category, nothing opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductListTest {

    @Test
    fun aProductOpensItsDetailsInTheListsCategory() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val client = HttpClient(CIO)
        val store = ParkDataStore(context)
        // The in-memory database keeps nothing once the test ends.
        val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).build()
        val content = CedarFairRepository(
            database, ContentRepository(client, store), CacheExpiryRepository(context), DependencyPairProvider(client, store),
            remoteConfigOf(emptyMap()),
        )
        val channel = EventChannel()
        // Only the uuid "p-1" feeds the expected arguments; the other fields are left empty or
        // false.
        val product = Product("p-1", "", "", arrayListOf<Any>(), emptyList<Any>(), false, "", arrayListOf<Any>(), "pass", "", "Gold Pass")

        ProductListViewModel(Navigator(channel), LinkHandler(context), SavedStateHandle(mapOf("product_category" to "season-passes")), content)
            .onEvent(OnItemClick(product))
        // List equality fixes the order: the category from the saved state comes first, then the
        // product's uuid.
        val details = listOf(StringArg("product_category", "season-passes"), StringArg("product_uuid", "p-1"))
        // tryReceive does not wait. getOrNull returns null on an empty channel, so the event must
        // already be queued when onEvent returns.
        assertEquals(NavigateWithArguments(ProductDetailsDestination, details), channel.pendingEvents.tryReceive().getOrNull())

        // The earlier tryReceive already removed the first event, so an event left over from the
        // first click cannot pass this check.
        ProductListViewModel(Navigator(channel), LinkHandler(context), SavedStateHandle(), content).onEvent(OnItemClick(product))
        assertNull(channel.pendingEvents.tryReceive().getOrNull())
        // Closing the client releases the CIO engine's resources.
        client.close()
    }
}
