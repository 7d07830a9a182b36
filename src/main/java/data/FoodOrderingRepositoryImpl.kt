package data

import foodordering.FoodOrderingRepository

/** The app's [FoodOrderingRepository] (PoiDetailsViewModel is handed it). */
class FoodOrderingRepositoryImpl : FoodOrderingRepository
