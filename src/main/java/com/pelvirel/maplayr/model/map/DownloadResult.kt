/*
 * Models four map download outcomes; Success carries a context, Failure an error.
 */
package com.pelvirel.maplayr.model.map

sealed class DownloadResult {
    object NoUpdateAvailable : DownloadResult()

    data class Success(internal val internalVersionedMapContextImpl: VersionedMapContextImpl) : DownloadResult() {
        /**
         * Upcast exposes the context without the internal implementation type.
         */
        val versionedMapContext = internalVersionedMapContextImpl as VersionedMapContext
    }

    data class Failure(val error: MapUpdateError) : DownloadResult()

    object Unauthorized : DownloadResult()
}
