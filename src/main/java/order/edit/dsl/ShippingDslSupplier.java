/*
 * Returns a staged-order action query builder DSL for shipping, store and custom-line-item-state
 * edits from get(), choosing the builder type by the variant fixed at construction. Variants 0–1
 * give the shipping-address custom field builder, 2–4 shipping-address custom type, 5–8 shipping
 * custom field, 9–12 shipping custom type, 13–15 shipping method, 16–18 shipping method tax
 * amount, 19–21 shipping method tax rate, 22–23 shipping rate input, and 24–25 store. Variants
 * 26–28 and every other value, negatives included, give the transition custom line item state
 * builder. Each call goes straight to that builder's static of() factory.
 */
package order.edit.dsl;

import com.fenravik.api.predicates.query.order_edit.StagedOrderSetShippingAddressCustomFieldActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.order_edit.StagedOrderSetShippingAddressCustomTypeActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.order_edit.StagedOrderSetShippingCustomFieldActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.order_edit.StagedOrderSetShippingCustomTypeActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.order_edit.StagedOrderSetShippingMethodActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.order_edit.StagedOrderSetShippingMethodTaxAmountActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.order_edit.StagedOrderSetShippingMethodTaxRateActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.order_edit.StagedOrderSetShippingRateInputActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.order_edit.StagedOrderSetStoreActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.order_edit.StagedOrderTransitionCustomLineItemStateActionQueryBuilderDsl;

import java.util.function.Supplier;

/**
 * Implements the raw Supplier type, so callers get Object back and must cast to the builder class
 * that matches the chosen variant.
 */
public final class ShippingDslSupplier implements Supplier {

    /** Selects which query builder DSL {@link #get()} creates. */
    public final int variant;

    /**
     * Any int is stored unchecked; values outside 0–28 never fail and only select the default
     * builder in get().
     */
    public ShippingDslSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object get() {
        // Adjacent variants share a builder type, so the variant number alone does not tell
        // builders apart; for example, 16 and 18 both give the tax amount builder.
        switch (this.variant) {
            case 0:
                return StagedOrderSetShippingAddressCustomFieldActionQueryBuilderDsl.of();
            case 1:
                return StagedOrderSetShippingAddressCustomFieldActionQueryBuilderDsl.of();
            case 2:
                return StagedOrderSetShippingAddressCustomTypeActionQueryBuilderDsl.of();
            case 3:
                return StagedOrderSetShippingAddressCustomTypeActionQueryBuilderDsl.of();
            case 4:
                return StagedOrderSetShippingAddressCustomTypeActionQueryBuilderDsl.of();
            case 5:
                return StagedOrderSetShippingCustomFieldActionQueryBuilderDsl.of();
            case 6:
                return StagedOrderSetShippingCustomFieldActionQueryBuilderDsl.of();
            case 7:
                return StagedOrderSetShippingCustomFieldActionQueryBuilderDsl.of();
            case 8:
                return StagedOrderSetShippingCustomFieldActionQueryBuilderDsl.of();
            case 9:
                return StagedOrderSetShippingCustomTypeActionQueryBuilderDsl.of();
            case 10:
                return StagedOrderSetShippingCustomTypeActionQueryBuilderDsl.of();
            case 11:
                return StagedOrderSetShippingCustomTypeActionQueryBuilderDsl.of();
            case 12:
                return StagedOrderSetShippingCustomTypeActionQueryBuilderDsl.of();
            case 13:
                return StagedOrderSetShippingMethodActionQueryBuilderDsl.of();
            case 14:
                return StagedOrderSetShippingMethodActionQueryBuilderDsl.of();
            case 15:
                return StagedOrderSetShippingMethodActionQueryBuilderDsl.of();
            case 16:
                return StagedOrderSetShippingMethodTaxAmountActionQueryBuilderDsl.of();
            case 17:
                return StagedOrderSetShippingMethodTaxAmountActionQueryBuilderDsl.of();
            case 18:
                return StagedOrderSetShippingMethodTaxAmountActionQueryBuilderDsl.of();
            case 19:
                return StagedOrderSetShippingMethodTaxRateActionQueryBuilderDsl.of();
            case 20:
                return StagedOrderSetShippingMethodTaxRateActionQueryBuilderDsl.of();
            case 21:
                return StagedOrderSetShippingMethodTaxRateActionQueryBuilderDsl.of();
            case 22:
                return StagedOrderSetShippingRateInputActionQueryBuilderDsl.of();
            case 23:
                return StagedOrderSetShippingRateInputActionQueryBuilderDsl.of();
            case 24:
                // Only variants 24 and 25 reach the store builder.
                return StagedOrderSetStoreActionQueryBuilderDsl.of();
            case 25:
                return StagedOrderSetStoreActionQueryBuilderDsl.of();
            case 26:
                return StagedOrderTransitionCustomLineItemStateActionQueryBuilderDsl.of();
            case 27:
                return StagedOrderTransitionCustomLineItemStateActionQueryBuilderDsl.of();
            case 28:
                return StagedOrderTransitionCustomLineItemStateActionQueryBuilderDsl.of();
            // Catches 29 and above and all negatives; it returns the same builder as cases 26–28,
            // so variant 29 or -5 behaves exactly like 26.
            default:
                return StagedOrderTransitionCustomLineItemStateActionQueryBuilderDsl.of();
        }
    }
}
