/*
 * Keeps PersistenceObjects in a ConcurrentHashMap keyed by id, only for the life of this instance.
 * Writes, removals and Task reads are posted to AsyncTask.SERIAL_EXECUTOR. Suspend reads run on a
 * dispatcher over that same executor. Every operation is therefore applied in submission order,
 * and a read queued after a store sees the stored value.
 */
package com.renvodex.te2.core.caching

import android.os.AsyncTask
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class MemoryCache<T> : Cache<T> {

    private var dataMap: MutableMap<String, PersistenceObject<T>?> = ConcurrentHashMap()
    private val coroutineDispatcher = AsyncTask.SERIAL_EXECUTOR.asCoroutineDispatcher()
    private val job = SupervisorJob()
    private val coroutineScope = CoroutineScope(coroutineDispatcher + job)

    override fun store(id: String, data: T) {
        AsyncTask.SERIAL_EXECUTOR.execute {
            // Wraps the value with the single-argument PersistenceObject constructor; a later
            // store for the same id replaces it.
            val persistenceObject = PersistenceObject(data)
            dataMap[id] = persistenceObject
        }
    }

    /**
     * Unlike clear, this removes the entry without first checking that it exists.
     */
    fun removeCache(id: String) {
        AsyncTask.SERIAL_EXECUTOR.execute {
            dataMap.remove(id)
        }
    }

    override fun retrieveAsyncTask(id: String): Task<PersistenceObject<T>?> {
        return Tasks.call(AsyncTask.SERIAL_EXECUTOR, Callable {
            dataMap[id]
        })
    }

    override suspend fun retrieve(id: String): PersistenceObject<T>? {
        // The scope's context carries the serial dispatcher, so this read waits for earlier queued
        // stores and removals.
        return withContext(coroutineScope.coroutineContext) {
            dataMap[id]
        }
    }

    override fun clear(id: String) {
        AsyncTask.SERIAL_EXECUTOR.execute {
            dataMap[id]?.let {
                // ConcurrentHashMap does not accept null values
                dataMap.remove(id)
            }
        }
    }
}
