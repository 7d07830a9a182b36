package data

import foodordering.FoodOrderingRepository

/** The app's [FoodOrderingRepository] (missing; written from PoiDetailsViewModel, which is handed it). */
class FoodOrderingRepositoryImpl : FoodOrderingRepository
