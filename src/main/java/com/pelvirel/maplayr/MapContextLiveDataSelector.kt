/*
 * Selects a map's MapContextImpl LiveData, giving null when the map itself is null.
 */
package com.pelvirel.maplayr

import com.pelvirel.maplayr.livedata.LiveData
import com.pelvirel.maplayr.model.map.Map
import com.pelvirel.maplayr.model.map.MapContextImpl

internal object MapContextLiveDataSelector: (Map?) -> LiveData<MapContextImpl?>? {
    override operator fun invoke(map: Map?) =
        map?.mapContextImplLiveData
}
