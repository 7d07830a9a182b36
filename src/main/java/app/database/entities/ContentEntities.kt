package app.database.entities

/** The rows of the links, pois, events and content tables that CedarFairRepository keeps. */
data class LinkEntity(val title: String, val id: String, val url: String, val description: String)

/** A point of interest; type is its app.poi2.PoiCategory code, tags a list of names. */
data class PoiEntity(
    val id: String,
    val name: String,
    val type: Int?,
    val imageUrl: String?,
    val displayOrder: Int,
    val description: String?,
    val tags: List<String>,
)

/** An event; type is an app.events.EventType name, start and end are park-local times (yyyy-MM-dd'T'HH:mm:ss). */
data class ParkEventEntity(
    val id: String,
    val name: String,
    val type: String,
    val imageUrl: String?,
    val displayOrder: Int?,
    val description: String?,
    val tags: List<String>,
    val startTime: String?,
    val endTime: String?,
)

/** A content page as the content service sends it and the content table keeps it. */
data class ContentEntity(val id: String, val title: String, val type: String, val body: String?)
