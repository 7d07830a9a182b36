/*
 * Stores per-venue link lists and module lists in two CacheManager instances, each holding one map
 * keyed by venueId under a key made of the current venueId plus a fixed suffix. Reads call
 * retrieveAsyncTask with the ttl kept in ttlMap, then pick out the current venue's entry. Writes
 * read the whole stored map, merge the new entry for the current venue in a continuation and store
 * the map back, while the key's ttl is updated at once. setVenueId switches both keys and rebuilds
 * both managers.
 */
package com.renvodex.android.te2.infos.dataprovider

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.reflect.TypeToken
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.caching.CacheManager
import com.renvodex.te2.core.model.Link
import com.renvodex.te2.core.model.Module
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.tasks.await

/**
 * Caches links and modules per venue.
 */
class InfoModuleCache(private val config: InfoModuleConfig) {

    /**
     * [CacheConfiguration] and [Context] used to create the [CacheManager] instances
     */
    private val cacheConfiguration: CacheConfiguration?
    private val context: Context

    /**
     * Internal system agnostic reference to a venueId
     */
    private var venueId: String? = config.baseSettings.venueId

    private val ID_INFO_LINKS = "info_links"
    private val ID_INFO_MODULES = "info_modules"

    /**
     * Internal time-to-live values
     */
    private var modulesTtl: Long = 0
    private var linksTtl: Long = 0

    /**
     * [CacheManager] for [Link] type data
     */
    private var linkCacheManager: CacheManager<Map<String, List<Link>>>? = null

    /**
     * [CacheManager] for [Module] type data, keyed by venueId and moduleSetId
     */
    private var moduleCacheManager: CacheManager<Map<String, Map<String, List<Module>>>>? = null

    /**
     * Keeps track of the ttl per cache key
     */
    private val ttlMap: MutableMap<String, Long> = ConcurrentHashMap()

    /**
     * Throws if venueId is null. With venueId "v1" this gives "v1info_links".
     */
    val linksKey: String
        get() = venueId!! + ID_INFO_LINKS

    val modulesKey: String
        get() = venueId!! + ID_INFO_MODULES

    /**
     * Runs after the property initializers above, so the managers are built once context and
     * cacheConfiguration are set. A null cacheConfiguration makes construction throw.
     */
    init {
        this.context = config.baseSettings.application
        this.cacheConfiguration = config.baseSettings.cacheConfiguration
        initializeCacheManagers()
    }

    /**
     * A key with no ttl entry yet counts as a miss: the default ttl is recorded and null returned
     * without reading the cache. So the first read after construction or a venue change yields
     * null, unless cacheLink has already set a ttl for the key.
     */
    private val cachedLinks: Task<List<Link>?>
        get() {
            val linksKey = linksKey
            if (!ttlMap.containsKey(linksKey)) {
                ttlMap[linksKey] = getLinksTtl()
                return Tasks.forResult(null)
            }
            val currentTTL = ttlMap[linksKey] ?: 0L
            return if (linkCacheManager != null) {
                val linkTask: Task<Map<String, List<Link>>> = linkCacheManager!!.retrieveAsyncTask(linksKey, currentTTL)
                // A failed read, or a stored map without the current venue, gives null rather than
                // an error.
                linkTask.continueWith { task: Task<Map<String, List<Link>>> ->
                    val linkMap = if (task.isSuccessful) task.result else null
                    linkMap?.get(venueId)
                }
            } else Tasks.forResult(null)
        }

    /**
     * Linear search of the current venue's cached links by id. Returns null when nothing is cached
     * or no id matches.
     */
    suspend fun getCachedLink(id: String): Link? {
        val links = cachedLinks.await()
        if (!links.isNullOrEmpty()) {
            for (link in links) {
                if (link.id == id) {
                    return link
                }
            }
        }
        return null
    }

    /**
     * Follows the same first-read rule as cachedLinks, but when no module manager exists the task
     * fails instead of yielding null.
     */
    fun getCachedModulesListTask(moduleSetId: String): Task<List<Module>?> {
        val modulesKey = modulesKey
        if (!ttlMap.containsKey(modulesKey)) {
            ttlMap[modulesKey] = getModulesTtl()
            return Tasks.forResult(null)
        }
        val currentTTL = ttlMap[modulesKey] ?: 0L
        return if (moduleCacheManager != null) {
            val innerModuleCacheTask	: Task<Map<String, Map<String, List<Module>>>> =
                moduleCacheManager!!.retrieveAsyncTask(modulesKey, currentTTL)
            innerModuleCacheTask.continueWith { task: Task<Map<String, Map<String, List<Module>>>> ->
                if (task.isSuccessful) {
                    // Null when the read failed, the venue is absent or the set id is unknown.
                    task.result?.get(venueId)?.get(moduleSetId)
                } else null
            }
        } else {
            Tasks.forException(Exception("moduleCacheManager in InfoModuleCache is null"))
        }
    }

    /**
     * Called from init and on every venue change, replacing any previous managers.
     */
    private fun initializeCacheManagers() {
        linkCacheManager = CacheManager(
            context,
            cacheConfiguration!!,
            ID_INFO_LINKS,
            object : TypeToken<Map<String, List<Link>>>() {}.type
        )
        moduleCacheManager = CacheManager(
            context,
            cacheConfiguration,
            ID_INFO_MODULES,
            object : TypeToken<Map<String, Map<String, List<Module>>>>() {}.type
        )
    }

    /**
     * Reads the configured default lazily and keeps it. A zero or missing default stays 0 and is
     * looked up again on each call. A positive ttl passed to cacheLink wins because it fills
     * linksTtl first.
     */
    fun getLinksTtl(): Long {
        if (linksTtl == 0L) {
            linksTtl = cacheConfiguration!!.defaultTtlValues[ID_INFO_LINKS] ?: 0L
        }
        return linksTtl
    }

    /**
     * Follows the same lazy rule as getLinksTtl, with cacheModules able to set modulesTtl.
     */
    fun getModulesTtl(): Long {
        if (modulesTtl == 0L) {
            modulesTtl = cacheConfiguration!!.defaultTtlValues[ID_INFO_MODULES] ?: 0L
        }
        return modulesTtl
    }

    /**
     * Both keys derive from venueId, so later reads and writes target the new venue. ttlMap has no
     * entry for the new keys yet, so the first read returns null.
     */
    fun setVenueId(venueId: String)
    {
        this.venueId = venueId
        initializeCacheManagers()
    }

    fun cacheLink(link: Link, ttl: Long) {
        val manager = linkCacheManager
        if (manager != null) {
            var links: MutableList<Link> = ArrayList()
            val currentTTL = ttlMap[linksKey] ?: 0L
            // The merge runs in a continuation, so the store happens after the read completes,
            // while the ttl update below runs right away.
            manager.retrieveAsyncTask(linksKey, currentTTL).continueWith { task: Task<Map<String, List<Link>>> ->
                var linkMap: MutableMap<String, List<Link>>? = task.result?.toMutableMap()

                if (linkMap == null) {
                    linkMap = LinkedHashMap()
                }
                if (linkMap.containsKey(venueId)) {
                    // Retrieves a copy of the cached link lists
                    linkMap.get(venueId)?.let { links = it.toMutableList() }

                    // If the link in our method is not included in the links list...
                    if (!links.contains(link)) {
                        // Adds it at the end
                        links.add(link)
                    }
                    // If map contains the venueID, remove the venueID from the map
                    linkMap.remove(venueId)
                }
                // Removing then re-adding leaves a single copy of the link at the end. For
                // example, cached [A, B] plus A becomes [B, A], and a new C gives [A, B, C].
                if (links.contains(link)) {
                    links.remove(link)
                }
                links.add(link)
                venueId?.let { linkMap.put(it, links) }
                manager.store(linksKey, linkMap)
            }
        }
        // A positive ttl overrides the links ttl for all later reads and writes. Otherwise the key
        // falls back to the default.
        if (ttl > 0) {
            linksTtl = ttl
            ttlMap[linksKey] = ttl
        } else {
            ttlMap[linksKey] = getLinksTtl()
        }
    }

    fun cacheModules(moduleSetId: String, modules: List<Module>, ttl: Long) {
        val manager = moduleCacheManager
        if (manager != null) {
            // The read uses the ttl stored under modulesKey, or the modules default if unset.
            val currentTTL = ttlMap[modulesKey] ?: getModulesTtl()
            manager.retrieveAsyncTask(modulesKey, currentTTL).continueWith { task: Task<Map<String, Map<String, List<Module>>>> ->
                var moduleMap: MutableMap<String, Map<String, List<Module>>>? = task.result?.toMutableMap()

                // Used only when the venue has no entry yet.
                val moduleListMap = mutableMapOf(moduleSetId to modules)

                if (moduleMap == null) {
                    moduleMap = HashMap()
                }
                // An existing venue keeps its other module sets. Only the entry for moduleSetId is
                // replaced, on a copy that is then put back.
                if (moduleMap.containsKey(venueId)) {
                    moduleMap[venueId]?.toMutableMap()?.let { moduleSetMap ->
                        if (moduleSetMap.containsKey(moduleSetId)) {
                            // If moduleSetMap contains the moduleSetId, we remove so can be replaced by updated
                            moduleSetMap.remove(moduleSetId)
                        }
                        moduleSetMap[moduleSetId] = modules
                        venueId?.let { moduleMap[it] = moduleSetMap }
                    }
                } else if (venueId != null) {
                    moduleMap[venueId!!] = moduleListMap
                }
                manager.store(modulesKey, moduleMap)
            }
        }
        // Follows the same ttl rule as cacheLink: a positive value replaces modulesTtl, otherwise
        // the default applies.
        if (ttl > 0) {
            modulesTtl = ttl
            ttlMap[modulesKey] = ttl
        } else {
            ttlMap[modulesKey] = getModulesTtl()
        }
    }
}
