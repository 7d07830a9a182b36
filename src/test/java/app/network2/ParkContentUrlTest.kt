/*
 * Checks that ContentRepository builds each content path from the park id held in the park
 * DataStore. A park stored between two calls changes the second path.
 */
package app.network2

import android.app.Application
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.park.ParkDataStore
import app.park.ParkIdCollector
import app.park.parkDataStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkContentUrlTest {

    @Test
    fun contentUrlFollowsTheParkKeptInTheParkStore() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val client = HttpClient(CIO)
        val content = ContentRepository(client, ParkDataStore(context))
        // No park chosen yet: the id is read as null.
        assertEquals("null/faq/content.json", content.buildContentUrl("faq"))

        // edit takes a suspend (MutablePreferences) -> Unit, so ParkIdCollector is cast to that
        // type before it writes the park id cp.
        @Suppress("UNCHECKED_CAST")
        context.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit)
        assertEquals("cp/faq/content.json", content.buildContentUrl("faq"))
        client.close()
    }
}
