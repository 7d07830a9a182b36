package com.renvodex.te2.core.caching

/**
 * A cached value with the time (ms since the epoch) at which it was stored; one made without a
 * time is stamped now.
 */
class PersistenceObject<T>(val timestamp: Long, val data: T?) {
    constructor(data: T?) : this(System.currentTimeMillis(), data)
}
