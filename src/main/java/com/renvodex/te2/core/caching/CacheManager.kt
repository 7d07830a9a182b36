/*
 * Reads and writes values through up to two layers, memory and a Gson-backed file cache, each
 * created or left null by CacheConfiguration at construction. Reads check memory first, then disk,
 * and copy a fresh disk hit into memory. An entry counts only if it has data and is within the
 * caller's ttl. Writes and removals go to every enabled layer. The companion saves and loads a
 * String-to-Long map as JSON in a fixed file inside the folder.
 */
package com.renvodex.te2.core.caching

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.util.HashMap

/**
 * Managed cache structure with short and long term storage.
 */
class CacheManager<T> @JvmOverloads constructor(context: Context,
                                  cacheConfiguration: CacheConfiguration,
                                  folderName: String,
                                  type: Type,
                                  gson: Gson = GsonBuilder().create()) {

  /**
   * Both layers are fixed for the object's life; a disabled layer is null and every method skips
   * it.
   */
  private val memoryCache: MemoryCache<T>? = if (cacheConfiguration.isMemoryCacheEnabled) MemoryCache() else null
  private val diskCache: GsonFileCache<T>? = if (cacheConfiguration.isFileCacheEnabled) GsonFileCache(context,
                                                                                                      folderName,
                                                                                                      type,
                                                                                                      gson) else null

  companion object {

    const val TAG = "CacheManager"
    private const val FILE_NAME = "cacheManager"

    /**
     * Creates the folder if needed and overwrites the file with the whole map. I/O and Gson write
     * failures are only logged, so callers get no signal.
     */
    fun saveTtlMap(context: Context, folderName: String, ttlMap: Map<String, Long>) {
      try {
        // create the directory
        File(context.cacheDir.toString() + File.separator + folderName.let { folderName }).apply {
          if (!exists()) {
            mkdirs()
          }
        }
        // create the file
        FileOutputStream(context.cacheDir.toString() + File.separator + folderName + File.separator + FILE_NAME).use { fileOutputStream ->
          OutputStreamWriter(fileOutputStream).use { writer ->
            GsonBuilder().create().toJson(ttlMap, writer)
          }
        }
      }
      catch (e: IOException) {
        Log.e(TAG, "error: saveTtlMap(), ", e)
      }
      catch (e: JsonIOException) {
        Log.e(TAG, "error: saveTtlMap(), ", e)
      }
    }

    /**
     * Any failure, including a missing file or bad JSON, returns an empty map. The streams are
     * closed whether or not parsing succeeds.
     */
    fun loadTtlMap(context: Context, folderName: String): Map<String, Long> {
      return try {
        FileInputStream(context.cacheDir.toString() + File.separator + folderName + File.separator + FILE_NAME).use { fileInputStream ->
          InputStreamReader(fileInputStream).use { reader ->
            val gson = com.google.gson.Gson()
            // The anonymous subclass keeps the Map<String, Long> type available to Gson at
            // runtime.
            val hashMapTypeToken = object : TypeToken<Map<String, Long>>() {}
            val read = gson.fromJson<Map<String, Long>>(reader, hashMapTypeToken.type)
            read
          }
        }
      }
      catch (e: Exception) {
        HashMap()
      }
    }
  }

  /**
   * With a memory layer, a miss or stale entry falls through to disk, and with no disk layer the
   * task succeeds with null. With neither layer, the task fails with IllegalStateException.
   */
  @Deprecated("use suspend fun retrieve(id: String, ttl: Long): T?")
  fun retrieveAsyncTask(id: String, ttl: Long): Task<T> {
    // cache sequence, 1) check memory, 2) check disk, 3) otherwise null
    return if (memoryCache != null) {
      memoryCache.retrieveAsyncTask(id).continueWithTask<T> {
        when {
          isDataValid(it.result, ttl) -> {
            Tasks.forResult<T>(it.result?.data)
          }
          else -> {
            getDiskTask(id, ttl) ?: Tasks.forResult<T>(null)
          }
        }
      }
    }
    else {
      getDiskTask(id, ttl) ?: Tasks.forException(IllegalStateException("No Cache exists"))
    }
  }

  /**
   * Returns null rather than a task when disk is disabled, so each caller picks its own fallback.
   * A valid hit is stored in memory before the task completes.
   */
  private fun getDiskTask(id: String, ttl: Long): Task<T>? {
    return if (diskCache != null) {
      diskCache.retrieveAsyncTask(id).continueWith {

        when {
          isDataValid(it.result, ttl) -> {
            // isDataValid has already checked that data is non-null, so the !! does not throw
            // here.
            val result = it.result?.data!!
            if (memoryCache != null) memoryCache.store(id, result)
            result
          }
          else -> null
        }
      }
    }
    else {
      null
    }
  }

  suspend fun retrieve(id: String, ttl: Long): T? {
    // Unlike the Task version, having no layers always throws, before any lookup.
    if (memoryCache == null && diskCache == null) throw IllegalStateException("No Cache exists")

    memoryCache?.let { cache ->
      cache.retrieve(id).takeIf { isDataValid(it, ttl) }?.let {
        return it.data
      }
    }

    diskCache ?: return null
    return diskCache.retrieve(id).let {
      if (isDataValid(it, ttl)) {
        val result = it?.data!!
        memoryCache?.store(id, result)
        result
      }
      else {
        null
      }
    }
  }

  /**
   * A negative ttl disables expiry. Otherwise, an entry stamped 1000 with ttl 500 is valid while
   * the clock reads below 1500 and expired from 1500 on. A ttl of 0 rejects any entry not stamped
   * in the future.
   */
  private fun isDataValid(persistenceObject: PersistenceObject<T>?, ttl: Long): Boolean {
    return persistenceObject != null
        && persistenceObject.data != null
        && (ttl < 0 || persistenceObject.timestamp + ttl > System.currentTimeMillis())
  }

  /**
   * Writes the same object to each enabled layer, memory first.
   */
  fun store(id: String, `object`: T) {
    memoryCache?.store(id, `object`)
    diskCache?.store(id, `object`)
  }

  fun removeCache(id: String) {
    memoryCache?.removeCache(id)
    diskCache?.clear(id)
  }
}
