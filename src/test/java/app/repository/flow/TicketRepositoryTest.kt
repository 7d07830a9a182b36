/*
 * Exercises TicketRepository against a StandInServer and an in-memory Room database. The first
 * test adds a pass by barcode, reads it back as an entitlement, stores its ticket and finds it by
 * id, then expects an unknown barcode to raise a network exception with 404. The second reads
 * wallet categories written directly through the category DAO, filtered by wallet or all together.
 */
package app.repository.flow

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.analytics.events.PlatformEventListener
import app.datastore.SuflRepository
import app.network2.DependencyPairProvider
import app.park.ParkDataStore
import app.park.parkDataStore
import app.tickets2.BeldaVexType
import app.tickets2.PerksStatus
import app.tickets2.WalletSubCategory
import app.wallet.NetworkWalletPassType
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import ticket.models.WalletCategoryEntity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketRepositoryTest {

    @Test
    fun passAddedByBarcodeIsListedStoredAndReadBackAndAnUnknownBarcodeFails() = runBlocking {
        StandInServer(0).use { server ->
            val context = RuntimeEnvironment.getApplication()
            // Writes the park id directly under parkIdKey, in upper case, instead of through
            // ParkIdCollector.
            context.parkDataStore.edit { it[ParkDataStore.parkIdKey] = "CP" }
            val parks = ParkDataStore(context)
            // With expectSuccess, error statuses make the client throw. The repository is expected
            // to surface the 404 below as NetworkException.
            val client = HttpClient(CIO) { expectSuccess = true; defaultRequest { url(server.baseUrl()) } }
            val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).allowMainThreadQueries().build()
            // built as the app's graph builds it
            val repository = TicketRepository(
                DependencyPairProvider(client, parks), database, null, PlatformEventListener { _, _ -> },
                SuflRepository(context), parks,
            )

            repository.addBarcode("700100200")
            // single() fails the test unless exactly one entitlement comes back.
            val pass = repository.fetchEntitlements().single()
            assertEquals(BeldaVexType.GOLD, pass.beldaVexType)
            assertEquals("Pat Guest", pass.customer!!.name)
            // the DNS record is left out; the ticket's locations are joined
            val ticket = (pass.tickets as List<*>).single() as app.tickets2.Ticket
            // The ticket's type is expected to be its locations joined with a hyphen.
            assertEquals("North-Park", ticket.type)

            // Before saveTickets the lookup by ticket id gives null, so the later hit comes from
            // the stored row.
            assertNull(repository.fetchTicket("T-700100201"))
            repository.saveTickets(listOf(ticket))
            val stored = repository.fetchTicket("T-700100201")!!
            assertEquals("Gold Pass Admission", stored.name)
            assertEquals(PerksStatus.Valid, stored.status)
            // The pass was added as 700100200, while its ticket carries its own barcode,
            // 700100201.
            assertEquals("700100201", stored.barcode)

            val failure = assertThrows(CedarFairException.NetworkException::class.java) {
                // addBarcode suspends, so it runs in a nested runBlocking inside the plain lambda
                // that assertThrows takes.
                runBlocking { repository.addBarcode("123") }
            }
            assertEquals(404, failure.code)
            database.close()
            client.close()
        }
    }

    @Test
    fun storedWalletCategoriesComeBackWithTheirPassTypes() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val parks = ParkDataStore(context)
        val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).allowMainThreadQueries().build()
        val repository = TicketRepository(
            DependencyPairProvider(HttpClient(CIO), parks), database, null, PlatformEventListener { _, _ -> },
            SuflRepository(context), parks,
        )
        // stored as remote config's sync stores them
        database.walletCategoryDao().insertAll(listOf(
            WalletCategoryEntity("season", "passes", "Season Passes", listOf(NetworkWalletPassType(3, "SP", "Season Pass"))),
            WalletCategoryEntity("dining", "extras", "Dining", emptyList<Any>()),
        ))

        // Filtering by passes returns only the season category, with its pass type mapped to a
        // sub-category of type id and label.
        val season = repository.fetchWalletCategories("passes").single()
        assertEquals(listOf(WalletSubCategory("SP", "Season Pass")), season.subCats)
        // An empty wallet filter returns both stored categories.
        assertEquals(2, repository.fetchWalletCategories("").size)
        database.close()
    }
}
