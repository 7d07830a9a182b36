/*
 * Supplier that returns a query-builder DSL object chosen by the index fixed at construction, so a
 * given supplier always yields the same builder type. Several indexes map to one class: 0 to 1
 * state set-name, 2 to 3 set-roles, 4 to 6 set-transitions, 7 to 16 state update action, 17 to 19
 * state update, 20 to 21 product selection setting draft, 22 to 23 product selection setting, 24
 * to 25 store add-country, 26 to 27 add-distribution-channel, and 28 store add-product-selection.
 */
package app.query;

import com.fenravik.api.predicates.query.state.StateSetNameActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.state.StateSetRolesActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.state.StateSetTransitionsActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.state.StateUpdateActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.state.StateUpdateQueryBuilderDsl;
import com.fenravik.api.predicates.query.store.ProductSelectionSettingDraftQueryBuilderDsl;
import com.fenravik.api.predicates.query.store.ProductSelectionSettingQueryBuilderDsl;
import com.fenravik.api.predicates.query.store.StoreAddCountryActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.store.StoreAddDistributionChannelActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.store.StoreAddProductSelectionActionQueryBuilderDsl;

import java.util.function.Supplier;

public final class QueryBuilderSupplier implements Supplier {
    /**
     * Never changes after construction. Values outside 0 to 27, including negatives, all fall to
     * the default branch.
     */
    public final int index;

    public QueryBuilderSupplier(int i) {
        this.index = i;
    }

    /**
     * get returns Object because the raw Supplier type is used, so callers must cast to the
     * builder class matching their index; a mismatched cast fails with ClassCastException at the
     * caller.
     */
    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                // Each call invokes of() again rather than returning a stored object.
                return StateSetNameActionQueryBuilderDsl.of();
            case 1:
                return StateSetNameActionQueryBuilderDsl.of();
            case 2:
                return StateSetRolesActionQueryBuilderDsl.of();
            case 3:
                return StateSetRolesActionQueryBuilderDsl.of();
            case 4:
                return StateSetTransitionsActionQueryBuilderDsl.of();
            case 5:
                return StateSetTransitionsActionQueryBuilderDsl.of();
            case 6:
                return StateSetTransitionsActionQueryBuilderDsl.of();
            // Example: new QueryBuilderSupplier(9).get() matches case 9 and returns
            // StateUpdateActionQueryBuilderDsl.of(), as every index from 7 to 16 does.
            case 7:
                return StateUpdateActionQueryBuilderDsl.of();
            case 8:
                return StateUpdateActionQueryBuilderDsl.of();
            case 9:
                return StateUpdateActionQueryBuilderDsl.of();
            case 10:
                return StateUpdateActionQueryBuilderDsl.of();
            case 11:
                return StateUpdateActionQueryBuilderDsl.of();
            case 12:
                return StateUpdateActionQueryBuilderDsl.of();
            case 13:
                return StateUpdateActionQueryBuilderDsl.of();
            case 14:
                return StateUpdateActionQueryBuilderDsl.of();
            case 15:
                return StateUpdateActionQueryBuilderDsl.of();
            case 16:
                return StateUpdateActionQueryBuilderDsl.of();
            case 17:
                return StateUpdateQueryBuilderDsl.of();
            case 18:
                return StateUpdateQueryBuilderDsl.of();
            case 19:
                return StateUpdateQueryBuilderDsl.of();
            case 20:
                return ProductSelectionSettingDraftQueryBuilderDsl.of();
            case 21:
                return ProductSelectionSettingDraftQueryBuilderDsl.of();
            case 22:
                return ProductSelectionSettingQueryBuilderDsl.of();
            case 23:
                return ProductSelectionSettingQueryBuilderDsl.of();
            case 24:
                return StoreAddCountryActionQueryBuilderDsl.of();
            case 25:
                return StoreAddCountryActionQueryBuilderDsl.of();
            case 26:
                return StoreAddDistributionChannelActionQueryBuilderDsl.of();
            case 27:
                return StoreAddDistributionChannelActionQueryBuilderDsl.of();
            case 28:
                return StoreAddProductSelectionActionQueryBuilderDsl.of();
            // Covers index 28 and any unlisted value, such as -1 or 100, so an out-of-range index
            // causes no error here.
            default:
                return StoreAddProductSelectionActionQueryBuilderDsl.of();
        }
    }
}
