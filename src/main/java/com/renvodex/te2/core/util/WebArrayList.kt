package com.renvodex.te2.core.util

import com.renvodex.te2.core.caching.CacheUtils
import okhttp3.Headers

/**
 * A list answered by a web call, with how long (ms) it may be kept, from the answer's Cache-Control max-age.
 */
class WebArrayList<T> : ArrayList<T>() {

    var ttl: Long = 0
        private set

    fun setTtl(headers: Headers) {
        val map = HashMap<String, String>()
        headers.names().forEach { name -> headers[name]?.let { map[name] = it } }
        ttl = CacheUtils.extractTtl(map)
    }
}
