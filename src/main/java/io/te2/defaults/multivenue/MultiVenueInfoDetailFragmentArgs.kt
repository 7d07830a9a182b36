/*
 * Typed navigation arguments for the info detail screen, carrying one required BrandInfo under the
 * bundle key "ARG_INFO", the same key MultiVenueInfoDetailFragment reads. toBundle and fromBundle
 * convert in both directions. They pick Parcelable or Serializable storage by checking at runtime
 * which interface BrandInfo implements, and they reject a type that implements neither.
 */
package io.te2.defaults.multivenue

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.te2.defaults.multivenue.model.BrandInfo
import java.io.Serializable

data class MultiVenueInfoDetailFragmentArgs(
    val ARGINFO: BrandInfo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
            // Parcelable is chosen when BrandInfo implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(BrandInfo::class.java)) {
                result.putParcelable("ARG_INFO", this.ARGINFO as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BrandInfo::class.java)) {
                result.putSerializable("ARG_INFO", this.ARGINFO as Serializable)
            } else {
                throw UnsupportedOperationException(BrandInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultiVenueInfoDetailFragmentArgs {
            // Uses this class's loader so the stored BrandInfo can be unmarshalled from the
            // bundle.
            bundle.classLoader = MultiVenueInfoDetailFragmentArgs::class.java.classLoader
            val __aRGINFO : BrandInfo?
            if (bundle.containsKey("ARG_INFO")) {
                if (Parcelable::class.java.isAssignableFrom(BrandInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(BrandInfo::class.java)) {
                    // A key that is present but holds null is rejected, like a missing key below,
                    // because the argument has no default.
                    __aRGINFO = bundle.get("ARG_INFO") as BrandInfo?
                    if (__aRGINFO == null) {
                        throw IllegalArgumentException("Argument \"ARG_INFO\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(BrandInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ARG_INFO\" is missing and does not have an android:defaultValue")
            }
            return MultiVenueInfoDetailFragmentArgs(__aRGINFO)
        }
    }
}
