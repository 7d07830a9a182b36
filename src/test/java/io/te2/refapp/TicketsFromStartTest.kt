package io.te2.refapp

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.provider.MediaStore
import io.te2.tickets.ticketDetails.AddPassPhotoBottomSheetDialogFragment
import io.te2.tickets.ticketDetails.TakePhotoFragment
import java.io.File
import org.robolectric.shadows.ShadowAlertDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Camera
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import io.te2.qsmart.FastTrackPluginViewModel
import io.te2.tickets.ticketDetails.TicketBarcodeFullscreenActivity
import io.te2.tickets.ticketDetails.TicketPagerFragment
import io.te2.tickets.validation.ValidateTicketFragment
import java.net.HttpURLConnection
import java.net.URL
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.te2.refapp.home.HomeVenueViewModel
import io.te2.refapp.remote_config.AppModuleManager
import te2.io.home.HomeModule
import te2.io.home.view.LiftsTrailsMainFragment
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.provider.Settings
import biz.te2.carfinder.fragments.CarFinderFragment
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.renvodex.android.te2.user.UserModule
import com.renvodex.android.te2.user.model.UserProfile
import io.te2.defaults.BaseNavigationActivity
import io.te2.refapp.remote_config.RemoteConfigRepository
import io.te2.tickets.TicketRecyclerViewAdapter
import io.te2.tickets.TicketsModule
import io.te2.tickets.TicketsViewModel
import io.te2.tickets.addTickets.AddManualTicketFragment
import io.te2.tickets.addTickets.ScanTicketsFragment
import io.te2.tickets.deleteTicket.TooltipDeleteTicketFragment
import io.te2.tickets.view.TicketPluginView
import io.te2.tickets.util.TicketDisplayUtil
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowCamera
import stubs.server.StandInServer

/**
 * The ticket jobs from program B's start (RefApplication on the stand-in server): a signed-in user's account entry of
 * a venue's home lists the venue's tickets; its add link opens the scanner, from which a ticket is added by manual
 * entry or by its scanned order code, and the account's list shows it; a ticket's details show its barcode full
 * screen, and its delete button, once confirmed, takes it off the list; fast track's ticket validation registers a ticket; My Tools' car finder saves the car at the device's fix and finds it
 * again; lifts and trails list a resort's conditions; the account signs out with its tickets shown. One test: the program's singletons (the user
 * module) outlive Robolectric's application of one test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RefApplication::class, shadows = [ShadowFusedLastLocation::class])
class TicketsFromStartTest {

    @Test
    fun theAccountsTicketsAndCarFinderRunFromTheStart() {
        val app = RuntimeEnvironment.getApplication()
        val application = app as RefApplication
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        withAccountTickets("ada@example.com") { activity, tickets ->
            // by hand: the add link opens the scanner, whose "add by number" link opens manual entry
            tickets.findViewById<View>(io.te2.tickets.R.id.add_ticket_link).performClick()
            val scanner = await("the scanner") { current(activity) as? ScanTicketsFragment }
            scanner.requireView().findViewById<View>(io.te2.tickets.R.id.addTicketById).performClick()
            val manual = await("manual entry") { current(activity) as? AddManualTicketFragment }
            // an unknown order number shows the code's error and the screen stays
            submit(manual, "ORD-999", "alan@example.com")
            await("the error") {
                manual.requireView().findViewById<View>(io.te2.tickets.R.id.server_error_text).takeIf { it.visibility == View.VISIBLE }
            }
            submit(manual, "ORD-200", "alan@example.com")
            val list = await("the added ticket") { listShown(activity)?.takeIf { names(it).contains("Fast Lane") } }

            // by scan: the camera's frame shows an order's QR code; the email check follows
            list.findViewById<View>(io.te2.tickets.R.id.add_ticket_link).performClick()
            val scanning = await("the scanner") { current(activity) as? ScanTicketsFragment }
            val matrix = MultiFormatWriter().encode("ORD-300", BarcodeFormat.QR_CODE, 200, 200)
            val frame = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
            for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
                frame.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
            val detector = ScanTicketsFragment::class.java.getDeclaredField("barcodeDetector")
                .apply { isAccessible = true }.get(scanning) as BarcodeDetector
            detector.receiveFrame(Frame.Builder().setBitmap(frame).build())
            val verify = await("the email check") { current(activity) as? AddManualTicketFragment }
            assertEquals("ORD-300", verify.requireView().findViewById<TextView>(io.te2.tickets.R.id.order_ID).text.toString())
            submit(verify, null, "grace@example.com")
            val after = await("the scanned ticket") { listShown(activity)?.takeIf { names(it).contains("Season Pass") } }
            assertEquals(listOf("One Day Admission", "Fast Lane", "Season Pass"), names(after))

            // a ticket opens its details, whose barcode opens full screen at full brightness
            after.findViewById<RecyclerView>(io.te2.tickets.R.id.recyclerView_tickets).findViewHolderForAdapterPosition(0)!!
                .itemView.performClick()
            val details = await("the details") { (current(activity) as? TicketPagerFragment)?.view }
            await("the barcode") { find(details) { it.id == io.te2.tickets.R.id.ticket_barcode } }.performClick()
            val shown = await("the full-screen barcode's start") {
                shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == TicketBarcodeFullscreenActivity::class.java.name }
            }
            val fullScreen = Robolectric.buildActivity(TicketBarcodeFullscreenActivity::class.java, shown).setup().get()
            await("the full-screen barcode") {
                fullScreen.findViewById<ImageView>(io.te2.tickets.R.id.ticket_barcode_fullscreen_imageview)?.drawable as? BitmapDrawable
            }
            assertEquals(1f, fullScreen.window.attributes.screenBrightness)
            // a large ticket with a blank colour takes its type's colour
            val plain = runBlocking { TicketsModule.instance.ticketsRepository.getTickets() }!!.first { it.ticketId == "T-100" }
                .let { it.copy(productDetails = it.productDetails!!.copy(content = it.productDetails!!.content.copy(ticketColor = ""))) }
            val card = View(activity)
            TicketDisplayUtil.setTicketStyle(activity, plain, card, ImageView(activity), true, TextView(activity))
            assertEquals(activity.getColor(io.te2.tickets.R.color.colorTicketAdmission), card.backgroundTintList!!.defaultColor)

            // the pass's photo: its add link offers the camera (a camera app that Robolectric's package manager knows),
            // whose picture, written where the camera was asked to, is cropped, used, confirmed and shows on the pass
            val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
            shadowOf(app.packageManager).addActivityIfNotPresent(camera)
            shadowOf(app.packageManager).addIntentFilterForActivity(camera,
                IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
            await("the pass's add-photo link") { find(details) { it.id == io.te2.tickets.R.id.add_pass_photo_nav && it.isShown } }.performClick()
            await("the photo's choices") { activity.supportFragmentManager.fragments.filterIsInstance<AddPassPhotoBottomSheetDialogFragment>().firstOrNull()?.view }
                .findViewById<View>(io.te2.tickets.R.id.take_photo_tv).performClick()
            val capture = await("the camera") { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE } }
            File(activity.getExternalFilesDir(null), "Camera").listFiles()!!.single().outputStream()
                .use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
            assertEquals(activity.getString(R.string.ticket_take_a_photo), activity.supportActionBar!!.title)
            // the platform's face detector finds no face under Robolectric: the photo is used anyway
            await("the face check") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            (current(activity) as TakePhotoFragment).requireView().findViewById<View>(io.te2.tickets.R.id.use_this_photo_button).performClick()
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val photographed = await("the pass's photo") {
                (current(activity) as? TicketPagerFragment)?.view?.takeIf { view ->
                    find(view) { it.id == io.te2.tickets.R.id.add_pass_photo_nav }?.visibility == View.GONE
                }
            }
            // the photo screen hid the bottom navigation; back on the pass it shows again
            assertEquals(View.VISIBLE, activity.bottomNavigationView!!.visibility)

            // the details' delete button asks first; the confirmed ticket leaves the account's list, and the stand-in keeps
            // it hidden
            find(photographed) { it.id == io.te2.tickets.R.id.delete_ticket && it.isShown }!!.performClick()
            val confirm = await("the delete confirmation") {
                activity.supportFragmentManager.fragments.filterIsInstance<TooltipDeleteTicketFragment>().firstOrNull()?.view
            }
            confirm.findViewById<View>(io.te2.tickets.R.id.find_ticket_tooltip_add).performClick()
            val left = await("the list without the deleted ticket") {
                listShown(activity)?.takeIf { !names(it).contains("One Day Admission") && names(it).isNotEmpty() }
            }
            assertEquals(listOf("Fast Lane", "Season Pass"), names(left))
            assertEquals(View.VISIBLE, activity.bottomNavigationView!!.visibility)
            assertTrue(runBlocking { TicketsModule.instance.ticketsRepository.getTickets() }!!.none { it.ticketId == "T-100" })

            // where the venue validates tickets for fast track, the fast-track plug-in's header link (handed to its view
            // model as the plug-in does) opens ticket validation, which registers the ticket and returns to the list
            putRemoteConfig("""{"ShowFastTrackTicketValidation": true}""")
            await("the validation switch") { RemoteConfigRepository.isFastTrackTicketValidation().takeIf { it } }
            ViewModelProviders.of(activity).get(FastTrackPluginViewModel::class.java).showFastTrackToolTip()
            val validate = await("ticket validation") { current(activity) as? ValidateTicketFragment }
            validate.requireView().findViewById<TextView>(io.te2.tickets.R.id.ticket_barcode_edit_text).text = "800400400404"
            validate.requireView().findViewById<View>(io.te2.tickets.R.id.validate_ticket_button).performClick()
            await("the validated ticket") { listShown(activity)?.takeIf { names(it).contains("Water Park Day") } }

            // the account's My Tools: the car finder entry opens the car finder, which saves no car without a location fix
            val carFinder = openCarFinder(activity)
            carFinder.findViewById<View>(biz.te2.carfinder.R.id.button_save_location).performClick()
            val error = await("the car finder's error") {
                ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()?.takeIf { it.isNotEmpty() }
            }
            assertEquals(activity.getString(biz.te2.carfinder.R.string.error_location_not_available), error)
            ShadowDialog.getLatestDialog().dismiss()

            // with the device's fix the car is saved where it stands
            val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.482; longitude = -82.683; time = System.currentTimeMillis() }
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
            carFinder.findViewById<View>(biz.te2.carfinder.R.id.button_save_location).performClick()
            val saved = activity.getString(biz.te2.carfinder.R.string.your_vehicle_location_has_been_saved)
            await("the saved car") {
                carFinder.findViewById<TextView>(biz.te2.carfinder.R.id.instruction_text_title).takeIf { it.text.toString() == saved }
            }

            // found again: the car finder shows the saved car's marker; a tap on it (as the map hands it on) offers the way
            // there over the hidden bottom navigation, and directions lead the maps app to the car
            activity.supportFragmentManager.popBackStack()
            val again = openCarFinder(activity)
            var map: GoogleMap? = null
            again.findViewById<MapView>(biz.te2.carfinder.R.id.map_car_finder).getMapAsync { map = it }
            val car = await("the car's marker") { map?.markers?.firstOrNull { it.position == LatLng(41.482, -82.683) } }
            GoogleMap::class.java.getDeclaredField("markerClickListener").apply { isAccessible = true }
                .get(map).let { (it as GoogleMap.OnMarkerClickListener).onMarkerClick(car) }
            val directions = again.findViewById<View>(biz.te2.carfinder.R.id.button_directions)
            assertEquals(View.VISIBLE, directions.visibility)
            assertEquals(View.GONE, activity.bottomNavigationView!!.visibility)
            directions.performClick()
            val way = await("the directions") { shadowOf(activity).nextStartedActivity?.takeIf { it.data?.scheme == "google.navigation" } }
            assertEquals("41.482,-82.683", way.data!!.getQueryParameter("q"))

            // lifts and trails, with the home module as a ski resort's start sets it up (this flavour is none, so its home
            // shows no conditions card): the card's tap opens them over the home, the resort's lifts by name, then its trails
            AppModuleManager.createHomeModule(application.baseModuleConfig!!, application.authManager, null, application.defaultsModuleConfig)
            ViewModelProviders.of(activity).get(HomeVenueViewModel::class.java).onConditionsSelected()
            val conditions = await("lifts and trails") { (current(activity) as? LiftsTrailsMainFragment)?.view }
            val pages = conditions.findViewById<ViewPager>(te2.io.home.R.id.viewPager_lifts_trails).adapter as FragmentPagerAdapter
            await("the lifts") { pages.getItem(0).view?.let(::conditionNames)?.takeIf { it.isNotEmpty() } }
                .let { assertEquals(listOf("Base Gondola", "Summit Express"), it) }
            conditions.findViewById<TabLayout>(te2.io.home.R.id.tabLayout_lifts_trails).getTabAt(1)!!.select()
            await("the trails") { pages.getItem(1).view?.let(::conditionNames)?.takeIf { it.isNotEmpty() } }
                .let { assertEquals(listOf("Devil's Chute", "Lower Meadow"), it) }
            // restored from its saved state, as after a rotation, the screen's trails page lists the trails again
            val restored = LiftsTrailsMainFragment.newInstance()
                .apply { setInitialSavedState(activity.supportFragmentManager.saveFragmentInstanceState(current(activity)!!)) }
            activity.supportFragmentManager.beginTransaction().replace(R.id.container, restored).commit()
            await("the restored trails") { restored.view?.let(::conditionNames)?.takeIf { it.isNotEmpty() } }
                .let { assertEquals(listOf("Devil's Chute", "Lower Meadow"), it) }
            // a resort whose conditions the server doesn't hold: the lifts' reload fails and the page stops loading
            val resort = HomeModule.venueId
            HomeModule.venueId = "REF_WATER"
            restored.requireView().findViewById<TabLayout>(te2.io.home.R.id.tabLayout_lifts_trails).getTabAt(0)!!.select()
            await("the lifts' load to end") { (find(restored.requireView()) { it.id == te2.io.home.R.id.loading && it.isShown } == null).takeIf { it } }
            HomeModule.venueId = resort

            // signing out from the account's overview while it shows the tickets: the section takes the cleared list
            activity.bottomNavigationView!!.selectedItemId = R.id.action_nav_events
            activity.bottomNavigationView!!.selectedItemId = R.id.action_nav_user
            await("the account's tickets again") { listShown(activity) }
            overviewEntry(activity, activity.getString(com.renvodex.android.te2.user.R.string.te2_user_sign_out)).performClick()
            await("the sign-out") { (!UserModule.getInstance().userModuleController.isUserSignedIn).takeIf { it } }
            assertEquals(null, ViewModelProviders.of(activity).get(TicketsViewModel::class.java).ticketsListLiveData.value)
            // signed out, the section's load (as it loads when shown; off the main thread, which hands the load its token)
            // brings none of the account's tickets back
            val load = Executors.newSingleThreadExecutor().submit<List<String?>> {
                runBlocking { TicketsModule.instance.ticketsRepository.getTickets() }!!.map { it.productDetails?.displayName }
            }
            assertEquals(emptyList<String?>(), await("the signed-out load") { load.takeIf { it.isDone } }.get())

            // another account, signed in, sees only its own tickets in the section: none
            signInAnother("lin@example.com")
            val ticketsModel = ViewModelProviders.of(activity).get(TicketsViewModel::class.java)
            activity.bottomNavigationView!!.selectedItemId = R.id.action_nav_events
            activity.bottomNavigationView!!.selectedItemId = R.id.action_nav_user
            val others = await("the other account's tickets") { ticketsModel.ticketsListLiveData.value }
            assertEquals(emptyList<String?>(), others.map { it.productDetails?.displayName })
        }
    }

    /** Creates an account and signs it in. */
    private fun signInAnother(email: String) {
        val controller = UserModule.getInstance().userModuleController
        val created = Executors.newSingleThreadExecutor().submit<String> {
            runBlocking { controller.createAccountAsync(UserProfile(firstName = "Lin", lastName = "Ho", email = email), "Secret1!") }
        }
        await("the new account") { created.takeIf { it.isDone } }.get()
        val signIn = controller.getSignInObservable(email, "Secret1!").test()
        await("the sign-in") { signIn.takeIf { it.valueCount() == 1 || it.errorCount() > 0 } }.assertNoErrors()
    }

    /** The names that a lifts or trails page lists. */
    private fun conditionNames(page: View): List<String> {
        val names = mutableListOf<String>()
        find(page) { if (it.id == te2.io.home.R.id.tv_lift_trail_name) names.add((it as TextView).text.toString()); false }
        return names
    }

    /** Opens the car finder from the account's My Tools. */
    private fun openCarFinder(activity: NavigationActivity): View {
        overviewEntry(activity, activity.getString(R.string.user_car_finder_link)).performClick()
        return await("the car finder") { (current(activity) as? CarFinderFragment)?.view }
    }

    /** The account overview's entry of this title, scrolled to (My Tools and the sign-out come last). */
    private fun overviewEntry(activity: NavigationActivity, title: String): View {
        val overview = await("the account overview") {
            activity.findViewById<RecyclerView>(com.renvodex.android.te2.user.R.id.plugin_recycler_view)
        }
        overview.scrollToPosition(overview.adapter!!.itemCount - 1)
        var entry = await("the entry $title") { find(overview) { it is TextView && it.text.toString() == title } }
        while (!entry.hasOnClickListeners()) entry = entry.parent as View
        return entry
    }

    /** Opens the venue's home (the first venue since the start), signs a new account in there, opens its account entry
     *  and waits for the listed tickets of that venue. */
    private fun withAccountTickets(email: String, job: (NavigationActivity, View) -> Unit) {
        awaitVenueSettled()
        val intent = BaseNavigationActivity.startVenueHomeIntent(RuntimeEnvironment.getApplication(), "REF_PARK", true)
        Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().use { home ->
            val activity = home.get()
            awaitVenueSettled("REF_PARK")
            // the program's remote-config fetch (RemoteConfigFetchWorker, whose network constraint Robolectric never
            // meets) brings the venue's switches, which show tickets
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
            await("the remote config's tickets switch") { RemoteConfigRepository.isTicketingEnabled().takeIf { it } }
            val controller = UserModule.getInstance().userModuleController
            val created = Executors.newSingleThreadExecutor().submit<String> {
                runBlocking { controller.createAccountAsync(UserProfile(firstName = "Ada", lastName = "King", email = email), "Secret1!") }
            }
            await("the new account") { created.takeIf { it.isDone } }.get()
            val signIn = controller.getSignInObservable(email, "Secret1!").test()
            await("the sign-in") { signIn.takeIf { it.valueCount() == 1 || it.errorCount() > 0 } }.assertNoErrors()
            // the signed-in user's token call sets the tickets module up (ticketing is on now), for the venue chosen before
            await("the tickets module") { runCatching { TicketsModule.instance }.getOrNull() }
            activity.bottomNavigationView!!.selectedItemId = R.id.action_nav_user
            val tickets = await("the account's tickets") { listShown(activity)?.takeIf { names(it).contains("One Day Admission") } }
            job(activity, tickets)
        }
    }

    /** Writes the venue's remote-config switches at the stand-in and fetches them. */
    private fun putRemoteConfig(json: String) {
        val connection = URL(server!!.baseUrl() + "remote-config/PROD_" + RemoteConfigRepository.venueId).openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    private fun submit(fragment: AddManualTicketFragment, orderId: String?, email: String) {
        val view = fragment.requireView()
        orderId?.let { view.findViewById<TextView>(io.te2.tickets.R.id.order_ID).text = it }
        view.findViewById<TextView>(io.te2.tickets.R.id.email).text = email
        view.findViewById<View>(io.te2.tickets.R.id.add_ticket_btn).performClick()
    }

    private fun current(activity: NavigationActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    /** The ticket list of the account overview, once shown. */
    private fun listShown(activity: NavigationActivity): View? =
        find(activity.window.decorView) { it is TicketPluginView }
            ?.findViewById<View>(io.te2.tickets.R.id.ticket_list_view)?.takeIf { it.visibility == View.VISIBLE }

    /** The names of the tickets that the list shows (a horizontal list lays out only those on screen). */
    private fun names(list: View): List<String?> =
        (list.findViewById<RecyclerView>(io.te2.tickets.R.id.recyclerView_tickets).adapter as TicketRecyclerViewAdapter)
            .tickets.map { it.productDetails?.displayName }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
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

    companion object {
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun startServer() { server = StandInServer(8787) }

        @AfterClass @JvmStatic
        fun stopServer() { server?.close() }
    }
}

/**
 * The device's fused location (Google Play services, which Robolectric's device lacks): the fused API's last location is
 * the platform's last GPS fix, which the test sets. `zzau` is play-services-location 21.0.1's `FusedLocationApi`.
 */
@Implements(className = "com.google.android.gms.internal.location.zzau", isInAndroidSdk = false)
class ShadowFusedLastLocation {
    @Implementation
    fun getLastLocation(client: GoogleApiClient?): Location? =
        RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java).getLastKnownLocation(LocationManager.GPS_PROVIDER)
}
