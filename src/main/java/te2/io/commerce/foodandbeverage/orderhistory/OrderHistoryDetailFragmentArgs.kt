/*
 * Carries the order id for navigation as a NavArgs value. It stores the id under the same
 * KEY_ORDER_ID key that OrderHistoryDetailFragment.newInstance uses, so a bundle built either way
 * reads back the same id.
 */
package te2.io.commerce.foodandbeverage.orderhistory

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderHistoryDetailFragmentArgs(
        val KEYORDERID: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("KEY_ORDER_ID", this.KEYORDERID)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHistoryDetailFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents.
            bundle.setClassLoader(OrderHistoryDetailFragmentArgs::class.java.classLoader)
            val __keyorderid : String?
            if (bundle.containsKey("KEY_ORDER_ID")) {
                __keyorderid = bundle.getString("KEY_ORDER_ID")
                if (__keyorderid == null) {
                    throw IllegalArgumentException("Argument \"KEY_ORDER_ID\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"KEY_ORDER_ID\" is missing and does not have an android:defaultValue")
            }
            return OrderHistoryDetailFragmentArgs(__keyorderid)
        }
    }
}
