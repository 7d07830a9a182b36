package com.raizlabs.android.dbflow.config;

import biz.te2.seasonpasses.database.AppDatabase;
import biz.te2.seasonpasses.database.converters.AddOnTypeConverter;
import biz.te2.seasonpasses.database.converters.BeldaVexTypeConverter;
import biz.te2.seasonpasses.database.converters.DateTimeConverter;
import biz.te2.seasonpasses.database.converters.TicketTypeConverter;
import biz.te2.seasonpasses.model.Barcode;
import biz.te2.seasonpasses.model.BeldaVex;
import biz.te2.seasonpasses.model.Customer;
import biz.te2.seasonpasses.model.Detail;
import biz.te2.seasonpasses.model.Event;
import biz.te2.seasonpasses.model.PoiImage;
import biz.te2.seasonpasses.model.ShowData;
import biz.te2.seasonpasses.model.VenueMessage;
import biz.te2.seasonpasses.model.enums.AddOnType;
import biz.te2.seasonpasses.model.enums.SeasonType;
import biz.te2.seasonpasses.model.enums.TicketType;

import org.joda.time.DateTime;

/**
 * What DBFlow's annotation processor generates for the program (FlowManager.init loads it by this name): the season
 * passes' database with its tables, and the @TypeConverter classes by the type that they convert.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        typeConverters.put(DateTime.class, new DateTimeConverter());
        typeConverters.put(AddOnType.class, new AddOnTypeConverter());
        typeConverters.put(SeasonType.class, new BeldaVexTypeConverter());
        typeConverters.put(TicketType.class, new TicketTypeConverter());
        putDatabase(AppDatabase.class, BeldaVex.class, Customer.class, Barcode.class, ShowData.class, Event.class,
                Detail.class, PoiImage.class, VenueMessage.class);
    }
}
