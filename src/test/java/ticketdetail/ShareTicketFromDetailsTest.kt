package ticketdetail

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.addPassAndOpenDetails
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program A from its start: a daily ticket's share from its details hands the share sheet the wallet link with its
 * barcode and its QR image, a file of the app's file provider.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ShareTicketFromDetailsTest {

    @Test
    fun theShareSheetGetsTheTicketsLinkAndQrImage() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                addPassAndOpenDetails(activity, navController, "700100300", "One-Day Admission")
                awaitMain(60) { activity.hasTag("button_share") }
                activity.tap("button_share")

                var started: Intent? = null
                awaitMain(60) { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
                assertEquals(Intent.ACTION_CHOOSER, started!!.action)
                @Suppress("DEPRECATION")
                val share = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://app.funland.example/wallet/700100301"))
                @Suppress("DEPRECATION")
                val image = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
                assertEquals(activity.packageName + ".fileprovider", image.authority)
                // the file provider knows the image's file, which holds the written QR image
                val size = activity.contentResolver.query(image, null, null, null, null)!!.use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)) }
                assertTrue(size > 0)
            }
        }
    }
}
