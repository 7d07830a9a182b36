package productdetail

import content.Link
import content.Product
import loading.LoadState
import mobile.MobileProductCategoryEntity

// The product details' state and events.

/**
 * The product shown, its category's related categories, its category, the load (`loading.NotLoaded` until it starts,
 * then its [LoadState]), and wait times (none read yet).
 */
data class ProductDetailsState(
    val product: Product?,
    val relatedCategories: List<RelatedCategory>,
    val category: MobileProductCategoryEntity?,
    val loadState: Any,
    val waitTimes: Map<String, Any>,
)

/** A category that the product's category names as related: its name and the product category it opens. */
data class RelatedCategory(val name: String, val category: String)

sealed interface ProductDetailsEvent

data object OnBackClick : ProductDetailsEvent

/** A related category picked: its product list opens. */
data class OnCategoryClick(val product: RelatedCategory) : ProductDetailsEvent

/** A content link, opened through the navigator. */
data class OnLinkAction(val link: Link) : ProductDetailsEvent

/** Buy: the park's passes address opens. */
data object OnOpenProductUrl : ProductDetailsEvent
