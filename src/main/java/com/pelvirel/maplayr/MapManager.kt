package com.pelvirel.maplayr

import com.pelvirel.maplayr.livedata.LiveData
import com.pelvirel.maplayr.livedata.MutableLiveData
import com.pelvirel.maplayr.livedata.flatten
import com.pelvirel.maplayr.livedata.map
import com.pelvirel.maplayr.model.map.DownloadResult
import com.pelvirel.maplayr.model.map.Map
import com.pelvirel.maplayr.model.map.MapContextImpl

/**
 * Holds the map a view shows and follows it: its current context, and the result of its latest
 * download, each switching over when another map is set.
 */
internal class MapManager {
    private val mapLiveData = MutableLiveData<Map?>(null)

    val mapContextImplLiveData: LiveData<MapContextImpl?> = mapLiveData.map(MapContextLiveDataSelector).flatten()

    val downloadResultLiveData: LiveData<DownloadResult?> = mapLiveData.map(DownloadResultLiveDataSelector).flatten()

    val mapContextImpl: MapContextImpl?
        get() = mapContextImplLiveData.value

    fun setMap(map: Map?) = mapLiveData.set(map)
}
