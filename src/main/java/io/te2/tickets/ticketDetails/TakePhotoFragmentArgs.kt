/*
 * Moves the two navigation arguments for the photo screen to and from a Bundle: a Boolean that
 * picks taking or choosing a photo, and a PhotoRef. toBundle and fromBundle use the same key
 * strings, so a bundle built by one is read back by the other. Changing a key on only one side
 * breaks that round trip.
 */
package io.te2.tickets.ticketDetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renvodex.te2.core.tickets.entity.PhotoRef
import java.io.Serializable

data class TakePhotoFragmentArgs(
        val IsTakePhotoORChoosePhoto:Boolean,
        val TicketPhotoRefForImageUpload: PhotoRef
):NavArgs{
    fun toBundle():Bundle{
        val result = Bundle()
        result.putBoolean("IsTakePhotoORChoosePhoto",this.IsTakePhotoORChoosePhoto)
        // The storage method is chosen at runtime from PhotoRef's type: Parcelable is tried first,
        // then Serializable, and anything else throws.
        if (Parcelable::class.java.isAssignableFrom(PhotoRef::class.java)){
            result.putParcelable("TicketPhotoRefForImageUpload",this.TicketPhotoRefForImageUpload as Parcelable)
        }else if (Serializable::class.java.isAssignableFrom(PhotoRef::class.java)){
            result.putSerializable("TicketPhotoRefForImageUpload",this.TicketPhotoRefForImageUpload as Serializable)
        }else{
            throw UnsupportedOperationException(PhotoRef::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle): TakePhotoFragmentArgs{
            // Setting the class loader lets the bundle rebuild the stored PhotoRef with a loader
            // that can find its class.
            bundle.classLoader=TakePhotoFragmentArgs::class.java.classLoader
            val __isTakePhotoORChoosePhoto:Boolean
            // Both arguments are required, so a missing key throws IllegalArgumentException rather
            // than falling back to a default.
            if (bundle.containsKey("IsTakePhotoORChoosePhoto")){
                __isTakePhotoORChoosePhoto=bundle.getBoolean("IsTakePhotoORChoosePhoto")
            }else{
                throw IllegalArgumentException("Required argument \"IsTakePhotoORChoosePhoto\" is missing and does not have an android:defaultValue")
            }
            val __ticketPhotoRefForImageUpload:PhotoRef?
            if (bundle.containsKey("TicketPhotoRefForImageUpload")){
                if (Parcelable::class.java.isAssignableFrom(PhotoRef::class.java) || Serializable::class.java.isAssignableFrom(PhotoRef::class.java)){
                    __ticketPhotoRefForImageUpload=bundle.get("TicketPhotoRefForImageUpload") as PhotoRef?
                }else{
                    throw UnsupportedOperationException(PhotoRef::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }else{
                throw IllegalArgumentException("Required argument \"TicketPhotoRefForImageUpload\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null is rejected as well, because the property is
            // non-null.
            if (__ticketPhotoRefForImageUpload==null){
                throw IllegalArgumentException("Argument \"TicketPhotoRefForImageUpload\" is marked as non-null but was passed a null value.")
            }else{
                return TakePhotoFragmentArgs(__isTakePhotoORChoosePhoto,__ticketPhotoRefForImageUpload)
            }
        }

    }

}
