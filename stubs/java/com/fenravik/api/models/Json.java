package com.fenravik.api.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import org.json.JSONArray;
import org.json.JSONObject;

/** Stand-in (commerce SDK, not served): reads the models' localized strings and lists from the answers' JSON. */
public final class Json {
    private Json() {
    }

    public static Map<String, String> localized(JSONObject object, String name) {
        JSONObject values = object.optJSONObject(name);
        if (values == null) {
            return null;
        }
        Map<String, String> map = new LinkedHashMap<>();
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, values.optString(key));
        }
        return map;
    }

    public static <T> List<T> list(JSONObject object, String name, Function<JSONObject, T> decoder) {
        JSONArray array = object.optJSONArray(name);
        if (array == null) {
            return Collections.emptyList();
        }
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(decoder.apply(array.optJSONObject(i)));
        }
        return list;
    }
}
