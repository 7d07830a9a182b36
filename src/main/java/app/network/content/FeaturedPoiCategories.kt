package app.network.content

import content.FeaturedPoi
import content.FeaturedPoiCategory
import content.FeaturedPoiListType
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * One featured list of the chosen park's `mobile-featured-pois` content (the home shows the rides'
 * list as its popular rides and the shows and events' list as its featured shows): its heading, kind and entries.
 * A show's times are today's times of day; an event's dates are local date-times.
 */
fun JsonObject.toFeaturedPoiCategory() = FeaturedPoiCategory(
    text("heading")!!,
    FeaturedPoiListType.entries.find { it.name == text("listType") } ?: FeaturedPoiListType.UNKNOWN,
    getValue("documents").objects().map { poi ->
        FeaturedPoi(
            poi.text("fimsId")!!, poi.text("title")!!, poi.text("type"), poi.text("imageUrl"), poi["fimsPoiId"]?.jsonPrimitive?.intOrNull ?: 0,
            poi.text("landmark"), null,
            poi["showsTime"]?.jsonArray?.map { Date.from(LocalTime.parse(it.jsonPrimitive.content).atDate(LocalDate.now()).atZone(ZoneId.systemDefault()).toInstant()) },
            poi.text("eventStartDate")?.let { LocalDateTime.parse(it) }, poi.text("eventEndDate")?.let { LocalDateTime.parse(it) },
        )
    },
)
