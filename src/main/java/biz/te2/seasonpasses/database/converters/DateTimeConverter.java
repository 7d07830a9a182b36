/*
 * Stores Joda DateTime columns as ISO-8601 text that includes milliseconds and the zone offset,
 * and parses that text back into a DateTime; null passes through unchanged both ways.
 */
package biz.te2.seasonpasses.database.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

@com.raizlabs.android.dbflow.annotation.TypeConverter
public class DateTimeConverter extends TypeConverter<String, DateTime> {

    @Override
    public String getDBValue(DateTime model) {
        return model == null ? null : ISODateTimeFormat.dateTime().print(model);
    }

    @Override
    public DateTime getModelValue(String data) {
        return data == null ? null : new DateTime(data);
    }
}
