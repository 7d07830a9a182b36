package data

import store.ParkingSpotStore

/** The parked car's location (the parking view model saves and deletes through its data source). */
class VehicleLocationRepository(@JvmField val dataSource: ParkingSpotStore)
