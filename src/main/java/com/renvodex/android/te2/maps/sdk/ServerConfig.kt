package com.renvodex.android.te2.maps.sdk

/**
 * Where the map SDK reaches the back end: its base URL (without the last slash) and the basic-auth
 * credentials that TE2MapInfoClient sends.
 */
class ServerConfig(val baseUrl: String, val username: String?, val password: String?)
