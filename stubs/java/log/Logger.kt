// Stand-in for CameraX's Logger (camera-core is not served here): writes to the Android log.
package log

import android.util.Log

object Logger {
    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
