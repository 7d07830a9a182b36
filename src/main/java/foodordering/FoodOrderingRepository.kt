package foodordering

/** The POI details' mobile food ordering source (PoiDetailsViewModel calls no member of it). */
interface FoodOrderingRepository
