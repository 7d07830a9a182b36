package foodordering

/** The POI details' mobile food ordering source (missing; written from PoiDetailsViewModel, which calls no member of it). */
interface FoodOrderingRepository
