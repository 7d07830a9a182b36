/*
 * Loads venue cards from bundled JSON assets and brand-info pages from a URL, picking Spanish or
 * English data from the default locale. Venue cards are re-read on each call, and
 * getMultiVenueInfo also fills a static map from venue id to name and theme-park flag, which
 * getVenueName and isThemePark check first. Brand lists and details are cached as raw JSON in the
 * default SharedPreferences with a save time. An entry younger than sixty minutes is parsed and
 * returned; otherwise the URL is fetched, stored and parsed. Results and errors reach the caller
 * through DataCallback.
 */
package io.te2.defaults.multivenue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Pair;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.renvodex.te2.core.DataCallback;
import com.renvodex.te2.core.model.Module;
import com.renvodex.te2.core.util.JsonUtil;

import io.te2.defaults.R;
import io.te2.defaults.multivenue.model.BrandInfo;
import io.te2.defaults.multivenue.model.CardInfo;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MultiVenueDataInteractor {
    /**
     * A timestamp key is made by appending KEY_TIMESTAMP, so "en_brand_info" is timed by
     * "en_brand_infotimestamp".
     */
    private static final String KEY_EN_BRAND_INFO = "en_brand_info";
    private static final String KEY_ES_BRAND_INFO = "es_brand_info";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String EN_MULTIVENUE_JSON = "multivenue/en_multi_venue.json";
    private static final String ES_MULTIVENUE_JSON = "multivenue/es_multi_venue.json";

    private static final String EN_BRAND_INFO_JSON = "en_brand_info.json";
    private static final String ES_BRAND_INFO_JSON = "es_brand_info.json";

    /**
     * Lifetime in minutes of a cached entry, checked in isCacheExpired.
     */
    private static final int CACHE_TIMELIMIT = 60;
    /**
     * Filled only by getMultiVenueInfo. Cards without an id or name never enter it.
     */
    private static Map<String, Pair<String, Boolean>> venueInfoMap = new HashMap<>();

    private static String getBrandInfoListKey() {
        return isSpanish() ? KEY_ES_BRAND_INFO : KEY_EN_BRAND_INFO;
    }

    public static String getVenueName(Application application, String venueId) {
        if (venueInfoMap != null && venueInfoMap.containsKey(venueId)) {
            return venueInfoMap.get(venueId).first;
        } else {
            // The list is re-read on a cache miss; if the id is still missing, the answer is
            // null.
            getMultiVenueInfo(application);
            Pair<String, Boolean> info = venueInfoMap.get(venueId);
            return info != null ? info.first : null;
        }
    }

    /**
     * On a miss this refills the map and then scans the fresh list itself. A card with an id but
     * no name can still answer here, and false is returned when no card matches.
     */
    public static boolean isThemePark(Application application, String venueId) {
        if (venueInfoMap != null && venueInfoMap.containsKey(venueId)) {
            return venueInfoMap.get(venueId).second;
        } else {
            for (CardInfo info : getMultiVenueInfo(application)) {
                if (venueId.equals(info.getVenueId())) {
                    return info.isThemePark();
                }
            }
        }
        return false;
    }

    /**
     * Unlike getMultiVenueInfo, this leaves the map untouched, and the callback is not called at
     * all when the file yields a null list.
     */
    public static void getCardInfoList(Application application, DataCallback<List<CardInfo>> callback) {
        List<CardInfo> multiVenueInfoList = JsonUtil.fetchObjectListFromJsonFile(application,
                (isSpanish() ? ES_MULTIVENUE_JSON : EN_MULTIVENUE_JSON), new TypeToken<List<CardInfo>>() {
                }.getType());
        if (multiVenueInfoList != null) {
            callback.onData(multiVenueInfoList);
        }
    }

    /**
     * Entries are added or overwritten but never removed, so entries loaded under an earlier
     * locale stay until the same id is read again.
     */
    public static List<CardInfo> getMultiVenueInfo(Application application) {
        List<CardInfo> multiVenueInfoList = JsonUtil.fetchObjectListFromJsonFile(application,
                (isSpanish() ? ES_MULTIVENUE_JSON : EN_MULTIVENUE_JSON), new TypeToken<List<CardInfo>>() {
                }.getType());
        for (CardInfo info : multiVenueInfoList) {
            if (info.getVenueId() != null && info.getVenueName() != null) {
                venueInfoMap.put(info.getVenueId(), new Pair<>(info.getVenueName(),
                        info.isThemePark()));
            }
        }
        return multiVenueInfoList;
    }

    public static void getBrandInfoList(Application application, final DataCallback<List<Module>>
            dataCallback) {
        SharedPreferences sharedPreferences = getSharedPreferences(application);
        // The key depends on the language, so the English and Spanish lists are cached and expire
        // separately.
        String brandInfoListJson = sharedPreferences.getString(getBrandInfoListKey(), null);

        if (!isCacheExpired(application, getBrandInfoListKey()) && brandInfoListJson != null) {
            List<Module> brandInfoList = new GsonBuilder().create().fromJson(brandInfoListJson, new TypeToken<List<Module>>() {
            }.getType());
            dataCallback.onData(brandInfoList);
        } else {
            JsonUtil.fetchJsonResponseFromUrl(getBrandInfoUrl(application), new DataCallback<String>() {
                @Override
                public void onData(String data) {
                    // The raw response and the current time are stored before parsing, and that
                    // string is what later cache hits parse.
                    cacheResponse(application, getBrandInfoListKey(), data);
                    List<Module> brandInfoList = new GsonBuilder().create().fromJson(data, new TypeToken<List<Module>>() {
                    }.getType());
                    dataCallback.onData(brandInfoList);
                }

                @Override
                public void onError(Throwable throwable) {
                    dataCallback.onError(throwable);
                }
            });
        }
    }

    public static void getBrandInfoDetail(Application application, final Module brandInfo, final
    DataCallback<BrandInfo> dataCallback) {
        SharedPreferences sharedPreferences = getSharedPreferences(application);
        // Details are cached under the module's label in the same preferences, so modules sharing
        // a label share one entry and one expiry.
        String brandInfoDetail = sharedPreferences.getString(brandInfo.getLabel(), null);

        if (!isCacheExpired(application, brandInfo.getLabel()) && brandInfoDetail != null) {
            BrandInfo info = new GsonBuilder().create().fromJson(brandInfoDetail, BrandInfo.class);
            dataCallback.onData(info);
        } else {
            JsonUtil.fetchJsonResponseFromUrl(brandInfo.getUrl(), new DataCallback<String>() {
                @Override
                public void onData(String data) {
                    cacheResponse(application, brandInfo.getLabel(), data);
                    BrandInfo info = new GsonBuilder().create().fromJson(data, BrandInfo.class);
                    dataCallback.onData(info);
                }

                // Errors are passed on to the callback.
                @Override
                public void onError(Throwable throwable) {
                    dataCallback.onError(throwable);
                }
            });
        }
    }

    private static void cacheResponse(Context context, String liveCacheKey, String response) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(liveCacheKey, response);
        // Stores epoch milliseconds at write time, which isCacheExpired compares against now.
        editor.putLong(liveCacheKey + KEY_TIMESTAMP, Calendar.getInstance().getTime().getTime());
        editor.apply();
    }

    private static boolean isCacheExpired(Context context, String key) {
        String timestampKey = key + KEY_TIMESTAMP;
        // 0 means no time was ever saved for this key, which counts as expired.
        Long timestamp = getSharedPreferences(context).getLong(timestampKey, 0);
        boolean hasExpired = true;
        if (timestamp != 0) {
            Date nowDate = new Date();
            // Age is truncated to whole minutes. An entry saved 59 min 59 s ago gives 59 and is
            // still fresh, while one saved 60 minutes ago has expired.
            long mint = (nowDate.getTime() - timestamp) / (1000 * 60);
            hasExpired = mint >= CACHE_TIMELIMIT;
        }
        return hasExpired;
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static boolean isSpanish() {
        Locale locale = Locale.getDefault();
        // Matches locale strings such as "es" or "es_MX"; every other language gets the English
        // files and keys.
        return locale.toString().startsWith("es");
    }

    private static String getBrandInfoUrl(Context context) {
        return context.getString(R.string.brand_info_pages);
    }
}
