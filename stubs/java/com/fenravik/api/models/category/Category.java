package com.fenravik.api.models.category;

import com.fenravik.api.models.Json;
import java.util.Map;
import org.json.JSONObject;

/** Stand-in (commerce SDK, not served): a category, its id and localized name. */
public class Category {
    private final String id;
    private final Map<String, String> name;

    public Category(JSONObject json) {
        id = json.optString("id");
        name = Json.localized(json, "name");
    }

    public String getId() {
        return id;
    }

    public Map<String, String> getName() {
        return name;
    }
}
