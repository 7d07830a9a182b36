package com.urbanairship.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/** Stand-in of Airship's JSON value (no registry serves Airship): one wrapped value, written as JSON text. */
public final class JsonValue implements JsonSerializable {
    private final Object value;

    private JsonValue(Object value) {
        this.value = value;
    }

    public static JsonValue wrap(Object value) {
        if (value instanceof JsonValue) {
            return (JsonValue) value;
        }
        if (value instanceof JsonSerializable) {
            return ((JsonSerializable) value).toJsonValue();
        }
        // Any other value is kept unchecked. Airship's wrap turns maps, collections and arrays
        // into JsonMap and JsonList, and throws JsonException for a type JSON cannot hold.
        return new JsonValue(value);
    }

    @Override
    public JsonValue toJsonValue() {
        return this;
    }

    /** The JSON text; a string is quoted unless it is asked for bare. */
    public String toString(boolean quoteStrings) {
        if (value == null) {
            return "null";
        }
        if (value instanceof String) {
            return quoteStrings ? JSONObject.quote((String) value) : (String) value;
        }
        Object json = JSONObject.wrap(value);
        if (json instanceof JSONObject || json instanceof JSONArray) {
            return json.toString();
        }
        try {
            return json instanceof Number ? JSONObject.numberToString((Number) json) : String.valueOf(json);
        } catch (JSONException e) {
            return String.valueOf(json);
        }
    }

    @Override
    public String toString() {
        return toString(true);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonValue && Objects.equals(value, ((JsonValue) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
