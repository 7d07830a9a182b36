/*
 * Declares the Room database as an abstract class whose abstract methods each return one
 * data-access object, covering carts, tickets, parks, rides, favourites, wallet, profile and venue
 * hours. Callers ask one database instance for the DAO they need. The accessors take no arguments,
 * keep no state here and need no call order.
 */
package com.zenvinix.mobile.cedarfair.core.database

import androidx.room.RoomDatabase
import app.db.FavoritesDao
import cart.CartDao
import dao.AlertDao
import dao.AnalyticsTracker
import dao.ContentDao
import dao.DiningDao
import dao.EventDao
import dao.FavoriteDao
import dao.LinkDao
import dao.MapPointDao
import dao.ParkDao
import dao.PassDataSource
import dao.PoiDao
import dao.RenviDexDao
import dao.RideDao
import dao.ShopDao
import dao.ShowDao
import dao.WalletCategoryDao
import dao.WaitTimeDao
import profile.ProfileDao
import tickets.AddonDao
import tickets.DeletedTicketDao
import tickets.PerkDao
import tickets.TicketDao
import tickets.WalletDao
import venue.hours.dao.VenueHoursDaoHolder
import venue.hours.dao.VenueHoursDaoHolderA
import venue.hours.dao.VenueHoursDaoHolderB
import venue.hours.dao.VenueHoursDaoHolderC

/**
 * Abstract, so it cannot be created directly; every accessor below is left to a subclass to
 * implement.
 */
abstract class CedarFairDatabase :
    RoomDatabase() {

    abstract fun analyticsTracker(): AnalyticsTracker

    /**
     * Venue hours come through four separate holder accessors (A, B, C and the unlettered one
     * further down), each with its own return type, so a caller must pick the one whose type it
     * needs.
     */
    abstract fun venueHoursDaoHolderA(): VenueHoursDaoHolderA

    abstract fun cartDao(): CartDao

    abstract fun ticketDao(): TicketDao

    abstract fun parkDao(): ParkDao

    abstract fun rideDao(): RideDao

    /**
     * Its type is named as a data source rather than a DAO, but it is obtained from the database
     * like the others.
     */
    abstract fun passDataSource(): PassDataSource

    abstract fun venueHoursDaoHolderB(): VenueHoursDaoHolderB

    abstract fun showDao(): ShowDao

    abstract fun diningDao(): DiningDao

    abstract fun shopDao(): ShopDao

    abstract fun eventDao(): EventDao

    abstract fun favoriteDao(): FavoriteDao

    /** The same favourites DAO, under the name that FavoriteRepository calls. */
    abstract fun favoritesDao(): FavoritesDao

    /** The saved parking spot (the parking view model's store). */
    abstract fun parkingSpotDao(): app.db.ParkingSpotDao

    abstract fun venueHoursDaoHolderC(): VenueHoursDaoHolderC

    abstract fun venueHoursDaoHolder(): VenueHoursDaoHolder

    abstract fun profileDao(): ProfileDao

    abstract fun mapPointDao(): MapPointDao

    abstract fun alertDao(): AlertDao

    abstract fun waitTimeDao(): WaitTimeDao

    abstract fun walletCategoryDao(): WalletCategoryDao

    abstract fun linkDao(): LinkDao

    abstract fun poiDao(): PoiDao

    abstract fun contentDao(): ContentDao

    abstract fun renviDexDao(): RenviDexDao

    abstract fun walletDao(): WalletDao

    abstract fun perkDao(): PerkDao

    abstract fun addonDao(): AddonDao

    abstract fun deletedTicketDao(): DeletedTicketDao
}
