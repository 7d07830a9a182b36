/*
 * Shows a full-screen dialog that previews the back camera, cuts a band matching the capture
 * window out of sampled frames and scans that band for barcodes, reporting through
 * BarcodeScannerListener. Each resume checks the camera permission; once it is granted, a surface
 * callback opens the camera when the preview surface exists and releases it when the surface goes
 * away. Frames are scanned one at a time, with more than a second between accepted frames, each in
 * a coroutine on the main dispatcher owned by the fragment's job. The first non-empty result
 * vibrates, logs an analytics action, releases the camera and passes the barcodes on, while a
 * denied permission leads to a dialog offering app settings or dismissal.
 */
package io.te2.barcodescanner.fragment

import android.Manifest.permission
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.graphics.drawable.ColorDrawable
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.provider.Settings
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.common.FirebaseVisionImage

import io.te2.R
import io.te2.barcodescanner.BarcodeAnalytics
import io.te2.barcodescanner.BarcodeAnalytics.BarcodeAnalyticsAction.BarcodeScanEdgeAction
import io.te2.barcodescanner.barcode.BarcodeScanner

import java.io.ByteArrayOutputStream

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class BarcodeScannerFragment(private val barcodeScannerListener: BarcodeScannerListener) : DialogFragment(),
    CoroutineScope {

    /**
     * Parent of every scan coroutine, so onDestroy can cancel running scans without cancelling the
     * job itself.
     */
    private val job = Job()

    /**
     * Scan coroutines resume on the main thread, where views, the camera field and the isRunning
     * flag are touched.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    /**
     * Created on the first scan, not when the fragment is built.
     */
    private val barcodeScanner: BarcodeScanner by lazy { BarcodeScanner() }

    /**
     * Null until initCamera finishes, and set back to null whenever the camera is released.
     */
    private var camera: Camera? = null

    /**
     * True while a scan coroutine is working on a frame, so later frames are skipped until it
     * finishes.
     */
    private var isRunning = false

    /**
     * Set after a denial so that resumes stop re-requesting the permission; onDismiss and the
     * settings button clear it.
     */
    private var permissionRequested = false

    /**
     * Wall-clock milliseconds of the last accepted frame, compared against RUN_DELAY.
     */
    private var lastRun: Long = 0

    private lateinit var cameraPreviewWindow: SurfaceView

    private lateinit var captureWindow: ImageView

    private lateinit var flashButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = layoutInflater.inflate(R.layout.fragment_barcode_scanner, container, false)

        cameraPreviewWindow = view.findViewById(R.id.cameraSourcePreview)
        captureWindow = view.findViewById(R.id.capture_window)

        flashButton = view.findViewById(R.id.flash_button)

        // Reads the current flash mode, flips it between torch and off, writes the parameters back
        // and swaps the button drawable; failures from the camera driver are only logged and
        // recorded.
        flashButton.setOnClickListener {
            try {
                val parameters = camera?.parameters
                if (parameters?.flashMode == Camera.Parameters.FLASH_MODE_TORCH) {
                    parameters.flashMode = Camera.Parameters.FLASH_MODE_OFF
                    flashButton.background =
                        ContextCompat.getDrawable(view.context, R.drawable.ic_flashlight_btn_on)
                } else {
                    parameters?.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                    flashButton.background =
                        ContextCompat.getDrawable(view.context, R.drawable.ic_flashlight_btn_off)
                }
                camera?.parameters = parameters
            } catch (e: Exception) {
                e.printStackTrace()
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.recordException(e)
            }
        }

        return view
    }

    /**
     * Clears the denial flag so that showing the dialog again asks for the permission again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        permissionRequested = false
    }

    override fun onDestroy() {
        // Only the running scans are cancelled: callers reuse this dialog, so the job must stay usable.
        job.cancelChildren()
        super.onDestroy()
    }

    /**
     * Runs on every resume, including the return from the system permission prompt or app
     * settings.
     */
    override fun onResume() {
        super.onResume()
        checkCameraPermission()
    }

    /**
     * Ties the camera to the preview surface: surfaceCreated opens it and surfaceDestroyed
     * releases it, while size changes need no action.
     */
    private val holderCallback: SurfaceHolder.Callback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            initCamera()
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            stopCamera()
        }
    }

    /**
     * Removes the callback first, so a later granted permission check adds it again from scratch.
     * Then it stops the preview, drops the frame callback and releases the camera, and nulls the
     * field so the flash button and later stops act on nothing.
     */
    private fun stopCamera() {
        cameraPreviewWindow.holder.removeCallback(holderCallback)
        camera?.let {
            it.stopPreview()
            it.setPreviewCallback(null)
            it.release()
        }
        camera = null
    }

    private fun initCamera() {
        // Holds the handle as soon as it is opened, so a failure in any later step can still
        // release it; the field is assigned only after every step succeeds.
        var openedCamera: Camera? = null
        try {
            val camera = Camera.open()
            openedCamera = camera
            camera.setPreviewDisplay(cameraPreviewWindow.holder)
            // Display rotation and the bitmap rotation in getCroppedBitmap both use the back
            // camera's sensor orientation, so the scanned image matches what the user sees.
            camera.setDisplayOrientation(getRotationCompensation())
            val parameters = camera.parameters
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            camera.parameters = parameters
            camera.startPreview()
            camera.setPreviewCallback { data, camera ->
                val currentTimeStamp = System.currentTimeMillis()
                // A frame is accepted only when no scan is running and more than RUN_DELAY has
                // passed. With lastRun at 5000 ms, a frame at 5800 is skipped and one at 6001 is
                // accepted. lastRun is set when the frame is accepted, not when the scan ends, so
                // frames that arrive before the coroutine sets isRunning are still held off.
                if (!isRunning && currentTimeStamp - lastRun > RUN_DELAY) {
                    data?.let {
                        launch {
                            isRunning = true
                            val croppedBitmap = getCroppedBitmap(camera, data)
                            croppedBitmap?.let {
                                try {
                                    val barcodeList =
                                        barcodeScanner.scan(FirebaseVisionImage.fromBitmap(it))
                                    // An empty list leaves the camera running, so a later frame
                                    // gets another try.
                                    if (barcodeList.isNotEmpty()) {
                                        // triggering vibration to alert user
                                        (context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.vibrate(
                                            400
                                        )
                                        // The callback is removed before release so that tearing
                                        // down the surface afterwards does not run stopCamera on a
                                        // camera that is already gone.
                                        cameraPreviewWindow.holder.removeCallback(holderCallback)
                                        BarcodeAnalytics.actionPerformed(
                                            requireActivity(),
                                            BarcodeScanEdgeAction
                                        )
                                        // stopping the preview callback and camera
                                        this@BarcodeScannerFragment.camera?.let {
                                            it.stopPreview()
                                            it.setPreviewCallback(null)
                                            it.release()
                                        }
                                        this@BarcodeScannerFragment.camera = null
                                        barcodeScannerListener.onBarcodeFound(barcodeList)
                                    }
                                } catch (e: Exception) {
                                    // Exceptions thrown by the scan, the teardown steps or
                                    // onBarcodeFound itself all reach the listener here.
                                    barcodeScannerListener.onError(e)
                                }
                            }
                            camera.addCallbackBuffer(it)
                            isRunning = false
                        }
                    }
                    lastRun = System.currentTimeMillis()
                }
            }
            this.camera = camera
        } catch (e: Exception) {
            openedCamera?.release()
            e.printStackTrace()
            // Failures while opening or configuring the camera are shown to the user with the
            // exception's message and recorded in Crashlytics.
            AlertDialog.Builder(requireContext())
                .setMessage(e.message)
                .create().show()
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(e)
        }
    }

    /**
     * Fraction of the preview's height taken by the capture window. Both views must already be
     * laid out, which holds once frames arrive.
     */
    private fun getHeightRatio(): Float {
        return captureWindow.height.toFloat() / cameraPreviewWindow.height
    }

    /**
     * returns a reference to a cropped image from within the capture window
     */
    private fun getCroppedBitmap(camera: Camera, data: ByteArray): Bitmap? {
        val parameters = camera.parameters
        val size = parameters.previewSize
        // Preview frames arrive as NV21 bytes; compressing the whole frame to JPEG at quality 100
        // and decoding it turns them into a Bitmap.
        val yuv = YuvImage(data, ImageFormat.NV21, size.width, size.height, null)
        val out = ByteArrayOutputStream()
        val imageRect = Rect(0, 0, size.width, size.height)
        yuv.compressToJpeg(imageRect, 100, out)
        val bytes = out.toByteArray()
        val imageTaken = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        out.flush()
        out.close()
        val bitmap = rotateBitmap(imageTaken, getRotationCompensation().toFloat())
        val x = 0

        // Centres a full-width band vertically. With a 1920-pixel tall rotated bitmap, a 480-pixel
        // capture window and a 1920-pixel preview, the ratio is 0.25, so y = 1920 × 0.75 / 2 = 720
        // and the band is 480 pixels tall.
        val y = ((bitmap.height * (1 - getHeightRatio())) / 2).toInt()

        val height = (bitmap.height * getHeightRatio())

        return Bitmap.createBitmap(bitmap, x, y, bitmap.width, height.toInt())
    }

    /**
     * rotates the given bitmap by the given angle
     */
    private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Passing true asks for filtered sampling, which smooths the rotated image; for 90 or 270
        // degrees the width and height swap.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * removes the title and the background from the dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An empty full-size container is the dialog's content, so that with no title and a
        // transparent background the window fills the screen.
        val containner = RelativeLayout(activity)
        val dialog = Dialog(activity!!)
        containner.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(containner)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        return dialog
    }

    /**
     * checks/requests the camera permission if necessary
     */
    private fun checkCameraPermission() {
        // Once a request has been denied, resumes no longer re-request or re-add the callback
        // until dismiss or the settings button resets the flag.
        if (!permissionRequested) {
            // When the permission is granted, the camera opens later through the surface callback;
            // any other result does nothing.
            when (ContextCompat.checkSelfPermission(activity!!, permission.CAMERA)) {
                PERMISSION_DENIED -> requestPermissions(arrayOf(permission.CAMERA), REQUEST_CAMERA_PERMISSION)
                PERMISSION_GRANTED -> cameraPreviewWindow.holder.addCallback(holderCallback)
                // do nothing
            }
        }
    }

    /**
     * Cannot be cancelled, so the user must either open the app's settings page or close the
     * scanner.
     */
    private fun showPermissionsDeniedDialog() {
        AlertDialog.Builder(activity)
            .setCancelable(false)
            .setMessage(getString(R.string.permissions_denied_dialog_text))
            .setNegativeButton(getString(R.string.go_to_settings)) { _, _ ->
                permissionRequested = false
                // navigating user to app settings
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The settings screen is opened for this app's package through a "package:" URI.
                val uri: Uri = Uri.fromParts("package", this@BarcodeScannerFragment.activity?.packageName, null)
                intent.data = uri
                startActivity(intent)
            }
            .setPositiveButton(getString(R.string.dismiss)) { _, _ ->
                dismiss()
            }
            .create().show()
    }

    /**
     * The request code is not checked; every CAMERA entry in the result is handled.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (index in permissions.indices) {
            when (permissions[index]) {
                permission.CAMERA -> {
                    if (grantResults[index] == PERMISSION_GRANTED) {
                        // The surface callback is added so the camera is released when the
                        // surface goes away; the camera is opened directly here if the surface
                        // already exists.
                        cameraPreviewWindow.holder.addCallback(holderCallback)
                        // If the surface was created before the permission was granted,
                        // surfaceCreated will not fire again, so the camera is opened here.
                        if (cameraPreviewWindow.holder.surface.isValid) initCamera()
                    } else {
                        // Without this flag, the resume that follows the system prompt would
                        // request the permission again after every denial.
                        permissionRequested = true
                        showPermissionsDeniedDialog()
                    }
                }
            }
        }
    }

    /**
     * gets the rotation of the back camera
     */
    @Throws(CameraAccessException::class)
    private fun getRotationCompensation(): Int {
        // Uses the sensor orientation of the first back-facing camera, falls back to camera id
        // "0", and returns 0 when no camera service is available. With a sensor orientation of 90,
        // the preview and the scanned bitmap are both turned 90 degrees.
        val manager = context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
        val backCamera = manager?.cameraIdList?.find {
            val lens = manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING)
            lens == CameraCharacteristics.LENS_FACING_BACK
        }
        return manager?.getCameraCharacteristics(backCamera ?: "0")?.get(CameraCharacteristics.SENSOR_ORIENTATION)
            ?: 0
    }

    /**
     * onBarcodeFound gets a non-empty list after the camera has been released; onError gets
     * exceptions thrown inside a scan.
     */
    interface BarcodeScannerListener {
        fun onError(e: Exception)
        fun onBarcodeFound(barcodeList: List<FirebaseVisionBarcode>)
    }

    companion object {
        /**
         * Request code sent with the camera permission request.
         */
        private const val REQUEST_CAMERA_PERMISSION = 56
        /**
         * Minimum gap in milliseconds between frames accepted for scanning.
         */
        private const val RUN_DELAY = 1000L
    }

}
