/*
 * Converts Joda local times to and from JSON strings for Gson, mapping null to the empty string
 * and back.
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

import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class LocalTimeSerializer implements JsonDeserializer<LocalTime>, JsonSerializer<LocalTime> {

    /**
     * Only hours, minutes and seconds are kept. A time of 14:05:07.250 is written as 14:05:07 and
     * reads back as 14:05:07.000, so milliseconds are lost on a round trip.
     */
    private static final DateTimeFormatter TIME_FORMAT = ISODateTimeFormat.hourMinuteSecond();

    @Override
    public LocalTime deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        String jsonStr = jsonElement.getAsString();
        // Empty text means a null time. Any other text not in this format makes Joda throw.
        if (jsonStr.length() == 0) {
            return null;
        }
        return TIME_FORMAT.parseLocalTime(jsonStr);
    }

    @Override
    public JsonElement serialize(LocalTime localTime, Type type, JsonSerializationContext context) {
        String timeString = localTime == null
                ? ""
                : localTime.toString(TIME_FORMAT);

        return new JsonPrimitive(timeString);
    }
}
