/*
 * Applies one static method of a product-selection or product-tailoring query builder DSL class to
 * a QueryPredicate and returns that method's result, choosing class and method from an integer id
 * fixed at construction. The argument is cast to QueryPredicate before the switch, so a wrong type
 * throws ClassCastException for every id. Ids 0 to 28 each name one class and method; any other id
 * falls through to ProductTailoringChangeAssetNameActionQueryBuilderDsl.a.
 */
package predicates.product;

import com.fenravik.api.predicates.query.QueryPredicate;
import com.fenravik.api.predicates.query.product_selection.ProductSelectionUpdateQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_selection.ProductVariantExclusionQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_selection.ProductVariantSelectionIncludeAllExceptQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_selection.ProductVariantSelectionIncludeOnlyQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_selection.ProductVariantSelectionQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_selection.ProductsInStorePagedQueryResponseQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_tailoring.ProductTailoringAddAssetActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_tailoring.ProductTailoringAddExternalImageActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_tailoring.ProductTailoringAddVariantActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_tailoring.ProductTailoringChangeAssetNameActionQueryBuilderDsl;

import java.util.function.Function;

public final class PredicateFunction
implements Function {
    /**
     * Selects the call. The same number means something else in QueryBuilderSupplier: there id 2
     * yields ProductSelectionUpdateQueryBuilderDsl.of(), while here id 0 applies that class's b.
     */
    public final int $id$;

    public PredicateFunction(int n) {
        this.$id$ = n;
    }

    @Override
    public final Object apply(Object object) {
        int n = this.$id$;
        QueryPredicate queryPredicate2 = (QueryPredicate)object;
        switch (n) {
            // Ids 0 and 1 use ProductSelectionUpdateQueryBuilderDsl, b before a; method letters do
            // not follow id order here or in the later groups.
            case 0: {
                return ProductSelectionUpdateQueryBuilderDsl.b(queryPredicate2);
            }
            case 1: {
                return ProductSelectionUpdateQueryBuilderDsl.a(queryPredicate2);
            }
            // Id 2 is the only ProductVariantExclusionQueryBuilderDsl entry.
            case 2: {
                return ProductVariantExclusionQueryBuilderDsl.a(queryPredicate2);
            }
            // Ids 3 to 6 pair b then a, first for the include-all-except class and then for the
            // include-only class.
            case 3: {
                return ProductVariantSelectionIncludeAllExceptQueryBuilderDsl.b(queryPredicate2);
            }
            case 4: {
                return ProductVariantSelectionIncludeAllExceptQueryBuilderDsl.a(queryPredicate2);
            }
            case 5: {
                return ProductVariantSelectionIncludeOnlyQueryBuilderDsl.b(queryPredicate2);
            }
            case 6: {
                return ProductVariantSelectionIncludeOnlyQueryBuilderDsl.a(queryPredicate2);
            }
            case 7: {
                return ProductVariantSelectionQueryBuilderDsl.a(queryPredicate2);
            }
            // Ids 8 to 12 use five methods of the paged-response class in the order c, e, b, a, d;
            // for example, id 10 calls b.
            case 8: {
                return ProductsInStorePagedQueryResponseQueryBuilderDsl.c(queryPredicate2);
            }
            case 9: {
                return ProductsInStorePagedQueryResponseQueryBuilderDsl.e(queryPredicate2);
            }
            case 10: {
                return ProductsInStorePagedQueryResponseQueryBuilderDsl.b(queryPredicate2);
            }
            case 11: {
                return ProductsInStorePagedQueryResponseQueryBuilderDsl.a(queryPredicate2);
            }
            case 12: {
                return ProductsInStorePagedQueryResponseQueryBuilderDsl.d(queryPredicate2);
            }
            // Ids 13 to 17 map to the add-asset class's d, e, a, c and b.
            case 13: {
                return ProductTailoringAddAssetActionQueryBuilderDsl.d(queryPredicate2);
            }
            case 14: {
                return ProductTailoringAddAssetActionQueryBuilderDsl.e(queryPredicate2);
            }
            case 15: {
                return ProductTailoringAddAssetActionQueryBuilderDsl.a(queryPredicate2);
            }
            case 16: {
                return ProductTailoringAddAssetActionQueryBuilderDsl.c(queryPredicate2);
            }
            case 17: {
                return ProductTailoringAddAssetActionQueryBuilderDsl.b(queryPredicate2);
            }
            // Ids 18 to 21 map to the add-external-image class's b, a, c and d.
            case 18: {
                return ProductTailoringAddExternalImageActionQueryBuilderDsl.b(queryPredicate2);
            }
            case 19: {
                return ProductTailoringAddExternalImageActionQueryBuilderDsl.a(queryPredicate2);
            }
            case 20: {
                return ProductTailoringAddExternalImageActionQueryBuilderDsl.c(queryPredicate2);
            }
            case 21: {
                return ProductTailoringAddExternalImageActionQueryBuilderDsl.d(queryPredicate2);
            }
            // Ids 22 to 27 cover six add-variant methods, c, e, a, f, d and b; id 25 is the only
            // call to f.
            case 22: {
                return ProductTailoringAddVariantActionQueryBuilderDsl.c(queryPredicate2);
            }
            case 23: {
                return ProductTailoringAddVariantActionQueryBuilderDsl.e(queryPredicate2);
            }
            case 24: {
                return ProductTailoringAddVariantActionQueryBuilderDsl.a(queryPredicate2);
            }
            case 25: {
                return ProductTailoringAddVariantActionQueryBuilderDsl.f(queryPredicate2);
            }
            case 26: {
                return ProductTailoringAddVariantActionQueryBuilderDsl.d(queryPredicate2);
            }
            case 27: {
                return ProductTailoringAddVariantActionQueryBuilderDsl.b(queryPredicate2);
            }
            // Id 28 uses the change-asset-name class's d; that class's a is reached only through
            // the line after the switch.
            case 28: {
                return ProductTailoringChangeAssetNameActionQueryBuilderDsl.d(queryPredicate2);
            }
        }
        // The switch has no default, so id 29 and above and every negative id, for example -1, end
        // up here.
        return ProductTailoringChangeAssetNameActionQueryBuilderDsl.a(queryPredicate2);
    }
}
