package app.map

/** The POI details' map state (the POI details screen only hands it on to the sheet). */
class PoiMapState
