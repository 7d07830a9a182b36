package com.renvodex.android.te2.maps.dataprovider;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.reflect.TypeToken;
import com.renvodex.android.te2.maps.sdk.MapDecision;
import com.renvodex.android.te2.maps.util.MapFileUtils;
import com.renvodex.android.te2.maps.view.MapUrls;
import com.renvodex.te2.core.caching.CacheConfiguration;
import com.renvodex.te2.core.caching.CacheManager;
import com.renvodex.te2.core.model.Category;
import com.renvodex.te2.core.model.Poi;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public class MapsModuleCache {

    private static final String TAG = "MapsModuleCache";
    private static final String PREFERENCES = MapsModuleCache.class.getPackage().getName() + ".preferences";
    private static final int MAP_IMAGE_PREVIEW_MAX_EDGE_LENGTH = 1000;
    private static final int IMAGE_QUALITY = 95;

    private final String FILE_PREFIX = "file://";
    private final String DOWNLOADED_MAP_IMAGE_FILE_NAME = "mapImage.jpg";
    private final String DOWNLOADED_MAP_IMAGE_PREVIEW_FILE_NAME = "mapImagePreview.jpg";
    private final String DOWNLOADED_TRAIL_MAP_IMAGE_FILE_NAME = "trail_map.jpg";
    @SuppressWarnings("WeakerAccess")
    final private MapsModuleConfig config;
    private final Context context;
    private final CacheConfiguration cacheConfiguration;
    private static final String ID_POIS = "map_pois";
    private static final String ID_TTL = "map_ttl";
    private static final String ID_CATEGORIES = "map_categories";
    private static final String ID_MAP_DECISION = "map_decision";

    private static final String MAP_ID_KEY = "map-id";
    private static final String MAP_VERSION_KEY = "map-version";

    @SuppressWarnings("CanBeFinal")
    private CacheManager<Map<String, List<Category>>> categoryCacheManager;
    @SuppressWarnings("CanBeFinal")
    private CacheManager<Map<String, List<Poi>>> poiCacheManager;
    @SuppressWarnings("CanBeFinal")
    private CacheManager<Map<String, MapDecision>> mapDecisionCacheManager;

    private Map<String, Long> ttlMap;
    private long poisTtl = 0;
    private long categoriesTtl = 0;
    private long mapDecisionTtl = 0;
    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    private final long defaultTTL = 3600000L;

    String venueId;

    MapsModuleCache(MapsModuleConfig config) {
        this.config = config;
        this.venueId = config.getBaseSettings().getVenueId();
        this.context = config.getBaseSettings().getApplication();
        this.cacheConfiguration = config.getBaseSettings().getCacheConfiguration();
        // Starts empty when caching is disabled, and is replaced by a ConcurrentHashMap copy as
        // soon as caching is enabled.
        this.ttlMap = new ConcurrentHashMap<>();
        initializeCacheManagers();
        initializeTtlMapForCurrentMap();
    }

    /**
     * The ttl is determined either through the next ttl in the cached pois or the default for the
     * cache configuration, if none is found the default ttl (One Hour) is used.
     *
     * @return The next ttl for cached pois. (or the default pois ttl set in this application).
     */
    public long getPoisTtlOrDefaultTtl() {
        // A value of 0 means "not resolved yet". Once a nonzero value is set, whether from
        // configuration, the one-hour default or a successful cache write, it is kept for the rest
        // of this instance's life.
        if (poisTtl == 0 && cacheConfiguration.getDefaultTtlValues().get(ID_POIS) != null) {
            poisTtl = cacheConfiguration.getDefaultTtlValues().get(ID_POIS);
        }
        // This covers configuration that has no entry for pois, or that maps it to 0. Without it,
        // 0 would be returned as a TTL.
        if (poisTtl == 0) {
            poisTtl = defaultTTL;
        }
        return poisTtl;
    }

    /**
     * The ttl is determined either through the next ttl in the cached categories or the default
     * for the cache configuration, if none is found the default ttl (One Hour) is used.
     *
     * @return The next ttl for cached categories. (or the default categories ttl set in this
     * application).
     */
    public long getCategoriesTtlOrDefaultTtl() {
        if (categoriesTtl == 0 && cacheConfiguration.getDefaultTtlValues().get(ID_CATEGORIES) != null) {
            categoriesTtl = cacheConfiguration.getDefaultTtlValues().get(ID_CATEGORIES);
        }
        if (categoriesTtl == 0) {
            categoriesTtl = defaultTTL;
        }
        return categoriesTtl;
    }

    /**
     * The ttl is the Map Decision ttl, and can be determined through the cached map decision or
     * a default for the cache configuration.
     *
     * @return The ttl for a map decision (or the default Map Decision ttl set in this
     * application).
     */
    private long getMapDecisionTtlOrDefaultTtl() {
        if (mapDecisionTtl == 0 && cacheConfiguration.getDefaultTtlValues().get(ID_MAP_DECISION) != null) {
            mapDecisionTtl = cacheConfiguration.getDefaultTtlValues().get(ID_MAP_DECISION);
        }
        if (mapDecisionTtl == 0) {
            mapDecisionTtl = defaultTTL;
        }
        return mapDecisionTtl;
    }

    /**
     * The default map image stored in the assets.
     *
     * @return default map image.
     */
    private String getDefaultMapImage(String venueId) {
        Log.d(TAG, "getDefaultMapImage: " + venueId);
        return FILE_PREFIX + "/android_asset/maps/" + venueId + "/default_map.jpg";
    }

    /**
     * The default map image preview stored in the assets.
     *
     * @return default map image preview.
     */
    private String getDefaultMapImagePreview(String venueId) {
        Log.d(TAG, "getDefaultMapImagePreview: " + venueId);
        return FILE_PREFIX + "/android_asset/maps/" + venueId + "/default_map_preview.jpg";
    }

    /**
     * The default trail map image stored in the assets.
     *
     * @return default trail map image.
     */
    private String getDefaultTrailMapImage(String venueId) {
        Log.d(TAG, "getDefaultMapImagePreview: " + venueId);
        return FILE_PREFIX + "/android_asset/maps/" + venueId + "/trail_map.jpg";
    }

    /**
     * Conversion of the venueId into the key used for category caching.
     *
     * @param venueId Used to identify a venue.
     * @return The key used to identify a venue's categories.
     */
    private String getCategoriesKey(String venueId) {
        // Keys are formed by plain concatenation with no separator. For example, venue "v1" gives
        // "v1map_categories".
        return venueId + ID_CATEGORIES;
    }

    /**
     * Conversion of the venueId into the key used for ttl caching.
     *
     * @param venueId Used to identify a venue.
     * @return The key used to identify a venue's ttl.
     */
    private String getTTLKey(String venueId) {
        return venueId + ID_TTL;
    }

    /**
     * Conversion of the venueId into the key used for Poi caching.
     *
     * @param venueId Used to identify a venue.
     * @return The key used to identify a venue's Pois.
     */
    private String getPoisKey(String venueId) {
        return venueId + ID_POIS;
    }

    /**
     * Conversion of the venueId into the key used for map decision caching.
     *
     * @param venueId Used to identify a venue.
     * @return The key used to identify a venue's map decision.
     */
    private String getMapDecisionKey(String venueId) {
        return venueId + ID_MAP_DECISION;
    }

    private String getMapVersionKey(String venueId) {
        return venueId + MAP_VERSION_KEY;
    }

    private String getMapIdKey(String venueId) {
        return venueId + MAP_ID_KEY;
    }

    public String getMapImageFileName(String venueId) {
        return venueId + DOWNLOADED_MAP_IMAGE_FILE_NAME;
    }

    private String getMapImagePreviewFileName(String venueId) {
        return venueId + DOWNLOADED_MAP_IMAGE_PREVIEW_FILE_NAME;
    }

    /**
     * Method to set the venue ID in order to differentiate the map images of the venue.
     *
     * @param venueId The venue ID.
     */
    public void setVenueId(String venueId, String id, int version) {
        // The venue must be set before reloading the TTL map, because
        // initializeTtlMapForCurrentMap reads this.venueId.
        this.venueId = venueId;
        storeMapId(venueId, id);
        storeMapVersion(venueId, version);
        initializeTtlMapForCurrentMap();
    }

    private void initializeCacheManagers() {
        // When caching is disabled the managers stay null. Every cache method checks isCacheData
        // before using them.
        if (config.isCacheData()) {
            categoryCacheManager = new CacheManager<>(context, cacheConfiguration, ID_CATEGORIES,
                    new TypeToken<Map<String, List<Category>>>() {
                    }.getType());
            poiCacheManager = new CacheManager<>(context, cacheConfiguration, ID_POIS,
                    new TypeToken<Map<String, List<Poi>>>() {
                    }.getType());
            mapDecisionCacheManager = new CacheManager<>(context, cacheConfiguration, ID_MAP_DECISION,
                    new TypeToken<Map<String, MapDecision>>() {
                    }.getType());
        }
    }

    private void initializeTtlMapForCurrentMap() {
        if (config.isCacheData()) {
            // This replaces the whole in-memory map with a mutable copy of the stored TTLs for the
            // current venue. Entries seeded for the previous venue that were never saved are
            // dropped.
            ttlMap = new ConcurrentHashMap<>(CacheManager.Companion.loadTtlMap(context, getTTLKey(venueId)));
        }
    }

    @Deprecated
    Task<List<Category>> getCachedCategoriesTask(final String venueId) {
        if (config.isCacheData()) {
            // Same rule as for pois: the first call seeds the TTL and returns null, and only later
            // calls read the cache.
            if (!ttlMap.containsKey(getCategoriesKey(venueId))) {
                // NOTE: There is neither a cache of the categories nor a TTL. Therefore, no data is stored for this venueId yet.
                ttlMap.put(getCategoriesKey(venueId), getCategoriesTtlOrDefaultTtl());
                return Tasks.forResult(null);
            } else {
                return retrieveOrEmptyMapTask(categoryCacheManager, getCategoriesKey(venueId),
                            ttlMap.get(getCategoriesKey(venueId)))
                            .continueWith(AsyncTask.THREAD_POOL_EXECUTOR,
                                    new Continuation<Map<String, List<Category>>, List<Category>>() {
                                        @Override
                                        public List<Category> then(Task<Map<String, List<Category>>> task) throws Exception {
                                            Map<String, List<Category>> categoryMap = task.getResult();
                                            return (categoryMap != null) ? categoryMap.get(venueId) : null;
                                        }
                                    });
            }
        } else {
            return Tasks.forResult(null);
        }
    }

    /**
     * Returns the pois in the cache that matches the specified venue ID.
     *
     * @param venueId The venue ID used to differentiate the pois.
     * @return The stored pois or null if none are stored for the venue yet.
     */
    Task<List<Poi>> getCachedPoisTask(final String venueId) {
        if (config.isCacheData()) {
            final String mapPoisKey = getPoisKey(venueId);
            // A missing TTL entry is treated as "nothing cached for this venue". The TTL is seeded
            // so the next call reads the cache, while this call yields null.
            if (!ttlMap.containsKey(mapPoisKey)) {
                // NOTE: There is neither a cache of the pois nor a TTL. Therefore, no data is stored for this venueId yet.
                ttlMap.put(mapPoisKey, getPoisTtlOrDefaultTtl());
                return Tasks.forResult(null);
            } else {
                return retrieveOrEmptyMapTask(poiCacheManager, mapPoisKey, ttlMap.get(mapPoisKey))
                            .continueWith(new Continuation<Map<String, List<Poi>>, List<Poi>>() {
                                @Override
                                public List<Poi> then(Task<Map<String, List<Poi>>> task) throws Exception {
                                    Map<String, List<Poi>> venueMap = task.getResult();
                                    return (venueMap != null) ? venueMap.get(venueId) : null;
                                }
                            });
            }
        } else {
            return Tasks.forResult(null);
        }
    }


    /**
     * Returns the map decision in the cache that aligns with the specified venue ID.
     *
     * @param venueId The venue ID used to differentiate the map decision.
     * @return The stored map decision or null if no cache has been stored yet.
     */
    Task<MapDecision> getCachedMapDecisionTask(final String venueId) {
        if (config.isCacheData()) {
            // NOTE: There is neither a cache of the map decision nor a TTL. Therefore, no data is stored for this venueId yet.
            if (!ttlMap.containsKey(getMapDecisionKey(venueId))) {
                ttlMap.put(getMapDecisionKey(venueId), getMapDecisionTtlOrDefaultTtl());
            }
            return retrieveOrEmptyMapTask(mapDecisionCacheManager, getMapDecisionKey(venueId),
                        ttlMap.get(getMapDecisionKey(venueId)))
                        .continueWith(new Continuation<Map<String, MapDecision>, MapDecision>() {
                            @Override
                            public MapDecision then(Task<Map<String, MapDecision>> task) throws Exception {
                                Map<String, MapDecision> decisionMap = task.getResult();
                                return (decisionMap != null) ? decisionMap.get(venueId) : null;
                            }
                        });
        } else {
            return Tasks.forResult(null);
        }
    }

    /**
     * Stores the provided categories with the venue ID for future calls to get the categories.
     * If a ttl less than 1 is supplied the categories will be stored with the default ttl.
     *
     * @param venueId    The venue ID associated with the categories.
     * @param categories The list of categories to be stored.
     * @param ttl        The ttl for the list of categories (expiration) in milliseconds. A
     *                   ttl less than 1 signifies the use of the default ttl.
     */
    @Deprecated
    void cacheCategories(final String venueId, final List<Category> categories, long ttl) {
        // Only exactly 0 is replaced with one hour. A negative ttl passes through, and
        // putInCacheGetTtl then falls back to the resolved categories TTL.
        if (ttl == 0) {
            ttl = defaultTTL;
        }
        if (config.isCacheData()) {
            final String categoriesKey = getCategoriesKey(venueId);
            final long fromTTLMap = getCategoriesTtlOrDefaultTtl();
            putInCacheGetTtl(categoryCacheManager, ID_CATEGORIES, venueId, categories, categoriesKey,
                        fromTTLMap, ttl).addOnSuccessListener(new OnSuccessListener<Long>() {
                        @Override
                        public void onSuccess(Long aLong) {
                            // Runs after the asynchronous write, so categoriesTtl stays unchanged
                            // until the store has finished.
                            categoriesTtl = aLong;
                        }
                    });
        }
    }

    /**
     * Stores the provided pois with the venue ID for future calls to get the pois.
     * If a ttl less than 1 is supplied the pois will be stored with the given default ttl.
     *
     * @param venueId The venue ID associated with the pois.
     * @param pois    The list of pois to be stored.
     * @param ttl     The ttl for the list of pois (expiration) in milliseconds. A
     *                ttl less than 1 signifies the use of the default ttl.
     */
    void cachePois(final String venueId, final List<Poi> pois, long ttl) {
        // Only exactly 0 becomes the one-hour default. Negative values reach putInCacheGetTtl,
        // which substitutes the pois TTL resolved from configuration.
        if (ttl == 0) {
            ttl = defaultTTL;
        }
        if (config.isCacheData()) {
            final String mapPoisKey = getPoisKey(venueId);
            putInCacheGetTtl(poiCacheManager, ID_POIS, venueId, pois, mapPoisKey, getPoisTtlOrDefaultTtl(), ttl)
                        .addOnSuccessListener(new OnSuccessListener<Long>() {
                            @Override
                            public void onSuccess(final Long aLong) {
                                poisTtl = aLong;
                            }
                        });
        }
    }

    /**
     * Stores the provided map decision with the venue ID for future calls to get an up to date map decision.
     * If a ttl less than 1 is supplied the map decision will be stored with the given default ttl.
     *
     * @param venueId     The venue ID associated with the map decision.
     * @param newDecision The map decision to be cached.
     * @param ttl         The ttl for the map decision (expiration) in milliseconds. A ttl
     *                    less than 1 signifies the use of the default ttl.
     */
    void cacheMapDecision(final String venueId, final MapDecision newDecision, long ttl) {
        // Same handling as for pois: 0 becomes one hour, and negatives fall back to the resolved
        // map decision TTL.
        if (ttl == 0) {
            ttl = defaultTTL;
        }
        if (config.isCacheData()) {
            final String mapDecisionKey = getMapDecisionKey(venueId);
            putInCacheGetTtl(mapDecisionCacheManager, ID_MAP_DECISION, venueId, newDecision, mapDecisionKey,
                        getMapDecisionTtlOrDefaultTtl(), ttl)
                        .addOnSuccessListener(new OnSuccessListener<Long>() {
                            @Override
                            public void onSuccess(final Long aLong) {
                                mapDecisionTtl = aLong;
                            }
                        });
        }
    }

    /**
     * Get the ttl map in whole or part. If the requested venue ID is the one used on initialization
     * then it will return that currently using map. Otherwise it will attempt to load up the TTL
     * map for that venue ID and replace the key provided with the given ttl if it is missing.
     *
     * @param venueId venue ID to get the TTL map for.
     * @param key     The specific key to retrieve, or if not found, insert with the provided ttl.
     * @param ttl     The ttl associated with the provided key.
     * @return The ttl map in whole or part.
     */
    private Map<String, Long> getTTLMap(String venueId, String key, long ttl) {
        // For the current venue this returns the live ttlMap itself, so later puts change the
        // in-memory state. For any other venue it returns a copy loaded from storage, with key
        // added at ttl if absent. That copy only persists through the saveTtlMap call that
        // follows.
        Map<String, Long> venueIdTTLs = ttlMap;
        // The comparison ignores case, so "ABC" and "abc" share the live map here. The cache keys
        // built from them still differ.
        if (!venueId.equalsIgnoreCase(this.venueId)) { // Load the stored TTLs when asked for a venue ID outside of current state
            venueIdTTLs = new HashMap<>(CacheManager.Companion.loadTtlMap(context, getTTLKey(venueId)));
            if (!venueIdTTLs.containsKey(key)) {
                venueIdTTLs.put(key, ttl);
            }
        }
        return venueIdTTLs;
    }

    boolean isMapCached(final String venueId, final MapInfo mapInfo) {
        if (config.isCacheData()) {
            String mapId = mapInfo.getId();
            int mapVersion = mapInfo.getVersion();
            // The map is cached only if both the id and the version match what was stored for this
            // venue. A null id never matches. With nothing stored, the id reads as "0" and the
            // version as 0.
            return mapId != null && mapId.equals(loadStoredMapId(venueId)) && mapVersion == loadStoredMapVersion(venueId);
        }
        return false;
    }

    Task<MapUrls> cacheMap(final String venueId, final MapInfo mapInfo, final URI largeMapImageUri) {
        return Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<MapUrls>() {
            @Override
            public MapUrls call() throws Exception {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // The first decode reads only the image dimensions, without allocating pixels, so
                // that a sample size can be chosen. The target is a preview no longer than 1000 px
                // on each edge.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(new File(largeMapImageUri).getAbsolutePath(), options);
                options.inSampleSize = MapFileUtils.calculateSampleSize(options, MAP_IMAGE_PREVIEW_MAX_EDGE_LENGTH, MAP_IMAGE_PREVIEW_MAX_EDGE_LENGTH);
                options.inJustDecodeBounds = false;
                // The full decode reads the cached map image file for this venue, using the sample
                // size computed above.
                final Bitmap bitmap = BitmapFactory.decodeFile(new File(context.getCacheDir(), getMapImageFileName(venueId)).getAbsolutePath(), options);

                // Create the map image preview
                final File mapImagePreviewFile = new File(context.getCacheDir(), getMapImagePreviewFileName(venueId));
                final FileOutputStream mapImagePreviewOutputStream = new FileOutputStream(mapImagePreviewFile);
                // The preview is written as JPEG at quality 95. The map id and version are stored
                // only after the file is written and closed, so a failed write leaves isMapCached
                // false.
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, mapImagePreviewOutputStream);
                } finally {
                    mapImagePreviewOutputStream.close();
                }
                storeMapId(venueId, mapInfo.getId());
                storeMapVersion(venueId, mapInfo.getVersion());
                String mapImagePreviewUri = fetchMapImagePreviewUri(venueId);
                String mapImageUri = getMapImageUri(venueId);
                return new MapUrls(mapImagePreviewUri, mapImageUri);
            }
        });
    }

    public String fetchMapImagePreviewUri(String venueId) {
        final File mapImagePreviewFile = new File(context.getCacheDir(), getMapImagePreviewFileName(venueId));
        if (mapImagePreviewFile.exists()) {
            return FILE_PREFIX + Uri.fromFile(mapImagePreviewFile).getPath();
        } else {
            return getDefaultMapImagePreview(venueId);
        }
    }

    public String getMapImageUri(String venueId) {
        String defaultMapImageUri = getDefaultMapImage(venueId);
        final File mapImageFile = new File(context.getCacheDir(), getMapImageFileName(venueId));
        // When this venue's downloaded map image does not exist, the bundled asset image is
        // returned instead.
        return mapImageFile.exists() ? FILE_PREFIX + Uri.fromFile(mapImageFile).getPath() : defaultMapImageUri;
    }

    public String getTrailMapImageUri(String venueId) {
        return getDefaultTrailMapImage(venueId);
    }

    private int loadStoredMapVersion(final String venueId) {
        // Returns 0 when no version was ever stored for the venue.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getInt(getMapVersionKey(venueId), 0);
    }


    public String loadStoredMapId(final String venueId) {
        // Returns "0" when no id was ever stored, so a real map id of "0" would match with no data
        // saved.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(getMapIdKey(venueId), "0");
    }

    private void storeMapVersion(final String venueId, int mapVersion) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(getMapVersionKey(venueId), mapVersion);
        // apply() writes asynchronously, but later reads through SharedPreferences in the same
        // process see the new value.
        editor.apply();
    }

    private void storeMapId(final String venueId, final String id) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(getMapIdKey(venueId), id);
        editor.apply();
    }

    /**
     * Reads the venue's current map from the cache, adds or replaces this venue's entry, stores
     * the map again, and then records the TTL. A positive ttl is used as given. Otherwise
     * fromTTLMap is used, which is the type's fallback resolved by the caller. The completed task
     * yields the TTL that was stored, so callers can update their field.
     */
    private <T> Task<Long> putInCacheGetTtl(final CacheManager<Map<String, T>> cacheManager, final String listTag, final String venueId, final T entryToPut, final String categoriesKey, final long fromTTLMap, final long ttl) {
        final Map<String, Long> venueTTLs = getTTLMap(venueId, categoriesKey, fromTTLMap);
        return retrieveOrEmptyMapTask(cacheManager, listTag, venueTTLs.get(categoriesKey))
                    .continueWith(AsyncTask.THREAD_POOL_EXECUTOR, task -> {
                        Map<String, T> venueMap = task.getResult();
                        if (venueMap == null) {
                            venueMap = new HashMap<>();
                        }
                        venueMap.put(venueId, entryToPut);
                        cacheManager.store(categoriesKey, venueMap);
                        long ttlSet = ttl;
                        if (ttlSet > 0) {
                            venueTTLs.put(categoriesKey, ttlSet);
                        } else {
                            ttlSet = fromTTLMap;
                            venueTTLs.put(categoriesKey, ttlSet);
                        }
                        CacheManager.Companion.saveTtlMap(context, getTTLKey(venueId), venueTTLs);
                        return ttlSet;
                    });
    }

    /**
     * A null ttl means no TTL is recorded for this key. The result is then an empty map without
     * touching storage, so callers always get a non-null map from this branch.
     */
    private static <T> Task<Map<String, T>> retrieveOrEmptyMapTask(final CacheManager<Map<String, T>> cacheManager, final String cacheKey, final Long ttl) {
        if (ttl == null || cacheKey == null) {
            return Tasks.forResult(new HashMap<String, T>());
        } else {
            return cacheManager.retrieveAsyncTask(cacheKey, ttl);
        }
    }

}
