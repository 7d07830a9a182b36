/*
 * Reports off the main thread whether a car location has been saved, by checking for a key in
 * private preferences named after the car finder tag.
 */
package io.te2.refapp.user

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CarfinderUtils {
    private const val KEY_CAR_LOCATION = "saved car location"
    /**
     * Filled lazily on first use. It is public and mutable, so a caller can set it in advance.
     */
    var sharedPreferences: SharedPreferences? = null
    suspend fun hasCarLocation(context: Context): Boolean {
        // Switches to the IO dispatcher, because the first getSharedPreferences call may read the
        // file from disk.
        return withContext(Dispatchers.IO) {
            val sharedPreferences = this@CarfinderUtils.sharedPreferences
                ?: context.getSharedPreferences(AppCarFinderManager.TAG, Context.MODE_PRIVATE).also {
                    this@CarfinderUtils.sharedPreferences = it
                }
            // Only the key's presence is checked; the stored value is never read.
            sharedPreferences.contains(KEY_CAR_LOCATION)
        }
    }
}
