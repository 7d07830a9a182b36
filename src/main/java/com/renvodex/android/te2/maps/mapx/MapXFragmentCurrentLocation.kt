/*
 * Suspending supplier of the last location held by the shared maps module, or null.
 */
package com.renvodex.android.te2.maps.mapx

import android.location.Location
import com.renvodex.android.te2.maps.MapsModule

internal class MapXFragmentCurrentLocation : suspend () -> Location? {
    override suspend fun invoke(): Location? {
        return MapsModule.instance?.locationLiveData?.value
    }
}
