package io.te2.defaults.analytics;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.renvodex.te2.core.analytics.processor.AnalyticsStep;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Marshal/unmarshall via gson the AnalyticsStep interface.  Requires adding subclasses to the constructor.
 */
public class AnalyticsStepGsonAdapter implements JsonSerializer<AnalyticsStep>, JsonDeserializer<AnalyticsStep> {
    private static final String TYPE_NAME = "type";
    private static final String TYPE_USERS = "USERS";
    private static final String INSTANCE = "step";
    /**
     * Both maps are static yet filled by the constructor, so each new adapter re-puts identical
     * entries; the reverse map must be rebuilt whenever a type is added.
     */
    private static final Map<String, String> typeToClassNameMap = new HashMap<>();
    private static final Map<String, String> classNameToTypeMap = new HashMap<>();

    public AnalyticsStepGsonAdapter() {
        typeToClassNameMap.put(TYPE_USERS, UsersAnalyticsStep.class.getName());
        for (Map.Entry<String, String> entry : typeToClassNameMap.entrySet()) {
            classNameToTypeMap.put(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Unmarshall the json into an AnalyticsStep by identifying the type and using the default one-line approach for
     * the instance
     */
    @Override
    public AnalyticsStep deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // Throws ClassCastException or NullPointerException when "type" is missing or not a
        // primitive.
        String typeName = ((JsonPrimitive) jsonObject.get(TYPE_NAME)).getAsString();
        String className = typeToClassNameMap.get(typeName);
        if (className == null) {
            throw new JsonParseException("Unknown analytics step type: " + typeName);
        }

        try {
            // An unknown type is rejected above as a parse error, so className is set here.
            Class clazz = Class.forName(className);
            // The payload sits under "step", e.g. {"type":"USERS","step":{...}}.
            return context.deserialize(jsonObject.get(INSTANCE), clazz);
        } catch (ClassNotFoundException e) {
            Log.e(getClass().getName(), e.getMessage());
        }
        // Returned only when the mapped class cannot be loaded.
        return null;
    }

    /**
     * Marshal the instance into json by identifying the type and using default one-line behavior
     */
    @Override
    public JsonElement serialize(AnalyticsStep src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject result = new JsonObject();
        String className = src.getClass().getName();
        // An unregistered subclass writes a null type, which deserialize cannot read back.
        result.addProperty(TYPE_NAME, classNameToTypeMap.get(className));
        // Serializing src with its runtime class avoids recursing back into this adapter, unless
        // that class is itself registered with it.
        result.add(INSTANCE, context.serialize(src));

        return result;
    }
}
