/*
 * Implements the Room database for seven tables: five tables that each point at a
 * LoggerEventsEntity row through event_id, LoggerEventsEntity itself, and the standalone Te2Ticket
 * table. createOpenHelper hands Room a delegate that creates, drops, opens and validates this
 * schema at version 11. createInvalidationTracker registers the same seven tables so observers
 * learn about writes. Each DAO getter lazily builds one implementation bound to this database.
 * clearAllTables empties every table in one transaction, then checkpoints and compacts the file.
 */
package com.renvodex.te2.core.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renvodex.te2.core.logger.dao.BeaconsDAO;
import com.renvodex.te2.core.logger.dao.BeaconsDAO_Impl;
import com.renvodex.te2.core.logger.dao.GeofenceDAO;
import com.renvodex.te2.core.logger.dao.GeofenceDAO_Impl;
import com.renvodex.te2.core.logger.dao.LocationHistoryDAO;
import com.renvodex.te2.core.logger.dao.LocationHistoryDAO_Impl;
import com.renvodex.te2.core.logger.dao.LoggerEventsDAO;
import com.renvodex.te2.core.logger.dao.LoggerEventsDAO_Impl;
import com.renvodex.te2.core.logger.dao.LoggerLocationPermissionsDAO;
import com.renvodex.te2.core.logger.dao.LoggerLocationPermissionsDAO_Impl;
import com.renvodex.te2.core.logger.dao.VenueMonitorDAO;
import com.renvodex.te2.core.logger.dao.VenueMonitorDAO_Impl;
import com.renvodex.te2.core.tickets.dao.TicketsDAO;
import com.renvodex.te2.core.tickets.dao.TicketsDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The CREATE statements, the DROP and DELETE lists, the tracker's table list and the expected
 * TableInfo objects in onValidateSchema must all describe the same tables, columns, keys and
 * indices; changing one without the others makes validation or clearing disagree with the real
 * file.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instances, one per getter below, null until first requested; volatile so the
   * unlocked null check in a getter sees an instance fully published by another thread.
   */
  private volatile LoggerLocationPermissionsDAO _loggerLocationPermissionsDAO;

  private volatile LocationHistoryDAO _locationHistoryDAO;

  private volatile VenueMonitorDAO _venueMonitorDAO;

  private volatile BeaconsDAO _beaconsDAO;

  private volatile GeofenceDAO _geofenceDAO;

  private volatile LoggerEventsDAO _loggerEventsDAO;

  private volatile TicketsDAO _ticketsDAO;

  /**
   * Builds the helper that owns the SQLite connection; nothing is opened here, and the delegate's
   * hooks only run when the helper first opens the database.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 11 is the schema version RoomOpenHelper compares with the file's stored version to choose
    // between create, migrate and open. The two strings passed after this delegate are the
    // identity hash and legacy hash it checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      // Runs on a brand new file, and again after dropAllTables during a destructive migration, to
      // build the whole schema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This child table references LoggerEventsEntity, which is created further down; SQLite
        // accepts a foreign key to a table that does not exist yet because references are only
        // checked when rows are written. ON DELETE CASCADE removes the row when its event is
        // deleted, but only on connections with foreign keys enabled, as onOpen does.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationPermissionsEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location_permission` TEXT, `date_of_log` INTEGER, `event_id` INTEGER NOT NULL, FOREIGN KEY(`event_id`) REFERENCES `LoggerEventsEntity`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The unique index on event_id allows at most one row here per event, so a second insert
        // with the same event_id violates the constraint; the other child tables below follow the
        // same rule.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LocationPermissionsEntity_event_id` ON `LocationPermissionsEntity` (`event_id`)");
        // The column is named longitud here and in onValidateSchema; any rename has to change both
        // places and needs a migration for existing files.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationHistoryEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitud` REAL NOT NULL, `accuracy` REAL NOT NULL, `event_id` INTEGER NOT NULL, `date_of_log` INTEGER, FOREIGN KEY(`event_id`) REFERENCES `LoggerEventsEntity`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LocationHistoryEntity_event_id` ON `LocationHistoryEntity` (`event_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VenueMonitorEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `venueId` TEXT, `date_of_log` INTEGER, `boundary_transition` TEXT, `event_id` INTEGER NOT NULL, FOREIGN KEY(`event_id`) REFERENCES `LoggerEventsEntity`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_VenueMonitorEntity_event_id` ON `VenueMonitorEntity` (`event_id`)");
        // major and minor are NOT NULL integers, so every beacon row must carry both values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BeaconsEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `proximity_uuid` TEXT, `date_of_log` INTEGER, `boundary_transition` TEXT, `major` INTEGER NOT NULL, `minor` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, FOREIGN KEY(`event_id`) REFERENCES `LoggerEventsEntity`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BeaconsEntity_event_id` ON `BeaconsEntity` (`event_id`)");
        // Besides the autoincrement uid key this table has a separate nullable text column named
        // id, which is not unique and not indexed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GeofenceEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date_of_log` INTEGER, `boundary_transition` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `event_id` INTEGER NOT NULL, `id` TEXT, FOREIGN KEY(`event_id`) REFERENCES `LoggerEventsEntity`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_GeofenceEntity_event_id` ON `GeofenceEntity` (`event_id`)");
        // Parent of the five event-linked tables. It also carries a unique index on uid, the same
        // column as its primary key, and validation expects that index to exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoggerEventsEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `filter` TEXT, `data` TEXT, `date_of_log` INTEGER, `exportFilter` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LoggerEventsEntity_uid` ON `LoggerEventsEntity` (`uid`)");
        // Te2Ticket is keyed by its text ticketId rather than an autoincrement number and has no
        // foreign keys, so deleting events never touches tickets.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Te2Ticket` (`ticketId` TEXT NOT NULL, `orderId` TEXT NOT NULL, `productId` TEXT NOT NULL, `purchaseDate` TEXT NOT NULL, `barcodeType` TEXT, `barcode` TEXT, `ticketState` TEXT NOT NULL, `ticketholderName` TEXT, `customerUuid` TEXT NOT NULL, `redemptionUrl` TEXT, `usageCount` INTEGER NOT NULL, `id` TEXT, `externalId` TEXT, `bundleIds` TEXT, `displayName` TEXT, `images` TEXT, `productClass` TEXT, `ticketType` TEXT, `barcodeFormat` TEXT, `validPlaces` TEXT, `description` TEXT, `ticketColor` TEXT, `instructions` TEXT, `terms` TEXT, `startDate` TEXT, `endDate` TEXT, `maxDate` INTEGER, `startDateTime` TEXT, `endDateTime` TEXT, `isEvent` INTEGER, `datesFinalized` INTEGER, `vendor` TEXT, `island` TEXT, `filename` TEXT, PRIMARY KEY(`ticketId`))");
        // Room's bookkeeping table; the hash row lets later opens detect a schema that does not
        // match this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The literal must equal the identity hash passed to RoomOpenHelper below; INSERT OR
        // REPLACE overwrites the fixed row with id 42 instead of adding another if this runs
        // again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '39fafa8154bda190786b9d280f22ac47')");
      }

      // Used when Room falls back to a destructive migration: tables are dropped, then
      // createAllTables rebuilds them empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Child tables are dropped before LoggerEventsEntity, the table they reference.
        // room_master_table is kept, and its hash row is rewritten when the tables are recreated.
        _db.execSQL("DROP TABLE IF EXISTS `LocationPermissionsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LocationHistoryEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `VenueMonitorEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BeaconsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `GeofenceEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LoggerEventsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `Te2Ticket`");
        // mCallbacks is null when no callbacks were registered; each registered callback is told
        // about the data loss after every table is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Reached only for a new database, after createAllTables, so callbacks here see the full
      // empty schema and can seed it.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored first so base-class methods used during the steps below, and by
        // callbacks, reach this connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the tables listed in
        // createInvalidationTracker, before user onOpen callbacks run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations; it removes Room's FTS content-sync triggers so migration steps do
      // not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each table in turn, reads the real one from the file and
      // returns a failure for the first table that differs. A failed result carries a message with
      // both versions, which RoomOpenHelper raises as an error when opening the file.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial size equals the table's column count, four here; the other tables
        // below are sized the same way.
        final HashMap<String, TableInfo.Column> _columnsLocationPermissionsEntity = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, SQL type, notNull, primary-key position and default value:
        // uid is INTEGER, not null, first column of the primary key, with no default. A nullable
        // non-key column such as location_permission gets false and position 0.
        _columnsLocationPermissionsEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationPermissionsEntity.put("location_permission", new TableInfo.Column("location_permission", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationPermissionsEntity.put("date_of_log", new TableInfo.Column("date_of_log", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationPermissionsEntity.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationPermissionsEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Argument order is referenced table, onDelete action, onUpdate action, local columns,
        // referenced columns, so CASCADE here matches ON DELETE CASCADE in the CREATE statement
        // even though SQL writes ON UPDATE first.
        _foreignKeysLocationPermissionsEntity.add(new TableInfo.ForeignKey("LoggerEventsEntity", "CASCADE", "NO ACTION", Arrays.asList("event_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesLocationPermissionsEntity = new HashSet<TableInfo.Index>(1);
        // Index arguments are the index name, unique flag and the ordered column list; name,
        // uniqueness and columns must all match the index in the file.
        _indicesLocationPermissionsEntity.add(new TableInfo.Index("index_LocationPermissionsEntity_event_id", true, Arrays.asList("event_id")));
        final TableInfo _infoLocationPermissionsEntity = new TableInfo("LocationPermissionsEntity", _columnsLocationPermissionsEntity, _foreignKeysLocationPermissionsEntity, _indicesLocationPermissionsEntity);
        // Reads the live definition from the database; if the table does not exist the result has
        // no columns and the comparison below fails.
        final TableInfo _existingLocationPermissionsEntity = TableInfo.read(_db, "LocationPermissionsEntity");
        if (! _infoLocationPermissionsEntity.equals(_existingLocationPermissionsEntity)) {
          // The message names the table and the entity class it expects, followed by the expected
          // and found definitions, to make a mismatch easy to find.
          return new RoomOpenHelper.ValidationResult(false, "LocationPermissionsEntity(com.renvodex.te2.core.entity.LocationPermissionsEntity).\n"
                  + " Expected:\n" + _infoLocationPermissionsEntity + "\n"
                  + " Found:\n" + _existingLocationPermissionsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsLocationHistoryEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsLocationHistoryEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationHistoryEntity.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // longitud, not longitude, is the expected column name; GeofenceEntity below does use
        // longitude.
        _columnsLocationHistoryEntity.put("longitud", new TableInfo.Column("longitud", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationHistoryEntity.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationHistoryEntity.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationHistoryEntity.put("date_of_log", new TableInfo.Column("date_of_log", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationHistoryEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLocationHistoryEntity.add(new TableInfo.ForeignKey("LoggerEventsEntity", "CASCADE", "NO ACTION", Arrays.asList("event_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesLocationHistoryEntity = new HashSet<TableInfo.Index>(1);
        _indicesLocationHistoryEntity.add(new TableInfo.Index("index_LocationHistoryEntity_event_id", true, Arrays.asList("event_id")));
        final TableInfo _infoLocationHistoryEntity = new TableInfo("LocationHistoryEntity", _columnsLocationHistoryEntity, _foreignKeysLocationHistoryEntity, _indicesLocationHistoryEntity);
        // Every later table repeats the same pattern: build the expected definition, read the real
        // one, return on the first mismatch.
        final TableInfo _existingLocationHistoryEntity = TableInfo.read(_db, "LocationHistoryEntity");
        if (! _infoLocationHistoryEntity.equals(_existingLocationHistoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationHistoryEntity(com.renvodex.te2.core.entity.LocationHistoryEntity).\n"
                  + " Expected:\n" + _infoLocationHistoryEntity + "\n"
                  + " Found:\n" + _existingLocationHistoryEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsVenueMonitorEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsVenueMonitorEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueMonitorEntity.put("venueId", new TableInfo.Column("venueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueMonitorEntity.put("date_of_log", new TableInfo.Column("date_of_log", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueMonitorEntity.put("boundary_transition", new TableInfo.Column("boundary_transition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVenueMonitorEntity.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVenueMonitorEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVenueMonitorEntity.add(new TableInfo.ForeignKey("LoggerEventsEntity", "CASCADE", "NO ACTION", Arrays.asList("event_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesVenueMonitorEntity = new HashSet<TableInfo.Index>(1);
        _indicesVenueMonitorEntity.add(new TableInfo.Index("index_VenueMonitorEntity_event_id", true, Arrays.asList("event_id")));
        final TableInfo _infoVenueMonitorEntity = new TableInfo("VenueMonitorEntity", _columnsVenueMonitorEntity, _foreignKeysVenueMonitorEntity, _indicesVenueMonitorEntity);
        final TableInfo _existingVenueMonitorEntity = TableInfo.read(_db, "VenueMonitorEntity");
        if (! _infoVenueMonitorEntity.equals(_existingVenueMonitorEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VenueMonitorEntity(com.renvodex.te2.core.entity.VenueMonitorEntity).\n"
                  + " Expected:\n" + _infoVenueMonitorEntity + "\n"
                  + " Found:\n" + _existingVenueMonitorEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsBeaconsEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsBeaconsEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconsEntity.put("proximity_uuid", new TableInfo.Column("proximity_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconsEntity.put("date_of_log", new TableInfo.Column("date_of_log", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconsEntity.put("boundary_transition", new TableInfo.Column("boundary_transition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // major and minor are expected NOT NULL, matching the CREATE statement; a file where
        // either is nullable fails validation.
        _columnsBeaconsEntity.put("major", new TableInfo.Column("major", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconsEntity.put("minor", new TableInfo.Column("minor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeaconsEntity.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeaconsEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBeaconsEntity.add(new TableInfo.ForeignKey("LoggerEventsEntity", "CASCADE", "NO ACTION", Arrays.asList("event_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesBeaconsEntity = new HashSet<TableInfo.Index>(1);
        _indicesBeaconsEntity.add(new TableInfo.Index("index_BeaconsEntity_event_id", true, Arrays.asList("event_id")));
        final TableInfo _infoBeaconsEntity = new TableInfo("BeaconsEntity", _columnsBeaconsEntity, _foreignKeysBeaconsEntity, _indicesBeaconsEntity);
        final TableInfo _existingBeaconsEntity = TableInfo.read(_db, "BeaconsEntity");
        if (! _infoBeaconsEntity.equals(_existingBeaconsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BeaconsEntity(com.renvodex.te2.core.entity.BeaconsEntity).\n"
                  + " Expected:\n" + _infoBeaconsEntity + "\n"
                  + " Found:\n" + _existingBeaconsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsGeofenceEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsGeofenceEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceEntity.put("date_of_log", new TableInfo.Column("date_of_log", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceEntity.put("boundary_transition", new TableInfo.Column("boundary_transition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceEntity.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceEntity.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceEntity.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceEntity.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is expected as nullable TEXT with no primary-key position, so it is separate from
        // uid.
        _columnsGeofenceEntity.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeofenceEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGeofenceEntity.add(new TableInfo.ForeignKey("LoggerEventsEntity", "CASCADE", "NO ACTION", Arrays.asList("event_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesGeofenceEntity = new HashSet<TableInfo.Index>(1);
        _indicesGeofenceEntity.add(new TableInfo.Index("index_GeofenceEntity_event_id", true, Arrays.asList("event_id")));
        final TableInfo _infoGeofenceEntity = new TableInfo("GeofenceEntity", _columnsGeofenceEntity, _foreignKeysGeofenceEntity, _indicesGeofenceEntity);
        final TableInfo _existingGeofenceEntity = TableInfo.read(_db, "GeofenceEntity");
        if (! _infoGeofenceEntity.equals(_existingGeofenceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GeofenceEntity(com.renvodex.te2.core.entity.GeofenceEntity).\n"
                  + " Expected:\n" + _infoGeofenceEntity + "\n"
                  + " Found:\n" + _existingGeofenceEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsLoggerEventsEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsLoggerEventsEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoggerEventsEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoggerEventsEntity.put("filter", new TableInfo.Column("filter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoggerEventsEntity.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoggerEventsEntity.put("date_of_log", new TableInfo.Column("date_of_log", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoggerEventsEntity.put("exportFilter", new TableInfo.Column("exportFilter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set, because LoggerEventsEntity is the referenced side and declares no foreign
        // keys of its own.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoggerEventsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoggerEventsEntity = new HashSet<TableInfo.Index>(1);
        // The expected unique index on uid mirrors the one in createAllTables; a file without it
        // fails here.
        _indicesLoggerEventsEntity.add(new TableInfo.Index("index_LoggerEventsEntity_uid", true, Arrays.asList("uid")));
        final TableInfo _infoLoggerEventsEntity = new TableInfo("LoggerEventsEntity", _columnsLoggerEventsEntity, _foreignKeysLoggerEventsEntity, _indicesLoggerEventsEntity);
        final TableInfo _existingLoggerEventsEntity = TableInfo.read(_db, "LoggerEventsEntity");
        if (! _infoLoggerEventsEntity.equals(_existingLoggerEventsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LoggerEventsEntity(com.renvodex.te2.core.entity.LoggerEventsEntity).\n"
                  + " Expected:\n" + _infoLoggerEventsEntity + "\n"
                  + " Found:\n" + _existingLoggerEventsEntity);
        }
        // Sized for all 34 ticket columns.
        final HashMap<String, TableInfo.Column> _columnsTe2Ticket = new HashMap<String, TableInfo.Column>(34);
        // ticketId is the sole primary key, at position 1, and not null; the other not-null
        // columns are orderId, productId, purchaseDate, ticketState, customerUuid and usageCount.
        _columnsTe2Ticket.put("ticketId", new TableInfo.Column("ticketId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("purchaseDate", new TableInfo.Column("purchaseDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("barcodeType", new TableInfo.Column("barcodeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("ticketState", new TableInfo.Column("ticketState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("ticketholderName", new TableInfo.Column("ticketholderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("customerUuid", new TableInfo.Column("customerUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("redemptionUrl", new TableInfo.Column("redemptionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("usageCount", new TableInfo.Column("usageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("externalId", new TableInfo.Column("externalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("bundleIds", new TableInfo.Column("bundleIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("productClass", new TableInfo.Column("productClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("ticketType", new TableInfo.Column("ticketType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("barcodeFormat", new TableInfo.Column("barcodeFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("validPlaces", new TableInfo.Column("validPlaces", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("ticketColor", new TableInfo.Column("ticketColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("instructions", new TableInfo.Column("instructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("terms", new TableInfo.Column("terms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // maxDate, isEvent and datesFinalized are nullable INTEGER columns, so a missing value is
        // stored as NULL.
        _columnsTe2Ticket.put("maxDate", new TableInfo.Column("maxDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("startDateTime", new TableInfo.Column("startDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("endDateTime", new TableInfo.Column("endDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("isEvent", new TableInfo.Column("isEvent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("datesFinalized", new TableInfo.Column("datesFinalized", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("vendor", new TableInfo.Column("vendor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("island", new TableInfo.Column("island", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTe2Ticket.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Te2Ticket has neither foreign keys nor extra indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTe2Ticket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTe2Ticket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTe2Ticket = new TableInfo("Te2Ticket", _columnsTe2Ticket, _foreignKeysTe2Ticket, _indicesTe2Ticket);
        final TableInfo _existingTe2Ticket = TableInfo.read(_db, "Te2Ticket");
        if (! _infoTe2Ticket.equals(_existingTe2Ticket)) {
          return new RoomOpenHelper.ValidationResult(false, "Te2Ticket(com.renvodex.te2.core.tickets.entity.Te2Ticket).\n"
                  + " Expected:\n" + _infoTe2Ticket + "\n"
                  + " Found:\n" + _existingTe2Ticket);
        }
        // Reached only when all seven tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No work is needed after migrations for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "39fafa8154bda190786b9d280f22ac47", "9affb51d2e7ae660e857c2330731488d");
    // The configuration carries the app context, the database name from the builder and the
    // RoomOpenHelper callback, which routes SQLite's create, upgrade and open events to the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder decides which SQLite implementation backs the helper; the
    // connection is opened lazily on first use.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tells the invalidation tracker which tables to watch, so queries observing them can be
   * notified when they change.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same seven tables as createAllTables; a table left out here would not notify
    // observers when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocationPermissionsEntity","LocationHistoryEntity","VenueMonitorEntity","BeaconsEntity","GeofenceEntity","LoggerEventsEntity","Te2Ticket");
  }

  /**
   * Deletes every row from every table but keeps the schema and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Room's base class rejects this call on the main thread unless the builder allowed
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and later foreign key checks are deferred to commit; on older devices enforcement
    // is switched off for the whole operation instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        // This must happen before beginTransaction because SQLite ignores a change to foreign_keys
        // inside an open transaction.
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Set inside the transaction because SQLite resets defer_foreign_keys when the transaction
        // ends, so constraint checks wait until commit and see empty tables.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Child tables are emptied before LoggerEventsEntity; Te2Ticket has no links and is cleared
      // last.
      _db.execSQL("DELETE FROM `LocationPermissionsEntity`");
      _db.execSQL("DELETE FROM `LocationHistoryEntity`");
      _db.execSQL("DELETE FROM `VenueMonitorEntity`");
      _db.execSQL("DELETE FROM `BeaconsEntity`");
      _db.execSQL("DELETE FROM `GeofenceEntity`");
      _db.execSQL("DELETE FROM `LoggerEventsEntity`");
      _db.execSQL("DELETE FROM `Te2Ticket`");
      // Marks the deletes for commit only after all seven succeeded; if any throws, endTransaction
      // rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, including after a failed delete.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // The cursor is closed at once; the full checkpoint copies the write-ahead log into the main
      // file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the file is only rebuilt when no outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the unlocked read returns the cached DAO, and only a first call
   * takes the lock on this database, re-checks and builds it, so concurrent first calls still
   * produce one instance. Every getter below locks on the same object.
   */
  @Override
  public LoggerLocationPermissionsDAO loggerLocationPermissionsDAO() {
    if (_loggerLocationPermissionsDAO != null) {
      return _loggerLocationPermissionsDAO;
    } else {
      synchronized(this) {
        if(_loggerLocationPermissionsDAO == null) {
          _loggerLocationPermissionsDAO = new LoggerLocationPermissionsDAO_Impl(this);
        }
        return _loggerLocationPermissionsDAO;
      }
    }
  }

  /**
   * Returns the LocationHistoryDAO implementation under the name locationDAO, using the same lazy
   * single-instance pattern.
   */
  @Override
  public LocationHistoryDAO locationDAO() {
    if (_locationHistoryDAO != null) {
      return _locationHistoryDAO;
    } else {
      synchronized(this) {
        if(_locationHistoryDAO == null) {
          _locationHistoryDAO = new LocationHistoryDAO_Impl(this);
        }
        return _locationHistoryDAO;
      }
    }
  }

  /**
   * Same lazy pattern, caching the venue monitor DAO in its own field.
   */
  @Override
  public VenueMonitorDAO venueMonitorDAO() {
    if (_venueMonitorDAO != null) {
      return _venueMonitorDAO;
    } else {
      synchronized(this) {
        if(_venueMonitorDAO == null) {
          _venueMonitorDAO = new VenueMonitorDAO_Impl(this);
        }
        return _venueMonitorDAO;
      }
    }
  }

  /**
   * Same lazy pattern for the beacons DAO.
   */
  @Override
  public BeaconsDAO beaconsDAO() {
    if (_beaconsDAO != null) {
      return _beaconsDAO;
    } else {
      synchronized(this) {
        if(_beaconsDAO == null) {
          _beaconsDAO = new BeaconsDAO_Impl(this);
        }
        return _beaconsDAO;
      }
    }
  }

  /**
   * Same lazy pattern for the geofence DAO.
   */
  @Override
  public GeofenceDAO geofenceDAO() {
    if (_geofenceDAO != null) {
      return _geofenceDAO;
    } else {
      synchronized(this) {
        if(_geofenceDAO == null) {
          _geofenceDAO = new GeofenceDAO_Impl(this);
        }
        return _geofenceDAO;
      }
    }
  }

  /**
   * Same lazy pattern for the events DAO, which works on the parent table of the five linked
   * tables.
   */
  @Override
  public LoggerEventsDAO loggerEventsDAO() {
    if (_loggerEventsDAO != null) {
      return _loggerEventsDAO;
    } else {
      synchronized(this) {
        if(_loggerEventsDAO == null) {
          _loggerEventsDAO = new LoggerEventsDAO_Impl(this);
        }
        return _loggerEventsDAO;
      }
    }
  }

  /**
   * Same lazy pattern for the tickets DAO, which works on the standalone Te2Ticket table.
   */
  @Override
  public TicketsDAO ticketsDAO() {
    if (_ticketsDAO != null) {
      return _ticketsDAO;
    } else {
      synchronized(this) {
        if(_ticketsDAO == null) {
          _ticketsDAO = new TicketsDAO_Impl(this);
        }
        return _ticketsDAO;
      }
    }
  }
}
