/*
 * Gson adapter that writes Joda DateTime values as ISO-8601 date-time strings with milliseconds
 * and reads them back with the same formatter.
 */
package biz.te2.seasonpasses.network.serializer;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class DateTimeTypeAdapter extends TypeAdapter<DateTime> {

    /**
     * The formatter is fixed to UTC, so 12:00 at offset +02:00 is written as 10:00 with a Z
     * suffix.
     */
    public static final DateTimeFormatter FORMATTER = ISODateTimeFormat.dateTime().withZoneUTC();

    @Override
    public void write(JsonWriter out, DateTime value) throws IOException {
        out.value(value.toString(FORMATTER));
    }

    @Override
    public DateTime read(JsonReader in) throws IOException {
        // Parsing keeps the instant but returns it in the UTC zone, whatever offset the text
        // carried.
        return DateTime.parse(in.nextString(), FORMATTER);
    }
}
