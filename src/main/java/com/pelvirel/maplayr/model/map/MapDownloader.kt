/*
 * Runs as a background thread that fetches one map's bundle from the map service and installs it
 * under the app's files directory. With no current version it fetches the full latest bundle;
 * otherwise it fetches a delta from that version to the latest. run issues the request and, on a
 * 2xx response, streams the body into installFullBundle or installDeltaBundle. Each install
 * downloads a zip into the cache, extracts it and moves the files into a directory named by the
 * manifest version, then rewrites state.json to record that version. Responses and caught
 * exceptions both become a DownloadResult, which is handed to the listener on the main thread.
 */
package com.pelvirel.maplayr.model.map

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.pelvirel.pelvirel.PelviRel
import com.pelvirel.maplayr.model.utils.FileUtils
import org.json.JSONObject
import java.io.File
import java.io.InputStream
import java.net.URL
import java.util.UUID
import java.net.HttpURLConnection

/**
 * Must be launched with start() so the download and file work run off the main thread.
 * currentVersion selects both the request URL and the install path.
 */
internal class MapDownloader(
    val applicationContext: Context,
    val mapId: UUID,
    val currentVersion: UUID?,
    formatCode: String,
    val listener: MapUpdateListener
) : Thread() {

    /**
     * Fixed at construction: a null currentVersion requests the latest full bundle, otherwise the
     * delta from currentVersion to latest. formatCode is used only here.
     */
    val url: String =
        if(currentVersion == null) "${mapServiceUrl()}map-bundle/${mapId}/version/latest/format/${formatCode}"
        else "${mapServiceUrl()}map-bundle-delta/${mapId}/current/${this.currentVersion}/target/latest/format/${formatCode}"

    /**
     * The manifest's com.pelvirel.MAP_SERVICE_URL meta-data, when set, names the map service.
     */
    private fun mapServiceUrl(): String = applicationContext.packageManager
        .getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
        .metaData?.getString("com.pelvirel.MAP_SERVICE_URL")
        ?: "https://api.mapservice.example/v2/"

    /**
     * Tells applyDelta where to copy files that a delta lists but does not carry.
     */
    sealed class DeltaSource {
        class Assets(val assetsDirectory: String): DeltaSource()
        class Files(val filesDirectory: String): DeltaSource()
    }

    class DeltaManifest(val files: List<String>) {
        companion object {
            /**
             * A missing "files" key throws JSONException. An empty array yields an empty list,
             * because 0..-1 is an empty range.
             */
            fun fromJSON(json: JSONObject): DeltaManifest {
                val files = mutableListOf<String>()
                val jsonArray = json.getJSONArray("files")
                for(i in 0 .. jsonArray.length()-1) {
                    files += jsonArray.getString(i)
                }
                return DeltaManifest(files.toList())
            }
        }
    }

    /**
     * Reads the whole body as text. If error.flags contains "invalid_api_key" the result is
     * Unauthorized; otherwise it is a Failure carrying the status code and error.reason. Any parse
     * error is swallowed, leaving reason null. For example, a non-JSON body, or JSON whose error
     * has no flags array, gives Failure(code, null) even when a reason is present.
     */
    private fun parseFailure(responseCode: Int, inputStream: InputStream): DownloadResult {
        val jsonString = with(FileUtils) { inputStream.readInputStreamToString() }
        var reason: String? = null
        try {
            val json = JSONObject(jsonString)
            if(json.getJSONObject("error").getJSONArray("flags").let { arr ->
                    (0..arr.length() - 1).any { i ->
                        arr.getString(i) == "invalid_api_key"
                    }
                }) return DownloadResult.Unauthorized

            reason = json.getJSONObject("error").getString("reason")
        } catch(e: Exception) {}
        return DownloadResult.Failure(MapUpdateError(responseCode, reason))
    }

    /**
     * Any exception after extraction deletes the working directory and is rethrown for run to
     * report. state.json is written only after the versioned context has been built, so it never
     * names a version whose install threw.
     */
    private fun installFullBundle(inputStream: InputStream): VersionedMapContextImpl {
        val destinationPath = "${applicationContext.cacheDir}/com.pelvirel.maplayr/maps/${mapId}"
        val zipFile = FileUtils.downloadFile(inputStream, File(destinationPath), "map-bundle")
        val workingDirPath = "${applicationContext.filesDir}/com.pelvirel.maplayr/maps/${mapId}/working"
        val workingDirectory = File(workingDirPath)
        FileUtils.extractZipAndDelete(zipFile, workingDirectory)
        val newState: MapState
        val vmc = try {
            val manifest = Manifest(FileUtils.readFileToJSONObject(workingDirectory.resolve("manifest.json")))
            newState = MapState(manifest.version)
            val finalDirPath = "${applicationContext.filesDir}/com.pelvirel.maplayr/maps/${mapId}/${newState.version}"
            val finalDirectory = File(finalDirPath)
            finalDirectory.mkdirs()
            workingDirectory.renameTo(finalDirectory)
            IdentifiedFormatCodedVersionedMapContext(BundleLocation.Files(finalDirectory.absolutePath)).versionedMapContextImpl
        } catch(e: Exception) {
            workingDirectory.deleteRecursively()
            throw e
        }
        val stateFilePath = "${applicationContext.filesDir}/com.pelvirel.maplayr/maps/${mapId}/state.json"
        val stateFile = File(stateFilePath)
        stateFile.parentFile?.mkdirs()
        FileUtils.writeStringToFile(newState.toJSON().toString(), stateFile)
        return vmc
    }

    /**
     * Builds the complete new file set from the manifest's paths. Each path loses its first
     * character, so "/tiles/a.bin" becomes "tiles/a.bin". The copy comes from the delta's new/
     * directory when present there, else from deltaSource. Paths not listed in the manifest are
     * not copied at all.
     */
    private fun applyDelta(
        extractDirectory: File,
        deltaSource: DeltaSource,
        newDirectory: File
    ) {
        val manifest = DeltaManifest.fromJSON(FileUtils.readFileToJSONObject(File("${extractDirectory}/manifest.json")))
        val deltaFilesDirectory = File("${extractDirectory}/new")
        manifest.files.forEach { cleanedPath ->
            val pathRelativeToDeltaProject = cleanedPath.substring(1)
            val deltaFile = resolveWithin(deltaFilesDirectory, pathRelativeToDeltaProject)
            val newFile = resolveWithin(newDirectory, pathRelativeToDeltaProject)
            newFile.parentFile?.mkdirs()
            if(deltaFile.exists()) {
                FileUtils.copyFile(deltaFile, newFile)
            } else if(deltaSource is DeltaSource.Assets) {
                FileUtils.copyFileFromAssets(applicationContext, "${deltaSource.assetsDirectory}/${pathRelativeToDeltaProject}", newFile)
            } else if(deltaSource is DeltaSource.Files) {
                FileUtils.copyFile(resolveWithin(File(deltaSource.filesDirectory), pathRelativeToDeltaProject), newFile)
            }
        }
    }

    /**
     * Compares canonical paths, so "..", "." and symlinks are resolved first. Example: base /x/new
     * with "../a" resolves to /x/a and throws IOException. Appending the separator stops /x/newer
     * from passing as inside /x/new.
     */
    private fun resolveWithin(baseDirectory: File, relativePath: String): File {
        val file = File(baseDirectory, relativePath)
        val basePath = baseDirectory.canonicalFile.path
        val filePath = file.canonicalFile.path
        if(filePath != basePath && !filePath.startsWith(basePath + File.separator)) {
            throw java.io.IOException("Path outside of directory: $relativePath")
        }
        return file
    }

    /**
     * Unlike a full install, this builds the new files in maps/working/<mapId> and takes unchanged
     * files from whichever version state.json names.
     */
    private fun installDeltaBundle(inputStream: InputStream): VersionedMapContextImpl {
        val destinationPath = "${applicationContext.cacheDir}/com.pelvirel.maplayr/maps/${mapId}"
        val zipFile = FileUtils.downloadFile(inputStream, File(destinationPath), "map-bundle-delta")
        val extractDirPath = "${zipFile.parent}/expanded"
        val extractDir = File(extractDirPath)
        FileUtils.extractZipAndDelete(zipFile, extractDir)
        val newFilesDirPath = "${applicationContext.filesDir}/com.pelvirel.maplayr/maps/working/${mapId}"
        val newFilesDir = File(newFilesDirPath)
        val stateFilePath = "${applicationContext.filesDir}/com.pelvirel.maplayr/maps/${mapId}/state.json"
        val stateFile = File(stateFilePath)
        // Unchanged files come from the installed version, or from the bundled assets when none is installed.
        val deltaSource =
            if(stateFile.exists()) {
                DeltaSource.Files("${applicationContext.filesDir}/com.pelvirel.maplayr/maps/${mapId}/${MapState.fromJSON(FileUtils.readFileToJSONObject(stateFile)).version}")
            } else {
                DeltaSource.Assets("com.pelvirel.maplayr/maps/${mapId}")
            }
        applyDelta(extractDir, deltaSource, newFilesDir)
        // Removes the map's whole cache directory, including the downloaded delta and its
        // extracted copy, once the files have been copied out.
        extractDir.parentFile?.deleteRecursively()
        val newState: MapState
        val vmc = try {
            val manifest = Manifest(FileUtils.readFileToJSONObject(newFilesDir.resolve("manifest.json")))
            newState = MapState(manifest.version)
            val finalDirPath = "${applicationContext.filesDir}/com.pelvirel.maplayr/maps/${mapId}/${newState.version}"
            val finalDirectory = File(finalDirPath)
            finalDirectory.mkdirs()
            newFilesDir.renameTo(finalDirectory)
            IdentifiedFormatCodedVersionedMapContext(BundleLocation.Files(finalDirectory.absolutePath)).versionedMapContextImpl
        } catch(e: Exception) {
            newFilesDir.deleteRecursively()
            throw e
        }
        // Same file as stateFile. Rewriting it makes the new version the source for the next
        // delta.
        val newStateFilePath = "${applicationContext.filesDir}/com.pelvirel.maplayr/maps/${mapId}/state.json"
        val newStateFile = File(newStateFilePath)
        newStateFile.parentFile?.mkdirs()
        FileUtils.writeStringToFile(newState.toJSON().toString(), newStateFile)
        return vmc
    }


    /**
     * The API key header is sent only when one is set. 2xx installs, 304 means no update, and any
     * other status is parsed as an error body.
     */
    override fun run() {
        this.name = "MVMapUpd${this.id}"
        var conn: HttpURLConnection? = null
        val result: DownloadResult = try {
            val url = URL(this.url)
            conn = url.openConnection() as HttpURLConnection
            PelviRel.apiKey?.let { apiKey ->
                conn.setRequestProperty("X-API-Key", apiKey)
            }
            val responseCode = conn.responseCode
            if(responseCode in (200..299)) {
                // use closes the stream even when the install throws.
                val vMC = conn.inputStream.use { inputStream ->
                    if (this.currentVersion == null) installFullBundle(inputStream) else installDeltaBundle(inputStream)
                }
                DownloadResult.Success(vMC)
            } else if(responseCode == 304) { // Not modified. No Update available.
               DownloadResult.NoUpdateAvailable
           } else {

                // For 1xx and 3xx codes other than 304 the body is on inputStream; for 4xx and 5xx
                // HttpURLConnection puts it on errorStream, which may be null.
                if (responseCode in (100..199) || responseCode in (300..399)) conn.inputStream?.let { inStream ->
                    inStream.use { inputStream ->
                        parseFailure(responseCode, inputStream)
                    }
                } ?: DownloadResult.Failure(MapUpdateError(null, "Null input stream."))
                else conn.errorStream?.let { errStream ->
                    errStream.use { errorStream ->
                        parseFailure(responseCode, errorStream)
                    }
                } ?: DownloadResult.Failure(MapUpdateError(null, "Null error stream."))
            }
        } catch(e: Exception) {
            // Exceptions from the connection, the installs or resolveWithin all land here;
            // e.message may be null.
            DownloadResult.Failure(MapUpdateError(null, e.message))
        } finally {
            conn?.disconnect()
        }
        // Posting to the main looper means the listener always runs on the main thread, after the
        // connection has been disconnected.
        Handler(Looper.getMainLooper()).post {
            this.listener.onFinished(result)
        }
    }
}
