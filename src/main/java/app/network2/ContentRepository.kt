/*
 * Reads a park's content lists over HTTP. Most calls build their path from the park value held in
 * the session data store plus a segment name, fetch the text with the Ktor client, and turn it
 * into model objects. Most go through the private list helper, which parses a JSON array and maps
 * each object; product categories use a generated serializer, and the link lists and calls to
 * action go through loaders given this repository. Calls return an ApiResult from
 * ApiCallHelper.call, except getTickets and getFeaturedCategories, which unwrap the success value
 * directly.
 */
package app.network2

import app.database.entities.ContentEntity
import app.network.content.NetworkAttractionSection
import app.network.content.NetworkLink
import app.network.content.NetworkPoiCategory
import app.network.content.MobileCtaResponse
import app.network.content.text
import app.network.content.toFeaturedPoiCategory
import app.network.content.toNetworkAttractionSection
import app.network.content.toNetworkLink
import app.network.content.toNetworkPoiCategory
import app.network.linklist.MobileLinkListResponse
import app.network.result.ApiCallHelper
import app.network.result.ApiResult
import app.network.result.SuccessResult
import app.park.ParkDataStore
import app.poidetails.CoroutineUtils
import content.FeaturedPoiCategory
import content.Link
import content.MobileLinkList
import content.Product
import content.ProductFeature
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.jsonPrimitive
import productcategories.MobileProductCategoriesResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

class ContentRepository(val client: HttpClient, val session: ParkDataStore) {

    /**
     * With park value P1 and segment mobile-links the result is P1/mobile-links/content.json; the
     * park value is read again on each call, so a park change applies to the next request.
     */
    suspend fun buildContentUrl(segment: String): String {
        // The content path is prefixed with the current park id
        val park = CoroutineUtils.firstValue(session.dataStore)
        return "$park/$segment/content.json"
    }

    // The content calls of CedarFairRepository: each reads the chosen park's content list.
    suspend fun getLinks(): ApiResult<List<NetworkLink>> = list("mobile-links") { it.toNetworkLink() }

    suspend fun getPoiCategories(): ApiResult<List<NetworkPoiCategory>> =
        list("mobile-poi-categories") { it.toNetworkPoiCategory() }

    suspend fun getMobileLinkList(): ApiResult<List<MobileLinkListResponse>> = ApiCallHelper.call { MobileLinkListLoader(this)() }

    // The link lists that the More screen shows (TicketListFetcher); a failed call throws.
    suspend fun getTickets(): List<MobileLinkList> = (getMobileLinkList() as SuccessResult).data.map { list ->
        MobileLinkList(list.heading, list.screenPlacement, list.links.map { Link(it.title, it.url, null, it.productId ?: "", null) })
    }

    // The calls to action (MobileCtaLoader) and the featured rides, shows and events that the home shows; a failed
    // featured call throws.
    suspend fun getMobileCtas(): ApiResult<List<MobileCtaResponse>> = ApiCallHelper.call { MobileCtaLoader(this)() }

    suspend fun getFeaturedCategories(): List<FeaturedPoiCategory> =
        (list("mobile-featured-pois") { it.toFeaturedPoiCategory() } as SuccessResult).data

    suspend fun getAttractionSections(): ApiResult<List<NetworkAttractionSection>> =
        list("mobile-attractions") { it.toNetworkAttractionSection() }

    suspend fun getContent(): ApiResult<List<ContentEntity>> =
        list("mobile-content") { ContentEntity(it.text("id")!!, it.text("title")!!, it.text("type")!!, it.text("body")) }

    // The product categories of the park's product groups (browse products, the product list) and the products that
    // they list (each product's productType is its category).
    suspend fun getProductCategories(): ApiResult<List<MobileProductCategoriesResponse>> = ApiCallHelper.call {
        val serializer = MobileProductCategoriesResponse.Companion.serializer() as KSerializer<MobileProductCategoriesResponse>
        // Unlike the list helper, this decodes the whole body with kotlinx serialization, so under
        // the default Json settings an unknown key in the reply fails the decode.
        SuccessResult(Json.decodeFromString(ListSerializer(serializer), client.get(buildContentUrl("mobile-product-categories")).bodyAsText()))
    }

    suspend fun getProducts(): ApiResult<List<Product>> = list("mobile-products") { product ->
        fun texts(name: String) = product[name]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
        Product(product.text("uuid")!!, product.text("crossPromotionLink") ?: "", product.text("description") ?: "", ArrayList(texts("prices")),
            emptyList<Any>(), false, product.text("primaryImage"), ArrayList(texts("features").map { ProductFeature(it) }),
            product.text("productType")!!, product.text("subtitle"), product.text("title"))
    }

    /**
     * The reply must be a JSON array of objects: parseToJsonElement, jsonArray and jsonObject
     * throw on anything else, and an empty array gives an empty list.
     */
    private suspend fun <T> list(segment: String, item: (JsonObject) -> T): ApiResult<List<T>> = ApiCallHelper.call {
        val text = client.get(buildContentUrl(segment)).bodyAsText()
        SuccessResult(Json.parseToJsonElement(text).jsonArray.map { item(it.jsonObject) })
    }
}
