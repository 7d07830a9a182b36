/*
 * Backs CedarFairDatabase with one SQLite file opened through Room: the open helper creates
 * eighteen tables at schema version 1 and stores an identity hash, the invalidation tracker
 * watches those same eighteen tables, and clearAllTables empties them in one transaction. Most DAO
 * accessors build their DAO on the first call under the instance lock and return that instance
 * afterwards; twelve DAOs are anonymous implementations made once with the database. A table that
 * is added or renamed has to change in four places kept in step: createAllTables, dropAllTables,
 * the tracker's name list and clearAllTables.
 */
package com.zenvinix.mobile.cedarfair.core.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.FavoritesDao;

import cart.CartDao;
import dao.AlertDao;
import dao.AnalyticsTracker;
import dao.ContentDao;
import dao.ContentDao_Impl;
import dao.DiningDao;
import dao.EventDao;
import dao.EventDao_Impl;
import dao.FavoriteDao;
import dao.LinkDao;
import dao.LinkDao_Impl;
import dao.RenviDexDao;
import dao.RenviDexDao_Impl;
import dao.MapPointDao;
import dao.ParkDao;
import dao.PassDataSource;
import dao.PoiDao;
import dao.PoiDao_Impl;
import dao.RideDao;
import dao.ShopDao;
import dao.ShowDao;
import dao.WaitTimeDao;
import dao.WalletCategoryDao;
import dao.WalletCategoryDao_Impl;
import profile.ProfileDao;
import tickets.AddonDao;
import tickets.AddonDao_Impl;
import tickets.DeletedTicketDao;
import tickets.DeletedTicketDao_Impl;
import tickets.PerkDao;
import tickets.PerkDao_Impl;
import tickets.TicketDao;
import tickets.TicketDao_Impl;
import tickets.WalletDao;
import tickets.WalletDao_Impl;
import venue.hours.dao.VenueHoursDaoHolder;
import venue.hours.dao.VenueHoursDaoHolderA;
import venue.hours.dao.VenueHoursDaoHolderB;
import venue.hours.dao.VenueHoursDaoHolderC;

import java.util.HashMap;

/**
 * Program A's database as Room's compiler generates it for CedarFairDatabase (the build runs no annotation
 * processor). The tables are the ones its DAOs' statements name (the venue hours: operatingHoursVenues and
 * venueDetailHours; the wallet categories; the links, pois, events and content of CedarFairRepository; the wallet's
 * tickets, perks, add-ons, deleted and recently added tickets, whose columns are their entities' fields); the DAOs hand
 * out their generated implementations, and the DAOs whose queries the tree does not
 * hold are empty.
 */
@SuppressWarnings("unchecked")
public final class CedarFairDatabase_Impl extends CedarFairDatabase {
  /**
   * Each DAO field is volatile and filled only inside its synchronized accessor, so every caller
   * gets the one instance once it is built.
   */
  private volatile VenueHoursDaoHolder _venueHoursDaoHolder;
  private volatile VenueHoursDaoHolderA _venueHoursDaoHolderA;
  private volatile VenueHoursDaoHolderB _venueHoursDaoHolderB;
  private volatile VenueHoursDaoHolderC _venueHoursDaoHolderC;
  private volatile WalletCategoryDao _walletCategoryDao;
  private volatile LinkDao _linkDao;

  private volatile RenviDexDao _renviDexDao;
  private volatile PoiDao _poiDao;
  private volatile EventDao _eventDao;
  private volatile ContentDao _contentDao;

  /**
   * Builds the SQLite open helper through the factory in the configuration, with RoomOpenHelper as
   * its callback; Room calls this while setting the database up.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version, and "cedarfair-2" below is both the identity and the legacy
    // hash. An existing file at another version goes through RoomOpenHelper's upgrade path: it
    // runs migrations from the configuration or, where destructive fallback is allowed, calls
    // dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each CREATE do nothing when the table is already there. The column
        // types and NOT NULL flags are what inserts must satisfy, so a null written to a NOT NULL
        // column fails the statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `operatingHoursVenues` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `venueId` INTEGER NOT NULL, `venueName` TEXT NOT NULL, `assignmentHours` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `venueDetailHours` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `venueId` INTEGER NOT NULL, `itemID` INTEGER NOT NULL, `itemName` TEXT NOT NULL, `extLocationId` TEXT NOT NULL, `operatingTimeFrom` TEXT NOT NULL, `operatingTimeTo` TEXT NOT NULL)");
        // the park's operating types, the events' hours and the shows' times of a day (venue.hours.dao, app.operatinghours)
        _db.execSQL("CREATE TABLE IF NOT EXISTS `operatingHoursOperatings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `dayIndex` INTEGER NOT NULL, `label` TEXT NOT NULL, `slots` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `eventsOperatingHours` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `locationId` TEXT, `hours` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `operatingHoursShows` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `showId` INTEGER NOT NULL, `times` TEXT)");
        // Keyed by category alone, so only one row per category can exist; what a duplicate insert
        // does depends on the conflict rule of the DAO statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `walletCategories` (`category` TEXT NOT NULL, `wallet` TEXT NOT NULL, `label` TEXT NOT NULL, `types` TEXT NOT NULL, PRIMARY KEY(`category`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `links` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // pois and events differ: type is INTEGER here and TEXT in events, and displayOrder is
        // required here but nullable in events.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pois` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` INTEGER, `imageUrl` TEXT, `displayOrder` INTEGER NOT NULL, `description` TEXT, `tags` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `imageUrl` TEXT, `displayOrder` INTEGER, `description` TEXT, `tags` TEXT NOT NULL, `startTime` TEXT, `endTime` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `body` TEXT, PRIMARY KEY(`id`))");
        // The id is assigned by SQLite, so the same venue, poi or fims id may appear in several
        // rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `venueStatuses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `venueId` INTEGER NOT NULL, `poiId` INTEGER NOT NULL, `fimsId` TEXT NOT NULL, `status` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `walletTickets` (`id` TEXT NOT NULL, `barcode` TEXT NOT NULL, `name` TEXT NOT NULL, `category` TEXT NOT NULL, `status` TEXT NOT NULL, `expiresOn` TEXT NOT NULL, `lastUsed` TEXT NOT NULL, `chosenDate` TEXT NOT NULL, `type` TEXT NOT NULL, `location` TEXT, `beldaVexType` TEXT, `beldaVexHolderName` TEXT NOT NULL, `beldaVexHolderPhoto` TEXT NOT NULL, `image` TEXT, `state` TEXT, `icon` TEXT, `globalBarcodeId` TEXT, `isBeldaVexActivated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `perks` (`id` TEXT NOT NULL, `productId` TEXT, `passId` TEXT, `type` TEXT, `category` TEXT, `expireIn` INTEGER, `redeemedIn` INTEGER, `barcode` TEXT, `name` TEXT, `status` TEXT, `currentMonthTotalUsage` INTEGER, `currentSeasonTotalUsage` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ticketAddons` (`addonId` TEXT NOT NULL, `name` TEXT, `type` TEXT, `ticketId` TEXT, `chosenDate` TEXT, `expireAt` TEXT, PRIMARY KEY(`addonId`))");
        // Neither ticketId here nor barcode in the next table is unique, so the same ticket can be
        // listed more than once, each time with its own timestamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deletedTickets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `ticketId` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recentlyAddedTickets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `barcode` TEXT NOT NULL)");
        // Keyed by fimsId, so each favourite id is stored at most once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FAVORITES` (`fimsId` TEXT NOT NULL, PRIMARY KEY(`fimsId`))");
        // The id may be given as null, and SQLite then assigns the next one; lat and lng must
        // always be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `parkingSpotInfo` (`lat` REAL NOT NULL, `lng` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `savedDateTime` INTEGER, `photoUri` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at id 42 however often it runs. When the file is
        // opened, RoomOpenHelper checks this stored hash against the identity hash given to it, so
        // the two strings must stay equal.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cedarfair-2')");
      }

      // Used by the destructive upgrade path. It leaves room_master_table alone, and it has to
      // name every created table: a table left behind would make its IF NOT EXISTS skip the new
      // definition.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `operatingHoursVenues`");
        _db.execSQL("DROP TABLE IF EXISTS `venueDetailHours`");
        _db.execSQL("DROP TABLE IF EXISTS `operatingHoursOperatings`");
        _db.execSQL("DROP TABLE IF EXISTS `eventsOperatingHours`");
        _db.execSQL("DROP TABLE IF EXISTS `operatingHoursShows`");
        _db.execSQL("DROP TABLE IF EXISTS `walletCategories`");
        _db.execSQL("DROP TABLE IF EXISTS `links`");
        _db.execSQL("DROP TABLE IF EXISTS `pois`");
        _db.execSQL("DROP TABLE IF EXISTS `events`");
        _db.execSQL("DROP TABLE IF EXISTS `content`");
        _db.execSQL("DROP TABLE IF EXISTS `venueStatuses`");
        _db.execSQL("DROP TABLE IF EXISTS `walletTickets`");
        _db.execSQL("DROP TABLE IF EXISTS `perks`");
        _db.execSQL("DROP TABLE IF EXISTS `ticketAddons`");
        _db.execSQL("DROP TABLE IF EXISTS `deletedTickets`");
        _db.execSQL("DROP TABLE IF EXISTS `recentlyAddedTickets`");
        _db.execSQL("DROP TABLE IF EXISTS `FAVORITES`");
        _db.execSQL("DROP TABLE IF EXISTS `parkingSpotInfo`");
      }

      // No rows are seeded on first creation; only the CREATE statements run.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection for RoomDatabase and starts the invalidation tracker on it,
        // which sets up the tracker's temporary log table on this connection before any observed
        // query runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "cedarfair-2", "cedarfair-2");
    // The file name comes from the configuration; a null name gives an in-memory database.
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The two empty maps mean no shadow tables and no views. Observers can subscribe only to the
    // names listed here, and an observer that names a table missing from this list is rejected.
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "operatingHoursVenues", "venueDetailHours", "operatingHoursOperatings", "eventsOperatingHours", "operatingHoursShows", "walletCategories", "links", "pois", "events", "content", "venueStatuses", "walletTickets", "perks", "ticketAddons", "deletedTickets", "recentlyAddedTickets", "FAVORITES", "parkingSpotInfo");
  }

  @Override
  public void clearAllTables() {
    // The writable connection is taken first so that the finally block can still checkpoint and
    // vacuum it after the transaction ends.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // RoomDatabase.beginTransaction syncs the tracker's triggers, so the deletes are reported to
      // observers once the outermost transaction ends.
      beginTransaction();
      // Deletes rows but keeps the tables and room_master_table. If any statement throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back all eighteen deletes
      // together.
      _db.execSQL("DELETE FROM `operatingHoursVenues`");
      _db.execSQL("DELETE FROM `venueDetailHours`");
      _db.execSQL("DELETE FROM `operatingHoursOperatings`");
      _db.execSQL("DELETE FROM `eventsOperatingHours`");
      _db.execSQL("DELETE FROM `operatingHoursShows`");
      _db.execSQL("DELETE FROM `walletCategories`");
      _db.execSQL("DELETE FROM `links`");
      _db.execSQL("DELETE FROM `pois`");
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `content`");
      _db.execSQL("DELETE FROM `venueStatuses`");
      _db.execSQL("DELETE FROM `walletTickets`");
      _db.execSQL("DELETE FROM `perks`");
      _db.execSQL("DELETE FROM `ticketAddons`");
      _db.execSQL("DELETE FROM `deletedTickets`");
      _db.execSQL("DELETE FROM `recentlyAddedTickets`");
      _db.execSQL("DELETE FROM `FAVORITES`");
      _db.execSQL("DELETE FROM `parkingSpotInfo`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      // Runs on success and failure alike: a full WAL checkpoint moves the log into the main file,
      // then VACUUM shrinks it. VACUUM can't run inside a transaction, so a caller's still-open
      // outer transaction skips it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public synchronized VenueHoursDaoHolder venueHoursDaoHolder() {
    // On the first call the holder is built with this database; later calls return the same one.
    // Every accessor below built on the same pattern behaves alike.
    if (_venueHoursDaoHolder == null) {
      _venueHoursDaoHolder = new VenueHoursDaoHolder(this);
    }
    return _venueHoursDaoHolder;
  }

  @Override
  public synchronized VenueHoursDaoHolderA venueHoursDaoHolderA() {
    if (_venueHoursDaoHolderA == null) {
      _venueHoursDaoHolderA = new VenueHoursDaoHolderA(this);
    }
    return _venueHoursDaoHolderA;
  }

  @Override
  public synchronized VenueHoursDaoHolderB venueHoursDaoHolderB() {
    if (_venueHoursDaoHolderB == null) {
      _venueHoursDaoHolderB = new VenueHoursDaoHolderB(this);
    }
    return _venueHoursDaoHolderB;
  }

  @Override
  public synchronized VenueHoursDaoHolderC venueHoursDaoHolderC() {
    if (_venueHoursDaoHolderC == null) {
      _venueHoursDaoHolderC = new VenueHoursDaoHolderC(this);
    }
    return _venueHoursDaoHolderC;
  }

  @Override
  public synchronized WalletCategoryDao walletCategoryDao() {
    if (_walletCategoryDao == null) {
      // The interface DAOs get their _Impl classes, while the venue-hours holders above are built
      // from their own classes.
      _walletCategoryDao = new WalletCategoryDao_Impl(this);
    }
    return _walletCategoryDao;
  }

  @Override
  public synchronized LinkDao linkDao() {
    if (_linkDao == null) {
      _linkDao = new LinkDao_Impl(this);
    }
    return _linkDao;
  }

  @Override
  public synchronized RenviDexDao renviDexDao() {
    if (_renviDexDao == null) {
      _renviDexDao = new RenviDexDao_Impl(this);
    }
    return _renviDexDao;
  }

  @Override
  public synchronized PoiDao poiDao() {
    if (_poiDao == null) {
      _poiDao = new PoiDao_Impl(this);
    }
    return _poiDao;
  }

  @Override
  public synchronized EventDao eventDao() {
    if (_eventDao == null) {
      _eventDao = new EventDao_Impl(this);
    }
    return _eventDao;
  }

  @Override
  public synchronized ContentDao contentDao() {
    if (_contentDao == null) {
      _contentDao = new ContentDao_Impl(this);
    }
    return _contentDao;
  }

  /**
   * These DAOs are declared apart from the others but follow the same lazy, synchronized pattern.
   */
  private volatile TicketDao _ticketDao;
  private volatile WalletDao _walletDao;
  private volatile PerkDao _perkDao;
  private volatile AddonDao _addonDao;
  private volatile DeletedTicketDao _deletedTicketDao;

  @Override
  public synchronized TicketDao ticketDao() {
    if (_ticketDao == null) {
      _ticketDao = new TicketDao_Impl(this);
    }
    return _ticketDao;
  }

  @Override
  public synchronized WalletDao walletDao() {
    if (_walletDao == null) {
      _walletDao = new WalletDao_Impl(this);
    }
    return _walletDao;
  }

  @Override
  public synchronized PerkDao perkDao() {
    if (_perkDao == null) {
      _perkDao = new PerkDao_Impl(this);
    }
    return _perkDao;
  }

  @Override
  public synchronized AddonDao addonDao() {
    if (_addonDao == null) {
      _addonDao = new AddonDao_Impl(this);
    }
    return _addonDao;
  }

  @Override
  public synchronized DeletedTicketDao deletedTicketDao() {
    if (_deletedTicketDao == null) {
      _deletedTicketDao = new DeletedTicketDao_Impl(this);
    }
    return _deletedTicketDao;
  }

  /**
   * Each of these twelve is built once with the database and returned as it is by its accessor;
   * their bodies add nothing, so calls get only what the interfaces themselves define.
   */
  private final AnalyticsTracker analyticsTracker = new AnalyticsTracker() { };
  private final CartDao cartDao = new CartDao() { };
  private final ParkDao parkDao = new ParkDao() { };
  private final RideDao rideDao = new RideDao() { };
  private final PassDataSource passDataSource = new PassDataSource() { };
  private final ShowDao showDao = new ShowDao() { };
  private final DiningDao diningDao = new DiningDao() { };
  private final ShopDao shopDao = new ShopDao() { };
  private final ProfileDao profileDao = new ProfileDao() { };
  private final MapPointDao mapPointDao = new MapPointDao() { };
  private final AlertDao alertDao = new AlertDao() { };
  private final WaitTimeDao waitTimeDao = new WaitTimeDao() { };

  @Override public AnalyticsTracker analyticsTracker() { return analyticsTracker; }
  @Override public CartDao cartDao() { return cartDao; }
  @Override public ParkDao parkDao() { return parkDao; }
  @Override public RideDao rideDao() { return rideDao; }
  @Override public PassDataSource passDataSource() { return passDataSource; }
  @Override public ShowDao showDao() { return showDao; }
  @Override public DiningDao diningDao() { return diningDao; }
  @Override public ShopDao shopDao() { return shopDao; }
  private volatile FavoritesDao _favoritesDao;

  @Override
  public synchronized FavoritesDao favoritesDao() {
    if (_favoritesDao == null) {
      _favoritesDao = new FavoritesDao(this);
    }
    return _favoritesDao;
  }

  /**
   * Returns the same object as favoritesDao, so both accessors share one FavoritesDao, which the
   * compiler requires to be a FavoriteDao.
   */
  @Override public FavoriteDao favoriteDao() { return favoritesDao(); }

  private volatile app.db.ParkingSpotDao _parkingSpotDao;

  @Override
  public synchronized app.db.ParkingSpotDao parkingSpotDao() {
    // Built once with this database, like the other lazy DAOs.
    if (_parkingSpotDao == null) {
      _parkingSpotDao = new app.db.ParkingSpotDao(this);
    }
    return _parkingSpotDao;
  }
  @Override public ProfileDao profileDao() { return profileDao; }
  @Override public MapPointDao mapPointDao() { return mapPointDao; }
  @Override public AlertDao alertDao() { return alertDao; }
  @Override public WaitTimeDao waitTimeDao() { return waitTimeDao; }
}
