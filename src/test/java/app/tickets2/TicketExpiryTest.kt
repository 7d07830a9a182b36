package app.tickets2

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Program A's wallet ticket: a past expiry date makes it expired; a date that does not fit the pattern does not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketExpiryTest {

    // Bit 262144 gives the default heading, which the full constructor requires.
    private fun ticket(expiresOn: String) = Ticket(
        "1", "Season Pass", "season", PerksStatus.Valid, "123", null, expiresOn, "", "", "", null, emptyList<Any>(),
        null, "", "", false, "", null, null, false, emptyList<Any>(), null, null, "", "", null, false, 262144
    )

    private fun format(date: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(date)

    @Test
    fun expiryFollowsTheDate() {
        assertTrue(ticket(format(Date(System.currentTimeMillis() - 3 * 86_400_000L))).isExpired())
        assertFalse(ticket("2020-01-01").isExpired())
    }
}
