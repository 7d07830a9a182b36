/*
 * Gson adapter for SeasonType. A read passes the element's string form to SeasonType.fromKey, and
 * a write is handed to a separate default Gson.
 */
package biz.te2.seasonpasses.network.deserializers;

import biz.te2.seasonpasses.model.enums.SeasonType;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class SeasonTypeSerializer implements JsonSerializer<SeasonType>, JsonDeserializer<SeasonType> {

    @Override
    public SeasonType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return SeasonType.fromKey(json.getAsString());
    }

    @Override
    public JsonElement serialize(SeasonType src, Type typeOfSrc, JsonSerializationContext context) {
        // The default Gson has no adapter registered, so it never calls back into this class; note
        // that it is created anew for each value written.
        return new Gson().toJsonTree(src, SeasonType.class);
    }
}
