/*
 * Passes a venue id between screens as a navigation argument: toBundle stores it under the
 * KEY_VENUE_ID key and fromBundle reads it back, so both must keep the same key string.
 */
package te2.io.commerce.foodandbeverage.orderhistory

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderHistoryFragmentArgs(
    val KEYVENUEID: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("KEY_VENUE_ID", this.KEYVENUEID)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHistoryFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = OrderHistoryFragmentArgs::class.java.classLoader
            val __key_venue_id : String?
            if (bundle.containsKey("KEY_VENUE_ID")) {
                __key_venue_id = bundle.getString("KEY_VENUE_ID")
                // A key that is present but holds null is rejected, just like a missing key.
                if (__key_venue_id == null) {
                    throw IllegalArgumentException("Argument \"KEY_VENUE_ID\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"KEY_VENUE_ID\" is missing and does not have an android:defaultValue")
            }
            return OrderHistoryFragmentArgs(__key_venue_id)
        }
    }
}
