package app.map

/** The POI details' map state (missing; written from the POI details screen, which only hands it on to the sheet). */
class PoiMapState
