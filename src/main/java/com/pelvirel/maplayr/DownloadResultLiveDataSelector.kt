/*
 * Picks the download-result LiveData from a map, giving null for a null map or one that is not
 * Map.Managed.
 */
package com.pelvirel.maplayr

import com.pelvirel.maplayr.livedata.LiveData
import com.pelvirel.maplayr.model.map.DownloadResult
import com.pelvirel.maplayr.model.map.Map

internal object DownloadResultLiveDataSelector: (Map?) -> LiveData<DownloadResult?>? {
    override fun invoke(map: Map?) =
        (map as? Map.Managed)?.downloadResultLiveData
}
