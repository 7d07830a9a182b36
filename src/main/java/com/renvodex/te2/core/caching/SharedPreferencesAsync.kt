package com.renvodex.te2.core.caching

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import java.util.concurrent.Callable

/**
 * Thread-safe, Async SharedPreference interface
 */
class SharedPreferencesAsync(application: Application, private val fileName: String) {

    private var sharedPreference: SharedPreferences? = null
    /**
     * Created once at construction; every read and write chains onto this task, so file loading
     * starts immediately and at most once per instance.
     */
    private val sharedPreferencesTask: Task<SharedPreferences> = getSharedPreferencesTask(application)

    /**
     * A thread safe way to get a SharedPreference as immutable String from the device.
     */
    fun getString(key: String): Task<String?> =
            getString(sharedPreferencesTask, key, null)

    /**
     * A thread safe way to get a SharedPreference as immutable Long from the device.
     */
    fun getLong(key: String, defaultValue: Long = 0): Task<Long?> =
            getLong(sharedPreferencesTask, key, defaultValue)

    /**
     * A thread safe way to write a SharedPreference as a String to the device.
     */
    fun putString(key: String, value: String) {
        // apply() writes to memory at once and to disk in the background, so no result is
        // reported. If loading fails, the write is silently dropped.
        sharedPreferencesTask.addOnSuccessListener { it.edit().putString(key, value).apply() }
    }

    /**
     * A thread safe way to write a SharedPreference as a Long to the device.
     */
    fun putLong(key: String, value: Long) {
        sharedPreferencesTask.addOnSuccessListener { it.edit().putLong(key, value).apply() }
    }

    /**
     * During construction sharedPreference is always null, so this always schedules the load on
     * the thread pool.
     */
    private fun getSharedPreferencesTask(context: Context): Task<SharedPreferences> =
            sharedPreference?.let { Tasks.forResult(it) }
                    ?: Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, Callable {
                        val sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
                        // Caches the loaded instance, though only the task is used by the public
                        // methods.
                        sharedPreference = sharedPreferences
                        sharedPreferences
                    })

    private fun getString(task: Task<SharedPreferences>, key: String, defaultValue: String?): Task<String?> =
            task.continueWith {
                // it.result throws if loading failed, so the returned task fails with that error
                // rather than yielding null.
                it.result?.getString(key, defaultValue)
            }

    private fun getLong(task: Task<SharedPreferences>, key: String, defaultValue: Long): Task<Long?> =
            task.continueWith {
                it.result?.getLong(key, defaultValue)
            }
}
