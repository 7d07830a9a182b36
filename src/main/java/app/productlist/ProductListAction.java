package app.productlist;

/**
 * Base type of the product list's click actions (a product item, a link).
 */
public abstract class ProductListAction {
}
