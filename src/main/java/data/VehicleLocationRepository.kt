package data

import store.ParkingSpotStore

/** The parked car's location (written from the parking view model, which saves and deletes through its data source). */
class VehicleLocationRepository(@JvmField val dataSource: ParkingSpotStore)
