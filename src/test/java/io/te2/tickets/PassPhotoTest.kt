package io.te2.tickets

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.renvodex.te2.core.tickets.entity.PhotoRef
import com.yalantis.ucrop.UCrop
import io.te2.tickets.ticketDetails.TakePhotoFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.StandInServer
import java.io.File
import java.net.URL

/** Choosing a pass holder's photo from the gallery: cropped square, confirmed, and uploaded to the pass-photo service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PassPhotoTest {
    /**
     * TicketsStandIn.start also initializes TicketsModule, so the module is ready before any test
     * body runs; a new server is made for each test instance.
     */
    private val server: StandInServer = TicketsStandIn.start()

    @After
    fun tearDown() = server.close()

    @Test
    fun aChosenPhotoIsCroppedSquareAndUploadedForThePass() {
        val app = RuntimeEnvironment.getApplication()
        TicketsConfig.photoPassBaseUrl = server.baseUrl() + "photopass/"
        // Granted up front so that no permission request interrupts the pick-and-crop flow.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val host = Robolectric.buildActivity(TicketsStandIn.Host::class.java).setup().get()
        val photoRef = PhotoRef("vendor", "island", "T-100.jpg")
        val fragment = TakePhotoFragment.newInstance(false, photoRef)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val picked = File(app.cacheDir, "picked.png")
        // A 40 by 60 image is not square, so the 40 by 40 size asserted at the end shows that the
        // crop cut it to the shorter side.
        picked.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        // the gallery hands back the picked image; the crop screen and the face check follow
        fragment.onActivityResult(TakePhotoFragment.REQUEST_PICK_IMAGE, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Waits until a dialog is showing; this is the no-face dialog described above.
        TicketsStandIn.waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        // no face was found: use the photo anyway, then confirm it
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Pressing this button opens a confirmation dialog, and its positive button starts the
        // upload.
        fragment.requireView().findViewById<Button>(R.id.use_this_photo_button).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls until the stored photo pass for photoRef has a url other than the empty string,
        // which marks the upload as finished.
        TicketsStandIn.waitFor { runBlocking { TicketsModule.instance.ticketsRepository.getPhotoPass(photoRef) }?.url != "" }

        val url = runBlocking { TicketsModule.instance.ticketsRepository.getPhotoPass(photoRef) }!!.url
        // Downloads the image from the URL the repository returned, so the size checks run on what
        // the server stored.
        val uploaded = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(40, uploaded.width)
        assertEquals(40, uploaded.height)
    }

    @Test
    fun aFailedCropClosesThePhotoScreen() {
        val host = Robolectric.buildActivity(TicketsStandIn.Host::class.java).setup().get()
        val fragment = TakePhotoFragment.newInstance(false, PhotoRef("vendor", "island", "T-100.jpg"))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // Passes a crop error in directly, with no pick step before it.
        fragment.onActivityResult(UCrop.REQUEST_CROP, UCrop.RESULT_ERROR, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        // ViewModelProvider(host) gives the activity-scoped TicketsViewModel, so a non-null value
        // shows that the fragment asked to be dismissed.
        assertNotNull(ViewModelProvider(host)[TicketsViewModel::class.java].dismissTakePhotoFragmentLiveData.value)
    }
}
