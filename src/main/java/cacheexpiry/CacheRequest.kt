package cacheexpiry

/**
 * A cached service whose lifetime remote config holds under "cache_time_" + service;
 * RemoteConfigRepository and its callers ask for the content's.
 */
enum class CacheRequest(val service: String) {
    CONTENT("content"),
    POI_STATUS("poi_status"),
    WAIT_TIMES("wait_times"),
}
