package browseitems

/**
 * One entry of the browse-products list: a product category of the chosen group, its
 * name as the title and its product category as the subtitle, which the product list opens by.
 */
data class BrowseItem(val title: String, val subtitle: String, val image: String?)
