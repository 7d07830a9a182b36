package biz.te2.seasonpasses.network;

import android.text.TextUtils;

import biz.te2.seasonpasses.model.Detail;
import biz.te2.seasonpasses.model.Detail_Table;
import biz.te2.seasonpasses.model.VenueMessage;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Static access to venue strings held in memory and to Detail rows stored in SQLite.
 */
public class AppResources {

    /**
     * ConcurrentHashMap lets readers and writers use the map from different threads, but it
     * rejects null keys and values.
     */
    private static final Map<String, String> STRING_MAP = new ConcurrentHashMap<>();

    private AppResources() {
    }

    public static String getString(VenueMessage.Key key) {
        // An empty key returns "" at once, because a ConcurrentHashMap lookup with a null key
        // would throw.
        if (TextUtils.isEmpty(key.getKey())) {
            return "";
        }
        String result = STRING_MAP.get(key.getKey());
        // Missing strings come back as "" and never null, so callers can bind the result directly.
        return result != null ? result : "";
    }

    public static void setStringMap(Map<String, String> stringMap) {
        // The map is cleared before the copy, so there is a short window where lookups return "".
        STRING_MAP.clear();
        STRING_MAP.putAll(stringMap);
    }

    public static void setString(String key, String string) {
        STRING_MAP.put(key, string);
    }

    public static Detail getDetail(Detail.Id id) {
        // With several rows for the same id, ordering by event_id ascending makes querySingle pick
        // the lowest event_id.
        return SQLite.select()
                .from(Detail.class)
                .where(Detail_Table.id.is(id.getKey()))
                .orderBy(Detail_Table.event_id.getNameAlias(), true)
                .querySingle();
    }

    public static Detail getDetail(Detail.Id id, String uniqueId) {
        // Limits the match to the given parent, so the same detail id can exist once per parent.
        return new Select().from(Detail.class)
                .where(Detail_Table.id.is(id.getKey()), Detail_Table.parent_id.is(uniqueId))
                .querySingle();
    }

    /**
     * Gets the description for a detail.
     *
     * @param id the detail id
     * @return the detail description for the id or an empty string
     */

    public static String getDetailDescription(Detail.Id id) {
        final Detail detail = getDetail(id);
        return (detail != null) ? detail.getDescription() : "";
    }

    /**
     * Same as the method above, but restricted to the given parent id.
     */
    public static String getDetailDescription(Detail.Id id, String uniqueId) {
        final Detail detail = getDetail(id, uniqueId);
        return (detail != null) ? detail.getDescription() : "";
    }

    /**
     * Gets the label for a detail.
     *
     * @param id the detail id
     * @return the detail label for the id or an empty string
     */

    public static String getDetailLabel(Detail.Id id) {
        final Detail detail = getDetail(id);
        return (detail != null) ? detail.getLabel() : "";
    }

    /**
     * Same as the method above, but restricted to the given parent id.
     */
    public static String getDetailLabel(Detail.Id id, String uniqueId) {
        final Detail detail = getDetail(id, uniqueId);
        return (detail != null) ? detail.getLabel() : "";
    }

    /**
     * Gets the image url for a detail.
     *
     * @param id the detail id
     * @return the detail image url for the id or null
     */

    public static String getDetailImageUrl(Detail.Id id) {
        final Detail detail = getDetail(id);
        return (detail != null) ? detail.getImage() : null;
    }

    /**
     * Returns null rather than "" when there is no match, so callers must check.
     */
    public static String getDetailImageUrl(Detail.Id id, String uniqueId) {
        final Detail detail = getDetail(id, uniqueId);
        return (detail != null) ? detail.getImage() : null;
    }
}
