/*
 * Holds cache settings: switches for memory and file caching, a switch for using HTTP header TTLs,
 * and default TTLs in milliseconds for each cache, keyed by the name constants. The two-flag
 * constructor gives every named cache a one-hour TTL. The no-arg constructor leaves the map null
 * until editTTL builds the defaults on first use. The constructors that take a map use it exactly
 * as given.
 */
package com.renvodex.te2.core.caching;

import java.util.HashMap;
import java.util.Map;

public class CacheConfiguration {
    public static final String MAP_CATEGORIES = "map_categories";
    public static final String MAP_POIS = "map_pois";
    public static final String MAP_MENUS = "map_menus";
    public static final String INFO_MODULES = "info_modules";
    public static final String INFO_LINKS = "info_links";
    public static final String EVENTS = "events";
    public static final String VENUE = "venue";

    boolean memoryCacheEnabled = true;
    boolean fileCacheEnabled = true;
    boolean useHttpHeaderTtl = true;

    // TTL in milliseconds, keyed by cache name
    Map<String, Long> defaultTtlValues;

    /**
     * Leaves defaultTtlValues null, so getDefaultTtlValues returns null until editTTL is called.
     */
    public CacheConfiguration() {
    }

    public CacheConfiguration(boolean memoryCacheEnabled, boolean fileCacheEnabled) {
        this.memoryCacheEnabled = memoryCacheEnabled;
        this.fileCacheEnabled = fileCacheEnabled;
        this.defaultTtlValues = getDefaultTtls();
    }

    public CacheConfiguration(boolean memoryCacheEnabled, boolean fileCacheEnabled, Map<String, Long> ttlValues) {
        this.memoryCacheEnabled = memoryCacheEnabled;
        this.fileCacheEnabled = fileCacheEnabled;
        // Stores the caller's map without copying it, so later editTTL calls change that same map.
        this.defaultTtlValues = ttlValues;
    }

    public CacheConfiguration(boolean memoryCacheEnabled, boolean fileCacheEnabled, Map<String, Long> ttlValues, boolean useHttpHeaderTtl) {
        this.memoryCacheEnabled = memoryCacheEnabled;
        this.fileCacheEnabled = fileCacheEnabled;
        this.defaultTtlValues = ttlValues;
        this.useHttpHeaderTtl = useHttpHeaderTtl;
    }

    public boolean isMemoryCacheEnabled() {
        return memoryCacheEnabled;
    }

    public boolean isFileCacheEnabled() {
        return fileCacheEnabled;
    }

    public Map<String, Long> getDefaultTtlValues() {
        return defaultTtlValues;
    }

    public boolean isUseHttpHeaderTtl() {
        return useHttpHeaderTtl;
    }

    private static Map<String, Long> getDefaultTtls() {
        Map<String, Long> map = new HashMap<>();

        map.put(MAP_CATEGORIES, hours(1));
        map.put(MAP_POIS, hours(1));
        map.put(MAP_MENUS, hours(1));
        map.put(INFO_MODULES, hours(1));
        map.put(INFO_LINKS, hours(1));
        map.put(EVENTS, hours(1));
        map.put(VENUE, hours(1));

        return map;
    }

    public void editTTL(String key, long ttl) {
        // A null map, whether from the no-arg constructor or a null argument, is replaced by the
        // one-hour defaults before the edit is applied.
        if (defaultTtlValues == null) {
            defaultTtlValues = getDefaultTtls();
        }

        defaultTtlValues.put(key, ttl);
    }

    public static long hours(long h) {
        // For example, hours(1) = 1 * 3,600,000 = 3,600,000 ms; the product is computed as a long
        // because h is a long.
        return h * (60 * 60 * 1000);
    }

    public static long minutes(long m) {
        // For example, minutes(5) = 5 * 60,000 = 300,000 ms.
        return m * (60 * 1000);
    }
}
