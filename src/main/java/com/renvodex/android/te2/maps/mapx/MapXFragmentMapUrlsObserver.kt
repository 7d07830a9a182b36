/*
 * Observes map URL changes and hands both the full and preview image URLs to the fragment.
 */
package com.renvodex.android.te2.maps.mapx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.renvodex.android.te2.maps.view.MapUrls

internal class MapXFragmentMapUrlsObserver<T>(private val lifecycleOwner: LifecycleOwner,
                                              private val fragment: MapXFragment
) : Observer<MapUrls?> {

    override fun onChanged(mapUrls: MapUrls?) {
        // A null emission is ignored, which leaves the current map image in place.
        if (mapUrls != null) {
            fragment.updateMapImage(mapUrls.mapImageUrl, mapUrls.mapImagePreviewUrl)
        }
    }
}
