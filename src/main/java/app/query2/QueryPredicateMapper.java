/*
 * java.util.function.Function that forwards a QueryPredicate to one static method of the imported
 * tax-rate and custom-field query builder DSL classes and returns that method's result. The method
 * is chosen by the index fixed at construction. One class serves as many mappers, told apart only
 * by their index.
 */
package app.query2;

import com.fenravik.api.predicates.query.QueryPredicate;
import com.fenravik.api.predicates.query.tax_category.TaxRateDraftQueryBuilderDsl;
import com.fenravik.api.predicates.query.tax_category.TaxRateQueryBuilderDsl;
import com.fenravik.api.predicates.query.type.CustomFieldBooleanTypeQueryBuilderDsl;
import com.fenravik.api.predicates.query.type.CustomFieldDateTimeTypeQueryBuilderDsl;
import com.fenravik.api.predicates.query.type.CustomFieldDateTypeQueryBuilderDsl;
import com.fenravik.api.predicates.query.type.CustomFieldEnumTypeQueryBuilderDsl;
import com.fenravik.api.predicates.query.type.CustomFieldEnumValueQueryBuilderDsl;
import com.fenravik.api.predicates.query.type.CustomFieldLocalizedEnumTypeQueryBuilderDsl;
import com.fenravik.api.predicates.query.type.CustomFieldLocalizedEnumValueQueryBuilderDsl;
import com.fenravik.api.predicates.query.type.CustomFieldLocalizedStringTypeQueryBuilderDsl;
import com.fenravik.api.predicates.query.type.CustomFieldMoneyTypeQueryBuilderDsl;
import com.fenravik.api.predicates.query.type.CustomFieldNumberTypeQueryBuilderDsl;
import com.fenravik.api.predicates.query.type.CustomFieldReferenceTypeQueryBuilderDsl;

import java.util.function.Function;

// Dispatches to one of the query builder lambdas, selected by index.
public final class QueryPredicateMapper implements Function {
    /**
     * Final, so a mapper always calls the same method; 0 to 28 each have a branch, and every other
     * value, negative or 29 and up, uses the default.
     */
    public final int index;

    public QueryPredicateMapper(int i) {
        this.index = i;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast comes before the switch, so any input that is not a QueryPredicate throws
        // ClassCastException whatever the index; a null passes the cast and reaches the target
        // method as is.
        QueryPredicate queryPredicate = (QueryPredicate) obj;
        switch (this.index) {
            // Indexes 0 to 6 call TaxRateDraftQueryBuilderDsl, and the method letters do not
            // follow index order: index 0 calls g and index 1 calls a.
            case 0:
                return TaxRateDraftQueryBuilderDsl.g(queryPredicate);
            case 1:
                return TaxRateDraftQueryBuilderDsl.a(queryPredicate);
            case 2:
                return TaxRateDraftQueryBuilderDsl.b(queryPredicate);
            case 3:
                return TaxRateDraftQueryBuilderDsl.f(queryPredicate);
            case 4:
                return TaxRateDraftQueryBuilderDsl.e(queryPredicate);
            case 5:
                return TaxRateDraftQueryBuilderDsl.c(queryPredicate);
            case 6:
                return TaxRateDraftQueryBuilderDsl.d(queryPredicate);
            // Indexes 7 to 14 call TaxRateQueryBuilderDsl, again in a letter order unrelated to
            // the index, with index 13 calling a.
            case 7:
                return TaxRateQueryBuilderDsl.b(queryPredicate);
            case 8:
                return TaxRateQueryBuilderDsl.d(queryPredicate);
            case 9:
                return TaxRateQueryBuilderDsl.g(queryPredicate);
            case 10:
                return TaxRateQueryBuilderDsl.e(queryPredicate);
            case 11:
                return TaxRateQueryBuilderDsl.f(queryPredicate);
            case 12:
                return TaxRateQueryBuilderDsl.h(queryPredicate);
            case 13:
                return TaxRateQueryBuilderDsl.a(queryPredicate);
            case 14:
                return TaxRateQueryBuilderDsl.c(queryPredicate);
            // From index 15 on, each custom-field DSL class gets one or two consecutive indexes,
            // such as 18 and 19 calling a and b on CustomFieldEnumTypeQueryBuilderDsl.
            case 15:
                return CustomFieldBooleanTypeQueryBuilderDsl.a(queryPredicate);
            case 16:
                return CustomFieldDateTimeTypeQueryBuilderDsl.a(queryPredicate);
            case 17:
                return CustomFieldDateTypeQueryBuilderDsl.a(queryPredicate);
            case 18:
                return CustomFieldEnumTypeQueryBuilderDsl.a(queryPredicate);
            case 19:
                return CustomFieldEnumTypeQueryBuilderDsl.b(queryPredicate);
            case 20:
                return CustomFieldEnumValueQueryBuilderDsl.a(queryPredicate);
            case 21:
                return CustomFieldEnumValueQueryBuilderDsl.b(queryPredicate);
            // For the localized enum type the order flips: index 22 calls b and index 23 calls a.
            case 22:
                return CustomFieldLocalizedEnumTypeQueryBuilderDsl.b(queryPredicate);
            case 23:
                return CustomFieldLocalizedEnumTypeQueryBuilderDsl.a(queryPredicate);
            case 24:
                return CustomFieldLocalizedEnumValueQueryBuilderDsl.a(queryPredicate);
            case 25:
                return CustomFieldLocalizedStringTypeQueryBuilderDsl.a(queryPredicate);
            case 26:
                return CustomFieldMoneyTypeQueryBuilderDsl.a(queryPredicate);
            case 27:
                return CustomFieldNumberTypeQueryBuilderDsl.a(queryPredicate);
            // Index 28 calls b on CustomFieldReferenceTypeQueryBuilderDsl, while the default
            // branch calls a on the same class, so an out-of-range index ends there without error.
            case 28:
                return CustomFieldReferenceTypeQueryBuilderDsl.b(queryPredicate);
            default:
                return CustomFieldReferenceTypeQueryBuilderDsl.a(queryPredicate);
        }
    }
}
