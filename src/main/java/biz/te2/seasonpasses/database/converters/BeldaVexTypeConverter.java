/*
 * Lets DBFlow store SeasonType columns as strings: a null value is written as upper-case
 * "UNKNOWN", and stored text is mapped back through SeasonType.fromKey.
 */
package biz.te2.seasonpasses.database.converters;

import biz.te2.seasonpasses.model.enums.SeasonType;

import com.raizlabs.android.dbflow.converter.TypeConverter;

@com.raizlabs.android.dbflow.annotation.TypeConverter
public class BeldaVexTypeConverter extends TypeConverter<String, SeasonType> {

    @Override
    public String getDBValue(SeasonType model) {
        return model == null ? "UNKNOWN" : model.getKey();
    }

    @Override
    public SeasonType getModelValue(String data) {
        return SeasonType.fromKey(data);
    }
}
