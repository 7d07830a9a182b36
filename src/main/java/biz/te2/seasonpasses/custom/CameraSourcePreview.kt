/*
 * Shows a Play Services vision CameraSource on a SurfaceView and starts it only after a start has
 * been requested and the surface exists. The start method records the request and the surface
 * callback tracks whether the surface is available. startIfReady is reached from start, onLayout
 * and surfaceCreated, and it launches the camera once.
 */
package biz.te2.seasonpasses.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView

import com.google.android.gms.vision.CameraSource

import java.io.IOException

class CameraSourcePreview(context: Context, attrs: AttributeSet) : SurfaceView(context, attrs) {
    
    companion object {
        const val TAG = "CameraSourcePreview"
    }
    
    /**
     * The camera launches only when this flag and startRequested are both true; surfaceCreated
     * sets this one and start sets the other.
     */
    private var surfaceAvailable: Boolean = false
    private var startRequested: Boolean = false
    private var cameraSource: CameraSource? = null

    init {
        holder.addCallback(SurfaceCallback())
    }

    @Throws(IOException::class)
    fun start(cameraSource: CameraSource?) {
        // Passing null stops the previous source before its reference is overwritten, but does not
        // release it.
        if (cameraSource == null) {
            stop()
        }

        this.cameraSource = cameraSource

        if (this.cameraSource != null) {
            startRequested = true
            startIfReady()
        }
    }

    fun stop() {
        cameraSource?.stop()
    }

    fun release() {
        cameraSource?.run {
            release()
            cameraSource = null
        }
    }

    @SuppressLint("MissingPermission")
    @Throws(IOException::class)
    private fun startIfReady() {
        try {
            if (startRequested && surfaceAvailable) {
                cameraSource?.start(holder)
                // The flag is cleared after a successful start so that later onLayout calls do not
                // start the same source again.
                startRequested = false
            }
        } catch (e: IOException) {
            Log.e(TAG, "IOException Could not start camera source.", e)
            // On failure the source is released and its reference is cleared, so a new
            // CameraSource must be passed to start.
            release()
        } catch (se: SecurityException) {
            Log.e(TAG, "Permissions Denied: Could not start camera source.", se)
            release()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        startIfReady()
    }

    private inner class SurfaceCallback : SurfaceHolder.Callback {

        override fun surfaceCreated(surface: SurfaceHolder) {
            surfaceAvailable = true
            startIfReady()
        }

        override fun surfaceDestroyed(surface: SurfaceHolder) {
            surfaceAvailable = false
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
    }
}
