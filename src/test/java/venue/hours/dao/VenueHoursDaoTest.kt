/*
 * Builds CedarFairDatabase in memory and checks the venue-hours DAO. A detail row written through
 * HoursWriteCallable is found by the three-column query that detailQuery binds. A neighbouring
 * date finds nothing, and after HoursDeleteCallable runs, nothing is found at all.
 */
package venue.hours.dao

import android.app.Application
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import operatinghours2.VenueDetailHourEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VenueHoursDaoTest {

    // The read that OperatingHoursRepository.getVenueHours makes.
    private fun detailQuery(venueId: Int, extLocationId: String, date: String) =
        RoomSQLiteQuery.acquire("SELECT * FROM venueDetailHours WHERE venueId = ? AND extLocationId = ? AND date = ?", 3)
            .apply { bindLong(1, venueId.toLong()); bindString(2, extLocationId); bindString(3, date) }

    @Test
    fun storedVenueDetailHoursAreReadBackAndClearedWithTheirTable() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CedarFairDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = database.venueHoursDaoHolder()
        // The row's venue id 7, location loc-1 and date are the three values detailQuery matches.
        val hours = VenueDetailHourEntity(0, "20261214", 7, 3, "Coaster", "loc-1", "10:00", "22:00")

        HoursWriteCallable(dao, arrayListOf(hours), 1).call()
        val read = dao.getVenueDetailHour(detailQuery(7, "loc-1", "20261214"))!!
        assertEquals("Coaster", read.itemName)
        assertEquals("22:00", read.operatingTimeTo)
        // All three columns must match, so the following day's date finds no row.
        assertNull(dao.getVenueDetailHour(detailQuery(7, "loc-1", "20261215")))

        HoursDeleteCallable(dao, 1).call()
        // After the delete, the row written earlier is gone.
        assertNull(dao.getVenueDetailHour(detailQuery(7, "loc-1", "20261214")))
        database.close()
    }
}
