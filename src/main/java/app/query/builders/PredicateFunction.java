/*
 * Adapts a fixed set of static query-DSL methods to java.util.function.Function, so each can be
 * passed where a function value is expected. The int given at construction chooses which method
 * runs. apply casts its argument to QueryPredicate, hands it to the chosen static method and
 * returns that method's result unchanged as an Object. Ids 0 to 28 each map to one method, and any
 * other id falls past the switch to AttributeNestedTypeQueryBuilderDsl.a. The id is the only state
 * and is final, so an instance always dispatches to the same method.
 */
package app.query.builders;

import com.fenravik.api.predicates.query.QueryPredicate;
import com.fenravik.api.predicates.query.product_tailoring.ProductTailoringUnpublishActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_tailoring.ProductTailoringUpdateActionQueryBuilderDsl;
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
import com.fenravik.api.predicates.query.product_type.AttributeLocalizedEnumValueQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_type.AttributeMoneyTypeQueryBuilderDsl;
import com.fenravik.api.predicates.query.product_type.AttributeNestedTypeQueryBuilderDsl;

import java.util.function.Function;

// FILE: app/query/builders/PredicateFunction.java
public final class PredicateFunction
implements Function {
    // selects which of the merged lambda bodies runs
    public final int classId;

    /**
     * The id is stored as given with no range check, so an out-of-range value is accepted here and
     * only later lands on the fallback after the switch.
     */
    public PredicateFunction(int n) {
        this.classId = n;
    }

    /**
     * The argument must be a QueryPredicate or null, because each branch casts it before the call.
     * Any other type throws ClassCastException before a DSL method is reached.
     */
    @Override
    public final Object apply(Object object) {
        switch (this.classId) {
            // Ids 0 and 1 each call method a, on the unpublish-action DSL and the update-action
            // DSL respectively.
            case 0: {
                object = (QueryPredicate)object;
                return ProductTailoringUnpublishActionQueryBuilderDsl.a((QueryPredicate)object);
            }
            case 1: {
                object = (QueryPredicate)object;
                return ProductTailoringUpdateActionQueryBuilderDsl.a((QueryPredicate)object);
            }
            // Ids 2 to 5 all go to ProductVariantTailoringDraftQueryBuilderDsl in the order b, c,
            // a, d, so a method's letter does not follow from the id. For example, id 4 calls a.
            case 2: {
                object = (QueryPredicate)object;
                return ProductVariantTailoringDraftQueryBuilderDsl.b((QueryPredicate)object);
            }
            case 3: {
                object = (QueryPredicate)object;
                return ProductVariantTailoringDraftQueryBuilderDsl.c((QueryPredicate)object);
            }
            case 4: {
                object = (QueryPredicate)object;
                return ProductVariantTailoringDraftQueryBuilderDsl.a((QueryPredicate)object);
            }
            case 5: {
                object = (QueryPredicate)object;
                return ProductVariantTailoringDraftQueryBuilderDsl.d((QueryPredicate)object);
            }
            // Ids 6 to 8 go to ProductVariantTailoringQueryBuilderDsl as a, c, b, so id 7 calls c
            // and not b.
            case 6: {
                object = (QueryPredicate)object;
                return ProductVariantTailoringQueryBuilderDsl.a((QueryPredicate)object);
            }
            case 7: {
                object = (QueryPredicate)object;
                return ProductVariantTailoringQueryBuilderDsl.c((QueryPredicate)object);
            }
            case 8: {
                object = (QueryPredicate)object;
                return ProductVariantTailoringQueryBuilderDsl.b((QueryPredicate)object);
            }
            // Ids 9, 10 and 11 each reach the single method a on the boolean, date-time and date
            // attribute-type DSLs.
            case 9: {
                object = (QueryPredicate)object;
                return AttributeBooleanTypeQueryBuilderDsl.a((QueryPredicate)object);
            }
            case 10: {
                object = (QueryPredicate)object;
                return AttributeDateTimeTypeQueryBuilderDsl.a((QueryPredicate)object);
            }
            case 11: {
                object = (QueryPredicate)object;
                return AttributeDateTypeQueryBuilderDsl.a((QueryPredicate)object);
            }
            // Ids 12 to 16 go to AttributeDefinitionDraftQueryBuilderDsl in the order b, e, c, d,
            // a. For example, id 13 calls e and id 16 calls a.
            case 12: {
                object = (QueryPredicate)object;
                return AttributeDefinitionDraftQueryBuilderDsl.b((QueryPredicate)object);
            }
            case 13: {
                object = (QueryPredicate)object;
                return AttributeDefinitionDraftQueryBuilderDsl.e((QueryPredicate)object);
            }
            case 14: {
                object = (QueryPredicate)object;
                return AttributeDefinitionDraftQueryBuilderDsl.c((QueryPredicate)object);
            }
            case 15: {
                object = (QueryPredicate)object;
                return AttributeDefinitionDraftQueryBuilderDsl.d((QueryPredicate)object);
            }
            case 16: {
                object = (QueryPredicate)object;
                return AttributeDefinitionDraftQueryBuilderDsl.a((QueryPredicate)object);
            }
            // Ids 17 to 21 go to AttributeDefinitionQueryBuilderDsl as c, a, b, d, e, so id 18
            // calls a.
            case 17: {
                object = (QueryPredicate)object;
                return AttributeDefinitionQueryBuilderDsl.c((QueryPredicate)object);
            }
            case 18: {
                object = (QueryPredicate)object;
                return AttributeDefinitionQueryBuilderDsl.a((QueryPredicate)object);
            }
            case 19: {
                object = (QueryPredicate)object;
                return AttributeDefinitionQueryBuilderDsl.b((QueryPredicate)object);
            }
            case 20: {
                object = (QueryPredicate)object;
                return AttributeDefinitionQueryBuilderDsl.d((QueryPredicate)object);
            }
            case 21: {
                object = (QueryPredicate)object;
                return AttributeDefinitionQueryBuilderDsl.e((QueryPredicate)object);
            }
            // Ids 22 and 23 call a then b on AttributeEnumTypeQueryBuilderDsl, and ids 25 and 26
            // follow the same a-then-b pattern on the localized-enum DSL.
            case 22: {
                object = (QueryPredicate)object;
                return AttributeEnumTypeQueryBuilderDsl.a((QueryPredicate)object);
            }
            case 23: {
                object = (QueryPredicate)object;
                return AttributeEnumTypeQueryBuilderDsl.b((QueryPredicate)object);
            }
            case 24: {
                object = (QueryPredicate)object;
                return AttributeLocalizableTextTypeQueryBuilderDsl.a((QueryPredicate)object);
            }
            case 25: {
                object = (QueryPredicate)object;
                return AttributeLocalizedEnumTypeQueryBuilderDsl.a((QueryPredicate)object);
            }
            case 26: {
                object = (QueryPredicate)object;
                return AttributeLocalizedEnumTypeQueryBuilderDsl.b((QueryPredicate)object);
            }
            case 27: {
                object = (QueryPredicate)object;
                return AttributeLocalizedEnumValueQueryBuilderDsl.a((QueryPredicate)object);
            }
            // Id 28 is the last labelled case. Every case above returns directly, so none falls
            // through into another.
            case 28: {
                object = (QueryPredicate)object;
                return AttributeMoneyTypeQueryBuilderDsl.a((QueryPredicate)object);
            }
        }
        // Reached only when no case matched, because every labelled case returns. Id 29 and any
        // other unlisted value, such as -1 or 100, end up calling
        // AttributeNestedTypeQueryBuilderDsl.a.
        object = (QueryPredicate)object;
        return AttributeNestedTypeQueryBuilderDsl.a((QueryPredicate)object);
    }
}
