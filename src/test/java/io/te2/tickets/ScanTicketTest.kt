package io.te2.tickets

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Camera
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import io.te2.tickets.addTickets.AddTicketViewModel
import io.te2.tickets.addTickets.ScanTicketsFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import stubs.server.StandInServer

/** Adding a ticket by scanning it: the scanner reads the ticket's barcode from a camera frame and hands the code on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanTicketTest {
    private val server: StandInServer = TicketsStandIn.start()

    @After
    fun tearDown() = server.close()

    @Test
    fun aScannedTicketBarcodeIsHandedOnAndRegistered() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Robolectric reports no cameras unless one is added, so camera 0 is registered as
        // back-facing.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val host = Robolectric.buildActivity(TicketsStandIn.Host::class.java).setup().get()
        val fragment = ScanTicketsFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // the camera's frame shows the Fast Lane ticket's CODE_128 barcode
        val matrix = MultiFormatWriter().encode("800200200202", BarcodeFormat.CODE_128, 300, 80)
        // The bitmap takes its size from the matrix, not from the 300 by 80 request; each set bit
        // is drawn black and each clear bit white.
        val frame = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            frame.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
        // barcodeDetector is private, so reflection fetches the instance the fragment created;
        // receiveFrame passes its detections to whatever processor the fragment attached.
        val detector = ScanTicketsFragment::class.java.getDeclaredField("barcodeDetector")
            .apply { isAccessible = true }.get(fragment) as BarcodeDetector
        detector.receiveFrame(Frame.Builder().setBitmap(frame).build())
        // The code arrives through the view model's LiveData, so the main looper is idled until a
        // value appears.
        TicketsStandIn.waitFor { ViewModelProvider(host)[TicketsViewModel::class.java].addManualTicketLiveData.value != null }

        // Once the code is handed on, the host's result is also expected to be RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        val code = ViewModelProvider(host)[TicketsViewModel::class.java].addManualTicketLiveData.value
        assertEquals("800200200202", code)
        // the add-ticket screen registers the scanned code
        val addTicket = AddTicketViewModel(app)
        // registerTicket suspends, and runBlocking waits for it to return; the state LiveData is
        // still polled below.
        runBlocking { addTicket.registerTicket(code) }
        TicketsStandIn.waitFor { addTicket.registerTicketEntitlementsStateLiveData.value != null }
        // peekContent reads the event without marking it handled, and the second value of its pair
        // must be 201.
        assertEquals(201, addTicket.registerTicketEntitlementsStateLiveData.value!!.peekContent().second)
    }

    @Test
    fun aBarcodeSeenInTwoFramesIsHandedOnOnce() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val host = Robolectric.buildActivity(TicketsStandIn.Host::class.java).setup().get()
        val fragment = ScanTicketsFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val handedOn = mutableListOf<String>()
        // observeForever records every value dispatched, not only the latest, so a second hand-off
        // would show up as a second list entry.
        ViewModelProvider(host)[TicketsViewModel::class.java].addManualTicketLiveData.observeForever { handedOn.add(it) }

        // the ticket's barcode stays in view for two frames
        val matrix = MultiFormatWriter().encode("800200200202", BarcodeFormat.CODE_128, 300, 80)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
        val detector = ScanTicketsFragment::class.java.getDeclaredField("barcodeDetector")
            .apply { isAccessible = true }.get(fragment) as BarcodeDetector
        detector.receiveFrame(Frame.Builder().setBitmap(bitmap).build())
        TicketsStandIn.waitFor { handedOn.isNotEmpty() }
        // The second frame holds the same barcode; the looper is idled afterwards so that any
        // second dispatch is delivered before the assertion.
        detector.receiveFrame(Frame.Builder().setBitmap(bitmap).build())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("800200200202"), handedOn)
    }
}
