/*
 * Shows a camera preview that scans QR, ITF and Code 128 barcodes and hands the first value read
 * to the activity-scoped TicketsViewModel; the manual-entry button hands it an empty value
 * instead. The view, detector and camera source are built in onCreateView, and onStart starts the
 * camera only once CAMERA permission is held. Without that permission, a panel asks for it and the
 * permission result starts the camera. Detections reach MyBarcodeTracker, where the shared
 * barcodeHandled flag lets a single scan through and the UI work is posted to the main thread.
 * onStop stops the preview and onDestroyView releases it.
 */
package io.te2.tickets.addTickets

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

import io.te2.tickets.R
import io.te2.tickets.TicketsViewModel
import biz.te2.seasonpasses.custom.CameraSourcePreview
import io.te2.tickets.util.CameraUtil

import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

class ScanTicketsFragment : Fragment() {
    private lateinit var barcodeDetector: BarcodeDetector
    /**
     * Stays null when the device reports no cameras.
     */
    private var cameraSource: CameraSource? = null
    private var cameraSourcePreview: CameraSourcePreview? = null
    private var permissionsDescription: ConstraintLayout? = null
    private var addTicketById: TextView? = null
    private var instructionText: TextView? = null
    private var ticketsViewModel: TicketsViewModel? = null
    /**
     * Shared by every tracker. It is false until one barcode has been handled and is reset for
     * each new view in initScanner.
     */
    private val barcodeHandled = AtomicBoolean(false)

    /**
     * Runs after onCreateView, so initScanner has already built cameraSource. Without permission,
     * nothing starts here, and onRequestPermissionsResult takes over.
     */
    override fun onStart() {
        super.onStart()
        if (ContextCompat.checkSelfPermission(
                activity!!,
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED) {
            startCameraSource()
        }
    }

    override fun onStop() {
        super.onStop()
        cameraSourcePreview?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onStop only stops the preview, so onStart can start it again; its resources are freed
        // once the view itself goes.
        cameraSourcePreview?.release()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_scan_tickets, container, false)
        // Needs the inflated view to find the permission panel and its button, so it runs before
        // the view is returned.
        askForCameraPermissionsScreen(view)
        setToolbarTitle()
        initScanner(view)

        instructionText = view.findViewById(R.id.instruction_barcode_text)
        instructionText?.let {
            it.text = getString(R.string.barcode_instructions)
        }

        addTicketById = view.findViewById(R.id.addTicketById)
        addTicketById?.let {
            // An empty value is passed when the user chooses to enter the ticket instead of
            // scanning it.
            it.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    goToAddTicketManualScreen("")
                }
            })
        }
        return view
    }

    private fun askForCameraPermissionsScreen(view: View) {
        permissionsDescription = view.findViewById(R.id.request_camera_permission)
        if (ContextCompat.checkSelfPermission(
                activity!!,
                android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED) {
            permissionsDescription?.visibility = View.VISIBLE
            view.findViewById<Button>(R.id.settingsBtn).setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    // The answer comes back to onRequestPermissionsResult under request code 56.
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION);
                }
            })
        } else {
            permissionsDescription?.visibility = View.GONE
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            startScanner(grantResults)
        }
    }

    fun startScanner(grantResults: IntArray) {
        // An empty grantResults means the request was interrupted; the panel then stays visible
        // and the camera stays off.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionsDescription?.visibility = View.GONE
            startCameraSource()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity, so other fragments of that activity get the same instance and
        // its data.
        this.ticketsViewModel = ViewModelProviders.of(requireActivity()).get(TicketsViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Log.d(TAG, "onActivityResult: ${data!!.getStringExtra(RESULT)}")
            }
        }
    }

    private fun setToolbarTitle() {
        (activity as AppCompatActivity).supportActionBar?.let {
            it.setTitle(R.string.scan_ticket_title)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    private fun goToAddTicketManualScreen(barCodeValue : String) {
        ticketsViewModel?.let {
            // Does nothing while ticketsViewModel is still null.
            it.addManualTicket(barCodeValue)
        }
    }

    private fun initScanner(view: View) {
        // A new view scans anew, e.g. back from the add-ticket screen.
        barcodeHandled.set(false)
        cameraSourcePreview = view.findViewById(R.id.camera_source_preview)
        barcodeDetector = BarcodeDetector.Builder(activity)
            .setBarcodeFormats(Barcode.QR_CODE or Barcode.ITF or Barcode.CODE_128)
            .build()
        if(!barcodeDetector.isOperational) {
            barcodeDetector = BarcodeDetector.Builder(activity)
                .setBarcodeFormats(Barcode.QR_CODE or Barcode.ITF or Barcode.CODE_128)
                .build()
        }
        val factory = BarcodeTrackerFactory()

        // MultiProcessor asks the factory for a fresh tracker for each distinct barcode it starts
        // following.
        barcodeDetector.setProcessor(
            MultiProcessor.Builder(factory).build()
        )
        if (Camera.getNumberOfCameras() > 0) {
            // 0 and 1 are the CameraSource back and front facing values, so the back camera is
            // preferred and the front one is used otherwise.
            val cameraFacingBack = if(CameraUtil.hasBackFacingCamera()) 0 else 1
            cameraSource = CameraSource.Builder(activity!!, barcodeDetector)
                .setFacing(cameraFacingBack)
                .build()
        }

        // Tapping the preview reapplies continuous-picture focus, for example when the first
        // attempt ran before the camera had opened.
        cameraSourcePreview!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                cameraFocus(cameraSource!!, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
            }
        })
    }

    private fun startCameraSource() {
        try {
            cameraSourcePreview!!.start(cameraSource)
            // Focus is set 100 ms later to give the camera time to open. If it is still closed,
            // cameraFocus returns false and only a tap tries again.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    cameraFocus(cameraSource!!, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                }
            }, AUTOFOCUS_DELAY.toLong())

        } catch (exception: IOException) {
            // If the preview fails to start, it is released and dropped.
            cameraSourcePreview!!.release()
            cameraSourcePreview = null
        }
    }

    inner class BarcodeTrackerFactory : MultiProcessor.Factory<Barcode> {
        override fun create(barcode: Barcode): Tracker<Barcode> {
            return MyBarcodeTracker()
        }
    }

    /**
     * onUpdate runs for every frame the barcode stays in view, and more than one tracker can
     * exist, so only the first delivery is handled.
     */
    inner class MyBarcodeTracker : Tracker<Barcode>() {
        override fun onUpdate(detectionResults: Detector.Detections<Barcode>?, barcode: Barcode) {
            // Returns before claiming the flag, so a frame arriving while the fragment is detached
            // does not use up the single scan.
            val hostActivity = activity ?: return
            if (!barcodeHandled.compareAndSet(false, true)) return
            var intent = Intent()
            intent.putExtra(RESULT, barcode.displayValue)
            // Runs on the main thread because it touches views and the activity. It reports the
            // value as RESULT_OK under key "result", gives haptic feedback and passes the value to
            // the ViewModel. It then stops and releases the preview so no further frames arrive.
            hostActivity.runOnUiThread {
                hostActivity.setResult(Activity.RESULT_OK, intent)
                cameraSourcePreview?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                goToAddTicketManualScreen(barcode.displayValue)
                cameraSourcePreview?.stop()
                cameraSourcePreview?.release()
            }
        }
    }

    companion object {
        private const val TAG = "ScanTicketsFragment"
        private const val REQUEST_CODE = 256
        private const val FRAGMENT_TAG = "AddManualTicketActivity"
        const val REQUEST_CAMERA_PERMISSION = 56
        const val AUTOFOCUS_DELAY = 100
        const val RESULT = "result"

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): ScanTicketsFragment {
            val args = Bundle()
            val addTicketFragment =
                ScanTicketsFragment()
            addTicketFragment.arguments = args
            return addTicketFragment
        }

        // CameraSource doesn't expose its Camera, so the field is read via reflection.
        fun cameraFocus(cameraSource: CameraSource, focusMode: String): Boolean {
            // Looks for the first declared field typed Camera; the loop breaks after handling it,
            // so no later field is tried.
            val fields = CameraSource::class.java.declaredFields

            for (field in fields) {
                if (field.type == Camera::class.java) {
                    field.isAccessible = true
                    try {
                        // When the camera is not open yet the field still holds null, and false
                        // is returned.
                        val camera = field.get(cameraSource) as Camera? ?: return false
                        if (camera.parameters != null) {
                            val params: Camera.Parameters = camera.parameters
                            // An unsupported mode leaves the camera unchanged and returns false.
                            if (!params.supportedFocusModes.contains(focusMode)) {
                                return false
                            }

                            params.focusMode = focusMode

                            // Camera.getParameters returns a copy, so the new focus mode only
                            // takes effect once it is written back here.
                            camera.parameters = params

                            return true
                        }
                        return false
                    } catch (e: IllegalAccessException) {
                        // An access failure is printed and the loop ends, falling through to
                        // false.
                        e.printStackTrace()
                    }

                    break
                }
            }
            return false
        }
    }
}
