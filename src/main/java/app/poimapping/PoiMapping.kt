package app.poimapping

import app.database.entities.PoiEntity
import app.poi2.PoiCategory
import java.util.Date

/** A point of interest as CedarFairRepository lists it among a category's items. */
data class Poi(
    val id: String,
    val name: String,
    val type: PoiCategory?,
    val imageUrl: String?,
    val displayOrder: Int,
    val description: String?,
    val tags: List<String>,
    val times: List<Date> = emptyList(),
)

fun PoiEntity.toPoi() =
    Poi(id, name, PoiCategory.values().firstOrNull { it.value == type }, imageUrl, displayOrder, description, tags)
