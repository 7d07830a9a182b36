package com.pelvirel.maplayr.model.map

/**
 * Told on the main thread how a map download ended.
 */
internal interface MapUpdateListener {
    fun onFinished(downloadResult: DownloadResult)
}
