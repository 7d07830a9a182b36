/*
 * Builds the navigation action from the map screen to the POI detail screen: the companion factory
 * wraps a Poi and an optional walking-time string in a private NavDirections, whose arguments
 * getter packs them into a new Bundle under the keys arg-poi and arg-walking-time each time it is
 * read.
 */
package com.renvodex.android.te2.maps.mapx

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renvodex.android.te2.maps.R
import com.renvodex.te2.core.model.Poi
import java.io.Serializable

class MapXFragmentDirections private constructor() {
    private data class ActionMapXFragmentToPoiDetailFragment(
        val argPoi: Poi, val argWalkingTime: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_mapXFragment_to_poiDetailFragment

        @Suppress("CAST_NEVER_SUCCEEDS") override val arguments: Bundle get() {
            val result = Bundle()
            // Poi is stored as Parcelable when it implements that interface, else as Serializable;
            // if it implements neither, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(Poi::class.java)) {
                result.putParcelable("arg-poi", this.argPoi as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Poi::class.java)) {
                result.putSerializable("arg-poi", this.argPoi as Serializable)
            } else {
                throw UnsupportedOperationException(Poi::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("arg-walking-time", this.argWalkingTime)
            return result
        }
    }

    companion object {
        fun actionMapXFragmentToPoiDetailFragment(argPoi: Poi, argWalkingTime: String?): NavDirections = ActionMapXFragmentToPoiDetailFragment(argPoi,
                argWalkingTime)
    }
}
