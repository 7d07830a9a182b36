/*
 * Keeps each map's current bundle context in observable data and loads it with a fallback chain:
 * the newest downloaded bundle under the app's files directory, then the bundle shipped in assets,
 * then an empty map with a null context. Every construction enqueues a map-created event. The
 * companion caches Managed instances per UUID through weak references, so repeated managed() calls
 * share one instance while it is alive. It starts an update download on each managed() call and on
 * each application start, with updatingIds letting only one download per id run at a time. Each
 * download result goes through setDownloadResult before a map-updated event is enqueued.
 */
package com.pelvirel.maplayr.model.map

import android.content.Context
import android.util.Log
import com.pelvirel.eventlayr.EventLayr
import com.pelvirel.eventlayr.util.ApplicationLifecycle
import com.pelvirel.maplayr.events.MapCreatedEventName
import com.pelvirel.maplayr.events.MapCreatedEventProperties
import com.pelvirel.maplayr.events.MapUpdatedEventName
import com.pelvirel.maplayr.events.MapUpdatedEventProperties
import com.pelvirel.maplayr.livedata.LiveData
import com.pelvirel.maplayr.livedata.MutableLiveData
import com.pelvirel.maplayr.livedata.map
import com.pelvirel.maplayr.model.utils.FileUtils
import java.io.File
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * The two parameters are used only to build the created event; the version is null when a map
 * starts without any bundle context.
 */
sealed class Map(
    idUsedForEventLayr: UUID,
    versionUsedForEventLayr: UUID?
) {

    /**
     * Runs once for every constructed instance and before any Managed property initializer, so the
     * event is queued even for a map whose context is null.
     */
    init {
        EventLayr.enqueue(
            MapCreatedEventName,
            MapCreatedEventProperties(
                idUsedForEventLayr,
                versionUsedForEventLayr
            )
        )
    }

    internal abstract val mapContextImplLiveData: LiveData<MapContextImpl?>
    /**
     * Managed overrides this to expose the full versioned context; the base type promises only a
     * MapContext.
     */
    open val mapContextLiveData: LiveData<out MapContext?> get() = mapContextImplLiveData

    /**
     * The constructor is private, so instances come only from the companion's invoke or from the
     * loaded-context constructor below.
     */
    class Managed private constructor(
        val id: UUID,
        val formatCode: String,
        initialVersionedMapContextImpl: VersionedMapContextImpl?
    ) : Map(
        id,
        initialVersionedMapContextImpl?.version
    ) {

        /**
         * Unpacks an already loaded bundle context into the id, format code and initial versioned
         * context of the primary constructor.
         */
        private constructor(context: IdentifiedFormatCodedVersionedMapContext) : this(
            id = context.id,
            formatCode = context.formatCode,
            initialVersionedMapContextImpl = context.versionedMapContextImpl
        )

        /**
         * The warning is suppressed because a protected member is declared in a final class.
         */
        @Suppress("ProtectedInFinal")
        protected val downloadResultData: MutableLiveData<DownloadResult?> = MutableLiveData(null)

        val downloadResultLiveData: LiveData<out DownloadResult?> = downloadResultData

        /**
         * Holds the single source of state: mapContextImplLiveData is derived from it, and
         * mapContextLiveData is this same object under a read-only type.
         */
        internal val versionedMapContextImplProvider = MutableLiveData(initialVersionedMapContextImpl)
        override val mapContextImplLiveData: LiveData<MapContextImpl?> =
            versionedMapContextImplProvider.map { it?.mapContextImpl }
        override val mapContextLiveData: LiveData<VersionedMapContext?> =
            versionedMapContextImplProvider

        /**
         * Updates the context before publishing the result, so an observer reacting to the result
         * already sees the new context.
         */
        internal fun setDownloadResult(
            downloadResult: DownloadResult
        ) {
            when (downloadResult) {
                is DownloadResult.Success -> versionedMapContextImplProvider.set(
                    downloadResult.internalVersionedMapContextImpl
                )
                // When no context is loaded yet, nothing changes; otherwise the version is kept
                // and only the authorized flag becomes false.
                DownloadResult.Unauthorized -> versionedMapContextImplProvider.value?.let { value ->
                    versionedMapContextImplProvider.set(
                        value.copy(
                            mapContextImpl = value.mapContextImpl.copy(
                                authorized = false
                            )
                        )
                    )
                }
                is DownloadResult.Failure -> {
                    // Intentionally blank
                }
                DownloadResult.NoUpdateAvailable -> {
                    // Intentionally blank
                }
            }

            // Published for every outcome, including failure and no update, so observers can tell
            // that a check has finished.
            downloadResultData.set(downloadResult)
        }

        companion object {

            /**
             * Any exception from the files directory, such as a missing state file or a broken
             * bundle, falls back to the assets copy; exceptions from the assets load propagate to
             * invoke.
             */
            private fun loadManaged(applicationContext: Context, id: UUID) = try {
                val filesDirectory = applicationContext.filesDir

                loadManagedFromDirectory(
                    filesDirectory, id
                )
            } catch (_: Exception) {
                // Use inbuilt
                val bundleLocation = BundleLocation.Assets(
                    applicationContext,
                    "${Map.BUNDLE_ROOT_ASSETS_FOLDER}/${id.toString().lowercase()}"
                )

                Managed(
                    IdentifiedFormatCodedVersionedMapContext(
                        bundleLocation
                    )
                )
            }

            private fun loadManagedFromDirectory(
                filesDirectory: File,
                id: UUID
            ): Managed {
                // Expected layout is <filesDir>/com.pelvirel.maplayr/maps/<id>/state.json, next to
                // one subfolder per downloaded version.
                val mapsDirectory = File(filesDirectory, "${BUNDLE_ROOT_ASSETS_FOLDER}/$id")
                val mapStateFile = File(mapsDirectory, "state.json")

                // Throwing here makes loadManaged fall back to the assets bundle.
                if (!mapStateFile.exists()) {
                    throw FileNotFoundException(mapStateFile.absolutePath)
                }

                val mapState = MapState.fromJSON(
                    FileUtils.readFileToJSONObject(mapStateFile)
                )

                // Delete any old versions
                try {
                    // Keeps only the subfolder whose name matches the version in state.json; plain
                    // files stay, and if listFiles returns null nothing is deleted.
                    mapsDirectory.listFiles()?.filter { it.isDirectory && it.name != mapState.version.toString() }?.forEach {
                        it.deleteRecursively()
                    }
                } catch (_: Exception) {
                    // Cleanup failures are ignored
                }

                val bundleLocation = BundleLocation.Files(
                    "${mapsDirectory.absolutePath}/${mapState.version}"
                )

                // On a MapBundleException the version folder and the state file are both removed,
                // so the next load does not retry the broken bundle. The exception is rethrown so
                // the caller falls back to assets. Other exception types pass through without
                // cleanup.
                return try {
                    Managed(
                        IdentifiedFormatCodedVersionedMapContext(
                            bundleLocation
                        )
                    )
                } catch (e: MapBundleException) {
                    File(bundleLocation.folderPath).deleteRecursively()
                    mapStateFile.delete()

                    throw e
                }
            }

            /**
             * formatCode matters only in the last fallback, where the map starts with a null
             * context; loaded bundles bring their own format code.
             */
            operator fun invoke(
                context: Context,
                id: UUID,
                formatCode: String
            ) = try {
                loadManaged(context, id)
            } catch (_: Exception) {
                Managed(
                    initialVersionedMapContextImpl = null,
                    id = id,
                    formatCode = formatCode
                )
            }

        }
    }

    companion object {

        /**
         * The same relative path names both the assets root and the subfolder of the files
         * directory.
         */
        private const val BUNDLE_ROOT_ASSETS_FOLDER = "com.pelvirel.maplayr/maps"

        /**
         * Weak references let unused maps be collected; an entry whose referent is gone stays in
         * the table until managed() replaces it.
         */
        private val maps = HashMap<UUID, WeakReference<Managed>>()
        /**
         * Ids with a download in flight; every access synchronizes on this set.
         */
        private val updatingIds = mutableSetOf<UUID>()

        /**
         * Registered once, when the companion object is first initialized.
         */
        init {
            ApplicationLifecycle.addListener(
                object : ApplicationLifecycle.ApplicationLifecycleListener {
                    // Runs an update check for every cached map that has not been collected.
                    override fun onApplicationStarted(applicationContext: Context) {
                        maps.forEach { (_, managedRef) ->
                            managedRef.get()?.let { map ->
                                checkForUpdate(
                                    applicationContext,
                                    map
                                )
                            }
                        }
                    }

                    override fun onApplicationStopped(applicationContext: Context) {}
                }
            )
        }

        /**
         * idString must parse as a UUID, otherwise UUID.fromString throws IllegalArgumentException
         * before any lookup.
         */
        fun managed(
            context: Context,
            idString: String,
            formatCode: String = "webp"
        ): Managed {
            val id = UUID.fromString(idString)

            // Only the application context is passed to the loaders and the downloader.
            val mapApplicationContext = context.applicationContext

            val mapRef = maps[id]
            val map = mapRef?.get() ?: run {
                Managed(
                    mapApplicationContext,
                    id,
                    formatCode
                ).apply {
                    maps[id] = WeakReference(this)
                }
            }

            // Runs even for a cached instance; if a download for this id is already running,
            // checkForUpdate returns at once.
            checkForUpdate(
                mapApplicationContext,
                map
            )

            return map
        }

        fun checkForUpdate(
            applicationContext: Context,
            map: Managed
        ) {
            // The check and the add happen under one lock, so two concurrent callers cannot both
            // start a download for the same id.
            synchronized(updatingIds) {
                if (updatingIds.contains(map.id)) {
                    return
                }

                updatingIds.add(map.id)
            }

            // Captured before the download starts and used both as the downloader's baseline and
            // as the previous version in every update event.
            val initialVersion = map.versionedMapContextImplProvider.value?.version

            val mapDownloader = MapDownloader(
                applicationContext,
                map.id,
                initialVersion,
                map.formatCode, object : MapUpdateListener {
                    // Result handling order: the map state is updated first, then the event is
                    // logged and enqueued, and the id is released last.
                    override fun onFinished(downloadResult: DownloadResult) {
                        map.setDownloadResult(downloadResult)

                        when (downloadResult) {
                            is DownloadResult.Success -> {
                                Log.d(
                                    "AioMapView",
                                    "Map Update - Successful"
                                )

                                EventLayr.enqueue(
                                    MapUpdatedEventName,
                                    MapUpdatedEventProperties.Success(
                                        map.id,
                                        initialVersion,
                                        downloadResult.versionedMapContext.version
                                    )
                                )
                            }
                            DownloadResult.NoUpdateAvailable -> {
                                Log.d(
                                    "AioMapView",
                                    "Map Update - No Update Available"
                                )

                                EventLayr.enqueue(
                                    MapUpdatedEventName,
                                    MapUpdatedEventProperties.NoUpdateAvailable(
                                        map.id, initialVersion
                                    )
                                )
                            }
                            DownloadResult.Unauthorized -> {
                                Log.d(
                                    "AioMapView",
                                    "Map Update - Unauthorized"
                                )

                                EventLayr.enqueue(
                                    MapUpdatedEventName,
                                    MapUpdatedEventProperties.Error(
                                        map.id,
                                        initialVersion,
                                        "Unauthorized"
                                    )
                                )
                            }
                            is DownloadResult.Failure -> {
                                Log.d(
                                    "AioMapView",
                                    "Map Update - Failure | ${downloadResult.error}"
                                )

                                EventLayr.enqueue(
                                    MapUpdatedEventName,
                                    MapUpdatedEventProperties.Error(
                                        map.id,
                                        initialVersion,
                                        downloadResult.error.toString()
                                    )
                                )
                            }
                        }

                        // The id is released only after the result is applied, so a new check for
                        // this map starts from the updated version.
                        synchronized(updatingIds) {
                            updatingIds.remove(map.id)
                        }
                    }
                })

            mapDownloader.start()
        }

        /**
         * Flips the authorized flag; nothing happens when the map is not cached, has been
         * collected, or has no context.
         */
        internal fun debugToggleAuthorization(idString: String) {
            val id = UUID.fromString(idString)

            val mapRef = maps[id]
            mapRef?.get()?.let { map ->
                val versionedMapContext =
                    map.versionedMapContextImplProvider.value ?: return@let

                map.versionedMapContextImplProvider.set(
                    versionedMapContext.copy(
                        mapContextImpl = versionedMapContext.mapContextImpl.copy(
                            authorized = !versionedMapContext.mapContextImpl.authorized
                        )
                    )
                )
            }
        }

    }

}
