/*
 * Starts a local StandInServer for each test, then initialises DBFlow and BeldaVexModule against
 * that server's base URL. The season-pass module is driven both through its API and through its
 * activities. Module calls run on a background dispatcher while the test keeps idling the main
 * looper, since the calls wait on callbacks posted there. Activities are built with Robolectric
 * and settled by repeated idling with short sleeps. The tests check stored DBFlow rows, shown
 * views, opened dialogs, request counts, log lines and the scanner camera's state.
 */
package biz.te2.seasonpasses

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import biz.te2.seasonpasses.activities.AddSeasonPassesActivity
import biz.te2.seasonpasses.activities.BarcodeScannerActivity
import biz.te2.seasonpasses.activities.BeldaVexDetailsActivity
import biz.te2.seasonpasses.activities.SeasonPassesActivity
import biz.te2.seasonpasses.custom.BeldaVexAnalyticsListener
import biz.te2.seasonpasses.custom.CustomerImageDialogFragment
import biz.te2.seasonpasses.custom.QuickCodeDialogFragment
import biz.te2.seasonpasses.model.BeldaVex
import biz.te2.seasonpasses.model.Detail
import biz.te2.seasonpasses.model.VenueMessage
import biz.te2.seasonpasses.network.AppResources
import com.google.android.gms.tasks.Task
import com.google.android.gms.vision.CameraSource
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLog
import stubs.server.StandInServer
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeasonPassesTest {
    /**
     * Created in setUp and closed in tearDown, so each test has its own server and routes.
     */
    private lateinit var server: StandInServer

    /**
     * The analytics listener initModule requires; every callback does nothing, so analytics take
     * no part in the assertions.
     */
    private val listener = object : BeldaVexAnalyticsListener {
        override fun beldaVexSendErrorEvent(idErrorMsg: String?) {}
        override fun beldaVexSendScreenHit(idScreenName: String?) {}
        override fun beldaVexViewPassDetails(beldaVex: BeldaVex?) {}
        override fun beldaVexAddPassesViewed() {}
        override fun beldaVexAddPassesSuccessfully(beldaVex: BeldaVex?) {}
        override fun beldaVexDeletePass(beldaVex: BeldaVex?) {}
    }

    @Before
    fun setUp() {
        // Built with port 0, and the module is configured from baseUrl, so no fixed port is
        // assumed.
        server = StandInServer(0)
        val app = RuntimeEnvironment.getApplication()
        // DBFlow is initialised before the module, whose passes and details the tests read and
        // write through SQLite queries.
        FlowManager.init(FlowConfig.Builder(app).build())
        BeldaVexModule.initModule(app, "1",
            BeldaVexModuleConfig(server.baseUrl() + "seasonpasses/", "app", "secret", "1", "user-1"), listener)
    }

    @After
    fun tearDown() {
        server.close()
    }

    /** Runs a suspending call off the main thread while the main looper delivers the callbacks that it waits on. */
    private fun <T> pumped(block: suspend () -> T): T {
        // Runs on the IO dispatcher so the test thread, which owns the main looper, stays free to
        // idle it below.
        val call = GlobalScope.async(Dispatchers.IO) { block() }
        // Idles the main looper every 10 ms, delivering posted callbacks, until the call
        // completes; there is no time limit.
        while (!call.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The call has already completed, so await returns at once, rethrowing the block's
        // exception if it failed.
        return runBlocking { call.await() }
    }

    /**
     * The same pumping for a Play services Task. Once the task is complete, reading result throws
     * if it failed instead of returning a value.
     */
    private fun <T> Task<T>.pumpedResult(): T {
        while (!isComplete) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun addingAPassByQuickCodeStoresItWithItsCustomerAndBarcode() {
        // The returned pass must carry the barcode the test server gives for this quick code, and
        // the same pass must be in the DBFlow table.
        val bridge = pumped { BeldaVexModule.getInstance().saveBeldaVexByQuickCode("GOLD-1001") }

        assertEquals("700100100101", bridge.barcode)
        val stored = SQLite.select().from(BeldaVex::class.java).querySingle()!!
        assertEquals("Gold Season Pass", stored.passDescription)
        assertEquals("Ada", stored.customer.firstName)
        assertEquals("700100100101", stored.barcode.data)
        // getSeasonPasses must list exactly the one stored pass, compared by barcode.
        assertEquals(listOf(bridge.barcode), BeldaVexModule.getInstance().getSeasonPasses().pumpedResult().map { it.barcode })
    }

    @Test
    fun theSeasonPassListShowsTheStoredPasses() {
        pumped { BeldaVexModule.getInstance().saveBeldaVexByQuickCode("GOLD-1001") }
        pumped { BeldaVexModule.getInstance().saveBeldaVexByQuickCode("REG-2002") }

        val activity = Robolectric.buildActivity(SeasonPassesActivity::class.java).setup().get()
        idleFor()

        val list = activity.findViewById<RecyclerView>(R.id.passes_list)
        // At least two items, one per stored pass; the list may hold more items than passes.
        assertTrue(list.adapter!!.itemCount >= 2)
    }

    /**
     * Each round idles the main looper and sleeps 10 ms. The default 50 rounds give background
     * work at least half a second to post back.
     */
    private fun idleFor(rounds: Int = 50) = repeat(rounds) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    private fun openDetailsOfGoldPass(): BeldaVexDetailsActivity {
        pumped { BeldaVexModule.getInstance().saveBeldaVexByQuickCode("GOLD-1001") }
        // All stored passes go into an ArrayList extra, and position 0 selects the first of them.
        val passes = ArrayList(SQLite.select().from(BeldaVex::class.java).queryList())
        val intent = Intent(RuntimeEnvironment.getApplication(), BeldaVexDetailsActivity::class.java)
            .putExtra(BeldaVexDetailsActivity.SEASON_PASSES, passes)
            .putExtra(BeldaVexDetailsActivity.SEASON_PASS_POSITION, 0)
        val activity = Robolectric.buildActivity(BeldaVexDetailsActivity::class.java, intent).setup().get()
        // Measures and lays out the decor view at 1080 by 1920 before idling, so views have real
        // sizes. Raw ints passed as measure specs carry the unspecified mode.
        activity.window.decorView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        idleFor()
        return activity
    }

    @Test
    fun aPassDetailsShowItsMemberAndBarcode() {
        val activity = openDetailsOfGoldPass()

        // The member field shows the stored customer's first and last names together.
        assertEquals("Ada Lovelace", activity.findViewById<TextView>(R.id.member_value).text.toString())
        assertEquals("700100100101", activity.findViewById<TextView>(R.id.season_pass_barcode_text).text.toString())
    }

    @Test
    fun tappingTheCustomerPictureOpensTheCustomerImage() {
        val activity = openDetailsOfGoldPass()

        activity.findViewById<View>(R.id.user_image).performClick()
        idleFor(5)

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CustomerImageDialogFragment>().single()
        // The dialog's image URL argument must be the customer's image address from the pass data.
        assertEquals("http://127.0.0.1/images/ada.png", dialog.arguments!!.getString(CustomerImageDialogFragment.EXTRA_IMAGE_URL))
    }

    @Test
    fun theQuickCodeLinkOfAddPassesOpensTheQuickCodeHelp() {
        // Set before the activity is built, so the add-passes description is made from this
        // instruction text.
        AppResources.setString(VenueMessage.Key.INSTRUCTION_ADD_PASS_SCAN_TICKET.key, "Scan your pass or use its Quick Code")
        val activity = Robolectric.buildActivity(AddSeasonPassesActivity::class.java).setup().get()
        idleFor(5)

        val description = activity.findViewById<ViewGroup>(R.id.stub_switcher).findViewById<TextView>(R.id.text)
        val text = description.text as Spanned
        // single fails unless the description holds exactly one ClickableSpan. Clicking it must
        // add a QuickCodeDialogFragment.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(description)
        idleFor(5)

        assertTrue(activity.supportFragmentManager.fragments.any { it is QuickCodeDialogFragment })
    }

    @Test
    fun aBarcodeButtonImageThatFailsToLoadIsTriedThreeTimesThenReportedFailed() {
        val tries = AtomicInteger()
        // Every request for the button image is counted and answered with 404.
        server.route("/images/barcode-button.png") { ex -> tries.incrementAndGet(); StandInServer.reply(ex, 404, "") }
        // A Detail row keyed as the barcode button image, pointing at that route, is saved before
        // the activity starts so the screen tries to load it.
        Detail().apply {
            id = Detail.Id.PASSES_BARCODE_BUTTON_IMAGE_URL_STRING.key
            setImageSource(server.baseUrl() + "images/barcode-button.png")
        }.save()

        Robolectric.buildActivity(AddSeasonPassesActivity::class.java).setup()
        // 300 rounds of at least 10 ms each, three seconds or more, leave room for all the
        // retries.
        idleFor(300)

        // Exactly three requests, then the load-failure line logged under the
        // AddSeasonPassesFragment tag.
        assertEquals(3, tries.get())
        assertTrue(ShadowLog.getLogsForTag("AddSeasonPassesFragment").any { it.msg == "onLoadFailed: called" })
    }

    @Test
    fun aScannedPassIsAddedOnceAndScanningItAgainShowsItIsAlreadyAdded() {
        // The text shown when a scanned barcode is already stored.
        AppResources.setString(VenueMessage.Key.TEXT_PASS_ALREADY_ADDED.key, "That pass is already added.")
        val controller = Robolectric.buildActivity(AddSeasonPassesActivity::class.java).setup()
        val activity = controller.get()
        idleFor(5)

        // Each scan taps the barcode button and checks that it started the scanner for a result.
        // It returns RESULT_OK with the code in the scanner's RESULT extra, then idles 200 rounds
        // for the pass to be fetched and stored.
        fun scan(code: String) {
            activity.findViewById<View>(R.id.barcode).performClick()
            val scanner = shadowOf(activity).nextStartedActivityForResult
            assertEquals(BarcodeScannerActivity::class.java.name, scanner.intent.component!!.className)
            shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK,
                Intent().putExtra(BarcodeScannerActivity.RESULT, code))
            repeat(200) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        }

        scan("700100100101")
        assertEquals(1, SQLite.select().from(BeldaVex::class.java).queryList().size)

        // Scanning the same barcode again must leave a single stored row and show the
        // already-added text.
        scan("700100100101")
        assertEquals(1, SQLite.select().from(BeldaVex::class.java).queryList().size)
        val texts = mutableListOf<String>()
        // Collects the text of every TextView that is shown, which needs the view and all its
        // ancestors visible, so hidden messages in the switcher do not count.
        fun collect(v: View) {
            if (v is TextView && v.isShown) texts.add(v.text.toString())
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(activity.findViewById(R.id.stub_switcher))
        assertTrue(texts.toString(), texts.contains("That pass is already added."))
    }

    @Test
    fun theScannerCameraKeepsRunningWhenTheScreenIsPausedAndResumed() {
        // Camera permission and one camera with default characteristics are provided before the
        // scanner activity is built.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(CameraManager::class.java))
            .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val controller = Robolectric.buildActivity(BarcodeScannerActivity::class.java).setup()
        val preview = controller.get().findViewById<SurfaceView>(R.id.camera_source_preview)
        // Calls surfaceCreated on a copy of the callbacks of Robolectric's fakeSurfaceHolder,
        // playing out the surface becoming ready, after which the camera source must be started.
        shadowOf(preview).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(preview.holder) }
        // cameraSource is a private field of the activity, read by reflection to check whether it
        // is started.
        val camera = BarcodeScannerActivity::class.java.getDeclaredField("cameraSource")
            .apply { isAccessible = true }.get(controller.get()) as CameraSource
        assertTrue(camera.isStarted)

        // a dialog or the notification shade pauses the screen without stopping it
        controller.pause().resume()

        assertTrue(camera.isStarted)
    }
}
