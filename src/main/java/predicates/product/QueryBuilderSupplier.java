/*
 * Returns a query builder DSL object from one of nine product-selection or product-tailoring
 * classes by calling that class's static of(), with the class picked by an integer id fixed at
 * construction. Several ids share a class, so the id only decides which class's of() runs; nothing
 * else is passed or kept. Any id outside 0 to 28 takes the default, which calls the same class as
 * ids 25 to 28.
 */
package predicates.product;

import com.fenravik.api.predicates.query.product_selection.ProductSelectionUpdateActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_selection.ProductSelectionUpdateQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_selection.ProductVariantExclusionQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_selection.ProductVariantSelectionIncludeAllExceptQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_selection.ProductVariantSelectionIncludeOnlyQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_selection.ProductVariantSelectionQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_selection.ProductsInStorePagedQueryResponseQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_tailoring.ProductTailoringAddAssetActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_tailoring.ProductTailoringAddExternalImageActionQueryBuilderDsl;

import java.util.function.Supplier;

public final class QueryBuilderSupplier
implements Supplier {
    /**
     * Uses its own numbering, which does not line up with PredicateFunction's:
     * ProductVariantExclusionQueryBuilderDsl is id 5 here but id 2 there.
     */
    public final int $id$;

    public QueryBuilderSupplier(int n) {
        this.$id$ = n;
    }

    @Override
    public final Object get() {
        // Nothing but the id is read, so repeated get calls on one instance always reach the same
        // of().
        switch (this.$id$) {
            // Ids 0 and 1 give ProductSelectionUpdateActionQueryBuilderDsl, a class
            // PredicateFunction has no entry for.
            case 0: {
                return ProductSelectionUpdateActionQueryBuilderDsl.of();
            }
            case 1: {
                return ProductSelectionUpdateActionQueryBuilderDsl.of();
            }
            // Ids 2 to 4 give ProductSelectionUpdateQueryBuilderDsl.
            case 2: {
                return ProductSelectionUpdateQueryBuilderDsl.of();
            }
            case 3: {
                return ProductSelectionUpdateQueryBuilderDsl.of();
            }
            case 4: {
                return ProductSelectionUpdateQueryBuilderDsl.of();
            }
            // Id 5 alone gives the variant-exclusion builder; ids 6 and 7 give include-all-except,
            // and ids 8 and 9 give include-only.
            case 5: {
                return ProductVariantExclusionQueryBuilderDsl.of();
            }
            case 6: {
                return ProductVariantSelectionIncludeAllExceptQueryBuilderDsl.of();
            }
            case 7: {
                return ProductVariantSelectionIncludeAllExceptQueryBuilderDsl.of();
            }
            case 8: {
                return ProductVariantSelectionIncludeOnlyQueryBuilderDsl.of();
            }
            case 9: {
                return ProductVariantSelectionIncludeOnlyQueryBuilderDsl.of();
            }
            // Ids 10 to 12 give ProductVariantSelectionQueryBuilderDsl.
            case 10: {
                return ProductVariantSelectionQueryBuilderDsl.of();
            }
            case 11: {
                return ProductVariantSelectionQueryBuilderDsl.of();
            }
            case 12: {
                return ProductVariantSelectionQueryBuilderDsl.of();
            }
            // Ids 13 to 18, six in all, give the paged-response builder.
            case 13: {
                return ProductsInStorePagedQueryResponseQueryBuilderDsl.of();
            }
            case 14: {
                return ProductsInStorePagedQueryResponseQueryBuilderDsl.of();
            }
            case 15: {
                return ProductsInStorePagedQueryResponseQueryBuilderDsl.of();
            }
            case 16: {
                return ProductsInStorePagedQueryResponseQueryBuilderDsl.of();
            }
            case 17: {
                return ProductsInStorePagedQueryResponseQueryBuilderDsl.of();
            }
            case 18: {
                return ProductsInStorePagedQueryResponseQueryBuilderDsl.of();
            }
            // Ids 19 to 24 give the add-asset action builder.
            case 19: {
                return ProductTailoringAddAssetActionQueryBuilderDsl.of();
            }
            case 20: {
                return ProductTailoringAddAssetActionQueryBuilderDsl.of();
            }
            case 21: {
                return ProductTailoringAddAssetActionQueryBuilderDsl.of();
            }
            case 22: {
                return ProductTailoringAddAssetActionQueryBuilderDsl.of();
            }
            case 23: {
                return ProductTailoringAddAssetActionQueryBuilderDsl.of();
            }
            case 24: {
                return ProductTailoringAddAssetActionQueryBuilderDsl.of();
            }
            // Ids 25 to 28 and the default all call
            // ProductTailoringAddExternalImageActionQueryBuilderDsl.of(); for example, ids 27, 40
            // and -3 reach the same call.
            case 25: {
                return ProductTailoringAddExternalImageActionQueryBuilderDsl.of();
            }
            case 26: {
                return ProductTailoringAddExternalImageActionQueryBuilderDsl.of();
            }
            case 27: {
                return ProductTailoringAddExternalImageActionQueryBuilderDsl.of();
            }
            case 28: {
                return ProductTailoringAddExternalImageActionQueryBuilderDsl.of();
            }
            default: {
                return ProductTailoringAddExternalImageActionQueryBuilderDsl.of();
            }
        }
    }
}
