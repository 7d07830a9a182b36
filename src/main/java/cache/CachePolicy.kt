package cache

/** How a cached answer is used: EXPIRES keeps it until its expiry time has passed. */
data class CachePolicy(val type: CachePolicyType, val expires: Long = 0L)

enum class CachePolicyType { EXPIRES, REFRESH, ALWAYS }

// The names under which other view models and flows pass the policy and its type
typealias CacheQuery = CachePolicy
typealias OfferQuery = CachePolicyType
typealias SortType = CachePolicyType
