package app.contract

import app.categories.Category
import app.contentmapping.Content
import app.sections.AttractionSection
import cache.CachePolicy
import content.FeaturedPoiCategory
import content.MobileCta
import content.MobileLinkList
import content.Product
import mobile.MobileProductCategoryEntity
import kotlinx.coroutines.flow.Flow

/**
 * The park content that CedarFairRepository keeps: the links cached in the database, the events and
 * points of interest by category, the link lists, the attraction sections and the cached content pages.
 */
interface CacheExpiryProvider {
    suspend fun cacheLinks()

    suspend fun getEvents(): List<Category>

    suspend fun getCategories(): List<MobileLinkList>

    suspend fun getAttractions(): List<AttractionSection>

    suspend fun getCachedContent(cachePolicy: CachePolicy): List<Content>?

    // What app/tickets (which names this type content.ContentRepository) calls: the More screen's link lists and the
    // calls to action that the home and More screens show (fetchExpiringContent), as a flow.
    suspend fun getTickets(): List<MobileLinkList>

    // What browse products and the product list read: the park's product categories and the products of each.
    suspend fun getProductCategories(): List<MobileProductCategoryEntity>

    suspend fun getProducts(): List<Product>

    fun observeExpiringContent(cachePolicy: CachePolicy): Flow<List<MobileCta>?>

    // The featured rides, shows and events lists (TicketListCollector's call) that the home shows.
    suspend fun getFeaturedCategories(): List<FeaturedPoiCategory>
}
