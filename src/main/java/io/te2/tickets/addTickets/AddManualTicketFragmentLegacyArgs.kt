/*
 * Carries the two navigation arguments for the manual ticket screen and converts them to and from
 * a Bundle under the keys "barCode" and "isManual". toBundle writes both keys, and fromBundle
 * requires both to be present, throwing IllegalArgumentException otherwise. A bundle built by
 * toBundle always round-trips back to an equal object.
 */
package io.te2.tickets.addTickets

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddManualTicketFragmentLegacyArgs(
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
        fun fromBundle(bundle: Bundle): AddManualTicketFragmentLegacyArgs {
            bundle.classLoader = AddManualTicketFragmentLegacyArgs::class.java.classLoader
            val barCode : String?
            if (bundle.containsKey("barCode")) {
                // A key that is present but holds null passes the check and gives a null barCode.
                barCode = bundle.getString("barCode")
            } else {
                throw IllegalArgumentException("Required argument \"barCode\" is missing and does not have an android:defaultValue")
            }
            val isManual : Boolean
            if (bundle.containsKey("isManual")) {
                isManual = bundle.getBoolean("isManual")
            } else {
                throw IllegalArgumentException("Required argument \"isManual\" is missing and does not have an android:defaultValue")
            }
            return AddManualTicketFragmentLegacyArgs(barCode, isManual)
        }
    }
}
