package com.renvodex.android.te2.maps.sdk

/**
 * Application settings
 */
class AppConfig (
        appId: String,
        val contentVersion: String,
        appUserId: String = "",
        pushToken: String? = null
) {

    /**
     * App id configured for the app.
     * The version number is preceded by an underscore ('_').
     * Example: 123e456a-7c891011-b123-456789abc_0.0
     */
    val appId: String = appId

    /**
     * Version that resides in the appId
     */
    val version: String

    /**
     * PushToken used for notifications, defaulted to null
     * `@Synchronized` is used to make it thread safe
     */
    @get:Synchronized
    @set:Synchronized
    var pushToken: String? = pushToken

    /**
     * How long cached data should be expired for at minimum in seconds. default 1 week
     */
    var maxStaleSeconds: Int = 604800

    /**
     * How long cached data should be expired for at minimum in seconds. default 1 hr
     */
    var maxAgeSeconds: Int = 3600
        /**
         * Only setMaxAge can change this from outside, while maxStaleSeconds stays publicly
         * writable.
         */
        private set

    /**
     * GUID that identifies a user.
     * `@Synchronized` is used to make it thread safe
     */
    @get:Synchronized
    @set:Synchronized
    var appUserId: String = appUserId

    init {
        // Parse out the version from the API key
        val apiKeyParts: Array<String> = appId.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Only an id with exactly one underscore yields a version; "abc_0.0" gives "0.0", while
        // "abc" or "a_b_c" fall back to the whole id.
        version = if (apiKeyParts.size == 2) {
            apiKeyParts[1]
        } else {
            appId
        }
        // Assigns through the synchronized setter; the property initializer already held the same
        // value.
        this.appUserId = appUserId
    }

    /**
     * @param maxAgeSeconds
     */
    fun setMaxAge(maxAgeSeconds: Int) {
        this.maxAgeSeconds = maxAgeSeconds
    }

}
