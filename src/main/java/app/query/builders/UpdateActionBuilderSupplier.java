/*
 * Returns the of() result of one of two query-DSL factories, chosen by the int fixed at
 * construction. get calls ProductTailoringUpdateActionQueryBuilderDsl.of() for ids 0 to 24. It
 * calls ProductVariantTailoringDraftQueryBuilderDsl.of() for every other id, including 25 to 28,
 * negatives and values above 28.
 */
package app.query.builders;

import com.fenravik.api.predicates.query.product_tailoring.ProductTailoringUpdateActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_tailoring.ProductVariantTailoringDraftQueryBuilderDsl;

import java.util.function.Supplier;

// FILE: app/query/builders/UpdateActionBuilderSupplier.java
public final class UpdateActionBuilderSupplier
implements Supplier {
    // selects which of the merged lambda bodies runs
    public final int classId;

    /**
     * Any int is accepted without validation, and every value outside 0 to 24 selects the draft
     * factory.
     */
    public UpdateActionBuilderSupplier(int n) {
        this.classId = n;
    }

    @Override
    public final Object get() {
        // Case order has no effect because each labelled case returns. The default placed first
        // still runs only when no label matches, for example id 40 or -1.
        switch (this.classId) {
            default: {
                return ProductVariantTailoringDraftQueryBuilderDsl.of();
            }
            case 24: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 23: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 22: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 21: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 20: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 19: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 18: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 17: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 16: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 15: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 14: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 13: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 12: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 11: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 10: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 9: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 8: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 7: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 6: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 5: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 4: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 3: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 2: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            case 1: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            // Ids 0 to 24 are spread over separate labels but all make the identical update-action
            // factory call.
            case 0: {
                return ProductTailoringUpdateActionQueryBuilderDsl.of();
            }
            // Ids 25 to 27 return the same factory as the default. Case 28 has an empty body and
            // leaves the switch, reaching the return below, which uses that same factory.
            case 25: {
                return ProductVariantTailoringDraftQueryBuilderDsl.of();
            }
            case 26: {
                return ProductVariantTailoringDraftQueryBuilderDsl.of();
            }
            case 27: {
                return ProductVariantTailoringDraftQueryBuilderDsl.of();
            }
            case 28: 
        }
        // Reached only by id 28, because every other label returns inside the switch and the
        // default returns as well.
        return ProductVariantTailoringDraftQueryBuilderDsl.of();
    }
}
