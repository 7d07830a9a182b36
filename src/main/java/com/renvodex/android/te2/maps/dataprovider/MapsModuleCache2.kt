/*
 * Caches category lists per venue through a CacheManager and tracks a time to live for each
 * venue's cache key. The first lookup for a venue only registers a TTL and returns nothing. Later
 * lookups read the stored map under that venue's key and pick the venue's entry. Storing merges
 * the new list into the stored map, saves it, records the chosen TTL in memory and persists it
 * under a venue-specific TTL key. A single categoriesTtl field is shared by all venues.
 */
package com.renvodex.android.te2.maps.dataprovider

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.caching.CacheManager
import com.renvodex.te2.core.model.Category

class MapsModuleCache2 constructor(private val context: Context,
                                   private val cacheConfiguration: CacheConfiguration) {

    private val ID_CATEGORIES = "map_categories"
    private val ID_TTL = "map_ttl"

    private var categoryCacheManager: CacheManager<Map<String, List<Category>>> = CacheManager(context,
            cacheConfiguration, ID_CATEGORIES, object : TypeToken<Map<String, List<Category>>>() {}.type)
    /**
     * Zero means unresolved; getCategoriesTtlOrDefaultTtl fills it in, and cacheCategories
     * overwrites it with each stored TTL.
     */
    private var categoriesTtl: Long = 0

    /**
     * In-memory TTLs keyed by venue id plus map_categories; a key being present marks a venue that
     * has already been looked up or stored.
     */
    private val ttlMap: MutableMap<String, Long> = mutableMapOf()

    private val defaultTTL: Long = 1000 * 60 * 60 // 1 hour

    /**
     * Retrieves a [List] of [Category] for the key. Returns null on the first lookup for a venue
     * or if no [List] is found.
     *
     * @param venueId the id of the venue
     * @return a [List] of [Category] or null if not found
     */
    suspend fun getCachedCategories(venueId: String): List<Category>? {
        // The first call for a venue only records the TTL, so the cache is actually read from the
        // second call onward.
        if (!ttlMap.containsKey(getCategoriesKey(venueId))) {
            ttlMap[getCategoriesKey(venueId)] = getCategoriesTtlOrDefaultTtl()
            return null
        }
        // The stored value maps venue id to list; for example, it is read under the key
        // v1map_categories and then indexed by v1.
        return retrieveOrEmptyMap(categoryCacheManager, getCategoriesKey(venueId), ttlMap[getCategoriesKey(venueId)])[venueId]
    }

    /**
     * Stores a [List] for the key with the given [suggestedTtl]
     *
     * @param venueId the id of the venue
     * @param categories the list of [Category] to store
     * @param suggestedTtl the suggested TTL to store with the list
     */
    suspend fun cacheCategories(venueId: String, categories: List<Category>, suggestedTtl: Long) {
        // Zero falls back to one hour (3,600,000 ms); a negative value is passed on unchanged and
        // replaced by the resolved category TTL inside putInCacheGetTtl.
        val newTtl = if (suggestedTtl == 0L) defaultTTL else suggestedTtl
        categoriesTtl = putInCacheGetTtl(
                categoryCacheManager,
                ID_CATEGORIES,
                venueId,
                categories,
                getCategoriesKey(venueId),
                getCategoriesTtlOrDefaultTtl(),
                newTtl)
    }

    private fun getCategoriesKey(venueId: String): String {
        return venueId + ID_CATEGORIES
    }

    /**
     * Resolution order is a non-zero categoriesTtl, then the configured default for
     * map_categories, then one hour; the result is kept in categoriesTtl so later calls skip the
     * lookup.
     */
    private fun getCategoriesTtlOrDefaultTtl(): Long {
        val defaultCategoryTTL: Long? = cacheConfiguration.defaultTtlValues[ID_CATEGORIES] as Long?

        if (categoriesTtl == 0L && defaultCategoryTTL != null) {
            categoriesTtl = defaultCategoryTTL
        }

        if (categoriesTtl == 0L) {
            categoriesTtl = defaultTTL
        }
        return categoriesTtl
    }

    /**
     * Returns an empty map when the key or the TTL is null, or when the manager finds nothing.
     */
    private suspend fun <T> retrieveOrEmptyMap(
            manager: CacheManager<Map<String, T>>,
            key: String?,
            ttl: Long?): Map<String, T> { return manager.retrieve(
            id = key ?: return emptyMap(),
            ttl = ttl ?: return emptyMap()
    ) ?: emptyMap() }

    private suspend fun <T> putInCacheGetTtl(
            manager: CacheManager<Map<String, T>>,
            cacheManagerKey: String,
            venueId: String,
            toStore: T,
            managerStorageKey: String,
            defaultTtl: Long,
            suggestedTtl: Long
    ): Long {
        val ttlMap = getTTLMap(venueId, managerStorageKey, defaultTtl).toMutableMap()
        // Entries for other venues are kept; only this venue's entry is replaced before the whole
        // map is stored under managerStorageKey.
        with(retrieveOrEmptyMap(manager, cacheManagerKey, ttlMap[managerStorageKey]).toMutableMap()) {
            this[venueId] = toStore
            manager.store(managerStorageKey, this)
        }
        // A positive suggestion wins, otherwise defaultTtl is used; for example, suggestedTtl -1
        // with defaultTtl 3,600,000 stores 3,600,000.
        val ttl = when {
            suggestedTtl > 0 -> suggestedTtl
            else -> defaultTtl
        }
        ttlMap[managerStorageKey] = ttl
        // Updating the field as well lets later getCachedCategories calls use this TTL without
        // reloading it.
        this.ttlMap[managerStorageKey] = ttl
        // Persisted under the venue id plus map_ttl, for example v1map_ttl.
        CacheManager.saveTtlMap(context, getTTLKey(venueId), ttlMap)
        return ttl
    }

    private fun getTTLMap(venueId: String, key: String, ttl: Long) =
            when {
                !venueId.equals(venueId, ignoreCase = true) -> {
                    HashMap<String, Long>(CacheManager.loadTtlMap(context, getTTLKey(venueId))).apply {
                        if (!containsKey(key)) {
                            this[key] = ttl
                        }
                    }
                }
                else -> ttlMap
            }

    private fun getTTLKey(venueId: String) = venueId + ID_TTL
}
