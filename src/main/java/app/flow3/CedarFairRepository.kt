package app.flow3

import cache.CacheExpiryRepository
import cache.CachePolicy
import app.caching.fetchWithCache
import app.categories.Attraction
import app.categories.AttractionOption
import app.categories.AttractionTag
import app.categories.Category
import app.categories.CategoryItem
import app.categories.CategoryType
import app.categories.MobileLink
import content.MobileLinkList
import app.contentmapping.toContent
import app.contract.CacheExpiryProvider
import app.database.entities.LinkEntity
import app.eventmapping.toEvent
import app.events.EventType
import app.links.AttractionLink
import app.api.ApiService
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import app.network2.ContentRepository
import app.poimapping.toPoi
import app.remoteconfig.RemoteConfigRepository
import app.network.ApiRequestType
import app.sections.AttractionSection
import app.util.format
import app.util.toDate
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import java.util.Date
import mobile.MobileProductCategoryEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.apache.commons.text.StringEscapeUtils

/**
 * Combines the remote content API, the attractions API, the local database and remote config into
 * app-facing models, and implements CacheExpiryProvider. The read methods map API results to
 * domain types, and the getters that map errors raise them as CedarFairException.NetworkException.
 */
internal class CedarFairRepository(
    private val database: CedarFairDatabase,
    private val api: ContentRepository,
    private val cacheExpiryTimesDatastore: CacheExpiryRepository,
    private val cedarFairApi: ApiService,
    private val settings: RemoteConfigRepository
) : CacheExpiryProvider {


    /**
     * A successful result overwrites every stored link, and each missing title, id, url or
     * description becomes an empty string. An error result is ignored, so the links already stored
     * stay in place.
     */
    override suspend fun cacheLinks() {
        val results = api.getLinks()
        if (results is SuccessResult) {
            val entities = results.data.map {
                LinkEntity(
                    it.title ?: "",
                    it.id ?: "",
                    it.url ?: "",
                    it.description ?: ""
                )
            }
            database.linkDao().replaceAll(entities)
        }
    }

    /**
     * Merges four sources: today's attraction times from the attractions API, the remote POI
     * category list, and the events and points of interest stored in the database. The category
     * list decides which categories come back and which items each one holds.
     */
    override suspend fun getEvents(): List<Category> {
        val timeZone = settings.getTimeZone()
        // Today's date is formatted as yyyyMMdd in the configured time zone instead of the device
        // default, so the times requested match that zone's calendar day.
        val today = Date().format("yyyyMMdd", timeZone)
        // Waits for the first fetch config the flow emits and uses only its uid.
        val user = settings.createFetchConfig().first()
        // A failed attractions call becomes null instead of throwing, so events are still
        // returned, just with no times.
        val links = cedarFairApi.getAttractions(user.uid, today).let { if (it is SuccessResult) it else null }
        val result = api.getPoiCategories()
        val pois = database.poiDao().getAll().map { it.toPoi() }
        // Every stored event has its times replaced by the parsed times of the attraction link
        // that has the same id. When there is no link, or no successful call, parseTimes gets null
        // and the event ends up with an empty list.
        val entities = database.eventDao().getAll().map { it.toEvent(timeZone) }.map {
            val times = links?.data?.find { link -> link.id == it.id }?.times
            it.copy(times = parseTimes(times))
        }

        // Each category entry is looked up among the events first, then among the points of interest
        val categories = if (result is SuccessResult) result.data else null
        val items = categories?.flatMap { category ->
            category.items.mapNotNull { entry ->
                entities.find { it.id == entry.id }?.let { event ->
                    val type = when (event.type) {
                        EventType.ENTERTAINMENT -> "Entertainment"
                        EventType.SPECIAL_EVENTS -> "SpecialEvents"
                        else -> ""
                    }
                    // Only event items get start and end times. Point-of-interest items are built
                    // without them.
                    CategoryItem(
                        event.id,
                        event.name,
                        type,
                        event.imageUrl ?: "",
                        event.displayOrder ?: 0,
                        event.description ?: "",
                        event.tags,
                        event.times,
                        event.startTime,
                        event.endTime
                    )
                } ?: pois.find { it.id == entry.id }?.let { poi ->
                    CategoryItem(
                        poi.id,
                        poi.name,
                        poi.type?.name ?: "",
                        poi.imageUrl ?: "",
                        poi.displayOrder,
                        poi.description ?: "",
                        poi.tags,
                        poi.times
                    )
                }
            }
        }?.distinctBy { it.id } ?: emptyList()

        // Each category keeps only the built items whose id appears in its own entry list. An item
        // listed in several categories is kept only once among the built items, so filtering picks
        // up a single copy.
        return when (result) {
            is SuccessResult -> result.data.map { category ->
                val categoryItems = items.filter { item ->
                    category.items.map { it.id }.contains(item.id)
                }
                // The name must match exactly, including case. For example, "Shows and Events"
                // would map to UNKNOWN.
                val type = when (category.name) {
                    "Rides" -> CategoryType.RIDES
                    "Shows & Events" -> CategoryType.SHOWS_N_EVENTS
                    else -> CategoryType.UNKNOWN
                }
                Category(category.id, type, categoryItems)
            }
            is ErrorResult -> {
                // Missing URL and error text become empty strings and a missing code becomes 0.
                // The error is tagged with the MobilePOIList request type.
                throw CedarFairException.NetworkException(
                    result.url ?: "",
                    ApiRequestType.MobilePOIList.value,
                    result.code ?: 0,
                    result.error ?: ""
                )
            }
        }
    }

    /**
     * Maps each remote link list to a MobileLinkList that keeps its heading and screen placement.
     * An error result is thrown instead of returning an empty list.
     */
    override suspend fun getCategories(): List<MobileLinkList> {
        val result = api.getMobileLinkList()
        return when (result) {
            is SuccessResult -> result.data.map {
                MobileLinkList(it.heading, it.screenPlacement, it.links.map { link ->
                    MobileLink(link.id, link.title, link.url, link.icon, link.type)
                })
            }
            is ErrorResult -> {
                throw CedarFairException.NetworkException(
                    result.url ?: "",
                    ApiRequestType.MobileLinkList.value,
                    result.code ?: 0,
                    result.error ?: ""
                )
            }
        }
    }

    /**
     * Items in each section are sorted by sortOrder before mapping. Missing links become an empty
     * list and a missing featured flag becomes false. The image path is appended to a fixed
     * binaries base URL, and HTML entities in the content are unescaped.
     */
    override suspend fun getAttractions() = api.getAttractionSections().let {
        when (it) {
            is SuccessResult -> it.data.map { section ->
                AttractionSection(section.title, section.items.sortedBy { item -> item.sortOrder }.map { item ->
                    Attraction(
                        item.id,
                        item.title,
                        item.subtitle,
                        item.options.map { option ->
                            AttractionOption(option.id, option.label, option.url, option.icon, option.isEnabled)
                        },
                        item.links?.map { link ->
                            AttractionLink(link.id, link.title, link.url, link.icon, link.description)
                        } ?: emptyList(),
                        item.isFeatured ?: false,
                        "https://cdn.example/binaries/" + item.imagePath,
                        item.tags.map { tag -> AttractionTag(tag.name) },
                        item.category,
                        StringEscapeUtils.unescapeHtml4(item.content),
                        // Replace everything outside printable ASCII with a space
                        Regex("[^\\x20-\\x7E]").replace(item.description, " ")
                    )
                })
            }
            is ErrorResult -> {
                // Errors here carry the MobileLinkList request type, the same tag getCategories
                // uses.
                throw CedarFairException.NetworkException(
                    it.url ?: "",
                    ApiRequestType.MobileLinkList.value,
                    it.code ?: 0,
                    it.error ?: ""
                )
            }
        }
    }

    /**
     * Passes fetchWithCache four actions in this order: read stored content, fetch remote content,
     * replace the stored rows, and check expiry. The cache policy is passed last. A null result
     * stays null, and otherwise each entity is mapped with toContent.
     */
    override suspend fun getCachedContent(cachePolicy: CachePolicy) = fetchWithCache(
        { database.contentDao().getAll() },
        { api.getContent() },
        { content -> database.contentDao().replaceAll(content) },
        { cacheExpiryTimesDatastore.isExpired() },
        cachePolicy
    )?.map { it.toContent() }

    /**
     * Returns the API result unchanged, so callers must handle success and error themselves.
     */
    override suspend fun getTickets() = api.getTickets()

    // A failed call throws, as getTickets' does.
    override suspend fun getProductCategories() = (api.getProductCategories() as SuccessResult).data.map {
        val link = it.mobileLink
        // A missing productId becomes an empty string, and the link's last field is always null.
        MobileProductCategoryEntity(it.uuid, mobile.Link(link.title, link.url, link.type, link.productId ?: "", null), it.categoryName, it.categoryImage,
            it.categoryOrder, it.categoryDescription, it.featuresHeading, it.categoryFeatures, it.productGroup, it.productCategory,
            it.relatedCategoriesHeading, it.relatedProductCategories)
    }

    /**
     * Any result that is not a SuccessResult fails the cast with a ClassCastException.
     */
    override suspend fun getProducts() = (api.getProducts() as SuccessResult).data

    // A failed call throws, as getTickets' does.
    override fun observeExpiringContent(cachePolicy: CachePolicy) = flow { emit((api.getMobileCtas() as SuccessResult).data.map { it.toMobileCta() }) }

    /**
     * Returns the API result unchanged, with no mapping or error conversion.
     */
    override suspend fun getFeaturedCategories() = api.getFeaturedCategories()

    // Times come as a comma-separated list in either 12- or 24-hour format
    private fun parseTimes(times: String?): List<Date> {
        // Null input, meaning an event with no matching attraction link, yields no times.
        if (times == null) return emptyList()
        // Entries for which toDate returns null are dropped. The remaining times are sorted from
        // earliest to latest.
        return times.split(",").mapNotNull {
            // The regex is case-insensitive, so an entry containing "am" or "pm", also right after
            // the minutes, is read as 12-hour time and anything else as 24-hour time. For example,
            // "1:30 PM" and "1:30pm" use "hh:mm a" and "13:30" uses "HH:mm".
            if (it.lowercase().contains("(?i)(?<![a-z])(?:am|pm)\\b".toRegex())) {
                // The captured group keeps the original case of the suffix and only a space is
                // inserted, so "9:05AM" becomes "9:05 AM" before it is parsed.
                it.replace("(?i)(?<=\\d)(am|pm)".toRegex(), " \$1").toDate("hh:mm a")
            } else {
                // An entry like "21:15" is parsed on the 24-hour clock.
                it.toDate("HH:mm")
            }
        }.sorted()
    }
}
