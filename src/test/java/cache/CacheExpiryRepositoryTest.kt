/*
 * Checks that each CacheExpiryRepository flow reads only its own key in cacheExpiryTimesDatastore,
 * reads 0 while that key is unset, and reads 0 again after resetExpiry.
 */
package cache

import android.app.Application
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheExpiryRepositoryTest {

    @Test
    fun eachFlowReadsItsOwnKeptExpiryAndResetClearsThem() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val repository = CacheExpiryRepository(context)
        // Only the POI key is written, as 1234, so the wait-times flow's key stays unset and that
        // flow must still read 0.
        context.cacheExpiryTimesDatastore.edit { it[repository.poisKey] = 1_234L }

        assertEquals(1_234L, repository.poisFlow.first())
        assertEquals(0L, repository.waitTimesFlow.first())

        repository.resetExpiry()
        assertEquals(0L, repository.poisFlow.first())
    }
}
