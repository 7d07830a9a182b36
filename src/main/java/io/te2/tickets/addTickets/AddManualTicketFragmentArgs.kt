/*
 * Carries two navigation arguments, a nullable bar code and a manual flag, by writing them into a
 * Bundle and reading them back under the same keys, so toBundle and fromBundle must agree on the
 * key names.
 */
package io.te2.tickets.addTickets

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddManualTicketFragmentArgs(
    val barCode: String?,
    val isManual: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("barCode", this.barCode)
        result.putBoolean("isManual", this.isManual)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddManualTicketFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = AddManualTicketFragmentArgs::class.java.classLoader
            var barCode : String?
            if (bundle.containsKey("barCode")) {
                barCode = bundle.getString("barCode")
            } else {
                throw IllegalArgumentException("Required argument \"barCode\" is missing and does not have an android:defaultValue")
            }
            // Checked explicitly because getBoolean would otherwise quietly return false for an
            // absent key.
            if (!bundle.containsKey("isManual")) {
                throw IllegalArgumentException("Required argument \"isManual\" is missing and does not have an android:defaultValue")
            } else {
                val isManual = bundle.getBoolean("isManual")
                return AddManualTicketFragmentArgs(barCode, isManual)
            }
        }
    }
}
