/*
 * Lets DBFlow store TicketType columns as strings: a null value is written as "Unknown", and
 * stored text is mapped back through TicketType.fromKey.
 */
package biz.te2.seasonpasses.database.converters;

import biz.te2.seasonpasses.model.enums.TicketType;

import com.raizlabs.android.dbflow.converter.TypeConverter;

@com.raizlabs.android.dbflow.annotation.TypeConverter
public class TicketTypeConverter extends TypeConverter<String, TicketType> {

    @Override
    public String getDBValue(TicketType model) {
        return model == null ? "Unknown" : model.getKey();
    }

    @Override
    public TicketType getModelValue(String data) {
        return TicketType.fromKey(data);
    }
}
