/*
 * Shows a camera preview and decodes QR, Code 128 and ITF barcodes with the Mobile Vision API. The
 * first decoded value is returned under the RESULT extra with RESULT_OK, and the activity
 * finishes. Detections flow from the detector to a MultiProcessor, which asks
 * BarcodeTrackerFactory for a tracker per barcode, and that tracker's onUpdate sets the result.
 * The camera source is built in onCreate only when the device lists at least one camera. It is
 * started in onStart or from the permission callback once CAMERA is granted, stopped in onStop and
 * released in onDestroy. Continuous-picture focus is applied by reflection 100 ms after starting
 * and again whenever the preview is tapped.
 */
package biz.te2.seasonpasses.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import biz.te2.seasonpasses.R
import biz.te2.seasonpasses.custom.CameraSourcePreview
import io.te2.tickets.util.CameraUtil
import biz.te2.seasonpasses.model.VenueMessage
import biz.te2.seasonpasses.network.AppResources
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import java.io.IOException

/**
 * An activity to use the mobile vision API to get barcode related data
 */
class BarcodeScannerActivity : BaseActivity() {
    companion object {
        /**
         * Extra key that the launching screen reads the decoded barcode text from.
         */
        const val RESULT = "result"
        /**
         * Request code that onRequestPermissionsResult matches to recognise this activity's camera
         * request.
         */
        private const val REQUEST_CAMERA_PERMISSION = 56
        private val TAG = BarcodeScannerActivity::class.java.simpleName
        var test: Int = 0
        const val AUTO_FOCUS_DELAY = 100
    }

    private var instructionText: TextView? = null

    private var cameraSource: CameraSource? = null
    private var cameraSourcePreview: CameraSourcePreview? = null

    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_scanner)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = AppResources.getString(VenueMessage.Key.TITLE_SCAN_PASS_SCREEN)
        setToolbarColorScheme(toolbar)

        instructionText = findViewById(R.id.instruction_text)
        cameraSourcePreview = findViewById(R.id.camera_source_preview)
        // The formats are bit flags, so or-ing them enables all three in one detector.
        val barcodeDetector = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.QR_CODE or Barcode.CODE_128 or Barcode.ITF)
            .build()

        val barcodeFactory = BarcodeTrackerFactory()
        // The MultiProcessor calls the factory for each newly detected barcode, so every barcode
        // gets its own tracker.
        val barcodeMultiProcessor = MultiProcessor.Builder(barcodeFactory).build()
        barcodeDetector.setProcessor(barcodeMultiProcessor)

        // When the list is empty, cameraSource stays null and every later focus attempt is
        // skipped.
        val cameraIdList = cameraManager.cameraIdList
        if (cameraIdList.isNotEmpty()) {
            //If we have front and back cameras use the back camera. If we only have a front camera use the front camera
            val hasBackCamera = CameraUtil.hasBackFacingCamera()
            val cameraFacting = if (hasBackCamera) { CameraSource.CAMERA_FACING_BACK } else { CameraSource.CAMERA_FACING_FRONT }

            cameraSource = CameraSource.Builder(this, barcodeDetector)
                .setFacing(cameraFacting)
                .build()
        }

        instructionText?.text = getString(R.string.scanner_instructions)

        // A tap on the preview reapplies continuous focus on the running camera.
        cameraSourcePreview?.setOnClickListener {
            cameraSource?.let { cameraFocus(it, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) }
        }

        sendScreenNameToGA(getString(R.string.ga_scan_pass))
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }


    /**
     * Starts the preview and schedules focus 100 ms later on the current thread's looper. On an
     * IOException the preview is released and cleared, so the later stop and release calls in
     * onStop and onDestroy do nothing.
     */
    private fun startCameraSource() {

        try {
            cameraSourcePreview?.start(cameraSource)

            Handler().postDelayed({
                cameraSource?.let {
                    cameraFocus(it, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                }
            }, 100)

        } catch (e: IOException) {
            cameraSourcePreview!!.release()
            cameraSourcePreview = null
        }

    }

    override fun onStart() {
        super.onStart()

        // Permission is checked on every start. When it is missing, the camera is started from
        // onRequestPermissionsResult instead of here.
        val rc = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        if (rc != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_CAMERA_PERMISSION
            )
        } else {
            startCameraSource()
        }
    }


    /**
     * Stops the camera.
     */
    override fun onStop() {
        super.onStop()
        cameraSourcePreview?.stop()
    }

    /**
     * Releases the resources associated with the camera source.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraSourcePreview?.release()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults array gives null. Null and a denial both finish without
            // calling setResult, so the caller receives RESULT_CANCELED.
            val intValue = grantResults.firstOrNull()

            if (intValue  == null || intValue != PackageManager.PERMISSION_GRANTED) {
                finish()
                return
            } else {
                startCameraSource()
            }
        }
    }

    /**
     * Lazy, so the system service is looked up on its first use in onCreate.
     */
    private val cameraManager : CameraManager by lazy {
        getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    /**
     * Reflects over CameraSource's declared fields to reach its Camera object, then sets the focus
     * mode only if the camera lists it as supported. Returns true only when the mode was applied.
     * It returns false when the mode is unsupported, when no Camera-typed field exists, or when an
     * exception is caught. The loop stops at the first Camera-typed field even if reading it
     * failed.
     */
    private fun cameraFocus(cameraSource: CameraSource, focusMode: String): Boolean {

        for (field in CameraSource::class.java.declaredFields) {
            if (field.type == Camera::class.java) {
                field.isAccessible = true
                try {
                    val camera = field.get(cameraSource) as Camera
                    val params = camera.parameters
                    val supportedFocusMode = params.supportedFocusModes
                    if (supportedFocusMode.contains(focusMode)) {
                        params.focusMode = focusMode
                        camera.parameters = params
                        return true
                    }
                    return false
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    Log.e(TAG, e.toString())
                }
                break
            }
        }
        return false
    }

    /**
     * Returns a fresh tracker for every barcode the MultiProcessor reports.
     */
    private inner class BarcodeTrackerFactory : MultiProcessor.Factory<Barcode> {

        override fun create(barcode: Barcode): Tracker<Barcode> {
            return MyBarcodeTracker()
        }
    }

    private inner class MyBarcodeTracker : Tracker<Barcode>() {

        /**
         * Sets the decoded display value as an OK result, gives haptic feedback on the preview and
         * finishes. Only the raw text is returned, not the format.
         */
        override fun onUpdate(detectionResults: Detector.Detections<Barcode>?, barcode: Barcode) {
            val returnIntent = Intent()
            returnIntent.putExtra(RESULT, barcode.displayValue)
            setResult(Activity.RESULT_OK, returnIntent)
            cameraSourcePreview!!.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            finish()
        }
    }
}
