package eventsource

import app.database.models.MediaGalleryEntity
import app.database.models.MoreInfoButtonEntity
import app.events.Event
import app.events3.EventEntity
import app.mapping.EventMapper
import app.network.content.objects
import app.network.content.text
import app.network.result.ApiCallHelper
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import app.network2.ContentRepository
import app.remoteconfig.RemoteConfigRepository
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import java.io.IOException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The chosen park's events: the content service's events list (mobile-events), each read into the stored event form
 * and mapped by [EventMapper] in the park's time zone. DelegateHolder (kind 28) filters the special events from them.
 */
class EventRepositoryImpl(private val content: ContentRepository, private val settings: RemoteConfigRepository) {

    /** A failed call throws, so its caller's error state shows rather than an empty list. */
    suspend fun fetchEvents(): List<Event> {
        val result = ApiCallHelper.call {
            val text = content.client.get(content.buildContentUrl("mobile-events")).bodyAsText()
            SuccessResult(Json.parseToJsonElement(text).objects().map { it.toEventEntity() })
        }
        val zoneId = settings.getTimeZone()
        return when (result) {
            is SuccessResult -> result.data.map { EventMapper.toEvent(it, zoneId) }
            is ErrorResult -> throw IOException("events: ${result.error}")
        }
    }
}

private fun JsonObject.toEventEntity() = EventEntity(
    text("fimsId")!!,
    text("uuid")!!,
    text("type"),
    text("title")!!,
    text("subtitle"),
    text("introduction"),
    text("mobileCopy"),
    text("mobileImagePath"),
    this["mediaGallery"]?.objects()?.map {
        Json.decodeFromJsonElement(MediaGalleryEntity.Companion.serializer(), it) as MediaGalleryEntity
    },
    text("fimsParkId"),
    text("fimsVenueId"),
    this["fimsPoiId"]?.jsonPrimitive?.intOrNull ?: 0,
    text("landmark"),
    text("iconPOI"),
    text("eventStartDate"),
    text("eventEndDate"),
    text("assignmentLocation"),
    text("times"),
    this["moreInfoButton"]?.jsonObject?.let { MoreInfoButtonEntity(it.text("title")!!, it.text("url")!!) },
)
