/*
 * Lets DBFlow store AddOnType columns as strings: a null value is written as "Unknown", and stored
 * text is mapped back through AddOnType.fromKey.
 */
package biz.te2.seasonpasses.database.converters;

import biz.te2.seasonpasses.model.enums.AddOnType;

import com.raizlabs.android.dbflow.converter.TypeConverter;

@com.raizlabs.android.dbflow.annotation.TypeConverter
public class AddOnTypeConverter extends TypeConverter<String, AddOnType> {

    @Override
    public String getDBValue(AddOnType model) {
        return model == null ? "Unknown" : model.getKey();
    }

    @Override
    public AddOnType getModelValue(String data) {
        return AddOnType.fromKey(data);
    }
}
