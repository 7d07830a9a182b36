/*
 * Gson adapter that reads a TicketType by passing the JSON value's string to TicketType.fromKey
 * and writes it as a JSON string primitive. Unlike the AddOnType and SeasonType adapters, writing
 * needs no second Gson instance.
 */
package biz.te2.seasonpasses.network.deserializers;

import biz.te2.seasonpasses.model.enums.TicketType;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class TicketTypeSerializer implements JsonDeserializer<TicketType>, JsonSerializer<TicketType> {

    @Override
    public TicketType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A JSON number is accepted too, because getAsString turns a numeric primitive into its
        // text.
        return TicketType.fromKey(json.getAsString());
    }

    @Override
    public JsonElement serialize(TicketType src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes the enum constant name, so the output may not be the same key that
        // fromKey reads.
        return new JsonPrimitive(src.name());
    }
}
