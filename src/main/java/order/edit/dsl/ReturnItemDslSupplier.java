/*
 * Returns a staged-order action query builder DSL from get(), choosing the builder type by the
 * variant fixed at construction. Variants 0–3 give the return-item custom field builder, 4–8
 * return-item custom type, 9–12 return payment state, 13–16 return shipment state, 17–18 shipping
 * address, 19–24 shipping address with custom shipping method, and 25–28 shipping address with
 * shipping method. Every other value, negatives included, falls to the shipping-address
 * custom-field builder. Each call goes to the chosen builder's static of() factory; the supplier
 * keeps no state besides the variant.
 */
package order.edit.dsl;

import com.fenravik.api.predicates.query.order_edit.StagedOrderSetReturnItemCustomFieldActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.order_edit.StagedOrderSetReturnItemCustomTypeActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.order_edit.StagedOrderSetReturnPaymentStateActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.order_edit.StagedOrderSetReturnShipmentStateActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.order_edit.StagedOrderSetShippingAddressActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.order_edit.StagedOrderSetShippingAddressAndCustomShippingMethodActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.order_edit.StagedOrderSetShippingAddressAndShippingMethodActionQueryBuilderDsl;
import com.fenravik.api.predicates.query.order_edit.StagedOrderSetShippingAddressCustomFieldActionQueryBuilderDsl;

import java.util.function.Supplier;

/**
 * Implements the raw Supplier type, so callers receive Object and must cast to the builder class
 * that matches the variant they passed.
 */
public final class ReturnItemDslSupplier implements Supplier {

    /** Selects which query builder DSL {@link #get()} creates. */
    public final int variant;

    /**
     * Any int is accepted without a range check; an out-of-range value only shows up later, when
     * get() returns the default builder.
     */
    public ReturnItemDslSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object get() {
        // Adjacent variants share a builder type, so two different variant numbers do not always
        // mean two different builders; for example, variants 0 and 3 both reach the return-item
        // custom field factory.
        switch (this.variant) {
            case 0:
                return StagedOrderSetReturnItemCustomFieldActionQueryBuilderDsl.of();
            case 1:
                return StagedOrderSetReturnItemCustomFieldActionQueryBuilderDsl.of();
            case 2:
                return StagedOrderSetReturnItemCustomFieldActionQueryBuilderDsl.of();
            case 3:
                return StagedOrderSetReturnItemCustomFieldActionQueryBuilderDsl.of();
            case 4:
                // Example: new ReturnItemDslSupplier(4).get() and new
                // ReturnItemDslSupplier(8).get() both end here, on the return-item custom type
                // builder.
                return StagedOrderSetReturnItemCustomTypeActionQueryBuilderDsl.of();
            case 5:
                return StagedOrderSetReturnItemCustomTypeActionQueryBuilderDsl.of();
            case 6:
                return StagedOrderSetReturnItemCustomTypeActionQueryBuilderDsl.of();
            case 7:
                return StagedOrderSetReturnItemCustomTypeActionQueryBuilderDsl.of();
            case 8:
                return StagedOrderSetReturnItemCustomTypeActionQueryBuilderDsl.of();
            case 9:
                return StagedOrderSetReturnPaymentStateActionQueryBuilderDsl.of();
            case 10:
                return StagedOrderSetReturnPaymentStateActionQueryBuilderDsl.of();
            case 11:
                return StagedOrderSetReturnPaymentStateActionQueryBuilderDsl.of();
            case 12:
                return StagedOrderSetReturnPaymentStateActionQueryBuilderDsl.of();
            case 13:
                return StagedOrderSetReturnShipmentStateActionQueryBuilderDsl.of();
            case 14:
                return StagedOrderSetReturnShipmentStateActionQueryBuilderDsl.of();
            case 15:
                return StagedOrderSetReturnShipmentStateActionQueryBuilderDsl.of();
            case 16:
                return StagedOrderSetReturnShipmentStateActionQueryBuilderDsl.of();
            case 17:
                // Only variants 17 and 18 reach the plain shipping-address builder; 19 already
                // moves on to the custom shipping method form.
                return StagedOrderSetShippingAddressActionQueryBuilderDsl.of();
            case 18:
                return StagedOrderSetShippingAddressActionQueryBuilderDsl.of();
            case 19:
                return StagedOrderSetShippingAddressAndCustomShippingMethodActionQueryBuilderDsl.of();
            case 20:
                return StagedOrderSetShippingAddressAndCustomShippingMethodActionQueryBuilderDsl.of();
            case 21:
                return StagedOrderSetShippingAddressAndCustomShippingMethodActionQueryBuilderDsl.of();
            case 22:
                return StagedOrderSetShippingAddressAndCustomShippingMethodActionQueryBuilderDsl.of();
            case 23:
                return StagedOrderSetShippingAddressAndCustomShippingMethodActionQueryBuilderDsl.of();
            case 24:
                return StagedOrderSetShippingAddressAndCustomShippingMethodActionQueryBuilderDsl.of();
            case 25:
                return StagedOrderSetShippingAddressAndShippingMethodActionQueryBuilderDsl.of();
            case 26:
                return StagedOrderSetShippingAddressAndShippingMethodActionQueryBuilderDsl.of();
            case 27:
                return StagedOrderSetShippingAddressAndShippingMethodActionQueryBuilderDsl.of();
            case 28:
                return StagedOrderSetShippingAddressAndShippingMethodActionQueryBuilderDsl.of();
            // Reached for 29 and above and for any negative variant; for example, variant 29 or -1
            // gives the shipping-address custom-field builder, the same type ShippingDslSupplier
            // returns for its variants 0 and 1.
            default:
                return StagedOrderSetShippingAddressCustomFieldActionQueryBuilderDsl.of();
        }
    }
}
