package cache

/** How a cached answer is used (written from its callers): EXPIRES keeps it until its expiry time has passed. */
data class CachePolicy(val type: CachePolicyType, val expires: Long)

enum class CachePolicyType { EXPIRES }
