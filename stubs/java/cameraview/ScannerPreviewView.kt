// Stand-in for the camera preview with its barcode scanner (CameraX's preview and the barcode scanning library are a
// device's camera, which Robolectric has not): a plain view; a code held up to it (showBarcode) goes to its listener as
// the scanner would read it.
package cameraview

import android.content.Context
import android.view.View

class ScannerPreviewView(context: Context) : View(context) {
    /** What the screen does with a code read. */
    var onBarcode: ((String) -> Unit)? = null

    /** The camera sees [barcode]: the scanner reads it. */
    fun showBarcode(barcode: String) {
        onBarcode?.invoke(barcode)
    }
}
