/*
 * Converts Joda local dates to and from JSON strings in ISO year-month-day form for Gson. The
 * empty string stands for null in both directions, so a null date round-trips.
 */
package biz.te2.carfinder.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class LocalDateSerializer implements JsonDeserializer<LocalDate>, JsonSerializer<LocalDate> {
    private static final DateTimeFormatter DATE_FORMAT = ISODateTimeFormat.date();

    @Override
    public LocalDate deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        String jsonStr = jsonElement.getAsString();
        // An empty string yields null before the parser is reached. Other text that is not a valid
        // ISO date makes Joda throw an IllegalArgumentException, not a JsonParseException.
        if (jsonStr.length() == 0) {
            return null;
        }

        return DATE_FORMAT.parseLocalDate(jsonStr);
    }

    @Override
    public JsonElement serialize(LocalDate localDate, Type type, JsonSerializationContext context) {
        String dateString = localDate == null
                ? ""
                : localDate.toString(DATE_FORMAT);

        return new JsonPrimitive(dateString);
    }
}
