/*
 * Maps an int fixed at construction to one of ten query-DSL factories and returns that factory's
 * of() result from get. The mapping is: id 0 goes to the variant-tailoring draft DSL, 1 to 5 to
 * the variant-tailoring DSL, and 6, 7 and 8 to the boolean, date-time and date attribute types.
 * Ids 9 to 16 go to the attribute-definition draft DSL, 17 to 24 to the attribute-definition DSL,
 * 25 to 27 to the enum type and 28 to the localizable-text type. Every other id gets the
 * localized-enum type.
 */
package app.query.builders;

import com.fenravik.api.predicates.query.product_tailoring.ProductVariantTailoringDraftQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_tailoring.ProductVariantTailoringQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_type.AttributeBooleanTypeQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_type.AttributeDateTimeTypeQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_type.AttributeDateTypeQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_type.AttributeDefinitionDraftQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_type.AttributeDefinitionQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_type.AttributeEnumTypeQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_type.AttributeLocalizableTextTypeQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_type.AttributeLocalizedEnumTypeQueryBuilderDsl;

import java.util.function.Supplier;

// FILE: app/query/builders/VariantBuilderSupplier.java
public final class VariantBuilderSupplier
implements Supplier {
    // selects which of the merged lambda bodies runs
    public final int classId;

    /**
     * The id is not range-checked, so any value outside 0 to 28 silently takes the localized-enum
     * default.
     */
    public VariantBuilderSupplier(int n) {
        this.classId = n;
    }

    @Override
    public final Object get() {
        // The default branch returns AttributeLocalizedEnumTypeQueryBuilderDsl.of() for any
        // unlabelled id, such as 29 or -1. Id 0 has an empty case that leaves the switch instead.
        switch (this.classId) {
            default: {
                return AttributeLocalizedEnumTypeQueryBuilderDsl.of();
            }
            // Id 28 is the only id that reaches the localizable-text DSL.
            case 28: {
                return AttributeLocalizableTextTypeQueryBuilderDsl.of();
            }
            // Ids 25 to 27 share the enum-type DSL.
            case 27: {
                return AttributeEnumTypeQueryBuilderDsl.of();
            }
            case 26: {
                return AttributeEnumTypeQueryBuilderDsl.of();
            }
            case 25: {
                return AttributeEnumTypeQueryBuilderDsl.of();
            }
            // Ids 17 to 24 all return the attribute-definition DSL's of().
            case 24: {
                return AttributeDefinitionQueryBuilderDsl.of();
            }
            case 23: {
                return AttributeDefinitionQueryBuilderDsl.of();
            }
            case 22: {
                return AttributeDefinitionQueryBuilderDsl.of();
            }
            case 21: {
                return AttributeDefinitionQueryBuilderDsl.of();
            }
            case 20: {
                return AttributeDefinitionQueryBuilderDsl.of();
            }
            case 19: {
                return AttributeDefinitionQueryBuilderDsl.of();
            }
            case 18: {
                return AttributeDefinitionQueryBuilderDsl.of();
            }
            case 17: {
                return AttributeDefinitionQueryBuilderDsl.of();
            }
            // Ids 9 to 16 all return the attribute-definition draft DSL's of().
            case 16: {
                return AttributeDefinitionDraftQueryBuilderDsl.of();
            }
            case 15: {
                return AttributeDefinitionDraftQueryBuilderDsl.of();
            }
            case 14: {
                return AttributeDefinitionDraftQueryBuilderDsl.of();
            }
            case 13: {
                return AttributeDefinitionDraftQueryBuilderDsl.of();
            }
            case 12: {
                return AttributeDefinitionDraftQueryBuilderDsl.of();
            }
            case 11: {
                return AttributeDefinitionDraftQueryBuilderDsl.of();
            }
            case 10: {
                return AttributeDefinitionDraftQueryBuilderDsl.of();
            }
            case 9: {
                return AttributeDefinitionDraftQueryBuilderDsl.of();
            }
            // Ids 8, 7 and 6 each select their own attribute-type DSL: date, date-time and
            // boolean.
            case 8: {
                return AttributeDateTypeQueryBuilderDsl.of();
            }
            case 7: {
                return AttributeDateTimeTypeQueryBuilderDsl.of();
            }
            case 6: {
                return AttributeBooleanTypeQueryBuilderDsl.of();
            }
            // Ids 1 to 5 share the product-variant-tailoring DSL.
            case 5: {
                return ProductVariantTailoringQueryBuilderDsl.of();
            }
            case 4: {
                return ProductVariantTailoringQueryBuilderDsl.of();
            }
            case 3: {
                return ProductVariantTailoringQueryBuilderDsl.of();
            }
            case 2: {
                return ProductVariantTailoringQueryBuilderDsl.of();
            }
            case 1: {
                return ProductVariantTailoringQueryBuilderDsl.of();
            }
            case 0: 
        }
        // Reached only by id 0, whose empty case exits the switch, since every other id has
        // already returned above.
        return ProductVariantTailoringDraftQueryBuilderDsl.of();
    }
}
