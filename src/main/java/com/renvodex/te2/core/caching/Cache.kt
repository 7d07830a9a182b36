/*
 * Contract for a per-id store whose reads return a timestamped PersistenceObject, through a Task
 * or by suspending.
 */
package com.renvodex.te2.core.caching

import com.google.android.gms.tasks.Task

internal interface Cache<T> {

  fun store(id: String, data: T)

  fun retrieveAsyncTask(id: String): Task<PersistenceObject<T>?>

  suspend fun retrieve(id: String): PersistenceObject<T>?

  fun clear(id: String)
}
