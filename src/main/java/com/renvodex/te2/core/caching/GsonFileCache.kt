/*
 * Stores one JSON file per id under the app cache directory, written and read with Gson for the
 * given Type. It records each write time in a shared-preferences file, keyed by the same sanitized
 * id. Every store, read and delete is queued on AsyncTask.SERIAL_EXECUTOR, either directly or
 * through a dispatcher built on it. Operations therefore run one at a time in submission order,
 * and a read queued after a store sees that store's file. Reads pair the parsed value with its
 * saved time in a PersistenceObject.
 */
package com.renvodex.te2.core.caching

import android.content.Context
import android.os.AsyncTask
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import com.renvodex.te2.core.model.Detail
import com.renvodex.te2.core.model.DetailJsonAdapter
import com.renvodex.te2.core.sharedprefs.SharedPrefsHelper
import com.renvodex.te2.core.sharedprefs.SharedPrefsHelperFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate

class GsonFileCache<T> @JvmOverloads constructor(internal var context: Context, private var folderName: String, private val type: Type, private val gson: Gson = GsonBuilder().create()) : Cache<T> {

    /**
     * Moshi instance with a null-safe RFC 3339 adapter for Date, plus adapters for Detail and Joda
     * LocalDate.
     */
    val moshi: Moshi = Moshi
            .Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .add(Detail::class.java, DetailJsonAdapter())
            .add(LocalDate::class.java, LocalDateJsonAdapter())
            .build()

    /**
     * The preferences file is named from the package name plus folderName, so each cache folder
     * keeps its own table of write times keyed by sanitized id.
     */
    private val sharedPrefsHelper: SharedPrefsHelper = SharedPrefsHelperFactory.getSharedPrefsHelper(context, context.packageName+folderName, 0)
    /**
     * Wraps the same serial executor, so suspend reads queue behind earlier store and clear tasks.
     */
    private val coroutineDispatcher = AsyncTask.SERIAL_EXECUTOR.asCoroutineDispatcher()

    override fun store(id: String, data: T) {
        AsyncTask.SERIAL_EXECUTOR.execute {
            val safeId = convertToFileName(id)
            try {
                // make sure directory exists
                val path = getFileCachePath(id)
                // getFileCachePath ends with the sanitized id, so cutting safeId.length characters
                // leaves the folder path with its trailing separator, e.g.
                // ".../cache/poiMenuCache/".
                val truncatedPath = path.substring(0, path.length - safeId.length)
                val dir = File(truncatedPath)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // write data
                val cacheFile = getFileCachePath(safeId)
                val fileOutputStream = FileOutputStream(cacheFile)
                val outputStreamWriter = OutputStreamWriter(fileOutputStream)
                try {
                    gson.toJson(data, type, outputStreamWriter)
                    // The write time is saved only after toJson returns without throwing, so a
                    // failed write records no time.
                    sharedPrefsHelper.saveLong(safeId, System.currentTimeMillis())
                } finally {
                    outputStreamWriter.close()
                    fileOutputStream.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: JsonIOException) {
                e.printStackTrace()
            }
        }
    }

    override fun retrieveAsyncTask(id: String): Task<PersistenceObject<T>?> {
        // Runs on the serial executor. A missing file, unreadable JSON or any other exception
        // resolves the Task with null instead of failing it.
        return Tasks.call<PersistenceObject<T>>(AsyncTask.SERIAL_EXECUTOR, Callable {
            val safeId = convertToFileName(id)
            try {
                val fileInputStream = FileInputStream(getFileCachePath((safeId)))
                val inputStreamReader = InputStreamReader(fileInputStream)
                val data = inputStreamReader.use { gson.fromJson<T>(it, type) }
                fileInputStream.close()
                inputStreamReader.close()
                // Falls back to 0 when no write time was recorded for this id.
                val milliseconds = sharedPrefsHelper.getLong(safeId, 0)
                PersistenceObject(milliseconds, data)
            } catch (pnf: Exception) {
                null
            }
        })
    }

    override suspend fun retrieve(id: String): PersistenceObject<T>? {
        return withContext(coroutineDispatcher) {
            val safeId = convertToFileName(id)
            try {
                val fileInputStream = FileInputStream(getFileCachePath((safeId)))
                val inputStreamReader = InputStreamReader(fileInputStream)
                val data = inputStreamReader.use { gson.fromJson<T>(it, type) }
                fileInputStream.close()
                inputStreamReader.close()
                val milliseconds = sharedPrefsHelper.getLong(safeId, 0)
                PersistenceObject(milliseconds, data)
            } catch (pnf: Exception) {
                // Same read path as retrieveAsyncTask but suspending, and it prints the exception
                // before returning null.
                pnf.printStackTrace()
                null
            }
        }
    }

    override fun clear(id: String) {
        // This runs on the serial executor, so it is ordered after queued stores and reads.
        AsyncTask.SERIAL_EXECUTOR.execute {
            try {
                // the cache file lives under cacheDir, so delete it by its full path
                File(getFileCachePath(id)).delete()
            } catch (_: Exception) {}
        }
    }

    /**
     * Builds cacheDir/folderName/sanitizedName. For example, folderName "poiMenuCache" and id "a/b
     * c" give ".../poiMenuCache/a_b_c".
     */
    private fun getFileCachePath(fileName: String): String {
        return "${context.cacheDir}${File.separator}$folderName${File.separator}${convertToFileName(fileName)}"
    }

    /**
     * Replaces every character outside letters, digits, dot and hyphen with an underscore, e.g.
     * "user:42/list" becomes "user_42_list".
     */
    private fun convertToFileName(string: String): String {
        return string.replace(Regex("[^a-zA-Z0-9.-]"), "_")
    }

}
